/*
 * Checks Common's image scaling and word wrapping on MicroEmulator's headless device: Resizer for
 * size and alpha at the seam between transparent and opaque, Text_Row_Conversion for row width,
 * word order and the lone "!" break.
 */
package common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class CommonTest {

    @BeforeClass
    public static void startDevice() {
        // Images and fonts need MicroEmulator's device; with no MIDlet named it starts its launcher.
        org.microemu.app.Headless.main(new String[] {"--rms", "memory"});
    }

    @Test
    public void resizerGivesTheAskedSizeAndKeepsTransparency() {
        // Left half transparent, right half opaque red.
        int src[] = new int[4 * 2];
        for (int i = 0; i < src.length; i++) {
            // 4 x 2 source: columns 0-1 transparent, 2-3 opaque red.
            src[i] = i % 4 < 2 ? 0x00000000 : 0xFFFF0000;
        }
        // Resizer maps x to x * 4 / 12, so columns 0-5 come from source 0-1 and 6-11 from 2-3;
        // columns 5 and 6 sit either side of the seam.
        Image scaled = Common.Resizer(Image.createRGBImage(src, 4, 2, true), 12, 5);
        assertEquals(12, scaled.getWidth());
        assertEquals(5, scaled.getHeight());

        int out[] = new int[12 * 5];
        scaled.getRGB(out, 0, 12, 0, 0, 12, 5);
        for (int y = 0; y < 5; y++) {
            // The top byte is alpha.
            assertEquals(0, out[y * 12] >>> 24);
            assertEquals(0, out[y * 12 + 5] >>> 24);
            assertEquals(0xFFFF0000, out[y * 12 + 6]);
            assertEquals(0xFFFF0000, out[y * 12 + 11]);
        }
    }

    @Test
    public void textRowsStayWithinTheWidthAndKeepTheWordsInOrder() {
        Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        String text = "1. Launch application by clicking the app ico n. 2. Select sound to playe d.";
        int width = font.stringWidth("application by");
        String rows[] = Common.Text_Row_Conversion(text, font, width);

        StringBuffer joined = new StringBuffer();
        for (int i = 0; i < rows.length; i++) {
            assertTrue(rows[i], font.stringWidth(rows[i]) <= width);
            joined.append(i == 0 ? "" : " ").append(rows[i]);
        }
        // The text has single spaces and no lone "!", so rejoining the rows with spaces must give
        // it back unchanged.
        assertEquals(text, joined.toString());
        assertTrue(rows.length > 3);
    }

    @Test
    public void aLoneExclamationMarkStartsANewRow() {
        Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        String rows[] = Common.Text_Row_Conversion("[ HELP ] ! ! Version 1.0 ! By !We", font, 1000);
        // The first "!" closes "[ HELP ]", the second adds an empty row, and "!We" is not alone so
        // it stays a word.
        assertArrayEquals(new String[] {"[ HELP ]", "", "Version 1.0", "By !We"}, rows);
    }
}
