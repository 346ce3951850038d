package app.core.device.task.frame;

/**
 * One packet of stream data from a device connection: the channel it came from and the packet
 * bytes (frame header followed by the payload), handed on to the decoder unchanged.
 */
public class DataFrame {
    /**
     * The channel the packet belongs to.
     */
    public final int type;
    public final byte[] data;

    public DataFrame(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }
}
