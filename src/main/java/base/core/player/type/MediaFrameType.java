package base.core.player.type;

/**
 * Type of an output the decoder hands to AvPlayerCodec.OnDecCallBack: decoded pictures and audio,
 * and the state events of TF-card playback, capture and recording.
 */
public enum MediaFrameType {
    /** Decoded audio, 16-bit PCM. */
    AUDIO,
    /** Decoded picture, YUV 4:2:0 planar (I420). */
    YUV420,
    /** A picture cut out for the AI info passed along with it. */
    VIDEO_CUT_YUV,
    /** TF playback is waiting for data. */
    REC_LOADING,
    /** TF playback has data again after REC_LOADING. */
    REC_LOAD_SUCCESS,
    /** The decode cache is full; the sender should pause. */
    TF_CACHE_BUF_FULL,
    /** The decode cache has drained; the sender may go on. */
    TF_CACHE_BUF_IDLE,
    /** A picture asked for by openFile(0, path, ...) has been written. */
    TF_CAPTURE_FINISH,
    /** A TF record written by openFile(1, path, ...) is complete. */
    TF_RECORD_FINISH,
    /** The played stream or file list has ended. */
    TF_PLAYBACK_FINISH
}
