/*
 * Stand-in for the called part of the JSR-135 VolumeControl; see Player.
 */
package javax.microedition.media.control;

import javax.microedition.media.Control;

public interface VolumeControl extends Control {

    int setLevel(int level);
}
