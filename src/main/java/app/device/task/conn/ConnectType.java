package app.device.task.conn;

/**
 * How a device connection reaches the camera. The value is the code the native session takes
 * and reports back in its callbacks.
 */
public enum ConnectType {
    TYPE_TUTK(1),
    TYPE_P2P(2),
    TYPE_TCP(3),
    TYPE_P2P_TCP(4);

    private final int value;

    ConnectType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Maps a code (for example the sixth character of a device id) to its type. An unknown code
     * gives TYPE_TUTK.
     */
    public static ConnectType fromCode(int code) {
        for (ConnectType type : values()) {
            if (type.value == code) {
                return type;
            }
        }
        return TYPE_TUTK;
    }
}
