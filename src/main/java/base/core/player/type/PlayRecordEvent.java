package base.core.player.type;

/**
 * Event passed to AvPlayerCodec.OnRecCallBack together with two values, whose meaning is given
 * per event.
 */
public enum PlayRecordEvent {
    /** Playback position: UTC seconds of the shown frame, then its timestamp in ms. */
    AVRetPlayRecPlayTime,
    /** Recording goes on: whole seconds recorded so far, then frames written. */
    AVRetPlayRecRecordTime,
    /** Recording is complete: seconds recorded, then frames written. */
    AVRetPlayRecRecordFinish,
    /** Recording failed: 0, then frames written before the failure. */
    AVRetPlayRecRecordFail
}
