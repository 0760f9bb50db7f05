package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class JSONArrayTest {

    @Test
    public void readsStringsNumbersBooleansAndNestedArrays() throws JSONException {
        JSONArray array = new JSONArray(new JSONTokener(" [\"a,b\", 'c\\n\\u0041', 42, -7.5, 12345678901, true, false, [1, [2]], []] "));
        assertEquals(9, array.length());
        assertEquals("a,b", array.get(0));
        assertEquals("c\nA", array.get(1));
        assertEquals(new Integer(42), array.get(2));
        assertEquals(new Double(-7.5), array.get(3));
        assertEquals(new Long(12345678901L), array.get(4));
        assertEquals(Boolean.TRUE, array.get(5));
        assertEquals(Boolean.FALSE, array.get(6));
        JSONArray nested = (JSONArray) array.get(7);
        assertEquals(new Integer(2), ((JSONArray) nested.get(1)).get(0));
        assertEquals(0, ((JSONArray) array.get(8)).length());
    }

    @Test
    public void anElidedEntryIsNullAndATrailingSeparatorEndsTheArray() throws JSONException {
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
        String bad[] = {"", "1", "[1", "[1,", "[1 2]", "[\"open]", "[tru]", "[{}]"};
        for (int i = 0; i < bad.length; i++) {
            try {
                new JSONArray(new JSONTokener(bad[i]));
                fail(bad[i]);
            } catch (JSONException expected) {
            }
        }
    }
}
