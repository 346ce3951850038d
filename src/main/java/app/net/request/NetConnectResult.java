/*
 * Carries a network connection event without parsing any JSON, mapping the event type to a connect
 * type.
 */
package app.net.request;

//网络连接的结果，继承自PlatResult
public class NetConnectResult extends PlatResult {
    //连接类型，未知时为-1
    protected int connectType = -1;

    public NetConnectResult(int eventType, int code, String json) {
        super(PlatCmd.netConnect, eventType, code, json);
        // Event types 0, 1 and 2 are copied straight through; any other value, such as 5, leaves
        // connectType at -1.
        if (eventType == 0) {
            this.connectType = 0;
        }
        else if (1 == eventType) {
            this.connectType = 1;
        }
        else if (2 == eventType) {
            this.connectType = 2;
        }
    }

    public int getConnectType() {
        return connectType;
    }
}
