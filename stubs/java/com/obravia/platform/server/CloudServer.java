// Stand-in for the cloud storage and payment service that CloudRequestManager calls over HTTP (the
// cloud.address setting): a small HTTP server on 127.0.0.1 that answers each command (the request's
// path) from what it keeps in memory: the plans on sale, the orders, each device's plans and its
// recorded clips, with their alarm types. It serves the clips' files too, made on request from the
// clip's span in the frame format of the AvPlayerCodec stand-in (small pictures, two a second,
// stamped with their UTC second). Replies are {"code":0,"data":...}, or a non-zero code: 1204 no
// plan bought, 1200 plan run out, 1 unknown plan or order, 2 order not paid.
// Payment: the stand-in reaches no payment provider (PayPal, Braintree, WeChat, Alipay). Every order
// stays unpaid, and the service answers so when the app asks it to confirm one, until a test's own
// call (markPaid) marks it paid; that adds the order's plan to the device. The PayPal client token
// it hands out names its own address for the Braintree configuration, which it does not serve. An
// order's WeChat pay parameters name the stand-in's own merchant and are signed with its own key; no
// WeChat app takes them.
package com.obravia.platform.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Usage: {@code CloudServer cloud = new CloudServer().start();} then
 * {@code System.setProperty("cloud.address", cloud.address())}.
 */
public class CloudServer {
    public static final int NO_PLAN = 1204;
    public static final int PLAN_EXPIRED = 1200;
    private static final int DAY = 24 * 60 * 60;
    /** Frame side (pixels) and frames a second of the clip files. */
    private static final int SIDE = 16;
    private static final int FPS = 2;
    /** The stand-in's WeChat merchant: app id, merchant id and signing key. */
    private static final String WEIXIN_APP = "wx0cloudstandin", WEIXIN_MERCHANT = "1000000001", WEIXIN_KEY = "cloudstandinkey";

    /** A plan bought for a device: from start to end (seconds), recordings kept dateLife days. */
    static final class Plan {
        final String deviceId;
        final int dateLife;
        final long start;
        final long end;

        Plan(String deviceId, int dateLife, long start, long end) {
            this.deviceId = deviceId;
            this.dateLife = dateLife;
            this.start = start;
            this.end = end;
        }

        /** "0" run out, "1" in use, "2" bought but not yet in use. */
        String status(long now) {
            return now >= end ? "0" : now >= start ? "1" : "2";
        }

        JsonObject toJson(long now) {
            JsonObject o = new JsonObject();
            o.addProperty("deviceId", deviceId);
            o.addProperty("status", status(now));
            o.addProperty("dateLife", dateLife);
            o.addProperty("startTime", String.valueOf(start));
            o.addProperty("preinvalidTime", String.valueOf(end));
            o.addProperty("dataExpiredTime", String.valueOf(end + (long) dateLife * DAY));
            o.addProperty("timeStamp", String.valueOf(now));
            return o;
        }
    }

    /** An order of count times a plan on sale for a device; unpaid until markPaid. */
    static final class Order {
        final String orderNo;
        final String deviceId;
        final String[] plan;
        final int count;
        boolean paid;

        Order(String orderNo, String deviceId, String[] plan, int count) {
            this.orderNo = orderNo;
            this.deviceId = deviceId;
            this.plan = plan;
            this.count = count;
        }
    }

    /** A recorded clip: [start, end) in seconds; alarmType 0 for a plain recording. */
    static final class Clip {
        final long start;
        final long end;
        final int alarmType;

        Clip(long start, long end, int alarmType) {
            this.start = start;
            this.end = end;
            this.alarmType = alarmType;
        }
    }

    private final Map<String, List<Plan>> plans = new HashMap<>();
    private final Map<String, List<Clip>> clips = new HashMap<>();
    /** Plans on sale: {planId, price, serviceLife, dataLife} (days); price "0" is the free plan. */
    private final List<String[]> packages = new ArrayList<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private HttpServer http;

    public synchronized CloudServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** host:port, the value of the cloud.address setting. */
    public synchronized String address() {
        return http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort();
    }

    /** Gives the device a plan of serviceDays from start (seconds), keeping recordings dateLife days. */
    public synchronized void addPlan(String deviceId, int dateLife, long start, int serviceDays) {
        list(plans, deviceId).add(new Plan(deviceId, dateLife, start, start + (long) serviceDays * DAY));
    }

