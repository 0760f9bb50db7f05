/*
 * Checks the MIDlet's Sound object through the states of its players. The selection click follows
 * SettingsManager.soundOn while the sirens ignore it, and stopping any siren id stops all four.
 * soundOn restores the setting and stops the sirens after each test, so states don't carry over.
 */
package com.belvelio.resource_manager;

import static org.junit.Assert.assertEquals;

import com.belvelio.essentials.Midlet;

import common.Phone;

import javax.microedition.media.Player;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class SoundTest {

    static Sound sound;

    @BeforeClass
    public static void start() {
        sound = ((Midlet) Phone.start(Midlet.class.getName())).objsound;
    }

    @After
    public void soundOn() {
        SettingsManager.soundOn = true;
        // Stopping SOUND_17_KZ is enough to stop every siren, as the second test shows.
        sound.stop(Sound.SOUND_17_KZ);
    }

    @Test
    public void onlyTheSelectClickObeysTheSoundSetting() {
        SettingsManager.soundOn = false;
        sound.play(Sound.SOUND_SELECTION);
        sound.play(Sound.SOUND_17_KZ);
        // With the setting off, the selection player stays PREFETCHED rather than STARTED.
        assertEquals(Player.PREFETCHED, sound.soundSelection.getState());
        assertEquals(Player.STARTED, sound.sound17kz.getState());

        SettingsManager.soundOn = true;
        sound.play(Sound.SOUND_SELECTION);
        assertEquals(Player.STARTED, sound.soundSelection.getState());
    }

    @Test
    public void aSoundIdFromTwoToFiveStopsEverySiren() {
        Player sirens[] = {sound.sound17kz, sound.sound18kz, sound.sound20kz, sound.sound22kz};
        for (int id = Sound.SOUND_17_KZ; id <= Sound.SOUND_22_KZ; id++) {
            for (int i = 0; i < sirens.length; i++) {
                sound.play(i + 2);
            }
            sound.stop(id);
            for (int i = 0; i < sirens.length; i++) {
                assertEquals(Player.PREFETCHED, sirens[i].getState());
            }
        }
    }
}
