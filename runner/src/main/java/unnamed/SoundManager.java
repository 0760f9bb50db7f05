/*
 * Loads six sound clips from resources into players, which are realized, prefetched and given
 * fixed volumes at construction. playClip then starts a clip by number when the sound setting
 * allows, and stop stops all six. Vibration goes through the midlet's Display instead of a player.
 * Each media call catches its checked exceptions and only prints them.
 */
package unnamed;

import com.belvelio.essentials.Midlet;

import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public final class SoundManager {
	private Player selectSound;
	private Player musicPlayer;
	private Player gameOverSound;
	private Player pointSound;
	private Player nitrousSound;
	private Player bangSound;
	private Midlet midlet;
	private VolumeControl selectVolume;
	private VolumeControl musicVolume;
	private VolumeControl gameOverVolume;
	private VolumeControl pointVolume;
	private VolumeControl nitrousVolume;
	private VolumeControl bangVolume;

	public SoundManager(Midlet midlet) {
		this.midlet = midlet;
		// Each clip goes through the same steps: create a player from a resource stream, realize
		// it, and prefetch it so a later start has less delay. Then its VolumeControl is fetched
		// and given a level on the 0 to 100 scale.
		try {
			this.selectSound = Manager.createPlayer(getClass()
					.getResourceAsStream("/sound/select.wav"), "audio/x-wav");
		} catch (IOException e) {
			e.printStackTrace();
		} catch (MediaException e) {
			e.printStackTrace();
		}
		try {
			this.selectSound.realize();
		} catch (MediaException e) {
			e.printStackTrace();
		}
		try {
			this.selectSound.prefetch();
		} catch (MediaException e) {
			e.printStackTrace();
		}
		this.selectVolume = ((VolumeControl) this.selectSound
				.getControl("VolumeControl"));
		// The select clip plays at 50, quieter than the music, game over and point clips at 80 and
		// the nitrous and bang clips at 100.
		this.selectVolume.setLevel(50);
		try {
			// The music is a MIDI resource, and the five effects are WAV.
			this.musicPlayer = Manager.createPlayer(getClass()
					.getResourceAsStream("/sound/player.mid"), "audio/x-midi");
		} catch (IOException e) {
			e.printStackTrace();
		} catch (MediaException e) {
			e.printStackTrace();
		}
		try {
			this.musicPlayer.realize();
		} catch (MediaException e) {
			e.printStackTrace();
		}
		try {
			this.musicPlayer.prefetch();
		} catch (MediaException e) {
			e.printStackTrace();
		}
		// A loop count of -1 makes the music repeat until stop() stops it.
		this.musicPlayer.setLoopCount(-1);
		this.musicVolume = ((VolumeControl) this.musicPlayer
				.getControl("VolumeControl"));
		this.musicVolume.setLevel(80);
		try {
			this.gameOverSound = Manager.createPlayer(getClass()
					.getResourceAsStream("/sound/game_over.wav"), "audio/x-wav");
		} catch (IOException e) {
			e.printStackTrace();
		} catch (MediaException e) {
			e.printStackTrace();
		}
		try {
			this.gameOverSound.realize();
		} catch (MediaException e) {
			e.printStackTrace();
		}
		try {
			this.gameOverSound.prefetch();
		} catch (MediaException e) {
			e.printStackTrace();
		}
		this.gameOverVolume = ((VolumeControl) this.gameOverSound
				.getControl("VolumeControl"));
		this.gameOverVolume.setLevel(80);
		try {
			this.pointSound = Manager.createPlayer(getClass()
					.getResourceAsStream("/sound/point.WAV"), "audio/x-wav");
		} catch (IOException e) {
			e.printStackTrace();
		} catch (MediaException e) {
			e.printStackTrace();
		}
		try {
			this.pointSound.realize();
		} catch (MediaException e) {
			e.printStackTrace();
		}
		try {
			this.pointSound.prefetch();
		} catch (MediaException e) {
			e.printStackTrace();
		}
		this.pointVolume = ((VolumeControl) this.pointSound
				.getControl("VolumeControl"));
		this.pointVolume.setLevel(80);
		try {
			this.nitrousSound = Manager.createPlayer(getClass()
					.getResourceAsStream("/sound/nitrous.wav"), "audio/x-wav");
		} catch (IOException e) {
			e.printStackTrace();
		} catch (MediaException e) {
			e.printStackTrace();
		}
		try {
			this.nitrousSound.realize();
		} catch (MediaException e) {
			e.printStackTrace();
		}
		try {
			this.nitrousSound.prefetch();
		} catch (MediaException e) {
			e.printStackTrace();
		}
		this.nitrousVolume = ((VolumeControl) this.nitrousSound
				.getControl("VolumeControl"));
		this.nitrousVolume.setLevel(100);
		try {
			this.bangSound = Manager.createPlayer(getClass()
					.getResourceAsStream("/sound/bang.wav"), "audio/x-wav");
		} catch (IOException e) {
			e.printStackTrace();
		} catch (MediaException e) {
			e.printStackTrace();
		}
		try {
			this.bangSound.realize();
		} catch (MediaException e) {
			e.printStackTrace();
		}
		try {
			this.bangSound.prefetch();
		} catch (MediaException e) {
			e.printStackTrace();
		}
		this.bangVolume = ((VolumeControl) this.bangSound
				.getControl("VolumeControl"));
		this.bangVolume.setLevel(100);
	}

	/**
	 * Vibrates for a fixed 20 milliseconds, and only while the vibration setting is on.
	 */
	public final void playEffect(int duration) {
		if (Settings.isVibrationEnabled()) {
			Display.getDisplay(this.midlet).vibrate(20);
		}
	}

	// 1 select, 2 music, 3 game over, 4 point, 5 nitrous, 6 bang
	public final void playClip(int soundId) {
		// The setting is checked on each call. Turning sound off keeps new clips from starting but
		// does not stop clips that are already playing. Numbers outside 1 to 6 do nothing.
		if (Settings.isSoundEnabled()) {
			if (soundId == 1) {
				try {
					// In MMAPI, start on a player that is already playing returns at once, so a
					// repeated request during playback does not restart the clip.
					this.selectSound.start();
				} catch (MediaException e) {
					e.printStackTrace();
				}
			} else if (soundId == 2) {
				try {
					this.musicPlayer.start();
				} catch (MediaException e) {
					e.printStackTrace();
				}
			} else if (soundId == 3) {
				try {
					this.gameOverSound.start();
				} catch (MediaException e) {
					e.printStackTrace();
				}
			} else if (soundId == 4) {
				try {
					this.pointSound.start();
				} catch (MediaException e) {
					e.printStackTrace();
				}
			} else if (soundId == 5) {
				try {
					this.nitrousSound.start();
				} catch (MediaException e) {
					e.printStackTrace();
				}
			} else if (soundId == 6) {
				try {
					this.bangSound.start();
				} catch (MediaException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * In MMAPI, stop pauses each player at its current media time, so a later playClip(2) resumes
	 * the looping music from where it stopped. Each player is stopped in its own try, so a
	 * MediaException from one is only printed and the rest are still stopped.
	 */
	public final void stop() {
		try {
			this.selectSound.stop();
		} catch (MediaException e) {
			e.printStackTrace();
		}
		try {
			this.musicPlayer.stop();
		} catch (MediaException e) {
			e.printStackTrace();
		}
		try {
			this.gameOverSound.stop();
		} catch (MediaException e) {
			e.printStackTrace();
		}
		try {
			this.pointSound.stop();
		} catch (MediaException e) {
			e.printStackTrace();
		}
		try {
			this.nitrousSound.stop();
		} catch (MediaException e) {
			e.printStackTrace();
		}
		try {
			this.bangSound.stop();
		} catch (MediaException e) {
			e.printStackTrace();
		}
	}
}
