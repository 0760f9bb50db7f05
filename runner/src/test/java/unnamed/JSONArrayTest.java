/*
 * Checks how JSONArray reads text from a JSONTokener. Values come back in order with their Java
 * types, and an elided entry counts but has no value. A trailing separator or a semicolon is
 * accepted, and malformed text throws JSONException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.json.JSONException;
import org.json.JSONTokener;
import org.junit.Test;

public class JSONArrayTest {

    @Test
    public void readsTheValuesInOrder() {
        // The comma inside the quoted string is not a separator, and the nested empty array is one
        // entry.
        JSONArray array = new JSONArray(new JSONTokener(" [\"a,b\", 42, true, []] "));
        assertEquals(4, array.length());
        assertEquals("a,b", array.get(0));
        assertEquals(new Integer(42), array.get(1));
        assertEquals(Boolean.TRUE, array.get(2));
        assertEquals(0, new JSONArray(new JSONTokener("[]")).length());
    }

    @Test
    public void anElidedEntryIsNullAndATrailingSeparatorEndsTheArray() {
        JSONArray elided = new JSONArray(new JSONTokener("[1,,2]"));
        assertEquals(3, elided.length());
        assertEquals(new Integer(2), elided.get(2));
        try {
            elided.get(1);
            fail("an elided entry has no value");
        } catch (JSONException expected) {
        }
        assertEquals(2, new JSONArray(new JSONTokener("[1,2,]")).length());
        assertEquals(2, new JSONArray(new JSONTokener("[1;2]")).length());
    }

    @Test
    public void badTextThrows() {
        // An empty string, a bare value, an unclosed array, a separator with nothing after it, a
        // colon between values and an unterminated string must all fail.
        String bad[] = {"", "1", "[", "[1", "[1,", "[,", "[1;  ", "[1 : 2]", "[\"open]"};
        for (int i = 0; i < bad.length; i++) {
            try {
                new JSONArray(new JSONTokener(bad[i]));
                fail(bad[i]);
            } catch (JSONException expected) {
            }
        }
    }
}
