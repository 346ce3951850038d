/*
 * Parses the BS address reply into a server list plus the crypt key and push type sent with it.
 * Each RServer entry becomes a ServerInfo carrying its type, address and port, in reply order, and
 * getServers returns that list.
 */
package app.net.request;

import app.bean.ServerInfo;
import com.obravia.platform.api.response.AppGetBsAddressResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * BS地址请求
 */
public class GetBsAddressRequest extends PlatResult {
    public List<ServerInfo> servers;
    public String cryptKey;
    public int pushType;

    public GetBsAddressRequest(int eventType, int result, String response) {
        super(PlatCmd.appGetBSAddress, eventType, result, response);
    }

    @Override
    protected void parseJson(String response) {
        AppGetBsAddressResponse getBsAddressResponse = gson.fromJson(response, AppGetBsAddressResponse.class);
        if (getBsAddressResponse == null || getBsAddressResponse.Body == null) return;
        // A missing ServerList returns before cryptKey and pushType are read, so those stay null
        // and 0 even if the Body carries them.
        if (getBsAddressResponse.Body.ServerList == null) return;
        cryptKey = getBsAddressResponse.Body.CryptKey;
        pushType = getBsAddressResponse.Body.PushType;
        servers = new ArrayList<>();
        List<AppGetBsAddressResponse.RServer> remoteServers = getBsAddressResponse.Body.ServerList;
        int i = 0;
        while (remoteServers != null && i < remoteServers.size()) {
            ServerInfo server = new ServerInfo();
            AppGetBsAddressResponse.RServer remoteServer = remoteServers.get(i);
            server.serverType = remoteServer.Type;
            server.serverAddress = remoteServer.Address;
            server.serverPort = remoteServer.Port;
            servers.add(server);
            i++;
        }
    }

    /**
     * Returns the field itself, which is null when parsing stopped early.
     */
    public List<ServerInfo> getServers() {
        return servers;
    }
}
