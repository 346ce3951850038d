// Stand-in for a real IP camera (not available): a plain simulated device that keeps its settings in
// memory and answers the commands the app's device layer sends through the stand-in DevSession, in the
// reply formats the app's result classes read. Streams are synthetic: video is raw I420 64x36 (a moving
// pattern), audio raw 16-bit mono PCM at 8000 Hz, each packet with the 32-byte little-endian header the
// stand-in decoder reads (mediaType, flag, width/rate, height/channels, ms, length, utc, sequence).
//
// Settings (key: default) - read and written with get/set, changed by the app's commands:
//   online: true              stream.password: ""        cam.switch: 1      mic.switch: 1
//   led.switch: 1             record.switch: 1           record.duration: 60
//   time.offset: 0 (seconds the device clock is ahead)   time.zone: 8   ntp.open: 1   euro.time: 0
//   ntp.server: "pool.ntp.org"   ntp.port: 123   ntp.ref: 0
//   motion.switch: 1   motion.level: 60   motion.mode: 1   motion.submode: 3   motion.areas: 0xFFFF
//   sound.switch: 0    sound.level: 2 (1-3)   pir.switch: 0    pir.level: 5
//   night.auto: 1      night.switch: 0    video.mode: 0    video.quality: 0   ntsc: 50
//   wifi.ssid: "HomeNet"   wifi.password: ""   wifi.list: "HomeNet,Office,Guest"   wifi.signal: 80
//   sd.state: 1 (0 no card, 1 ok)   sd.total: 32000 (MB)   sd.used: 4000 (MB)
//   temp.value: 23.5   temp.alarm: 0   temp.type: 0 (0 C, 1 F)   temp.top: 35.0   temp.bottom: 5.0
//   light.on: "19:00"   light.off: "07:00"   light.days: 0x7F
//   music.no: 1   music.playing: 0   ptz.x: 0   ptz.y: 0   battery: 90   signal: 75
//   firmware: "2.1.0.3"   model: "SC-100"   mac: "00:11:22:33:44:55"   channels: 1
//   update.progress: -1 (none running)   client.type: 0
//   talk.bytes: 0 (PCM bytes received)   talk.files: 0 (talk files played)   last.text: ""
//   pings: 0 (keep-alives received)
//   caps.missing: "" (capability flags the camera lacks, comma-separated, e.g. "c_pir_flag,c_sd_flag")
// An NVR is a camera with more than one channel ("channels": 9 for four cameras); see the NVR part below.
//   nvr.down: 0 (bit per NVR camera that does not answer: its streams do not open)
package com.obravia.platform.device.camera;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.obravia.platform.device.jni.DevSession;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimCamera {

    /**
     * The answer to a command: the result code and the reply JSON (null for none).
     */
    public static final class Reply {
        public final int code;
        public final String json;

        Reply(int code, String json) {
            this.code = code;
            this.json = json;
        }
    }

    /**
     * A record file on the SD card.
     */
    static final class Record {
        final String name;
        final long start;
        final int length;
        final int alarmType;

        Record(long start, int length, int alarmType) {
            this.start = start;
            this.length = length;
            this.alarmType = alarmType;
            this.name = format(start, "yyyyMMddHHmmss") + ".mp4";
        }

        /**
         * A picture (an alarm snapshot) taken at start.
         */
        Record(long start, int alarmType) {
            this.start = start;
            this.length = 0;
            this.alarmType = alarmType;
            this.name = format(start, "yyyyMMddHHmmss") + ".jpg";
        }

        int sizeBytes() {
            return 64 * 1024 + length * 1024;
        }
    }

    static final int WIDTH = 64;
    static final int HEIGHT = 36;
    static final int WRONG_STREAM_PASSWORD = -1029;
    static final int FILE_PAGE = 10;

    public final String id;
    private final String password;
    private final Map<String, Object> settings = new ConcurrentHashMap<>();
    private final List<DevSession> sessions = new CopyOnWriteArrayList<>();
    private final List<Record> records = new CopyOnWriteArrayList<>();
    private final List<Record> pictures = new CopyOnWriteArrayList<>();
    private final Map<String, StreamJob> streams = new ConcurrentHashMap<>();
    private final Map<DevSession, Record> selectedRecords = new ConcurrentHashMap<>();
    private final Map<DevSession, Thread> downloads = new ConcurrentHashMap<>();

    SimCamera(String id, String password) {
        this.id = id;
        this.password = password;
        defaults();
        // two records a day for the last three days, alternating normal and alarm records
        long now = System.currentTimeMillis() / 1000;
        long day = now - now % 86400;
        for (int d = 2; d >= 0; d--) {
            records.add(new Record(day - d * 86400L + 9 * 3600, 60, 0));
            records.add(new Record(day - d * 86400L + 15 * 3600, 30, 1));
            if (d < 2) {
                // a snapshot of the alarm on the last two days; the oldest day holds videos only
                pictures.add(new Record(day - d * 86400L + 15 * 3600, 1));
            }
        }
    }

    private void defaults() {
        Object[] kv = {
                "online", true, "stream.password", "", "cam.switch", 1, "mic.switch", 1, "led.switch", 1,
                "record.switch", 1, "record.duration", 60, "time.offset", 0, "time.zone", 8, "ntp.open", 1,
                "euro.time", 0, "ntp.server", "pool.ntp.org", "ntp.port", 123, "ntp.ref", 0,
                "motion.switch", 1, "motion.level", 60, "motion.mode", 1, "motion.submode", 3,
                "motion.areas", 0xFFFF, "sound.switch", 0, "sound.level", 2, "pir.switch", 0, "pir.level", 5,
                "night.auto", 1, "night.switch", 0, "video.mode", 0, "video.quality", 0, "ntsc", 50,
                "wifi.ssid", "HomeNet", "wifi.password", "", "wifi.list", "HomeNet,Office,Guest",
                "wifi.signal", 80, "sd.state", 1, "sd.total", 32000, "sd.used", 4000, "temp.value", 23.5,
                "temp.alarm", 0, "temp.type", 0, "temp.top", 35.0, "temp.bottom", 5.0,
                "light.on", "19:00", "light.off", "07:00", "light.days", 0x7F,
                "music.no", 1, "music.playing", 0, "ptz.x", 0, "ptz.y", 0, "battery", 90, "signal", 75,
                "firmware", "2.1.0.3", "model", "SC-100", "mac", "00:11:22:33:44:55", "channels", 1,
                "update.progress", -1, "client.type", 0,
                "talk.bytes", 0L, "talk.files", 0, "last.text", "", "pings", 0};
        for (int i = 0; i < kv.length; i += 2) {
            settings.put((String) kv[i], kv[i + 1]);
        }
    }

    // ------------------------------------------------------------------ test API

    public Object get(String key) {
        return settings.get(key);
    }

    public void set(String key, Object value) {
        settings.put(key, value);
    }

    public boolean isOnline() {
        return Boolean.TRUE.equals(settings.get("online"));
    }

    /**
     * Going offline drops every connection.
     */
    public void setOnline(boolean online) {
        settings.put("online", online);
        if (!online) {
            dropConnections();
        }
    }

    /**
     * The lens sees a picture (ARGB pixels, e.g. the phone's screen held up to it). A Wi-Fi set-up
     * code for this camera (QRCodec's "GQ1C:id=..;s=..;p=.." text) gives it the network: it joins it
     * (CameraLan.join) and comes online. False when the picture holds no such code.
     */
    public boolean look(int[] argb, int width, int height) {
        String text;
        try {
            text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, argb)))).getText();
        } catch (ReaderException e) {
            return false;
        }
        if (!text.startsWith("GQ1C:")) {
            return false;
        }
        Map<String, String> fields = CameraLan.fields(text.substring(5));
        if (!id.equals(fields.get("id")) || fields.get("s") == null || fields.get("s").isEmpty()) {
            return false;
        }
        CameraLan.join(this, fields.get("s"), fields.get("p") == null ? "" : fields.get("p"));
        return true;
    }

    public void dropConnections() {
        for (DevSession session : sessions) {
            disconnect(session);
            session.lost();
        }
    }

    public int connectionCount() {
        return sessions.size();
    }

    /**
     * Streams open now, video and audio, of every connection.
     */
    public int streamCount() {
        return streams.size();
    }

    private int getInt(String key) {
        Object v = settings.get(key);
        if (v instanceof Number) {
            return ((Number) v).intValue();
        }
        return v == null ? 0 : Integer.parseInt(String.valueOf(v));
    }

    private double getDouble(String key) {
        Object v = settings.get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : Double.parseDouble(String.valueOf(v));
    }

    private String getString(String key) {
        Object v = settings.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    // ------------------------------------------------------------------ connection

    /**
     * 0 connected, 1 wrong device password, 11 camera offline.
     */
    public int connect(DevSession session, String user, String devicePassword) {
        if (!isOnline()) {
            return 11;
        }
        if (password != null && !password.equals(devicePassword)) {
            return 1;
        }
        if (!sessions.contains(session)) {
            sessions.add(session);
        }
        return 0;
    }

    public void disconnect(DevSession session) {
        sessions.remove(session);
        for (Map.Entry<String, StreamJob> e : streams.entrySet()) {
            if (e.getValue().session == session) {
                e.getValue().stop();
                streams.remove(e.getKey());
            }
        }
        selectedRecords.remove(session);
        cancelDownload(session);
    }

    public void setClientType(DevSession session, int clientType) {
        settings.put("client.type", clientType);
    }

    // ------------------------------------------------------------------ commands

    /**
     * Runs a JSON command {"Body":{"DeviceParam":{"CMDType":..,"channel":..,...}}} and answers it.
     */
    public Reply command(String request) {
        JsonObject p;
        int type;
        try {
            JsonObject root = new JsonParser().parse(request).getAsJsonObject();
            p = root.getAsJsonObject("Body").getAsJsonObject("DeviceParam");
            type = p.get("CMDType").getAsInt();
        } catch (RuntimeException e) {
            return new Reply(-1, null);
        }
        if (!isOnline()) {
            return new Reply(-1, null);
        }
        switch (type) {
            // ---- replies in the device's flat format
            case 0x0300:
                return flat(0, "uid", id, "app_version", getString("firmware"), "system_version", getString("firmware"),
                        "device_type", getString("model"), "wifi_name", getString("wifi.ssid"),
                        "frequency", getInt("ntsc"), "sd_state", getInt("sd.state") == 1 ? 0 : -1,
                        "used_space", getInt("sd.used") * 1024L * 1024L,
                        "free_space", (getInt("sd.total") - getInt("sd.used")) * 1024L * 1024L);
            case 0x0302:
                return flat(0, "device_switch", getInt("cam.switch"), "mic_switch", getInt("mic.switch"),
                        "led_switch", getInt("led.switch"),
                        "video_mirror_mode", getInt("video.mode"), "device_id", id, "macaddr", getString("mac"),
                        "soft_ver", getString("firmware"), "model_num", getString("model"),
                        "wifi_ssid", getString("wifi.ssid"), "firm_ver", getString("firmware"),
                        "manual_record_switch", getInt("record.switch"),
                        "motion_detect_sensitivity", getInt("motion.level"), "pir_detect_switch", getInt("pir.switch"),
                        "video_quality", getInt("video.quality"), "audio_alarm_sensitivity", getInt("sound.level"));
            case 0x0304:
                // layout 103 is reported through the result code
                return withoutCaps(flat(103, "c_motion_detection_flag", 1, "c_mic_flag", 1, "c_temperature_flag", 1,
                        "c_night_vison_flag", 1, "c_ptz_flag", 1, "c_sd_flag", 1, "c_speaker_flag", 1,
                        "c_pir_flag", 1, "c_timezone_flag", 1, "ethernet_flag", 0, "c_record_duration_flag", 1,
                        "c_smart_connect_flag", 1, "c_encrypted_ic_flag", 1, "c_device_type", 1,
                        "c_voice_detection_flag", 1, "c_light_flag", 1));
            case 0x0306:
                if (getInt("sd.state") == 0) {
                    return new Reply(3, null);
                }
                return flat(0, "result", 0, "total_size", getInt("sd.total") * 1024L * 1024L,
                        "used_size", getInt("sd.used") * 1024L * 1024L,
                        "free_size", (getInt("sd.total") - getInt("sd.used")) * 1024L * 1024L);
            case 0x0308:
                return wifiList();
            case 0x030A:
                return flat(0, "level", getInt("battery"));
            case 0x0344:
                return flat(0, "audio_switch", getInt("sound.switch"), "audio_level", getInt("sound.level"));
            case 0x0792:
            case 0x0794:
                return recordList(type == 0x0794, p);
            case 0x030C:
                return fileForDay(p);
            case 0x030E:
                return seek(p);
            case 0x0310:
                settings.put("last.text", str(p, "text"));
                return new Reply(0, null);
            case 0x0312:
                return new Reply(0, null);
            case 0x0318:
                // keep-alive: counted, answered with nothing
                settings.put("pings", getInt("pings") + 1);
                return new Reply(0, null);
            // ---- replies in the envelope format
            case 0x03E5:
                return env(type, 0, "netlink_signal", getInt("signal"));
            case 0x03E9:
                return env(type, 0, "alarm_enale", getInt("temp.alarm"), "temperature_type", getInt("temp.type"),
                        "curr_temperature_value", getDouble("temp.value"), "max_alarm_value", getDouble("temp.top"),
                        "min_alarm_value", getDouble("temp.bottom"));
            case 0x03E7:
                settings.put("temp.alarm", num(p, "alarm_switch"));
                settings.put("temp.type", num(p, "temp_type"));
                settings.put("temp.top", p.get("top_value").getAsDouble());
                settings.put("temp.bottom", p.get("bottom_value").getAsDouble());
                return env(type, 0, "result", 0);
            case 0x03F1:
                return env(type, 0, "un_NtpOpen", getInt("ntp.open"), "un_EuroTime", getInt("euro.time"),
                        "un_NtpRefTime", getInt("ntp.ref"), "un_TimeZone", getInt("time.zone"),
                        "a_NtpServer", getString("ntp.server"), "un_ntp_port", getInt("ntp.port"),
                        "AppTimeSec", (int) (System.currentTimeMillis() / 1000 + getInt("time.offset")));
            case 995:
            case 0x0370:
                return resetTime(p);
            case 0x0452:
                return env(type, 0, "c_switch", getInt("motion.switch"), "c_sensitivity", getInt("motion.level"),
                        "un_mode", getInt("motion.mode"), "un_submode", getInt("motion.submode"),
                        "un_enable", getInt("motion.areas"));
            case 0x0450:
                settings.put("motion.switch", num(p, "switch"));
                settings.put("motion.level", num(p, "level"));
                settings.put("motion.mode", num(p, "mode"));
                settings.put("motion.submode", num(p, "submode"));
                settings.put("motion.areas", bits(p.getAsJsonArray("areas")));
                return env(type, 0);
            case 0x0342:
                settings.put("sound.switch", num(p, "switch"));
                settings.put("sound.level", num(p, "level"));
                return env(type, 0);
            case 0x03DF:
                settings.put("pir.switch", num(p, "switch"));
                settings.put("pir.level", num(p, "level"));
                return env(type, 0);
            case 0x0612:
                return env(type, 0, "day_night", getInt("night.switch"), "auto", getInt("night.auto"));
            case 0x0606:
                settings.put("night.auto", num(p, "auto"));
                settings.put("night.switch", num(p, "switch"));
                return env(type, 0);
            case 0x0316:
                return env(type, 0, "record_duration", getInt("record.duration"), "record_switch", getInt("record.switch"));
            case 0x0314:
                return setting(type, "record.duration", num(p, "duration"));
            case 0x03D7:
                return setting(type, "record.switch", num(p, "switch"));
            case 0x03B8:
                return env(type, 0, "ring_src_no", getInt("music.no"), "play_state", getInt("music.playing"));
            case 0x03B6:
                return setting(type, "music.no", num(p, "ring_no"));
            case 0x03BD:
                // plays the chosen ring; the app's STOP row chooses ring -1, which plays nothing
                return setting(type, "music.playing", getInt("music.no") > 0 ? 1 : 0);
            case 0x03BF:
                return setting(type, "music.playing", 0);
            case 0x03FC:
                return lightTime(type);
            case 0x03FA:
                settings.put("light.on", two(num(p, "start_hour")) + ":" + two(num(p, "start_min")));
                settings.put("light.off", two(num(p, "end_hour")) + ":" + two(num(p, "end_min")));
                settings.put("light.days", bits(p.getAsJsonArray("days")));
                return env(type, 0);
            case 0x0600:
                return setting(type, "cam.switch", num(p, "switch"));
            case 0x0602:
                return setting(type, "mic.switch", num(p, "switch"));
            case 0x0604:
                return setting(type, "led.switch", num(p, "switch"));
            case 0x0610:
                return setting(type, "ntsc", num(p, "frequency"));
            case 0x0330:
                return setting(type, "video.mode", num(p, "mode"));
            case 0x1001:
                return ptz(type, num(p, "direction"));
            case 0x0326:
                settings.put("wifi.ssid", str(p, "ssid"));
                settings.put("wifi.password", str(p, "password"));
                return env(type, 0);
            case 0x03C5:
                return streamPassword(type, str(p, "password"));
            case 0x0332:
                if (!getString("stream.password").equals(str(p, "old_password"))) {
                    // the code the app reads as a wrong old password (StreamPswPresenter)
                    return env(type, -1);
                }
                return streamPassword(type, str(p, "password"));
            case 0x0780:
                // asked again while an update runs, the camera reports its progress
                if (getInt("update.progress") >= 0) {
                    return updateProgress();
                }
                settings.put("update.progress", 0);
                return env(type, 0, "result", 0);
            case 0x0781:
                return updateProgress();
            case 0x0782:
                settings.put("update.progress", -1);
                return env(type, 0, "result", 0);
            case 0x03CB:
                return fileForMonth(type);
            case 0x0784:
                return refreshRecordList(type, p);
            case 0x0788:
                return env(type, 0, "oldest_time", records.isEmpty() ? "0" : String.valueOf(records.get(0).start));
            case 0x03D5:
                return deleteFiles(type, p.getAsJsonArray("files"));
            case 0x03DB:
                if (getInt("sd.state") == 0) {
                    return env(type, 3);
                }
                records.clear();
                pictures.clear();
                settings.put("sd.used", 0);
                return env(type, 0, "a_total_size", getInt("sd.total") * 1024L * 1024L, "a_used_size", 0L,
                        "a_free_size", getInt("sd.total") * 1024L * 1024L);
            default:
                // a command this camera does not know
                return env(type, -1);
        }
    }

    private static int num(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static String str(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int bits(JsonArray array) {
        int value = 0;
        for (int i = 0; array != null && i < array.size(); i++) {
            if (array.get(i).getAsBoolean()) {
                value |= 1 << i;
            }
        }
        return value;
    }

    private static String two(int v) {
        return v < 10 ? "0" + v : String.valueOf(v);
    }

    private static void put(JsonObject o, Object[] kv) {
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof Number) {
                o.addProperty((String) kv[i], (Number) v);
            } else if (v instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) v);
            } else {
                o.addProperty((String) kv[i], v == null ? null : String.valueOf(v));
            }
        }
    }

    private static Reply flat(int code, Object... kv) {
        JsonObject o = new JsonObject();
        put(o, kv);
        return new Reply(code, o.toString());
    }

    /**
     * A reply in the envelope the device uses for CMDType commands; the reply's CMDType is the
     * request's.
     */
    private Reply env(int cmdType, int resultCode, Object... kv) {
        JsonObject param = new JsonObject();
        param.addProperty("CMDType", cmdType);
        param.addProperty("channel", 0);
        put(param, kv);
        JsonObject body = new JsonObject();
        body.addProperty("DeviceId", id);
        body.add("DeviceParam", param);
        JsonObject root = new JsonObject();
        root.addProperty("MessageType", "BypassParamResponse");
        root.addProperty("ResultCode", resultCode);
        root.add("Body", body);
        return new Reply(0, root.toString());
    }

    /**
     * The capability reply with the flags named in caps.missing (comma-separated) cleared.
     */
    private Reply withoutCaps(Reply reply) {
        JsonObject o = new JsonParser().parse(reply.json).getAsJsonObject();
        for (String flag : getString("caps.missing").split(",")) {
            if (o.has(flag)) {
                o.addProperty(flag, 0);
            }
        }
        return new Reply(reply.code, o.toString());
    }

    private Reply setting(int cmdType, String key, Object value) {
        settings.put(key, value);
        return env(cmdType, 0);
    }

    /** A new stream password: the camera takes it and reports it to the platform. */
    private Reply streamPassword(int cmdType, String password) {
        Reply reply = setting(cmdType, "stream.password", password);
        CameraLan.reportStreamPassword(this);
        return reply;
    }

    private Reply wifiList() {
        JsonArray list = new JsonArray();
        for (String ssid : getString("wifi.list").split(",")) {
            if (ssid.isEmpty()) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("ssid", ssid);
            item.addProperty("enctype", 4);
            item.addProperty("mode", 0);
            item.addProperty("signal", ssid.equals(getString("wifi.ssid")) ? getInt("wifi.signal") : 40);
            item.addProperty("status", ssid.equals(getString("wifi.ssid")) ? 1 : 0);
            list.add(item);
        }
        return flat(0, "wifi_list", list);
    }

    private Reply resetTime(JsonObject p) {
        // AppTimeSec carries the phone's time of day offset; the device clock follows the phone
        settings.put("time.offset", 0);
        settings.put("ntp.open", num(p, "un_NtpOpen"));
        settings.put("euro.time", num(p, "un_EuroTime"));
        settings.put("ntp.ref", num(p, "un_NtpRefTime"));
        settings.put("time.zone", num(p, "un_TimeZone"));
        settings.put("ntp.server", str(p, "a_NtpServer"));
        settings.put("ntp.port", num(p, "un_ntp_port"));
        return env(0x0371, 0);
    }

    private Reply lightTime(int cmdType) {
        String[] on = getString("light.on").split(":");
        String[] off = getString("light.off").split(":");
        return env(cmdType, 0, "un_on_hour", Integer.parseInt(on[0]), "un_on_min", Integer.parseInt(on[1]),
                "un_off_hour", Integer.parseInt(off[0]), "un_off_min", Integer.parseInt(off[1]),
                "un_wday_switch", getInt("light.days"));
    }

    /**
     * Directions 1 up, 2 down, 3 left, 6 right; the position is kept within -10..10.
     */
    private Reply ptz(int cmdType, int direction) {
        int x = getInt("ptz.x");
        int y = getInt("ptz.y");
        switch (direction) {
            case 1:
                y = Math.min(10, y + 1);
                break;
            case 2:
                y = Math.max(-10, y - 1);
                break;
            case 3:
                x = Math.max(-10, x - 1);
                break;
            case 6:
                x = Math.min(10, x + 1);
                break;
            default:
                return env(cmdType, -1);
        }
        settings.put("ptz.x", x);
        settings.put("ptz.y", y);
        return env(cmdType, 0);
    }

    /**
     * A running update advances 25 points per query, reported as 100 + percent; at 100 it installs
     * the new firmware and reports 4 (done).
     */
    private Reply updateProgress() {
        int progress = getInt("update.progress");
        if (progress < 0) {
            return env(0x0781, -1, "result", -1);
        }
        progress = Math.min(100, progress + 25);
        settings.put("update.progress", progress == 100 ? -1 : progress);
        if (progress == 100) {
            // the new firmware counts one up in its last part
            String firmware = getString("firmware");
            int dot = firmware.lastIndexOf('.');
            settings.put("firmware", firmware.substring(0, dot + 1) + (parseLong(firmware.substring(dot + 1)) + 1));
        }
        return env(0x0781, 0, "result", progress == 100 ? 4 : 100 + progress);
    }

    // ------------------------------------------------------------------ records

    private static String format(long utc, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(utc * 1000));
    }

    public static long utc(int year, int month, int day, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.clear();
        c.set(year, month - 1, day, hour, minute, second);
        return c.getTimeInMillis() / 1000;
    }

    private Reply fileForMonth(int cmdType) {
        if (getInt("sd.state") == 0) {
            return env(cmdType, 3);
        }
        if (records.isEmpty() && pictures.isEmpty()) {
            return env(cmdType, 2);
        }
        Map<String, Integer> days = new TreeMap<>();
        for (Record r : sdFiles()) {
            String day = format(r.start, "yyyyMMdd");
            days.put(day, days.containsKey(day) ? days.get(day) + 1 : 1);
        }
        StringBuilder page = new StringBuilder();
        for (Map.Entry<String, Integer> e : days.entrySet()) {
            page.append(page.length() == 0 ? "" : "|").append(e.getKey()).append(',').append(e.getValue());
        }
        return env(cmdType, 0, "page_data", page.toString());
    }

    private static JsonArray toRecordList(List<Record> list) {
        JsonArray array = new JsonArray();
        for (Record r : list) {
            JsonObject o = new JsonObject();
            o.addProperty("S", String.valueOf(r.start));
            o.addProperty("E", String.valueOf(r.start + r.length));
            o.addProperty("AT", r.alarmType);
            array.add(o);
        }
        return array;
    }

    private Reply refreshRecordList(int cmdType, JsonObject p) {
        long from = parseLong(str(p, "start_time"));
        List<Record> list = new ArrayList<>();
        for (Record r : records) {
            if (r.start + r.length >= from) {
                list.add(r);
            }
        }
        return env(cmdType, 0, "RecordList", toRecordList(list));
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The records (alarm records only for alarms) between start_time and end_time. Answered
     * twice: the records, then an empty batch with the total; see sendBatches.
     */
    private Reply recordList(boolean alarms, JsonObject p) {
        long from = parseLong(str(p, "start_time"));
        long to = parseLong(str(p, "end_time"));
        List<Record> list = new ArrayList<>();
        for (Record r : records) {
            if ((!alarms || r.alarmType != 0) && r.start + r.length >= from && (to <= 0 || r.start <= to)) {
                list.add(r);
            }
        }
        JsonObject batch = new JsonObject();
        batch.addProperty("size", list.size());
        batch.add("RecordList", toRecordList(list));
        JsonObject last = new JsonObject();
        last.addProperty("size", list.size());
        last.add("RecordList", new JsonArray());
        // both batches go back in one reply, split by the session (a list of replies)
        JsonArray replies = new JsonArray();
        if (!list.isEmpty()) {
            replies.add(batch);
        }
        replies.add(last);
        return new Reply(0, replies.toString());
    }

    /**
     * A page of the files (file_type 0 videos, 1 pictures) of the day day_key (yyyyMMdd), at most
     * FILE_PAGE: the newest when number is 0, else the ones next to file_name, older (direction 1,
     * newest first) or newer (direction 0, oldest first).
     */
    private Reply fileForDay(JsonObject p) {
        if (getInt("sd.state") == 0) {
            return new Reply(3, flat(0, "result", 3).json);
        }
        String anchor = str(p, "file_name");
        boolean next = num(p, "number") != 0;
        boolean newer = num(p, "direction") == 0;
        List<Record> day = new ArrayList<>();
        List<Record> page = new ArrayList<>();
        for (Record r : num(p, "file_type") == 1 ? pictures : records) {
            if (r.name.startsWith(str(p, "day_key"))) {
                day.add(r);
                if (!next || (newer ? r.name.compareTo(anchor) > 0 : r.name.compareTo(anchor) < 0)) {
                    page.add(r);
                }
            }
        }
        page.sort((a, b) -> next && newer ? a.name.compareTo(b.name) : b.name.compareTo(a.name));
        if (page.isEmpty()) {
            return flat(2, "result", 2, "total_num", day.size(), "curr_no", 0, "day_file_list", "");
        }
        StringBuilder list = new StringBuilder();
        int count = 0;
        for (; count < page.size() && count < FILE_PAGE; count++) {
            Record r = page.get(count);
            // videos are sized in MB, pictures in KB
            list.append(count == 0 ? "" : "|").append(r.name).append(',')
                    .append(String.format(Locale.US, "%.1f", r.sizeBytes() / (r.length == 0 ? 1024.0 : 1024.0 * 1024.0)))
                    .append(",0,").append(r.alarmType == 0 ? 5 : r.alarmType);
        }
        return flat(0, "result", 0, "total_num", day.size(), "curr_no", count, "day_file_list", list.toString());
    }

    /**
     * Every file on the SD card, videos and pictures.
     */
    private List<Record> sdFiles() {
        List<Record> files = new ArrayList<>(records);
        files.addAll(pictures);
        return files;
    }

    /**
     * A video the camera recorded onto its SD card since it started (start in UTC seconds).
     */
    public void addSdRecord(long start, int length, int alarmType) {
        records.add(new Record(start, length, alarmType));
    }

    private Reply deleteFiles(int cmdType, JsonArray files) {
        int deleted = 0;
        for (int i = 0; files != null && i < files.size(); i++) {
            String name = files.get(i).getAsString();
            for (Record r : sdFiles()) {
                if (r.name.equals(name) && (records.remove(r) || pictures.remove(r))) {
                    deleted++;
                }
            }
        }
        return env(cmdType, deleted == (files == null ? 0 : files.size()) ? 0 : -1);
    }

    private Record recordAt(long utc) {
        for (Record r : records) {
            if (utc >= r.start && utc < r.start + r.length) {
                return r;
            }
        }
        for (Record r : records) {
            if (r.start >= utc) {
                return r;
            }
        }
        return null;
    }

    /**
     * Playback control of the SD card stream: type 0 seek, 1 play from time, 2 save length
     * seconds from time.
     */
    private Reply seek(JsonObject p) {
        int ctrl = num(p, "ctrl_type");
        long time = num(p, "time");
        int result = -1;
        for (StreamJob job : streams.values()) {
            if (job.type == 4 && job.channel == num(p, "channel")) {
                Record r = recordAt(time);
                if (r != null) {
                    job.play(r, Math.max(0, time - r.start), ctrl == 2 ? num(p, "length") : 0);
                    result = 0;
                }
            }
        }
        return flat(0, "ctrl_type", ctrl, "result", result);
    }

    // ------------------------------------------------------------------ streams

    private static String key(DevSession session, int channel, int type) {
        return System.identityHashCode(session) + "#" + channel + "#" + (type == 0 ? "audio" : "video");
    }

    /**
     * Opens a stream; 0 or WRONG_STREAM_PASSWORD. Type 4 plays the records from timestamp.
     */
    public int openStream(DevSession session, int channel, String streamPsw, int type, int timestamp) {
        if (!sessions.contains(session) || nvrLive(channel) && (getInt("nvr.down") & 1 << channel % 4) != 0) {
            return -1;
        }
        if (type != 0 && !getString("stream.password").equals(streamPsw == null ? "" : streamPsw)) {
            return WRONG_STREAM_PASSWORD;
        }
        String key = key(session, channel, type);
        StreamJob old = streams.remove(key);
        if (old != null) {
            old.stop();
        }
        StreamJob job = new StreamJob(session, channel, type);
        Record selected = channel == 8 ? selectedRecords.get(session) : null;
        if (selected != null) {
            job.play(selected, 0, 0);
        } else if (type == 4 && !nvrLive(channel)) {
            // plays the record at timestamp, or waits for a seek when there is none
            Record r = recordAt(timestamp);
            if (r != null) {
                job.play(r, Math.max(0, timestamp - r.start), 0);
            }
        }
        streams.put(key, job);
        job.start();
        return 0;
    }

    /**
     * Sound goes with the picture: a connection hears a channel only while it has that channel's
     * video open (a video stream refused for a wrong stream password brings no sound either).
     */
    private boolean videoOpen(DevSession session, int channel) {
        for (StreamJob job : streams.values()) {
            if (job.session == session && job.channel == channel && job.type != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Closes a stream; closing the video of a channel ends its sound too.
     */
    public void closeStream(DevSession session, int channel, int type) {
        StreamJob job = streams.remove(key(session, channel, type));
        if (job != null) {
            job.stop();
        }
        if (type != 0) {
            closeStream(session, channel, 0);
        }
    }

    public int setStreamQuality(int quality) {
        settings.put("video.quality", quality);
        return 0;
    }

    /**
     * Chooses the record file the next stream on channel 8 plays.
     */
    public int selectRecord(DevSession session, String fileName) {
        for (Record r : records) {
            if (r.name.equals(fileName) || fileName.endsWith("_" + r.name)) {
                selectedRecords.put(session, r);
                return 0;
            }
        }
        return -1;
    }

    /**
     * Record playback control: 0 pause, 1 resume, 2 seek to value ms, 3 stop.
     */
    public Reply recordControl(DevSession session, int channel, int ctrlType, int value) {
        int result = -1;
        for (StreamJob job : streams.values()) {
            if (job.session == session && job.channel == channel && job.record != null) {
                result = 0;
                if (ctrlType == 0) {
                    job.paused = true;
                } else if (ctrlType == 1) {
                    job.paused = false;
                } else if (ctrlType == 2) {
                    job.play(job.record, Math.min(value / 1000, job.record.length), 0);
                } else if (ctrlType == 3) {
                    closeStream(session, channel, job.type);
                } else {
                    result = -1;
                }
            }
        }
        return flat(0, "ctrl_type", ctrlType, "result", result);
    }

    // ------------------------------------------------------------------ NVR

    /**
     * An NVR shows the live picture of its camera channel % 4 on the session channels below 8,
     * whatever the stream type; channel 8 plays its records.
     */
    private boolean nvrLive(int channel) {
        return getInt("channels") > 1 && channel < 8;
    }

    /**
     * The record files of camera channel (1 to 4) from from to to: each camera of the NVR keeps the
     * records of the card, named after the camera.
     */
    public Reply nvrRecordFiles(int channel, long from, long to) {
        JsonArray files = new JsonArray();
        for (Record r : records) {
            if (r.start + r.length >= from && r.start <= to && channel >= 1 && channel <= (getInt("channels") - 1) / 2) {
                JsonObject o = new JsonObject();
                o.addProperty("file_name", channel + "_" + r.name);
                // times of day in seconds
                o.addProperty("start_time", (int) (r.start % 86400));
                o.addProperty("end_time", (int) ((r.start + r.length) % 86400));
                o.addProperty("length", r.length * 1000);
                files.add(o);
            }
        }
        return flat(0, "count", files.size(), "files", files);
    }

    public Reply channelCount() {
        return flat(0, "chn_num", getInt("channels"));
    }

    public int createChannel(int channel) {
        return channel >= 0 && channel < getInt("channels") ? 0 : -1;
    }

    /**
     * The stream of one channel: a thread sending packets while the camera is on.
     */
    final class StreamJob implements Runnable {
        final DevSession session;
        final int channel;
        final int type;
        /**
         * A record playback: sends only while a record is playing.
         */
        final boolean playback;
        volatile boolean running = true;
        volatile boolean paused;
        volatile Record record;
        volatile long position;
        volatile long saveUntil;
        volatile boolean segmentStart;
        private Thread thread;
        private int seq;

        StreamJob(DevSession session, int channel, int type) {
            this.session = session;
            this.channel = channel;
            this.type = type;
            this.playback = type == 4 && !nvrLive(channel) || channel == 8;
        }

        synchronized void play(Record r, long offsetSeconds, int saveSeconds) {
            record = r;
            position = offsetSeconds * 1000;
            saveUntil = saveSeconds > 0 ? position + saveSeconds * 1000L : 0;
            segmentStart = true;
            paused = false;
        }

        void start() {
            thread = new Thread(this, "SimCamera-" + id + "-" + channel + "-" + type);
            thread.setDaemon(true);
            thread.start();
        }

        void stop() {
            running = false;
            if (thread != null) {
                thread.interrupt();
            }
        }

        @Override
        public void run() {
            long started = System.currentTimeMillis();
            int tick = 0;
            while (running) {
                try {
                    Thread.sleep(type == 0 ? 40 : 100);
                } catch (InterruptedException e) {
                    return;
                }
                if (!running || paused) {
                    continue;
                }
                long ms = System.currentTimeMillis() - started;
                if (type == 0) {
                    if (videoOpen(session, channel)) {
                        session.data(channel, packet(2, 0, 8000, 1, ms, pcm(tick++), System.currentTimeMillis() / 1000));
                    }
                } else if (playback) {
                    if (record != null) {
                        playRecord();
                    }
                    tick++;
                } else {
                    if (getInt("cam.switch") == 1) {
                        session.data(channel, packet(1, 0, WIDTH, HEIGHT, ms, i420(tick++),
                                System.currentTimeMillis() / 1000 + getInt("time.offset")));
                    }
                }
            }
        }

        private synchronized void playRecord() {
            Record r = record;
            boolean ended = position >= r.length * 1000L || (saveUntil > 0 && position >= saveUntil);
            if (ended) {
                session.data(channel, packet(3, 12, WIDTH, HEIGHT, position, new byte[0], r.start + position / 1000));
                if (channel == 8) {
                    session.event(0, DevSession.EVENT_REC_STREAM_CTRL, 0, "{\"ctrl_type\":7,\"result\":0}");
                }
                // the stream stays open and idle until the next seek
                record = null;
                return;
            }
            int flag = segmentStart ? 13 : 12;
            segmentStart = false;
            session.data(channel, packet(1, flag, WIDTH, HEIGHT, position, i420((int) (position / 100)),
                    r.start + position / 1000));
            position += 100;
        }

        private byte[] packet(int mediaType, int flag, int a, int b, long ms, byte[] payload, long utc) {
            byte[] p = new byte[32 + payload.length];
            int[] header = {mediaType, flag, a, b, (int) ms, payload.length, (int) utc, seq++};
            for (int i = 0; i < header.length; i++) {
                int v = header[i];
                p[i * 4] = (byte) v;
                p[i * 4 + 1] = (byte) (v >> 8);
                p[i * 4 + 2] = (byte) (v >> 16);
                p[i * 4 + 3] = (byte) (v >> 24);
            }
            System.arraycopy(payload, 0, p, 32, payload.length);
            return p;
        }
    }

    /**
     * A 64x36 I420 picture: diagonal stripes that move with frame, colour turning slowly.
     */
    public static byte[] i420(int frame) {
        byte[] data = new byte[WIDTH * HEIGHT * 3 / 2];
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                data[y * WIDTH + x] = (byte) (((x + y + frame * 2) % 32) * 8);
            }
        }
        int quarter = WIDTH * HEIGHT / 4;
        for (int i = 0; i < quarter; i++) {
            data[WIDTH * HEIGHT + i] = (byte) (128 + 60 * Math.sin(frame / 20.0));
            data[WIDTH * HEIGHT + quarter + i] = (byte) (128 + 60 * Math.cos(frame / 20.0));
        }
        return data;
    }

    /**
     * 40 ms of a 440 Hz tone, 16-bit little-endian mono at 8000 Hz.
     */
    static byte[] pcm(int packet) {
        int samples = 320;
        byte[] data = new byte[samples * 2];
        for (int i = 0; i < samples; i++) {
            int n = packet * samples + i;
            short s = (short) (8000 * Math.sin(2 * Math.PI * 440 * n / 8000.0));
            data[i * 2] = (byte) s;
            data[i * 2 + 1] = (byte) (s >> 8);
        }
        return data;
    }

    // ------------------------------------------------------------------ talk, local store, download

    public int startTalk(DevSession session) {
        return sessions.contains(session) ? 0 : -1;
    }

    public void stopTalk(DevSession session) {
    }

    /**
     * Talk audio sent to the camera is accepted and counted.
     */
    public int talkData(DevSession session, byte[] data, int len) {
        if (!sessions.contains(session)) {
            return -1;
        }
        synchronized (settings) {
            settings.put("talk.bytes", ((Number) settings.get("talk.bytes")).longValue() + len);
        }
        return len;
    }

    public int talkFile(String fileName) {
        File file = new File(fileName);
        if (!file.isFile()) {
            return -1;
        }
        synchronized (settings) {
            settings.put("talk.files", getInt("talk.files") + 1);
            settings.put("talk.bytes", ((Number) settings.get("talk.bytes")).longValue() + file.length());
        }
        return 0;
    }

    /**
     * Starts (with the store type) or stops local recording; the start answers
     * {"c_type":type,"utctime":now}.
     */
    public String setLocalStore(boolean on, int storeType) {
        settings.put("record.switch", on ? 1 : 0);
        JsonObject o = new JsonObject();
        o.addProperty("c_type", storeType);
        o.addProperty("utctime", System.currentTimeMillis() / 1000);
        return o.toString();
    }

    /**
     * Copies a record file to savePath on a thread: EVENT_DOWNLOAD status 4 with the size, status
     * 5 with the percentage written so far, then status 0 (done) or -1 (failed or cancelled).
     */
    public int download(final DevSession session, final String fileName, final String savePath) {
        Record found = null;
        for (Record r : sdFiles()) {
            if (r.name.equals(fileName)) {
                found = r;
            }
        }
        if (found == null) {
            return -1;
        }
        final Record record = found;
        Thread t = new Thread(() -> {
            int size = record.sizeBytes();
            session.event(0, DevSession.EVENT_DOWNLOAD, 0, "{\"status\":4,\"progress\":" + size + "}");
            boolean ok = true;
            try (FileOutputStream out = new FileOutputStream(savePath)) {
                byte[] chunk = new byte[size / 4 + 1];
                for (int written = 0, part = 1; written < size; part++) {
                    if (Thread.currentThread().isInterrupted()) {
                        ok = false;
                        break;
                    }
                    int n = Math.min(chunk.length, size - written);
                    for (int i = 0; i < n; i++) {
                        chunk[i] = (byte) (written + i);
                    }
                    out.write(chunk, 0, n);
                    written += n;
                    session.event(0, DevSession.EVENT_DOWNLOAD, 0, "{\"status\":5,\"progress\":" + written * 100L / size + "}");
                    // each part takes a while over the camera's link, so a download can be cancelled
                    Thread.sleep(100);
                }
            } catch (IOException | InterruptedException e) {
                ok = false;
            }
            downloads.remove(session);
            session.event(0, DevSession.EVENT_DOWNLOAD, ok ? 0 : -1, "{\"status\":" + (ok ? 0 : -1) + ",\"progress\":100}");
        }, "SimCamera-download");
        t.setDaemon(true);
        downloads.put(session, t);
        t.start();
        return 0;
    }

    public void cancelDownload(DevSession session) {
        Thread t = downloads.remove(session);
        if (t != null) {
            t.interrupt();
        }
    }
}
