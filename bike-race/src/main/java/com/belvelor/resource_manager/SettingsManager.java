package com.belvelor.resource_manager;

/**
 * The sound and vibration settings. Both start on; no screen of this app turns them off.
 */
public class SettingsManager {

    static boolean soundOn = true;
    static boolean vibrateOn = true;

    public static boolean isSoundOn() {
        return soundOn;
    }

    public static boolean isVibrateOn() {
        return vibrateOn;
    }
}
