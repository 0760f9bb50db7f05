package com.belvelor.resource_manager;

import com.belvelio.essentials.Midlet;

import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class Sound {
    
    public static final int THEME_SOUND = 1;
    public static final int BOMB_SOUND = 2;
    
    Player sound_theme,  sound_bomb;
    Midlet midlet;
    VolumeControl volumeThemeSound, volumeBombSound;
    
    /**
     * An absent property counts as no mixing. Only "true", in any letter case, returns true.
     */
    public static boolean supportsMixing() {
        String mixing = System.getProperty("supports.mixing");
        return mixing != null && mixing.equalsIgnoreCase("true");
    }
    
    public Sound(Midlet midlet) {
        this.midlet = midlet;
        loadSounds();
    }
    
    public final void vibrate(int time_milliseconds)
    {
        if(SettingsManager.isVibrateOn())
        {
            Display.getDisplay(midlet).vibrate(time_milliseconds);
        }
        
    }
    
    /**
     * The stages run in order: create, realize, prefetch. A failed create or realize ends the
     * loading, and sound_bomb, created last, stays null if either player is missing. A failed
     * prefetch is ignored, and the volumes are still set.
     */
    private void loadSounds() {
        try {
            sound_theme = Manager.createPlayer(this.getClass().getResourceAsStream("/sound/theme_sound.mid"),"audio/mid");
            sound_bomb = Manager.createPlayer(this.getClass().getResourceAsStream("/sound/bomb_sound.wav"),"audio/x-wav");
        } catch (IOException ex) {
            return;
        } catch (MediaException ex) {
            return;
        }

        try {
            sound_theme.realize();
            sound_bomb.realize();
        } catch (MediaException ex) {
            return;
        }

        try {
            sound_theme.prefetch();
            sound_bomb.prefetch();
        } catch (MediaException ex) {
        }

        // Volume levels run from 0 to 100. The theme plays quieter than the bomb.
        volumeThemeSound = (VolumeControl) sound_theme.getControl("VolumeControl");
        volumeThemeSound.setLevel(70);

        volumeBombSound = (VolumeControl) sound_bomb.getControl("VolumeControl");
        volumeBombSound.setLevel(100);

        // A loop count of -1 repeats the theme until stop is called.
        sound_theme.setLoopCount(-1);
    }
    
        /**
         * Nothing plays while sound is off in settings, or when the players could not be made.
         * Any request other than THEME_SOUND or BOMB_SOUND is ignored.
         */
        public void play(int SOUND_PLAY_REQUEST) {
        // if sound is on, play the requested sound
        if (SettingsManager.isSoundOn() && sound_bomb != null) {

            if (SOUND_PLAY_REQUEST == THEME_SOUND) {
                play_theme_sound();
            } else if (SOUND_PLAY_REQUEST == BOMB_SOUND) {
                play_bomb_sound();
            }
        }
    }

    /**
     * This does not check the sound setting, so both players halt even after sound is turned off.
     */
    public void stop() {
        if (sound_bomb != null) {
            stop_theme_sound();
            stop_bomb_sound();
        }
    }
    
    private void play_theme_sound() {
        try {
            sound_theme.start();
        } catch (MediaException ex) {
        }
    }

    private void stop_theme_sound() {
        try {
            sound_theme.stop();
        } catch (MediaException ex) {
        }
    }

    private void play_bomb_sound() {
        try {
            sound_bomb.start();

        } catch (MediaException ex) {
        }
    }

    private void stop_bomb_sound() {
        try {
            sound_bomb.stop();
        } catch (MediaException ex) {
        }
    }
}
