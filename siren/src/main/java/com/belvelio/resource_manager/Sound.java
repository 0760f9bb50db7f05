/*
 * Loads five sound clips from the application's resources into MMAPI players at construction, then
 * starts and stops them by the integer constants declared below. The selection clip plays once per
 * request and only when SettingsManager reports sound on. The other four loop indefinitely at full
 * volume and play whatever the sound setting says. Stopping any of those four stops all four
 * together. Vibration goes through the MIDlet's Display and is also gated by SettingsManager.
 */
package com.belvelio.resource_manager;

import com.belvelio.essentials.Midlet;

import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class Sound {
      public static final int SOUND_SELECTION = 1;
      public static final int SOUND_17_KZ = 2;
      public static final int SOUND_18_KZ = 3;
      public static final int SOUND_20_KZ = 4;
      public static final int SOUND_22_KZ = 5;


    /**
    * Reference to the application.
    */
    Midlet midlet;


    /**
     * Reads the platform's supports.mixing system property; a missing property or any value other
     * than true, in any letter case, gives false.
     */
    public static boolean supportsMixing() {
        String s = System.getProperty("supports.mixing");
        return s != null && s.equalsIgnoreCase("true");
    }
    
    public Sound(Midlet m) {
      midlet = m;   
        loadSounds();
    }

    /*
    * Vibrates the phone if vibration is enabled.
    * @param timeMilliseconds
    */

    public final void vibrate(int timeMilliseconds) {
        // The Display is looked up from the MIDlet on each call rather than kept.
        if (SettingsManager.isVibrateOn()) {
           Display.getDisplay(midlet).vibrate(timeMilliseconds);
        }
    }

    //methods that handle the sound ***************************************************************

    Player soundSelection,sound17kz,sound18kz,sound20kz,sound22kz;


    /**
    * Loads and prefetches all sounds.
    */
    void loadSounds() 
    {
  // Each player goes through create, realize and prefetch in its own try block, so a
  // MediaException at one step is printed and the following step still runs. Prefetching up front
  // means a later start only has to begin playback.
  try {
            soundSelection = Manager.createPlayer(this.getClass().getResourceAsStream("/sound/select.wav"), "audio/x-wav");
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
        try {
            soundSelection.realize();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
        try {
            soundSelection.prefetch();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }

       try {
            sound17kz = Manager.createPlayer(this.getClass().getResourceAsStream("/sound/fart_1.wav"), "audio/x-wav");
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
        try {
            sound17kz.realize();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
        try {
            sound17kz.prefetch();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
        // A loop count of -1 makes the clip repeat until stopped; MMAPI only accepts this while
        // the player is not started, which is why it is set here during loading.
        sound17kz.setLoopCount(-1);
        VolumeControl volumeControl17kz = (VolumeControl) sound17kz.getControl("VolumeControl");
        // VolumeControl levels run from 0 to 100, so each looping clip is set to the maximum.
        volumeControl17kz.setLevel(100);

                try {
            sound18kz = Manager.createPlayer(this.getClass().getResourceAsStream("/sound/fart_2.wav"), "audio/x-wav");
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
        try {
            sound18kz.realize();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
        try {
            sound18kz.prefetch();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
        sound18kz.setLoopCount(-1);
        VolumeControl volumeControl18kz = (VolumeControl) sound18kz.getControl("VolumeControl");
        volumeControl18kz.setLevel(100);

                try {
            sound20kz = Manager.createPlayer(this.getClass().getResourceAsStream("/sound/fart_3.WAV"), "audio/x-wav");
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
        try {
            sound20kz.realize();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
        try {
            sound20kz.prefetch();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
        sound20kz.setLoopCount(-1);
        VolumeControl volumeControl20kz = (VolumeControl) sound20kz.getControl("VolumeControl");
        volumeControl20kz.setLevel(100);

        try {
            sound22kz = Manager.createPlayer(this.getClass().getResourceAsStream("/sound/fart_4.wav"), "audio/x-wav");
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
        try {
            sound22kz.realize();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
        try {
            sound22kz.prefetch();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
        sound22kz.setLoopCount(-1);
        VolumeControl volumeControl22kz = (VolumeControl) sound22kz.getControl("VolumeControl");
        volumeControl22kz.setLevel(100);
     
    }

    public void play(int SOUND_PLAY_REQUEST) 
    {
    // The selection sound is the only one tied to the sound setting; the four looping clips below
    // start regardless of it.
    if (SettingsManager.isSoundOn() && SOUND_PLAY_REQUEST == SOUND_SELECTION){
        play_sound_selection();
        }
    // The request codes are distinct, so at most one of these independent checks matches per call,
    // and an unknown code plays nothing.
    if(SOUND_PLAY_REQUEST == SOUND_17_KZ){
        play_sound_17_kz();
        }
    if(SOUND_PLAY_REQUEST == SOUND_18_KZ){
        play_sound_18_kz();
        }
    if(SOUND_PLAY_REQUEST == SOUND_20_KZ){
        play_sound_20_kz();
        }
    if(SOUND_PLAY_REQUEST == SOUND_22_KZ){
        play_sound_22_kz();
        }
    }
    

    public void stop(int SOUND_PLAY_REQUEST) {
        if(SOUND_PLAY_REQUEST == SOUND_SELECTION){
            stop_sound_selection();
        }
        else if(SOUND_PLAY_REQUEST == SOUND_17_KZ){
            // Every looping sound code maps to the same stop routine, so ending one looping clip
            // also silences the other three.
            stop_sound_repllent();
        }
        else if(SOUND_PLAY_REQUEST == SOUND_18_KZ){
            stop_sound_repllent();
        }
        else if(SOUND_PLAY_REQUEST == SOUND_20_KZ){
            stop_sound_repllent();
        }
        else if(SOUND_PLAY_REQUEST == SOUND_22_KZ){
            stop_sound_repllent();
        }
    }

    private void play_sound_selection() {
        try {
            // Calling start on a player that is already started has no effect under MMAPI, so
            // repeated requests do not stack.
            soundSelection.start();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
    }


    private void stop_sound_selection() {
        try {
            // MMAPI stop pauses without rewinding, so the next start of this clip resumes from
            // where it was stopped.
            soundSelection.stop();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
    }


      private void play_sound_17_kz() {
          System.out.println("play 17");
        try {
            sound17kz.start();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
    }
          private void play_sound_18_kz() {
          System.out.println("play 18");
        try {
            sound18kz.start();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
        }

          private void play_sound_20_kz() {
          System.out.println("play 22");
        try {
            sound20kz.start();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
    }
          private void play_sound_22_kz() {
          System.out.println("play 22");
        try {
            sound22kz.start();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Each stop sits in its own try block so an error on one player still lets the rest be
     * stopped; players that are not playing are left as they are.
     */
    private void stop_sound_repllent() {
         System.out.println("Stop all");
          try {
            sound17kz.stop();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
              try {
            sound18kz.stop();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
              try {
            sound20kz.stop();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
         try {
            sound22kz.stop();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }

    }
}
