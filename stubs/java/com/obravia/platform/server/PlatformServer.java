// Stand-in for the cloud platform the app talks to through PlatformSession (address server, login
// server, push server and upgrade server in one): a small TCP server on 127.0.0.1 that answers the
// request JSON of com.obravia.platform.api.request with the reply JSON the result classes of
// app.net.request parse, computing every answer from the accounts, devices, shares, push
// registrations and versions it keeps in memory.
package com.obravia.platform.server;

import com.google.firebase.messaging.FirebaseCloud;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Usage: {@code PlatformServer server = new PlatformServer(); server.start();} then point the app
 * at it with {@code System.setProperty("platform.address", "127.0.0.1:" + server.port())}.
 * <p>
 * Every request is answered on the connection it came on, with the reply MessageType (the
 * request's name with "Request" replaced by "Response"; "LoginCGSARequest" gives
 * "LoginCGSAResponse") and a ResultCode: 0 or one of the ERR_ codes below. Connections that stay
 * open (the app's platform link) are tied to a user by its heartbeat or push registration, and get
 * the server's own messages: NotifyDeviceStatus (on a device's change, and for the online
 * recorders a moment after each device list), ModifyPWDNotify and PushMsgRequest.
 */
public class PlatformServer {

    /** Malformed request or unknown MessageType. */
    public static final int ERR_REQUEST = -10000;
    /** Unknown or expired session. */
    public static final int ERR_SESSION = -10030;
    /** The account already exists. */
    public static final int ERR_USER_EXISTS = -10085;
    /** No such account. */
    public static final int ERR_NO_USER = -10086;
    /** Wrong password. */
    public static final int ERR_PASSWORD = -10087;
    /** Wrong or missing verification code. */
    public static final int ERR_VERIFY_CODE = -10088;
    /** The device is not registered with the platform. */
    public static final int ERR_NO_DEVICE = -10089;
    /** The device is bound to another account (or, for a share, to nobody or the asker). */
    public static final int ERR_DEVICE_BOUND = -10090;
    /** The device is not bound to the asking account. */
    public static final int ERR_NOT_BOUND = -10091;
    /** No version is known. */
    public static final int ERR_NO_VERSION = -10092;

    /**
     * How long after answering a device list the platform tells the lister which of its recorders
     * are online (NotifyDeviceStatus).
     */
    static final int STATUS_DELAY_MS = 500;

    private static final Gson GSON = new Gson();

    private final SecureRandom random = new SecureRandom();
    private final String cryptKey = randomText(16);
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> sessions = new LinkedHashMap<>();   // session id -> account
    private final Map<String, String> verifyCodes = new LinkedHashMap<>(); // account -> code
    private final Map<String, DeviceRecord> devices = new LinkedHashMap<>();
    private final Map<String, PushPhone> phones = new LinkedHashMap<>();   // push token -> phone
    private final List<Connection> connections = new CopyOnWriteArrayList<>();
    private final Map<String, String[]> firmware = new LinkedHashMap<>();  // device id -> {version, app, fw, desApp, desFw}
    private String[] appVersion;  // {versionNumber, versionName, packageUrl, updateDes, appName, packageName}
    private int pushType = 1;     // AppGetBSAddress's PushType: 0 the platform's own push, 1 or 2 Firebase

    private ServerSocket serverSocket;

    // ---------------------------------------------------------------- Java API for starts and tests

    /**
     * Listens on a free port of 127.0.0.1 and serves each connection on a thread of its own.
     */
    public synchronized PlatformServer start() throws IOException {
        if (serverSocket != null) {
            return this;
        }
        serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(new Runnable() {
            @Override
            public void run() {
                acceptLoop();
            }
        }, "PlatformServer-accept");
        acceptor.setDaemon(true);
        acceptor.start();
        return this;
    }

    public synchronized void stop() {
        if (serverSocket == null) {
            return;
        }
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        serverSocket = null;
        for (Connection connection : connections) {
            connection.close();
        }
    }

    public synchronized int port() {
        return serverSocket == null ? -1 : serverSocket.getLocalPort();
    }

    /**
     * Creates an account directly (no verification code).
     */
    public synchronized void addAccount(String account, String password) {
        accounts.put(account, new Account(password));
    }

