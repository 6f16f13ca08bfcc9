/*
 * Gives feedback for each decoded barcode. updatePrefs decides from the ringer mode whether to
 * beep and creates the tone generator, which is then kept; playBeep uses that decision and always
 * tries to vibrate.
 */
package com.lorrevo.android.fragment.qrScanner.manager;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

import androidx.fragment.app.FragmentActivity;

/**
 * Beeps and vibrates briefly for each decoded barcode. updatePrefs re-reads the ringer mode when
 * the scanner starts: the beep sounds only in normal ringer mode.
 */
public final class BeepManager {

    private static final int BEEP_MS = 150;
    private static final long VIBRATE_MS = 200L;

    private final FragmentActivity activity;
    private ToneGenerator toneGenerator;
    private boolean playBeep;

    public BeepManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public synchronized void updatePrefs() {
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // With no audio service the beep stays on; in silent or vibrate mode it is off, but the
        // tone generator made earlier is kept.
        playBeep = audioManager == null || audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
        if (playBeep && toneGenerator == null) {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
        }
    }

    public synchronized void playBeep() {
        // Before the first updatePrefs call playBeep is false, so only the vibration runs.
        if (playBeep && toneGenerator != null) {
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_MS);
        }
        // Vibration does not depend on the ringer mode.
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(VIBRATE_MS);
        }
    }
}
