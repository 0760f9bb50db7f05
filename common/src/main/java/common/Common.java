package common;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/**
 * Screen size and helpers shared by every screen. The splash screens write the size first, so the
 * screens built after them read it in their field initialisers.
 */
public class Common {

    public static int SCREEN_WIDTH;
    public static int SCREEN_HEIGHT;

    /**
     * Whether the mid-session billboard may be shown.
     */
    public static boolean isOVI = true;

    public static boolean toDo_OVI() {
        return isOVI;
    }

    /**
     * Scales an image to w x h by nearest neighbour, keeping the alpha of every pixel.
     */
    public static Image Resizer(Image src, int w, int h) {
        int srcW = src.getWidth();
        int srcH = src.getHeight();
        int srcPixels[] = new int[srcW * srcH];
        src.getRGB(srcPixels, 0, srcW, 0, 0, srcW, srcH);

        int pixels[] = new int[w * h];
        for (int y = 0; y < h; y++) {
            int srcRow = (y * srcH / h) * srcW;
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = srcPixels[srcRow + x * srcW / w];
            }
        }
        return Image.createRGBImage(pixels, w, h, true);
    }

    /**
     * Word-wraps text into rows no wider than width. Words are split at spaces; a lone "!" ends
     * the row, so "! !" leaves an empty row. A word wider than width stands alone on its row.
     */
    public static String[] Text_Row_Conversion(String text, Font font, int width) {
        Vector rows = new Vector();
        String row = "";
        int start = 0;
        while (start <= text.length()) {
            int end = text.indexOf(' ', start);
            if (end < 0) {
                end = text.length();
            }
            String word = text.substring(start, end);
            start = end + 1;

            if (word.equals("!")) {
                rows.addElement(row);
                row = "";
            } else if (word.length() > 0) {
                if (row.length() == 0) {
                    row = word;
                } else if (font.stringWidth(row + " " + word) <= width) {
                    row = row + " " + word;
                } else {
                    rows.addElement(row);
                    row = word;
                }
            }
        }
        if (row.length() > 0) {
            rows.addElement(row);
        }

        String result[] = new String[rows.size()];
        rows.copyInto(result);
        return result;
    }
}
