package unnamed;

import java.util.Vector;

import org.json.JSONException;
import org.json.JSONTokener;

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
        if (x.nextClean() != '[')
        {
            throw x.syntaxError("A JSONArray text must start with '['");
        }

        // The text "[]" yields an empty array.
        if (x.nextClean() == ']')
        {
            return;
        }
        
        x.back();
        while (true) 
        {
            // A comma where a value should be records a null, as in "[1,,2]".
            if (x.nextClean() == ',') 
            {
                x.back();
                this.elements.addElement(null);
            } 
            else 
            {
                x.back();
                this.elements.addElement(x.nextValue());
            }
            switch (x.nextClean()) 
            {
                case ',':
                // A semicolon separates like a comma, and a separator just before ']' is allowed,
                // so "[1,2,]" has two elements.
                case ';':
                    if (x.nextClean() == ']') 
                    {
                        return;
                    }
                    // At the end of the text a step back would read the separator again, for ever.
                    if (x.end())
                    {
                        throw x.syntaxError("Expected a ',' or ']'");
                    }
                    x.back();
                    break;
                case ']':
                    return;
                default:
                    throw x.syntaxError("Expected a ',' or ']'");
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