    /** Puts a plan on sale: serviceLife days of service, recordings kept dataLife days. */
    public synchronized void addPackage(String planId, String price, int serviceLife, int dataLife) {
        packages.add(new String[]{planId, price, String.valueOf(serviceLife), String.valueOf(dataLife)});
    }

    /** The number of the device's last order, null when it has none. */
    public synchronized String lastOrder(String deviceId) {
        String last = null;
        for (Order order : orders.values()) {
            if (order.deviceId.equals(deviceId)) {
                last = order.orderNo;
            }
        }
        return last;
    }

    /**
     * The payment of the order has arrived (a test's own call: no payment provider is reached): the
     * device gets the order's plan, from the end of its last plan on.
     */
    public synchronized void markPaid(String orderNo) {
        Order order = orders.get(orderNo);
        if (order.paid) {
            return;
        }
        order.paid = true;
        long start = System.currentTimeMillis() / 1000;
        for (Plan plan : list(plans, order.deviceId)) {
            start = Math.max(start, plan.end);
        }
        addPlan(order.deviceId, Integer.parseInt(order.plan[3]), start, Integer.parseInt(order.plan[2]) * order.count);
    }

    /** Whether the order is paid (only markPaid pays one). */
    public synchronized boolean paid(String orderNo) {
        return orders.get(orderNo).paid;
    }

    /** How many times its plan the order buys. */
    public synchronized int count(String orderNo) {
        return orders.get(orderNo).count;
    }

    /** Stores a recorded clip of the device, kept in time order. */
    public synchronized void addClip(String deviceId, long start, long end, int alarmType) {
        List<Clip> list = list(clips, deviceId);
        int i = 0;
        while (i < list.size() && list.get(i).start < start) {
            i++;
        }
        list.add(i, new Clip(start, end, alarmType));
    }

