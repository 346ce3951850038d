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

}
