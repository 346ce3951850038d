/*
 * Plain holder of one date's message counts, filled by QueryMsgInfoResult.
 */
package app.bean;

/**
 * 消息信息
 */
public class MsgInfo {
    /**
     * 时间
     */
    public String date;
    /**
     * 总数
     */
    public int total;
    public int readed;
    public int min;
    public int max;
}
