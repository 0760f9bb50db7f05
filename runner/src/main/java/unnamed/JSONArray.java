package unnamed;

import java.util.Vector;

/**
 * Ordered list of parsed values held in a Vector. Elided entries are stored as null.
 */
public final class JSONArray
{
    private Vector elements;

    public JSONArray() 
    {
        elements = new Vector();
    }

    public JSONArray(JSONTokener x) throws JSONException
    {
        this();
        if (x.readClean() != '[')
        {
            throw x.error("A JSONArray text must start with '['");
        }

        // The text "[]" yields an empty array.
        if (x.readClean() == ']')
        {
            return;
        }
        
        x.rewind();
        while (true) 
        {
            // A comma where a value should be records a null, as in "[1,,2]".
            if (x.readClean() == ',') 
            {
                x.rewind();
                this.elements.addElement(null);
            } 
            else 
            {
                x.rewind();
                this.elements.addElement(x.readValue());
            }
            switch (x.readClean()) 
            {
                case ',':
                // A semicolon separates like a comma, and a separator just before ']' is allowed,
                // so "[1,2,]" has two elements.
                case ';':
                    if (x.readClean() == ']') 
                    {
                        return;
                    }
                    x.rewind();
                    break;
                case ']':
                    return;
                default:
                    throw x.error("Expected a ',' or ']'");
            }
        }
    }

    /**
     * Get the object value associated with an index.
     * @param index
     *  The index must be between 0 and length() - 1.
     * @return An object value.
     * @throws JSONException
     */
    public final Object get(int index) throws JSONException 
    {
        // Out-of-range indexes and null entries throw the same "not found" error.
        Object o = (index >= 0 && index < elements.size()) ? elements.elementAt(index) : null;
        if (o == null)
        {
            throw new JSONException("JSONArray[" + index + "] not found.");
        }
        return o;
    }

    /**
     * Get the number of elements in the JSONArray, including nulls.
     * @return The length (or size).
     */
    public final int length() 
    {
        return elements.size();
    }
}
