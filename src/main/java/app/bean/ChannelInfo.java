/*
 * Plain holder of one channel's number, status code and name.
 */
package app.bean;

/**
 * @Description: 通道信息
 */
public class ChannelInfo {
    public int channel;
    public int status;
    public String name;
}
