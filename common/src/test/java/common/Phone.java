package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Test helper: starts a MIDlet in MicroEmulator without a display, as the phone would, and reads
 * what it shows and logs. One MIDlet a JVM.
 */
public final class Phone {

    private static final ByteArrayOutputStream log = new ByteArrayOutputStream();

    public static MIDlet start(String midletClass) {
        final PrintStream console = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            public void write(int b) {
                synchronized (log) {
                    log.write(b);
                }
                console.write(b);
            }
        }, true));
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", midletClass});
        for (int i = 0; i < 200; i++) {
            MIDlet midlet = MIDletBridge.getCurrentMIDlet();
            if (midlet.getClass().getName().equals(midletClass) && Display.getDisplay(midlet).getCurrent() != null) {
                return midlet;
            }
            sleep(50);
        }
        throw new AssertionError(midletClass + " did not start");
    }

    /**
     * Waits up to 5 s for the MIDlet to end.
     */
    public static void waitForEnd(MIDlet midlet) {
        for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() == midlet; i++) {
            sleep(50);
        }
        if (MIDletBridge.getCurrentMIDlet() == midlet) {
            fail(midlet + " did not end");
        }
    }

    /**
     * Runs the timer task, which asks for an ad every interval ticks, the first five ticks early.
     */
    public static void assertAdRequests(Runnable task, int interval) {
        clearLog();
        for (int i = 0; i < interval - 6; i++) {
            task.run();
        }
        assertEquals(0, count("VservAdBanner: ad request", 0));
        task.run();
        assertEquals(1, count("VservAdBanner: ad request", 1));
        for (int i = 0; i < interval; i++) {
            task.run();
        }
        assertEquals(2, count("VservAdBanner: ad request", 2));
    }

    public static Displayable current() {
        return Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
    }

    /**
     * Waits up to 15 s for a screen of the given type to be shown.
     */
    public static Displayable waitFor(Class type) {
        for (int i = 0; i < 300 && !shown(type); i++) {
            sleep(50);
        }
        if (!shown(type)) {
            fail("expected " + type.getName() + " but " + current() + " is shown");
        }
        return current();
    }

    private static boolean shown(Class type) {
        Displayable current = current();
        return type.isInstance(current) && current.isShown();
    }

    public static String log() {
        synchronized (log) {
            return log.toString();
        }
    }

    /**
     * How often text was logged, waiting up to 2 s for that to reach expected: some lines are
     * logged by another thread.
     */
    public static int count(String text, int expected) {
        int count = 0;
        for (int i = 0; i < 40; i++) {
            count = log().split(text, -1).length - 1;
            if (count >= expected) {
                break;
            }
            sleep(50);
        }
        return count;
    }

    public static void clearLog() {
        synchronized (log) {
            log.reset();
        }
    }

    /**
     * Paints the canvas into an image and returns the RGB of one pixel.
     */
    public static int pixel(Canvas canvas, int x, int y) throws Exception {
        Image screen = Image.createImage(canvas.getWidth(), canvas.getHeight());
        Method paint = canvas.getClass().getDeclaredMethod("paint", new Class[] {Graphics.class});
        paint.setAccessible(true);
        paint.invoke(canvas, new Object[] {screen.getGraphics()});
        int rgb[] = new int[1];
        screen.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }

    /**
     * Reads a field the tests' package cannot see.
     */
    public static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
