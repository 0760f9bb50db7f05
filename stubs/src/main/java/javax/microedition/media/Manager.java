/*
 * Stand-in for the called part of the JSR-135 Manager: MicroEmulator's gives no player for MIDI and
 * no VolumeControl. Its players accept any content type, keep their state and play nothing, as
 * there is no sound device here. It must come before MicroEmulator on the classpath.
 */
package javax.microedition.media;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.control.VolumeControl;

public final class Manager {

    private Manager() {
    }

    public static Player createPlayer(InputStream stream, String type) throws IOException, MediaException {
        if (stream == null) {
            throw new IllegalArgumentException("no stream for " + type);
        }
        stream.close();
        return new SilentPlayer();
    }

    /**
     * A player that is its own volume control.
     */
    private static final class SilentPlayer implements Player, VolumeControl {

        private int state = UNREALIZED;
        private int level = 100;

        public void realize() {
            if (state == UNREALIZED) {
                state = REALIZED;
            }
        }

        public void prefetch() {
            realize();
            if (state == REALIZED) {
                state = PREFETCHED;
            }
        }

        public void start() {
            prefetch();
            state = STARTED;
        }

        public void stop() {
            if (state == STARTED) {
                state = PREFETCHED;
            }
        }

        public void setLoopCount(int count) {
            if (count == 0) {
                throw new IllegalArgumentException("loop count 0");
            }
        }

        public Control getControl(String controlType) {
            if (state == UNREALIZED) {
                throw new IllegalStateException("player not realized");
            }
            return controlType.endsWith("VolumeControl") ? this : null;
        }

        public int getState() {
            return state;
        }

        public int setLevel(int level) {
            this.level = Math.max(0, Math.min(100, level));
            return this.level;
        }
    }
}
