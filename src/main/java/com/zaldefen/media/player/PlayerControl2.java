package com.zaldefen.media.player;

/**
 * 音频播放器
 */

public interface PlayerControl2 {
}
