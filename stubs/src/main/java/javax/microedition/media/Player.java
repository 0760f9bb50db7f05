/*
 * Stand-in for the called part of the JSR-135 Player (MicroEmulator's is incomplete and the
 * optional media module is not served). Manager hands out players that keep their state and play
 * nothing, as there is no sound device here.
 */
package javax.microedition.media;

public interface Player {

    int CLOSED = 0;
    int UNREALIZED = 100;
    int REALIZED = 200;
    int PREFETCHED = 300;
    int STARTED = 400;

    void realize() throws MediaException;

    void prefetch() throws MediaException;

    void start() throws MediaException;

    void stop() throws MediaException;

    void setLoopCount(int count);

    Control getControl(String controlType);

    /**
     * STARTED while the player plays, PREFETCHED once it is stopped.
     */
    int getState();
}