    private static <T> List<T> list(Map<String, List<T>> map, String deviceId) {
        List<T> list = map.get(deviceId);
        if (list == null) {
            list = new ArrayList<>();
            map.put(deviceId, list);
        }
        return list;
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            if (path.startsWith("/file/")) {
                byte[] file;
                synchronized (this) {
                    file = clipFile(URLDecoder.decode(path.substring(6), "UTF-8"));
                }
                send(exchange, file == null ? 404 : 200, file);
                return;
            }
            Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
            params.putAll(params(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
            JsonObject reply;
            synchronized (this) {
                reply = answer(path.substring(1), params, System.currentTimeMillis() / 1000);
            }
            send(exchange, reply == null ? 404 : 200, reply == null ? null : reply.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", code == 200 && body != null && body[0] == '{'
                ? "application/json; charset=utf-8" : "application/octet-stream");
        exchange.sendResponseHeaders(code, body == null ? -1 : body.length);
        if (body != null) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> params(String text) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return map;
    }

    // ---------------------------------------------------------------- commands

    /** The reply to one command, null for an unknown one. */
    JsonObject answer(String command, Map<String, String> p, long now) {
        String deviceId = p.get("deviceId");
        switch (command) {
            case "getCloudSetMenuInfo": {
                JsonArray data = new JsonArray();
                for (Plan plan : list(plans, deviceId)) {
                    if (plan.end > now) {
                        data.add(plan.toJson(now));
                    }
                }
                int code = list(plans, deviceId).isEmpty() ? NO_PLAN : data.size() == 0 ? PLAN_EXPIRED : 0;
                return reply(code, data);
            }
            case "getCloudstoreService": {
                JsonArray data = new JsonArray();
                for (Plan plan : list(plans, deviceId)) {
                    data.add(plan.toJson(now));
                }
                return reply(0, data);
            }
            case "getCloudOssInfo": {
                int code = planCode(deviceId, now);
                JsonObject data = new JsonObject();
                data.addProperty("endpoint", "http://" + address());
                data.addProperty("bucket", "cloud");
                data.addProperty("accessKeyId", deviceId);
                SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                iso.setTimeZone(TimeZone.getTimeZone("UTC"));
                data.addProperty("expiration", iso.format(new Date((now + 3600) * 1000)));
                return reply(code, data);
            }
            case "getCloudStreamUrlList": {
                long from = Long.parseLong(p.get("startTime"));
                long to = p.containsKey("endTime") ? Long.parseLong(p.get("endTime")) : Long.MAX_VALUE;
                int count = p.containsKey("count") ? Integer.parseInt(p.get("count")) : Integer.MAX_VALUE;
                JsonArray data = new JsonArray();
                for (Clip clip : clips(deviceId, from, to, now)) {
                    if (data.size() == count) {
                        break;
                    }
                    String key = deviceId + "/" + clip.start + "_" + clip.end;
                    JsonObject o = new JsonObject();
                    o.addProperty("bucket", "cloud");
                    o.addProperty("key", key);
                    o.addProperty("url", "http://" + address() + "/file/" + key);
                    o.addProperty("startTime", clip.start);
                    o.addProperty("endTime", clip.end);
                    data.add(o);
                }
                return reply(planCode(deviceId, now), data);
            }
            case "getCloudAlarmVideoListByTime":
            case "getAllCloudAlarmVideoList": {
                JsonArray data = new JsonArray();
                for (Clip clip : clips(deviceId, Long.parseLong(p.get("startTime")), Long.parseLong(p.get("endTime")), now)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("startTime", clip.start);
                    o.addProperty("endTime", clip.end);
                    o.addProperty("alarmType", String.valueOf(clip.alarmType));
                    data.add(o);
                }
                return reply(planCode(deviceId, now), data);
            }
            case "getCloudCurrentService": {
                List<Plan> list = list(plans, deviceId);
                return list.isEmpty() ? reply(NO_PLAN, null) : reply(0, list.get(list.size() - 1).toJson(now));
            }
            case "getAllDevicesSetMenuInfo": {
                // no accounts are kept: the newest plan of every device that has one
                JsonArray data = new JsonArray();
                for (List<Plan> list : plans.values()) {
                    if (!list.isEmpty()) {
                        data.add(list.get(list.size() - 1).toJson(now));
                    }
                }
                return reply(0, data);
            }
            case "getPlan": {
                JsonArray data = new JsonArray();
                for (String[] plan : packages) {
                    if (!"0".equals(plan[1])) {
                        data.add(packageJson(plan));
                    }
                }
                return reply(0, data);
            }
            case "freePlan": {
                // the free plan, while the device has had no plan and no order but its free one
                String[] free = freePlan();
                for (Order order : orders.values()) {
                    if (order.deviceId.equals(deviceId) && order.plan != free) {
                        free = null;
                    }
                }
                return reply(0, free == null || !list(plans, deviceId).isEmpty() ? null : packageJson(free));
            }
            case "createOrder":
            case "freeOrderCreate": {
                String[] plan = null;
                for (String[] sale : packages) {
                    if (sale[0].equals(p.get("planId"))) {
                        plan = sale;
                    }
                }
                boolean free = command.equals("freeOrderCreate");
                if (plan == null || free != (plan == freePlan())) {
                    return reply(1, null);
                }
                Order order = null;
                for (Order known : orders.values()) {
                    if (free && known.deviceId.equals(deviceId) && known.plan == plan) {
                        order = known; // one free order a device
                    }
                }
                if (order == null) {
                    order = new Order(String.format(Locale.US, "%d%04d", now, orders.size() + 1), deviceId, plan,
                            free ? 1 : Integer.parseInt(p.get("count")));
                    orders.put(order.orderNo, order);
                }
                JsonObject data = new JsonObject();
                data.addProperty("orderNo", order.orderNo);
                return reply(0, data);
            }
            case "getPaypalToken": {
                if (!orders.containsKey(p.get("orderNo"))) {
                    return reply(1, null);
                }
                JsonObject token = new JsonObject();
                token.addProperty("configUrl", "http://" + address() + "/braintree/" + p.get("orderNo") + "/configuration");
                token.addProperty("authorizationFingerprint", p.get("orderNo"));
                return reply(0, new com.google.gson.JsonPrimitive(
                        java.util.Base64.getEncoder().encodeToString(token.toString().getBytes(StandardCharsets.UTF_8))));
            }
            case "createWeixinOrder": {
                // the order's WeChat pay parameters, signed: the fields in name order, then the key
                Order order = orders.get(p.get("orderNo"));
                if (order == null) {
                    return reply(1, null);
                }
                JsonObject data = new JsonObject();
                data.addProperty("appid", WEIXIN_APP);
                data.addProperty("noncestr", Long.toHexString(new java.util.Random().nextLong()));
                data.addProperty("package", "Sign=WXPay");
                data.addProperty("partnerid", WEIXIN_MERCHANT);
                data.addProperty("prepayid", "wx" + order.orderNo);
                data.addProperty("timestamp", String.valueOf(now));
                StringBuilder signed = new StringBuilder();
                for (Map.Entry<String, JsonElement> field : data.entrySet()) {
                    signed.append(field.getKey()).append('=').append(field.getValue().getAsString()).append('&');
                }
                data.addProperty("sign", md5(signed + "key=" + WEIXIN_KEY));
                data.addProperty("out_trade_no", order.orderNo);
                return reply(0, data);
            }
            case "queryOrder": {
                Order order = orders.get(p.get("orderNo"));
                if (order == null) {
                    return reply(1, null);
                }
                JsonObject data = new JsonObject();
                data.addProperty("status", order.paid ? "1" : "0");
                return reply(0, data);
            }
            case "paypalServerPay":
            case "paymentFree": {
                Order order = orders.get(p.get("orderNo"));
                return reply(order == null ? 1 : order.paid ? 0 : 2, null);
            }
            default:
                return null;
        }
    }

    private String[] freePlan() {
        for (String[] plan : packages) {
            if ("0".equals(plan[1])) {
                return plan;
            }
        }
        return null;
    }

    /** MD5 of the text in upper-case hex. */
    private static String md5(String text) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new java.math.BigInteger(1, digest));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject packageJson(String[] plan) {
        JsonObject o = new JsonObject();
        o.addProperty("planId", plan[0]);
        o.addProperty("price", plan[1]);
        o.addProperty("serviceLife", plan[2]);
        o.addProperty("dataLife", plan[3]);
        return o;
    }

    private static JsonObject reply(int code, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        if (code == 0 && data != null) {
            o.add("data", data);
        }
        return o;
    }

    /** 0 while the device has recordings to show: a plan whose kept recordings have not all expired. */
    private int planCode(String deviceId, long now) {
        List<Plan> list = list(plans, deviceId);
        for (Plan plan : list) {
            if (now < plan.end + (long) plan.dateLife * DAY) {
                return 0;
            }
        }
        return list.isEmpty() ? NO_PLAN : PLAN_EXPIRED;
    }

    /** The clips of the device that overlap [from, to) and are still kept by its newest plan. */
    private List<Clip> clips(String deviceId, long from, long to, long now) {
        List<Plan> owned = list(plans, deviceId);
        long keptFrom = owned.isEmpty() ? now : now - (long) owned.get(owned.size() - 1).dateLife * DAY;
        List<Clip> found = new ArrayList<>();
        for (Clip clip : list(clips, deviceId)) {
            if (clip.end > from && clip.start < to && clip.end > keptFrom) {
                found.add(clip);
            }
        }
        return found;
    }

    /** The file of the clip named by key ("deviceId/start_end"), null when no such clip is kept. */
    private byte[] clipFile(String key) {
        int slash = key.lastIndexOf('/');
        int bar = key.lastIndexOf('_');
        if (slash < 0 || bar < slash) {
            return null;
        }
        long start = Long.parseLong(key.substring(slash + 1, bar));
        long end = Long.parseLong(key.substring(bar + 1));
        for (Clip clip : list(clips, key.substring(0, slash))) {
            if (clip.start == start && clip.end == end) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                for (int i = 0; i < (end - start) * FPS; i++) {
                    frame(out, i * 1000 / FPS, start + i / FPS, (int) (start / 60 + i));
                }
                return out.toByteArray();
            }
        }
        return null;
    }

    /** One I420 picture in the AvPlayerCodec frame layout (32-byte little-endian header, then payload). */
    private static void frame(ByteArrayOutputStream out, int ms, long utc, int shade) {
        byte[] picture = new byte[SIDE * SIDE * 3 / 2];
        for (int i = 0; i < picture.length; i++) {
            picture[i] = (byte) (i < SIDE * SIDE ? (i + shade * 8) : 128);
        }
        int[] header = {1, 0, SIDE, SIDE, ms, picture.length, (int) utc, 0};
        for (int v : header) {
            out.write(v);
            out.write(v >> 8);
            out.write(v >> 16);
            out.write(v >> 24);
        }
        out.write(picture, 0, picture.length);
    }
}
