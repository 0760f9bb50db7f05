/*
 * Stand-in for the analytics service of the runner: each event is only logged.
 */
package unnamed;

public final class Analytics {

    public static void trackStart() {
        System.out.println("Analytics: start");
    }

    public static void trackEnd() {
        System.out.println("Analytics: end");
    }
}
