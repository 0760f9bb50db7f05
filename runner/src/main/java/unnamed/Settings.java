package unnamed;

/**
 * The sound and vibration settings. Both start on; no screen of this app turns them off.
 */
public final class Settings
{
    static boolean soundEnabled = true;
    static boolean vibrationEnabled = true;

    public static boolean isSoundEnabled()
    {
        return soundEnabled;
    }

    public static boolean isVibrationEnabled()
    {
        return vibrationEnabled;
    }
}
