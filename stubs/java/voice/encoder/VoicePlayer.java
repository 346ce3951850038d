// Stand-in for voice.encoder.VoicePlayer (sound-wave Wi-Fi set-up library, not served by Maven Central):
// plays a message as a sequence of tones through the speaker (format: see voice.Codec).
package voice.encoder;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

import java.util.List;

import voice.Codec;

public class VoicePlayer {

    private static final int SAMPLE_RATE = 44100;
    private static final int FADE_SAMPLES = SAMPLE_RATE / 200;

    private int[] freqs;
    private volatile Thread playing;

    /** The tone table: at least 19 frequencies in Hz. */
    public void setFreqs(int[] freqs) {
        this.freqs = freqs.clone();
    }

    /**
     * Plays the message playCount times, with muteInterval ms of silence between plays, on a worker
     * thread. A new play stops the one before (after the buffer being written).
     */
    public void play(String message, final int playCount, final int muteInterval) {
        final byte[] pcm = bytes(render(message));
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                AudioTrack track = null;
                try {
                    int min = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
                    track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                            AudioFormat.ENCODING_PCM_16BIT, Math.max(min, 4096), AudioTrack.MODE_STREAM);
                    track.play();
                    byte[] silence = new byte[2 * (SAMPLE_RATE * Math.max(0, muteInterval) / 1000)];
                    for (int i = 0; i < playCount && playing == Thread.currentThread(); i++) {
                        if (i > 0) track.write(silence, 0, silence.length);
                        track.write(pcm, 0, pcm.length);
                    }
                    track.stop();
                } catch (RuntimeException e) {
                    Log.e("VoicePlayer", "play failed", e);
                } finally {
                    if (track != null) track.release();
                }
            }
        }, "VoicePlayer");
        playing = t;
        t.start();
    }

    /** The message as tones: 16-bit mono PCM at 44100 Hz. */
    public short[] render(String message) {
        List<Integer> symbols = Codec.symbols(message);
        int toneSamples = SAMPLE_RATE * Codec.TONE_MS / 1000;
        short[] out = new short[toneSamples * symbols.size()];
        int pos = 0;
        for (int s : symbols) {
            double step = 2 * Math.PI * freqs[s] / SAMPLE_RATE;
            for (int i = 0; i < toneSamples; i++) {
                double env = 1.0;
                if (i < FADE_SAMPLES) env = (double) i / FADE_SAMPLES;
                else if (i > toneSamples - FADE_SAMPLES) env = (double) (toneSamples - i) / FADE_SAMPLES;
                out[pos++] = (short) (Math.sin(step * i) * env * 0.8 * Short.MAX_VALUE);
            }
        }
        return out;
    }

    /** 16-bit samples as the little-endian bytes an AudioTrack takes. */
    private static byte[] bytes(short[] pcm) {
        byte[] out = new byte[2 * pcm.length];
        for (int i = 0; i < pcm.length; i++) {
            out[2 * i] = (byte) pcm[i];
            out[2 * i + 1] = (byte) (pcm[i] >> 8);
        }
        return out;
    }
}
