package app.constant;

/**
 * 状态 常量类
 */
public class StateConstants {

    /**
     * 当前状态
     */
    public static int currentState = 0;

    /**
     * 标志1
     */
    public static int flagOne = 0x1;


    /**
     * 标志2
     */
    public static int flagTwo = 0x2;
    /**
     * 推送类型: 自有服务器推送 (neither flagOne nor flagTwo)
     */
    public static int serverType = 0;
    /**
     * 推送状态: set on alarms that arrive through Firebase (the flagTwo channel)
     */
    public static int pushState = 0x2;

}
