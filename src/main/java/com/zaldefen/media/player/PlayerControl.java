/*
 * Declares the controls of a media-file player that also receives decoded frames and record events
 * itself, since it extends both codec callback interfaces. An implementation can register itself
 * with the decoder and pass events on to the listeners set through setOnDecCallBack and
 * setOnRecCallBack.
 */
package com.zaldefen.media.player;

import com.obravia.avplayer.jni.AvPlayerCodec;

/**
 * The meaning of each value returned by getPlayerStatus is left to the implementation; the
 * interface itself defines none.
 */
public interface PlayerControl extends AvPlayerCodec.OnDecCallBack, AvPlayerCodec.OnRecCallBack {
    /**
     * 直接播放给定地址的媒体文件
     */
    void play(String filePath);

    /**
     * 跳转并播放给定地址的媒体文件
     */
    void seekAndPlay(String filePath, int seekTo);

    /**
     * 跳转并播放给定地址的媒体文件
     * 跳转时使用给定的截图路径
     */
    void playWithCapture(String filePath, int seekTo, String capturePath);

    /**
     * 把给定地址的文件按照指定大小转成视频文件
     */
    void startRecord(String filePath, String startPath, int width, int height);

    /**
     * 是否静音
     */
    boolean isQuiet();

    /**
     * 继续送入待播放的媒体文件路径
     */
    boolean addPlayPath(String path);

    /**
     * 继续播放之前暂停中的媒体
     */
    void resume();

    /**
     * 移除指定播放部分的媒体
     */
    void removePlayPath(String filePath);

    /**
     * 播放器状态
     */
    int getPlayerStatus();


    /**
     * 暂停播放
     */
    void pause();

    /**
     * 释放资源
     */
    void release();

    /**
     * 视频解码回调
     */
    void setOnDecCallBack(AvPlayerCodec.OnDecCallBack onDecCallBack);

    /**
     * 视频录像回调
     */
    void setOnRecCallBack(AvPlayerCodec.OnRecCallBack onRecCallBack);

    /**
     * 设置是否静音
     */
    void setQuiet(boolean quiet);

    /**
     * 停止播放
     */
    void stop();
}
