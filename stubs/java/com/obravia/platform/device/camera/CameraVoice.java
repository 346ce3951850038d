// Stand-in for the cameras' side of sound-wave Wi-Fi set-up (real devices, not available): the room in
// which the phone plays its tones. Every camera waiting to be set up (see CameraLan) hears what the
// phone's speaker plays; given Wi-Fi settings ("Wi-Fi by SSID" message) it joins that network and says
// its device id back (a plain-string message), which the phone's microphone picks up. The tones are
// those of the voice.* stand-in the app uses (format: voice.Codec), on the cameras' table: 19 tones
// from 12000 Hz, 150 Hz apart.
package com.obravia.platform.device.camera;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import voice.Codec;
import voice.decoder.VoiceRecognizer;
import voice.decoder.VoiceRecognizerListener;
import voice.encoder.VoicePlayer;

public class CameraVoice implements VoiceRecognizerListener {
    private static final int SAMPLE_RATE = 44100;

    private final VoiceRecognizer ear = new VoiceRecognizer(SAMPLE_RATE);
    private final VoicePlayer mouth = new VoicePlayer();
    private final short[] window = new short[SAMPLE_RATE / 50];
    private int heard;
    private short[] speech = new short[0];
    private int spoken;

    public CameraVoice() {
        int[] tones = new int[Codec.FREQ_COUNT];
        for (int i = 0; i < tones.length; i++) {
            tones[i] = 12000 + 150 * i;
        }
        ear.setFreqs(tones);
        ear.setListener(this);
        mouth.setFreqs(tones);
    }

    /** What the phone's speaker plays: 16-bit mono PCM at 44100 Hz, little-endian. */
    public synchronized void hear(byte[] pcm) {
        for (int i = 0; i + 1 < pcm.length; i += 2) {
            window[heard++] = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
            if (heard == window.length) {
                heard = 0;
                ear.hear(window);
            }
        }
    }

    /**
     * What the phone's microphone records into buf: what the cameras say, else silence that takes
     * its time to record, as a microphone's does. The number of samples given.
     */
    public int record(short[] buf, int offset, int length) {
        synchronized (this) {
            if (spoken < speech.length) {
                int n = Math.min(length, speech.length - spoken);
                System.arraycopy(speech, spoken, buf, offset, n);
                spoken += n;
                return n;
            }
        }
        try {
            Thread.sleep(1000L * length / SAMPLE_RATE);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        Arrays.fill(buf, offset, offset + length, (short) 0);
        return length;
    }

    @Override
    public void onRecognizeStart(float startOffset) {
    }

    @Override
    public void onRecognizeEnd(float recognizeTime, int status, String data) {
        String[] wifi = status == 0 ? Codec.fields(data.getBytes(StandardCharsets.UTF_8), Codec.TYPE_SSID_WIFI, 2) : null;
        if (wifi == null) {
            return;
        }
        for (SimCamera camera : CameraNetwork.all()) {
            if (CameraLan.inSetup(camera)) {
                CameraLan.join(camera, wifi[0], wifi[1]);
                speech = mouth.render(Codec.message(Codec.TYPE_STRING, camera.id));
                spoken = 0;
            }
        }
    }
}
