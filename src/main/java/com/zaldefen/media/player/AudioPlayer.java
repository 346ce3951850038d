/*
 * Plays sound through one shared MediaPlayer held by a lazily created singleton. Each play call
 * goes through playSource and then prepare. prepare releases any earlier player, so only one sound
 * plays at a time, then creates and configures a fresh one. playSource then starts it, seeking
 * first if asked. When playback ends, the completion listener calls release, so the player field
 * is null again between sounds.
 */
package com.zaldefen.media.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/**
 * 音频播放器
 *
 */

public class AudioPlayer implements PlayerControl2 {
    private MediaPlayer player;
    /**
     * It is volatile so that the double-checked locking in getInstance never hands out a
     * half-built instance.
     */
    private volatile static AudioPlayer instance;

    private AudioPlayer() {
    }

    public static AudioPlayer getInstance() {
        if (instance == null) {
            synchronized (AudioPlayer.class) {
                if (instance == null) {
                    instance = new AudioPlayer();
                }
            }
        }

        return instance;
    }

    /**
     * Because release runs first, the null check below always passes. A resId greater than 0 takes
     * precedence over the URI.
     */
    private void prepare(Context context, Uri mediaURL, int resId) {
        release();

        if (player == null) {
            if (resId > 0) {
                player = MediaPlayer.create(context, resId);
            } else {
                player = MediaPlayer.create(context, mediaURL);
            }

            player.setDisplay(null);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setLooping(false);
            player.setOnCompletionListener(new CompletionListener(this));
        }
    }

    private void playSource(Context context, String mediaPath, File mediaFile, Uri mediaURL,
                            int rawId, int startTimeInSecond) {
        File streamFile = null;
        Uri streamURL = null;

        // Sources are tried in order: a non-empty path, then a File, then the given URI.
        // streamFile is used only to build the URI.
        if (!TextUtils.isEmpty(mediaPath)) {
            streamFile = new File(mediaPath);
            streamURL = Uri.fromFile(streamFile);
        } else if (mediaFile != null) {
            streamFile = mediaFile;
            streamURL = Uri.fromFile(streamFile);
        } else {
            streamURL = mediaURL;
        }

        prepare(context, streamURL, rawId);

        // Seconds become milliseconds, so 90 becomes 90000. Zero or a negative value starts from
        // the beginning; playResource passes -1.
        if (startTimeInSecond > 0) {
            player.seekTo(startTimeInSecond * 1000);
        }

        player.start();
    }

    public void playResource(Context context, int rawId) {
        playResourceFrom(context, rawId, -1);
    }

    public void playResourceFrom(Context context, int rawId, int startTimeInSecond) {
        playSource(context, null, null, null, rawId, startTimeInSecond);
    }

    /**
     * The player is reset before it is released. Nulling the field lets prepare build a new player
     * and makes a repeat call do nothing.
     */
    public void release() {
        if (player != null) {
            player.reset();
            player.release();

            player = null;
        }
    }
}
