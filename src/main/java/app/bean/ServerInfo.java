/*
 * Plain holder of a server's type, address, port and tag, built with either the full constructor
 * or the empty one and printed by toString.
 */
package app.bean;

public class ServerInfo {
    public int serverType;  //服务类型
    public String serverAddress;    //服务地址
    public int serverPort;  //服务端口
    public String tag;
    /**
     * ServerInfo构造.
     * @param serverType 服务类型
     * @param serverAddress 服务地址
     * @param serverPort 服务端口
     * @param tag 标签
     */
    public ServerInfo(int serverType, String serverAddress, int serverPort, String tag) {
        this.serverType = serverType;
        this.serverAddress = serverAddress;
        this.serverPort = serverPort;
        this.tag = tag;
    }
    /**
     * Leaves serverType and serverPort at 0 and serverAddress and tag at null until they are set.
     */
    public ServerInfo() {
    }

    @Override
    public String toString() {
        // The tag is labelled sTag in this output, not by its field name.
        return (
            "ServerInfo [serverType=" +
            serverType +
            ", serverAddress=" +
            serverAddress +
            ", serverPort=" +
            serverPort +
            ", sTag=" +
            tag +
            "]"
        );
    }
}
