package unnamed;

/**
 * Thrown for JSON text that cannot be read, and for a missing JSONArray entry.
 */
public class JSONException extends Exception
{
    public JSONException(String message)
    {
        super(message);
    }
}
