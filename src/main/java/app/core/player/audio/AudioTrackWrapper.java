package app.core.player.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * Plays decoded PCM through an {@link AudioTrack} in stream mode. The default is what the cameras
 * send: 8000 Hz, mono, 16 bit.
 */
public class AudioTrackWrapper {
    private final AudioTrack audioTrack;
    private final int bufferSize;

    public AudioTrackWrapper() {
        this(8000, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
    }

    public AudioTrackWrapper(int sampleRate, int channelConfig, int audioFormat) {
        int minSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        // getMinBufferSize answers a negative error code for a format it does not support; one
        // tenth of a second of 16-bit mono is used then.
        this.bufferSize = minSize > 0 ? minSize : sampleRate / 10 * 2;
        this.audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig,
                audioFormat, this.bufferSize, AudioTrack.MODE_STREAM);
    }

    public int bufferSize() {
        return bufferSize;
    }

    public void start() {
        if (audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            audioTrack.play();
        }
    }

    /**
     * Blocks until the track has taken the data. Writes before start() or after stop() are dropped.
     */
    public int write(byte[] data, int length) {
        if (data == null || audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
            return 0;
        }
        return audioTrack.write(data, 0, Math.min(length, data.length));
    }

    public void stop() {
        if (audioTrack.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
            audioTrack.stop();
        }
    }

    public void flush() {
        audioTrack.flush();
    }

    public void release() {
        audioTrack.release();
    }
}
