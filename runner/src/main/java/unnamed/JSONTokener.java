package unnamed;

/**
 * Reads JSON text one character or one value at a time for JSONArray.
 */
public class JSONTokener
{
    private String source;
    /**
     * Index of the next character. It also moves past the end, so that rewind after the end
     * leaves the end where it was.
     */
    private int index;

    public JSONTokener(String source)
    {
        this.source = source;
    }

    private char next()
    {
        char c = index < source.length() ? source.charAt(index) : 0;
        index++;
        return c;
    }

    /**
     * The next character that is not white space, or 0 at the end of the text.
     */
    public char readClean()
    {
        char c = next();
        while (c != 0 && c <= ' ')
        {
            c = next();
        }
        return c;
    }

    /**
     * Steps back one character, so the last one read is read again.
     */
    public void rewind()
    {
        index--;
    }

    /**
     * The next value: a quoted string, a nested JSONArray, true, false, null or a number.
     */
    public Object readValue() throws JSONException
    {
        char c = readClean();
        if (c == '"' || c == '\'')
        {
            return readString(c);
        }
        if (c == '[')
        {
            rewind();
            return new JSONArray(this);
        }

        StringBuffer text = new StringBuffer();
        while (c >= ' ' && ",;:[]{}\"'".indexOf(c) < 0)
        {
            text.append(c);
            c = next();
        }
        rewind();
        String word = text.toString().trim();
        if (word.length() == 0)
        {
            throw error("Missing value");
        }
        if (word.equals("true"))
        {
            return Boolean.TRUE;
        }
        if (word.equals("false"))
        {
            return Boolean.FALSE;
        }
        if (word.equals("null"))
        {
            return null;
        }
        try
        {
            long number = Long.parseLong(word);
            return number == (int) number ? (Object) new Integer((int) number) : new Long(number);
        }
        catch (NumberFormatException notWhole)
        {
            try
            {
                return Double.valueOf(word);
            }
            catch (NumberFormatException e)
            {
                throw error("Bad value " + word);
            }
        }
    }

    private String readString(char quote) throws JSONException
    {
        StringBuffer text = new StringBuffer();
        while (true)
        {
            char c = next();
            if (c == 0 || c == '\n' || c == '\r')
            {
                throw error("Unterminated string");
            }
            if (c == quote)
            {
                return text.toString();
            }
            if (c == '\\')
            {
                c = next();
                int at = "bfnrt".indexOf(c);
                if (at >= 0)
                {
                    c = "\b\f\n\r\t".charAt(at);
                }
                else if (c == 'u')
                {
                    try
                    {
                        c = (char) Integer.parseInt(source.substring(index, index + 4), 16);
                        index += 4;
                    }
                    catch (RuntimeException e)
                    {
                        throw error("Bad \\u escape");
                    }
                }
            }
            text.append(c);
        }
    }

    public JSONException error(String message)
    {
        return new JSONException(message + " at character " + index);
    }
}
