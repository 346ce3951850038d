// Stand-in for voice.decoder.VoiceRecognizer (sound-wave Wi-Fi set-up library, not served by Maven
// Central): listens on the microphone for messages sent as tones (format: see voice.Codec). Each 20 ms
// window is tested for every frequency of the table (Goertzel); a frequency that clearly dominates two
// windows in a row is a symbol.
package voice.decoder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import voice.Codec;

public class VoiceRecognizer {

    /** status: the message failed its checksum or was malformed. */
    public static final int STATUS_DAMAGED = 1;

    private static final double MIN_POWER = 1e9;
    private static final double DOMINANCE = 4.0;
    private static final int MAX_SYMBOLS = 1200;

    private final int sampleRate;
    private int[] freqs;
    private VoiceRecognizerListener listener;
    private volatile Thread worker;
    private long samplesRead;
    private int lastWindowSymbol = -1;
    private int currentSymbol = -1;
    private boolean inMessage;
    private final List<Integer> symbols = new ArrayList<>();

    public VoiceRecognizer(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    /** The tone table: at least 19 frequencies in Hz, the same as the sender's. */
    public void setFreqs(int[] freqs) {
        this.freqs = freqs.clone();
    }

    public void setListener(VoiceRecognizerListener listener) {
        this.listener = listener;
    }

    /** Starts listening on a worker thread; listener calls come on that thread. */
    public synchronized void start() {
        if (worker != null) return;
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                listen();
            }
        }, "VoiceRecognizer");
        worker = t;
        t.start();
    }

    public synchronized void stop() {
        worker = null;
    }

    private void listen() {
        int window = sampleRate / 50;
        AudioRecord record = null;
        try {
            int min = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(min, window * 4));
            record.startRecording();
            short[] buf = new short[window];
            samplesRead = 0;
            lastWindowSymbol = -1;
            currentSymbol = -1;
            inMessage = false;
            while (worker == Thread.currentThread()) {
                int n = 0;
                while (n < window) {
                    int r = record.read(buf, n, window - n);
                    if (r <= 0) break;
                    n += r;
                }
                if (n < window) {
                    // no audio (e.g. no microphone): wait a little instead of spinning
                    Thread.sleep(20);
                    continue;
                }
                hear(buf);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (RuntimeException e) {
            Log.e("VoiceRecognizer", "recording failed", e);
        } finally {
            if (record != null) {
                try {
                    record.stop();
                } catch (RuntimeException ignored) {
                }
                record.release();
            }
        }
    }

    /**
     * Takes the next 20 ms window of sound (sampleRate / 50 samples); a message heard whole, or
     * damaged, goes to the listener.
     */
    public void hear(short[] buf) {
        samplesRead += buf.length;
        int sym = dominant(buf);
        // a symbol counts once two windows agree, and again only after another symbol
        if (sym >= 0 && sym == lastWindowSymbol && sym != currentSymbol) {
            currentSymbol = sym;
            float seconds = (float) samplesRead / sampleRate;
            if (sym == Codec.SYM_START) {
                inMessage = true;
                symbols.clear();
                if (listener != null) listener.onRecognizeStart(seconds);
            } else if (inMessage && sym == Codec.SYM_END) {
                inMessage = false;
                String text = Codec.message(symbols);
                if (listener != null) {
                    listener.onRecognizeEnd(seconds, text == null ? STATUS_DAMAGED : 0, text);
                }
            } else if (inMessage) {
                symbols.add(sym);
                if (symbols.size() > MAX_SYMBOLS) inMessage = false;
            }
        }
        lastWindowSymbol = sym;
    }

    /** Index of the table frequency that dominates the window, or -1. */
    private int dominant(short[] x) {
        double best = 0;
        double second = 0;
        int bestIndex = -1;
        for (int i = 0; i < Codec.FREQ_COUNT; i++) {
            double p = goertzel(x, freqs[i]);
            if (p > best) {
                second = best;
                best = p;
                bestIndex = i;
            } else if (p > second) {
                second = p;
            }
        }
        if (best < MIN_POWER || best < DOMINANCE * second) return -1;
        return bestIndex;
    }

    private double goertzel(short[] x, int freq) {
        double coeff = 2 * Math.cos(2 * Math.PI * freq / sampleRate);
        double s1 = 0;
        double s2 = 0;
        for (short v : x) {
            double s0 = v + coeff * s1 - s2;
            s2 = s1;
            s1 = s0;
        }
        return s1 * s1 + s2 * s2 - coeff * s1 * s2;
    }
}