    public synchronized boolean hasAccount(String account) {
        return accounts.containsKey(account);
    }

    /**
     * The last verification code sent for the account, null when none is pending.
     */
    public synchronized String verificationCode(String account) {
        return verifyCodes.get(account);
    }

    /**
     * Registers a device with the platform, bound to nobody.
     */
    public synchronized void registerDevice(String deviceId, String name, int deviceType, boolean online) {
        DeviceRecord device = devices.get(deviceId);
        if (device == null) {
            device = new DeviceRecord(deviceId);
            devices.put(deviceId, device);
        }
        device.name = name;
        device.type = deviceType;
        device.online = online;
    }

    /**
     * Registers a camera (type 1) and binds it to the account as its owner; the account is created
     * with an empty password when unknown.
     */
    public synchronized void addDevice(String account, String deviceId, String name, boolean online) {
        addDevice(account, deviceId, name, online, 1);
    }

    public synchronized void addDevice(String account, String deviceId, String name, boolean online, int deviceType) {
        if (!accounts.containsKey(account)) {
            addAccount(account, "");
        }
        registerDevice(deviceId, name, deviceType, online);
        devices.get(deviceId).owner = account;
    }

    /**
     * The stream password the device list gives the app for the device (the camera must have it).
     */
    public synchronized String streamPassword(String deviceId) {
        DeviceRecord device = devices.get(deviceId);
        return device == null ? null : device.streamPassword;
    }

    /**
     * The device reports a new stream password: the device list gives it from now on.
     */
    public synchronized void setStreamPassword(String deviceId, String password) {
        DeviceRecord device = devices.get(deviceId);
        if (device != null) {
            device.streamPassword = password;
        }
    }

    /**
     * The account the device is bound to as its owner, null when unbound or unknown.
     */
    public synchronized String owner(String deviceId) {
        DeviceRecord device = devices.get(deviceId);
        return device == null ? null : device.owner;
    }

    /**
     * Sets the capability string the device list gives for the device (character 1: "1" cloud and
     * SD card, "2" SD card only, "3" cloud only).
     */
    public synchronized void setDeviceCap(String deviceId, String cap) {
        devices.get(deviceId).cap = cap;
    }

    /**
     * Changes the device's online state and tells every connected user bound to it.
     */
    public void setOnline(String deviceId, boolean online) {
        JsonArray list = new JsonArray();
        Set<String> users;
        synchronized (this) {
            DeviceRecord device = devices.get(deviceId);
            if (device == null) {
                return;
            }
            device.online = online;
            users = device.users();
            list.add(status(device));
        }
        notifyStatus(list, users);
    }

    /**
     * The push type AppGetBSAddress reports from now on (0: the platform's own push; 1 or 2: Firebase).
     */
    public synchronized void setPushType(int pushType) {
        this.pushType = pushType;
    }

    /**
     * The device raises an alarm of the type, with the URL of its picture (whose name starts with
     * the alarm time, yyyyMMddHHmmss): every connected user bound to the device gets it as a
     * PushMsgRequest on the platform link, and every phone such a user registered for pushes, with
     * the device's push on, as a Firebase data message.
     */
    public void sendAlarm(String deviceId, int alarmType, String picture) {
        JsonObject alarm = new JsonObject();
        alarm.addProperty("devid", deviceId);
        alarm.addProperty("type", alarmType);
        alarm.addProperty("msg", picture);
        alarm.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
        alarm.addProperty("channel", 0);
        // the Firebase payload names the object that holds the alarm; the platform link reads Type2
        JsonObject body = new JsonObject();
        body.addProperty("Type", "Type2");
        body.add("Type2", alarm);
        JsonObject notice = message("PushMsgRequest", 0, body);
        Map<String, String> data = new LinkedHashMap<>();
        data.put("Body", GSON.toJson(body));
        Set<String> users;
        List<String> tokens = new ArrayList<>();
        synchronized (this) {
            DeviceRecord device = devices.get(deviceId);
            if (device == null) {
                return;
            }
            users = device.users();
            for (Map.Entry<String, PushPhone> phone : phones.entrySet()) {
                Boolean on = phone.getValue().flags.get(deviceId);
                if (users.contains(phone.getValue().user) && (on == null || on)) {
                    tokens.add(phone.getKey());
                }
            }
        }
        send(notice, users);
        for (String token : tokens) {
            FirebaseCloud.send("platform", token, data);
        }
    }

