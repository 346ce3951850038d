package app.constant;

/**
 * 超时 重试 常量类
 */
public class TimeoutConstants {

    /**
     * 默认的超时时间
     */
    public static int defaultTimeout = 10;

    /**
     * 默认的重试次数
     */
    public static int defaultRetry = 11;


}
