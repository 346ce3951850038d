/*
 * Sends one platform Request on a worker thread and hands the outcome to the shared
 * PlatformSession through RecvCallBack. The constructor captures the session and, for mode 10,
 * decides whether the request is encrypted. run serializes the request, calls sendWithFailover,
 * then reports either the reply JSON or, on failure, the original request JSON with the error
 * code. In mode 10 the request is sent synchronously through ServerManager's server list, retried
 * with a larger buffer or on the next server; mode 9 hands the request to the session's platform
 * send. responseJson is written only by sendWithFailover and read right after by run.
 */
package app.device.parse;

import app.bean.ServerInfo;
import app.util.LogUtil;

import android.text.TextUtils;

import com.obravia.platform.api.jni.PlatformSession;
import com.obravia.platform.api.request.Request;

import java.util.List;

/**
 * 平台请求响应，将消息转发到JNI回调
 *
 */
public class ServerRequestTask implements Runnable {
    private final int maxRetries = 3;
    protected Request request;//请求类
    protected int serverType, timeout;
    protected PlatformSession session;
    protected int callbackArg = 0;
    protected boolean encryptEnabled;
    protected String cryptKey;
    protected int requestMode;
    private String responseJson;

    public ServerRequestTask(Request request, int timeout) {
        // The short form uses server type 3, request mode 10 and callback argument 0.
        this(3, request, timeout, 10, 0);
    }

    public ServerRequestTask(int serverType, Request request, int timeout, int requestMode, int callbackArg) {
        session = PlatformSession.getSession();
        this.request = request;
        this.serverType = serverType;
        this.timeout = timeout;
        this.callbackArg = callbackArg;
        this.requestMode = requestMode;
        if (requestMode == 10) {
            cryptKey = session.cryptKey;
            // Encryption stays off for the three address and version lookups and whenever the
            // session has no key; in other modes both fields keep their defaults, false and null.
            encryptEnabled = !(TextUtils.equals(request.MessageType, "AppGetBSAddressRequest") || TextUtils.equals(request.MessageType, "GetAppNewestFromUPSRequest") || TextUtils.equals(request.MessageType, "QueryNewerVersionUPSRequest"))
                           && !TextUtils.isEmpty(cryptKey);
        }
    }

    @Override
    public void run() {
        String json = request.toJSON();
        int retVal = sendWithFailover(json);
        switch (requestMode) {
            case 10:
                if (retVal == 0) {
                    session.RecvCallBack(3, retVal, responseJson, callbackArg);
                    return;
                }
                break;
            case 9:
                if (retVal == 0)
                    return;
                break;
            default:
                return;
        }

        // This line is reached only when mode 10 or mode 9 failed, and the callback then carries
        // the request JSON instead of a reply.
        session.RecvCallBack(3, retVal, json, callbackArg);
    }

    // 发送请求，失败时切换到下一个服务器；返回0表示成功
    private int sendWithFailover(String json) {
        int sIndex, retVal = 0;
        ServerManager serverManager;
        ServerInfo si;
        switch (requestMode) {
            case 10: {
                serverManager = ServerManager.getInstance();
                si = serverManager.getServer(serverType);
                List<ServerInfo> wList = serverManager.getServerList(serverType);
                sIndex = wList != null ? wList.indexOf(si) : -1;
                // retVal starts at 0, so the first pass neither doubles the buffer nor counts as a
                // switch.
                boolean isSwich = retVal == -110;
                byte[] recvBuff = null;
                int bLen = 1536;
                do {
                    if (si == null) {
                        LogUtil.error("DEV_JNI", "JAVA Plat RUN error ServerInof is null, retVal=-111,serverType=" + serverType + ",sIndex=" + sIndex);
                        retVal = -111;
                        break;
                    }
                    String ip = si.serverAddress;
                    int port = si.serverPort;
                    // 返回-110时加倍接收缓冲区后重发
                    if (retVal == -110) {
                        // Each -110 doubles the buffer and resends to the same server: 1536, then
                        // 3072, then 6144, with no upper limit in this loop.
                        bLen *= 2;
                    }
                    recvBuff = new byte[bLen];
                    retVal = session.NativeNetSendSyn(ip, port, json, json.length(), timeout, encryptEnabled ? cryptKey : null, encryptEnabled ? cryptKey.length() : 0, callbackArg, recvBuff, bLen);
                    isSwich = retVal == -101 || retVal == -105 || retVal == -20004;
                    if (isSwich && wList != null && wList.size() > 0 && sIndex >= 0) {
                        try {
                            // The index wraps around the list, and the loop stops when the next
                            // index would be the starting one; for example, with three servers
                            // starting at index 1 it tries 1, 2 and 0, then gives up.
                            int nextIndex = (wList.indexOf(si) + 1) % wList.size();
                            if (sIndex != nextIndex) {
                                si = wList.get(nextIndex);
                                isSwich = true;
                            } else {
                                isSwich = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtil.error("DEV_JNI", "JAVA Plat sort server error, retVal=" + retVal + ",serverType=" + serverType + "," + e.getMessage());
                            break;
                        }
                    } else {
                        isSwich = false;
                    }
                } while (retVal == -110 || isSwich);
                if (retVal >= 0) {
                    // A nonnegative retVal is the reply length in bytes; the server that answered
                    // becomes the current one, and the bytes are decoded with the platform default
                    // charset.
                    serverManager.setServer(serverType, si);
                    responseJson = new String(recvBuff, 0, retVal);
                    retVal = 0;
                }
            }
            break;
            case 9:
                retVal = session.NativeNetSendPlat(serverType, "", json, timeout);
                break;
        }
        return retVal;
    }
}