    /**
     * Whether a phone registered for pushes with the token (its push login).
     */
    public synchronized boolean hasPushPhone(String token) {
        return phones.containsKey(token);
    }

    /**
     * The newest application package GetAppNewestFromUPS reports.
     */
    public synchronized void setNewestVersion(int versionNumber, String versionName, String packageUrl, String updateDes,
                                              String appName, String packageName) {
        appVersion = new String[]{String.valueOf(versionNumber), versionName, packageUrl, updateDes, appName, packageName};
    }

    /**
     * The newest firmware of a device QueryNewerVersionUPS reports: version (dotted numbers), the
     * application and firmware packages and their descriptions.
     */
    public synchronized void setNewestFirmware(String deviceId, String version, String appPackage, String fwPackage,
                                               String appDescription, String fwDescription) {
        firmware.put(deviceId, new String[]{version, appPackage, fwPackage, appDescription, fwDescription});
    }

    // ---------------------------------------------------------------- connections

    private void acceptLoop() {
        while (true) {
            ServerSocket listener;
            synchronized (this) {
                listener = serverSocket;
            }
            if (listener == null) {
                return;
            }
            try {
                final Connection connection = new Connection(listener.accept());
                synchronized (this) {
                    // a connection accepted while stop() ran is closed like the others
                    if (serverSocket == null) {
                        connection.close();
                        return;
                    }
                    connections.add(connection);
                }
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        serve(connection);
                    }
                }, "PlatformServer-conn");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Connection connection) {
        try {
            while (true) {
                PlatformWire.Frame frame = PlatformWire.readFrame(connection.socket.getInputStream());
                if (frame == null) {
                    break;
                }
                connection.keyed = frame.keyed;
                JsonObject reply = handle(frame.text(cryptKey), connection);
                connection.send(reply);
            }
        } catch (IOException ignored) {
            // the peer went away
        } finally {
            connection.close();
            connections.remove(connection);
        }
    }

    /**
     * Answers one request text.
     */
    JsonObject handle(String json, Connection connection) {
        JsonObject request;
        try {
            request = new JsonParser().parse(json).getAsJsonObject();
        } catch (RuntimeException e) {
            return message("ErrorResponse", ERR_REQUEST, null);
        }
        String type = text(request, "MessageType");
        JsonObject body = request.has("Body") && request.get("Body").isJsonObject() ? request.getAsJsonObject("Body") : new JsonObject();
        String replyType = type == null ? "ErrorResponse" : type.endsWith("Request")
                ? type.substring(0, type.length() - "Request".length()) + "Response" : type + "Response";
        Reply reply = new Reply();
        synchronized (this) {
            if (type == null) {
                reply.code = ERR_REQUEST;
            } else {
                dispatch(type, body, reply, connection);
            }
        }
        // a failed request is answered without a Body
        return message(replyType, reply.code, reply.code == 0 ? reply.body : null);
    }

    private void dispatch(String type, JsonObject body, Reply reply, Connection connection) {
        switch (type) {
            case "AppGetBSAddressRequest":
                getBsAddress(body, reply);
                break;
            case "GetVerifyCodeRequest":
                getVerifyCode(body, reply);
                break;
            case "UserRegisterRequest":
                register(body, reply);
                break;
            case "ModifyPasswordByVerifyRequest":
                resetPassword(body, reply);
                break;
            case "LoginCGSARequest":
                login(body, reply);
                break;
            case "ModifyUserPasswordRequest":
                changePassword(body, reply);
                break;
            case "AppHeartRequest":
                heartbeat(body, reply, connection);
                break;
            case "GetUserDeviceListRequest":
                deviceList(body, reply);
                break;
            case "QueryDeviceBindRequest":
                bindStatus(body, reply);
                break;
            case "BindSmartDeviceRequest":
                bind(body, reply);
                break;
            case "UnbindSmartDeviceRequest":
                unbind(body, reply);
                break;
            case "ModifyDeviceAttrRequest":
                modifyDevice(body, reply);
                break;
            case "GetUserForceDevRequest":
                forceDevices(body, reply);
                break;
            case "GetSubDevListRecordRequest":
                subDeviceRecords(body, reply);
                break;
            case "GetShareUserListRequest":
                shareUsers(body, reply);
                break;
            case "LoginRequest":
                registerPush(body, reply, connection);
                break;
            case "LogoutRequest":
                unregisterPush(body, reply);
                break;
            case "GetDevicePushStateRequest":
                pushState(body, reply);
                break;
            case "SetDevicePushStateRequest":
                setPushState(body, reply);
                break;
            case "GetAppNewestFromUPSRequest":
                newestApp(reply);
                break;
            case "QueryNewerVersionUPSRequest":
                newerFirmware(body, reply);
                break;
            default:
                reply.code = ERR_REQUEST;
        }
    }

    // ---------------------------------------------------------------- handlers

    private void getBsAddress(JsonObject body, Reply reply) {
        JsonArray servers = new JsonArray();
        for (int serverType : new int[]{3, 4}) {
            JsonObject server = new JsonObject();
            server.addProperty("Type", serverType);
            server.addProperty("Address", InetAddress.getLoopbackAddress().getHostAddress());
            server.addProperty("Port", port());
            servers.add(server);
        }
        reply.body.addProperty("CryptKey", PlatformWire.encode(cryptKey, text(body, "CryptKey")));
        reply.body.addProperty("PushType", pushType);
        reply.body.add("ServerList", servers);
    }

    /**
     * RequestMode 1 asks for a code to register a new account, any other mode for a code to reset
     * the password of an existing one.
     */
    private void getVerifyCode(JsonObject body, Reply reply) {
        String account = text(body, "UserName");
        if (account == null || account.isEmpty()) {
            reply.code = ERR_REQUEST;
            return;
        }
        boolean forRegister = number(body, "RequestMode") == 1;
        if (forRegister && accounts.containsKey(account)) {
            reply.code = ERR_USER_EXISTS;
            return;
        }
        if (!forRegister && !accounts.containsKey(account)) {
            reply.code = ERR_NO_USER;
            return;
        }
        verifyCodes.put(account, String.format(Locale.US, "%06d", random.nextInt(1000000)));
    }

    private void register(JsonObject body, Reply reply) {
        String account = text(body, "UserName");
        String password = text(body, "Password");
        if (account == null || account.isEmpty() || password == null) {
            reply.code = ERR_REQUEST;
        } else if (accounts.containsKey(account)) {
            reply.code = ERR_USER_EXISTS;
        } else if (!takeCode(account, text(body, "VerifyCode"))) {
            reply.code = ERR_VERIFY_CODE;
        } else {
            accounts.put(account, new Account(password));
        }
    }

    private void resetPassword(JsonObject body, Reply reply) {
        String account = text(body, "UserName");
        Account user = account == null ? null : accounts.get(account);
        String password = text(body, "Password");
        if (user == null) {
            reply.code = ERR_NO_USER;
        } else if (password == null || password.isEmpty()) {
            reply.code = ERR_REQUEST;
        } else if (!takeCode(account, text(body, "VerifyCode"))) {
            reply.code = ERR_VERIFY_CODE;
        } else {
            user.password = password;
            notifyPasswordChanged(account);
        }
    }

    private void login(JsonObject body, Reply reply) {
        String account = text(body, "UserName");
        Account user = account == null ? null : accounts.get(account);
        if (user == null) {
            reply.code = ERR_NO_USER;
            return;
        }
        if (!passwordMatches(user, body, "Password")) {
            reply.code = ERR_PASSWORD;
            return;
        }
        String sessionId = randomText(24);
        String sessionIdEx = randomText(24);
        sessions.put(sessionId, account);
        sessions.put(sessionIdEx, account);
        String area = text(body, "AreaId");
        reply.body.addProperty("SessionId", sessionId);
        reply.body.addProperty("AreaId", area == null ? "" : area);
        reply.body.addProperty("UserName", account);
        reply.body.addProperty("UserToken", randomText(32));
        reply.body.addProperty("KeepAliveTime", 30);
        reply.body.addProperty("SessionIdEx", sessionIdEx);
    }

    private void changePassword(JsonObject body, Reply reply) {
        String account = sessions.get(text(body, "SessionId"));
        if (account == null) {
            reply.code = ERR_SESSION;
            return;
        }
        Account user = accounts.get(account);
        String newPassword = text(body, "NewPassword");
        if (!passwordMatches(user, body, "OldPassword")) {
            reply.code = ERR_PASSWORD;
        } else if (newPassword == null || newPassword.isEmpty()) {
            reply.code = ERR_REQUEST;
        } else {
            user.password = newPassword;
            notifyPasswordChanged(account);
        }
    }

    private void heartbeat(JsonObject body, Reply reply, Connection connection) {
        String sessionId = text(body, "SessionId");
        String account = sessions.get(sessionId);
        if (account == null) {
            reply.code = ERR_SESSION;
            return;
        }
        connection.user = account;
        reply.body.addProperty("SessionId", sessionId);
        reply.body.addProperty("CGSATime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
    }

    private void deviceList(JsonObject body, Reply reply) {
        String account = sessions.get(text(body, "SessionId"));
        if (account == null) {
            reply.code = ERR_SESSION;
            return;
        }
        JsonArray list = new JsonArray();
        for (DeviceRecord device : devices.values()) {
            boolean own = account.equals(device.owner);
            if (!own && !device.shares.contains(account)) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("DeviceId", device.id);
            item.addProperty("DeviceName", device.name);
            item.addProperty("DeviceOwner", own ? 1 : 0);
            item.addProperty("DeviceType", device.type);
            item.addProperty("StreamUser", "admin");
            item.addProperty("StreamPassword", device.streamPassword);
            item.addProperty("Status", device.online ? 1 : 0);
            item.addProperty("AreaId", "");
            item.addProperty("DeviceCap", device.cap);
            item.addProperty("MediaTransportType", 0);
            String[] fw = firmware.get(device.id);
            item.addProperty("DeviceSfwVer", fw == null ? "" : fw[0]);
            item.addProperty("DeviceHdwVer", "");
            list.add(item);
        }
        reply.body.add("DeviceList", list);
        notifyStatusLater(account);
    }

    /**
     * BindStatus: 0 unbound, 1 owned by the asker, 2 shared with the asker, 3 bound to someone else.
     */
    private void bindStatus(JsonObject body, Reply reply) {
        String account = sessions.get(text(body, "SessionId"));
        String deviceId = text(body, "DeviceId");
        DeviceRecord device = deviceId == null ? null : devices.get(deviceId);
        if (account == null) {
            reply.code = ERR_SESSION;
        } else if (device == null) {
            reply.code = ERR_NO_DEVICE;
        } else {
            int status = device.owner == null ? 0 : account.equals(device.owner) ? 1 : device.shares.contains(account) ? 2 : 3;
            reply.body.addProperty("DeviceId", deviceId);
            reply.body.addProperty("BindStatus", status);
        }
    }

    /**
     * NeedApproval 0 binds the caller as the owner of an unbound device; 1 binds the caller as a
     * shared user of a device someone else owns.
     */
    private void bind(JsonObject body, Reply reply) {
        String account = text(body, "UserName");
        Account user = account == null ? null : accounts.get(account);
        String deviceId = text(body, "DeviceId");
        DeviceRecord device = deviceId == null ? null : devices.get(deviceId);
        if (user == null) {
            reply.code = ERR_NO_USER;
        } else if (!passwordMatches(user, body, "Password")) {
            reply.code = ERR_PASSWORD;
        } else if (device == null) {
            reply.code = ERR_NO_DEVICE;
        } else if (number(body, "NeedApproval") == 1) {
            if (device.owner == null || device.owner.equals(account) || device.shares.contains(account)) {
                reply.code = ERR_DEVICE_BOUND;
            } else {
                device.shares.add(account);
            }
        } else if (device.owner != null) {
            reply.code = ERR_DEVICE_BOUND;
        } else {
            device.owner = account;
            device.shares.clear();
        }
        if (reply.code == 0) {
            reply.body.addProperty("DeviceId", deviceId);
        }
    }

    /**
     * The owner's unbind frees the device and ends its shares; a shared user's unbind ends only that
     * share.
     */
    private void unbind(JsonObject body, Reply reply) {
        String account = text(body, "UserName");
        String deviceId = text(body, "DeviceId");
        DeviceRecord device = deviceId == null ? null : devices.get(deviceId);
        if (account == null || !accounts.containsKey(account)) {
            reply.code = ERR_NO_USER;
        } else if (device == null) {
            reply.code = ERR_NO_DEVICE;
        } else if (account.equals(device.owner)) {
            device.owner = null;
            device.shares.clear();
        } else if (!device.shares.remove(account)) {
            reply.code = ERR_NOT_BOUND;
        }
        if (reply.code == 0) {
            reply.body.addProperty("DeviceId", deviceId);
        }
    }

    /**
     * Only the owner changes attributes; "DeviceName", the only one kept, renames the device.
     */
    private void modifyDevice(JsonObject body, Reply reply) {
        DeviceRecord device = boundDevice(body, reply, true);
        if (device == null) {
            return;
        }
        if (!"DeviceName".equals(text(body, "AttrKey"))) {
            reply.code = ERR_REQUEST;
            return;
        }
        device.name = text(body, "AttrValue");
        reply.body.addProperty("DeviceId", device.id);
    }

    /**
     * This platform marks no device as one the user must keep, so the list is empty.
     */
    private void forceDevices(JsonObject body, Reply reply) {
        if (sessions.get(text(body, "SessionId")) == null) {
            reply.code = ERR_SESSION;
            return;
        }
        reply.body.add("ForceDevList", new JsonArray());
    }

    /**
     * The devices of this platform are cameras with no sub-devices, so the list is empty.
     */
    private void subDeviceRecords(JsonObject body, Reply reply) {
        DeviceRecord device = boundDevice(body, reply, false);
        if (device == null) {
            return;
        }
        reply.body.addProperty("DeviceId", device.id);
        reply.body.addProperty("DeviceName", device.name);
        reply.body.add("SubDevList", new JsonArray());
    }

    private void shareUsers(JsonObject body, Reply reply) {
        DeviceRecord device = boundDevice(body, reply, false);
        if (device == null) {
            return;
        }
        JsonArray list = new JsonArray();
        for (String share : device.shares) {
            list.add(share);
        }
        reply.body.addProperty("DeviceId", device.id);
        reply.body.add("UserList", list);
    }

    /**
     * The push login ("LoginRequest"): ties the phone's token to the account (and this connection to
     * the account when no heartbeat has); every device of the account starts with push on.
     */
    private void registerPush(JsonObject body, Reply reply, Connection connection) {
        String token = text(body, "Token");
        String account = text(body, "UserName");
        if (token == null || token.isEmpty()) {
            reply.code = ERR_REQUEST;
        } else if (account == null || !accounts.containsKey(account)) {
            reply.code = ERR_NO_USER;
        } else {
            PushPhone phone = phones.get(token);
            if (phone == null || !account.equals(phone.user)) {
                phone = new PushPhone(account);
                phones.put(token, phone);
            }
            if (connection.user == null) {
                connection.user = account;
            }
        }
    }

    private void unregisterPush(JsonObject body, Reply reply) {
        if (phones.remove(text(body, "Token")) == null) {
            reply.code = ERR_REQUEST;
        }
    }

    private void pushState(JsonObject body, Reply reply) {
        PushPhone phone = phones.get(text(body, "Token"));
        if (phone == null) {
            reply.code = ERR_REQUEST;
            return;
        }
        JsonArray list = new JsonArray();
        for (DeviceRecord device : devices.values()) {
            if (device.users().contains(phone.user)) {
                Boolean on = phone.flags.get(device.id);
                JsonObject item = new JsonObject();
                item.addProperty("DeviceId", device.id);
                item.addProperty("PushFlag", on == null || on ? 1 : 0);
                list.add(item);
            }
        }
        reply.body.add("DeviceList", list);
    }

    private void setPushState(JsonObject body, Reply reply) {
        PushPhone phone = phones.get(text(body, "Token"));
        if (phone == null) {
            reply.code = ERR_REQUEST;
            return;
        }
        JsonArray list = body.has("DeviceList") && body.get("DeviceList").isJsonArray() ? body.getAsJsonArray("DeviceList") : new JsonArray();
        for (JsonElement element : list) {
            JsonObject item = element.getAsJsonObject();
            DeviceRecord device = devices.get(text(item, "DeviceId"));
            if (device == null || !device.users().contains(phone.user)) {
                reply.code = ERR_NOT_BOUND;
                return;
            }
        }
        for (JsonElement element : list) {
            JsonObject item = element.getAsJsonObject();
            phone.flags.put(text(item, "DeviceId"), number(item, "PushFlag") == 1);
        }
    }

    private void newestApp(Reply reply) {
        if (appVersion == null) {
            reply.code = ERR_NO_VERSION;
            return;
        }
        reply.body.addProperty("VersionNumber", Integer.parseInt(appVersion[0]));
        reply.body.addProperty("VersionName", appVersion[1]);
        reply.body.addProperty("PackageUrl", appVersion[2]);
        reply.body.addProperty("UpdateDes", appVersion[3]);
        reply.body.addProperty("AppName", appVersion[4]);
        reply.body.addProperty("PackageName", appVersion[5]);
    }

    /**
     * HasNewer is 1 when the firmware set for the device is newer than the Version asked about.
     */
    private void newerFirmware(JsonObject body, Reply reply) {
        String deviceId = text(body, "DeviceId");
        if (deviceId == null || !devices.containsKey(deviceId)) {
            reply.code = ERR_NO_DEVICE;
            return;
        }
        String[] newest = firmware.get(deviceId);
        boolean newer = newest != null && compareVersions(newest[0], text(body, "Version")) > 0;
        reply.body.addProperty("DeviceId", deviceId);
        reply.body.addProperty("HasNewer", newer ? 1 : 0);
        if (newer) {
            reply.body.addProperty("NewVersion", newest[0]);
            reply.body.addProperty("app", newest[1]);
            reply.body.addProperty("fw", newest[2]);
            reply.body.addProperty("UpsIp", InetAddress.getLoopbackAddress().getHostAddress());
            reply.body.addProperty("UpsPort", port());
            reply.body.addProperty("isForce", false);
            JsonObject des = new JsonObject();
            des.addProperty("app", newest[3]);
            des.addProperty("fw", newest[4]);
            reply.body.add("Des", des);
        }
    }

    // ---------------------------------------------------------------- helpers

    /**
     * The device the request's session user is bound to (owns, when ownerOnly), or null with the
     * reply's code set.
     */
    private DeviceRecord boundDevice(JsonObject body, Reply reply, boolean ownerOnly) {
        String account = sessions.get(text(body, "SessionId"));
        String deviceId = text(body, "DeviceId");
        DeviceRecord device = deviceId == null ? null : devices.get(deviceId);
        if (account == null) {
            reply.code = ERR_SESSION;
        } else if (device == null) {
            reply.code = ERR_NO_DEVICE;
        } else if (ownerOnly ? !account.equals(device.owner) : !device.users().contains(account)) {
            reply.code = ERR_NOT_BOUND;
        } else {
            return device;
        }
        return null;
    }

    /**
     * Tells the account's connections which of its recorders are online, STATUS_DELAY_MS after its
     * device list was answered, as the app expects after each list: it takes an online recorder of
     * the list as offline, with no channels, until this notice comes. Other devices are left out: the
     * notice would make the app ask its cameras again and tell the open screens of offline ones so.
     */
    private void notifyStatusLater(final String account) {
        Thread notifier = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(STATUS_DELAY_MS);
                } catch (InterruptedException e) {
                    return;
                }
                JsonArray list = new JsonArray();
                synchronized (PlatformServer.this) {
                    for (DeviceRecord device : devices.values()) {
                        if (device.online && device.type == 2 && device.users().contains(account)) {
                            list.add(status(device));
                        }
                    }
                }
                if (list.size() > 0) {
                    notifyStatus(list, Collections.singleton(account));
                }
            }
        }, "PlatformServer-status");
        notifier.setDaemon(true);
        notifier.start();
    }

    /**
     * Sends NotifyDeviceStatus with the statuses to every connection of the users.
     */
    private void notifyStatus(JsonArray statuses, Set<String> users) {
        JsonObject body = new JsonObject();
        body.add("DeviceStatus", statuses);
        send(message("NotifyDeviceStatus", 0, body), users);
    }

    /**
     * Sends the server's own message to every connection of the users.
     */
    private void send(JsonObject notice, Set<String> users) {
        for (Connection connection : connections) {
            if (connection.user != null && users.contains(connection.user)) {
                connection.send(notice);
            }
        }
    }

    private static JsonObject status(DeviceRecord device) {
        JsonObject status = new JsonObject();
        status.addProperty("DeviceId", device.id);
        status.addProperty("Status", device.online ? 1 : 0);
        return status;
    }

    private boolean takeCode(String account, String code) {
        String expected = verifyCodes.get(account);
        if (expected == null || !expected.equals(code)) {
            return false;
        }
        verifyCodes.remove(account);
        return true;
    }

    private void notifyPasswordChanged(String account) {
        JsonObject body = new JsonObject();
        body.addProperty("UserName", account);
        JsonObject notice = message("ModifyPWDNotify", 0, body);
        for (Connection connection : connections) {
            if (account.equals(connection.user)) {
                connection.send(notice);
            }
        }
    }

    /**
     * Whether the password sent under name is the account's: sent plain, or encoded with the session
     * key (PlatformSession's NativeGetEncCryptKey).
     */
    private boolean passwordMatches(Account user, JsonObject body, String name) {
        String sent = text(body, name);
        return sent != null && (user.password.equals(sent) || user.password.equals(PlatformWire.decode(sent, cryptKey)));
    }

    private static JsonObject message(String type, int code, JsonObject body) {
        JsonObject message = new JsonObject();
        message.addProperty("MessageType", type);
        message.addProperty("ResultCode", code);
        if (body != null) {
            message.add("Body", body);
        }
        return message;
    }

    private static String text(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() || !element.isJsonPrimitive() ? null : element.getAsString();
    }

    private static int number(JsonObject object, String name) {
        try {
            JsonElement element = object.get(name);
            return element == null || element.isJsonNull() ? 0 : element.getAsInt();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * Compares dotted version numbers part by part ("1.2.10" is newer than "1.2.9"); a missing or
     * non-numeric part counts as 0.
     */
    static int compareVersions(String a, String b) {
        String[] left = a == null ? new String[0] : a.split("\\.");
        String[] right = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int diff = Long.compare(part(left, i), part(right, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static long part(String[] parts, int index) {
        try {
            return index < parts.length ? Long.parseLong(parts[index].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private String randomText(int length) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return sb.toString();
    }

    private static final class Reply {
        int code;
        final JsonObject body = new JsonObject();
    }

    private static final class Account {
        String password;

        Account(String password) {
            this.password = password;
        }
    }

    private final class DeviceRecord {
        final String id;
        String name;
        int type = 1;
        boolean online;
        String owner;
        /** The capability string of the device list (Device.parseDevCap); "" for none. */
        String cap = "";
        final Set<String> shares = new LinkedHashSet<>();
        String streamPassword = randomText(8);

        DeviceRecord(String id) {
            this.id = id;
            this.name = id;
        }

        Set<String> users() {
            Set<String> users = new LinkedHashSet<>(shares);
            if (owner != null) {
                users.add(owner);
            }
            return users;
        }
    }

    private static final class PushPhone {
        final String user;
        final Map<String, Boolean> flags = new LinkedHashMap<>();

        PushPhone(String user) {
            this.user = user;
        }
    }

    final class Connection {
        final Socket socket;
        volatile String user;
        volatile boolean keyed;

        Connection(Socket socket) {
            this.socket = socket;
        }

        void send(JsonObject message) {
            try {
                PlatformWire.writeFrame(socket.getOutputStream(), GSON.toJson(message), keyed ? cryptKey : null);
            } catch (IOException ignored) {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
