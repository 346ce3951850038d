/*
 * Robolectric tests of DevResultParser.parseResponse on replies built in the device's JSON
 * envelope. The second argument is a caller's code, the third the reply text, the fourth a
 * sequence number copied to record results, and the fifth an already built response. The tests
 * cover which response code wins, which request and reply command types share a result, when null
 * comes back, and the field mapping of each result family. They check temperature conversions, bit
 * masks, record lists, device result codes, settings and sensor id strings, with the expected
 * values worked out from the inputs.
 */
package app.device.parse;

import com.obravia.platform.api.response.BaseResponse;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.FormatDevSdResult;
import com.obravia.platform.device.result.GetDevNightSwitchResult;
import com.obravia.platform.device.result.GetDevRecordDurationResult;
import com.obravia.platform.device.result.GetFileForMonthResult;
import com.obravia.platform.device.result.GetIotSensorStateResult;
import com.obravia.platform.device.result.GetLightTimeInfoResult;
import com.obravia.platform.device.result.GetMotionDetectResult;
import com.obravia.platform.device.result.GetRefreshAlarmRecordListResult;
import com.obravia.platform.device.result.GetRefreshOldestTimeResult;
import com.obravia.platform.device.result.GetRefreshRecordListResult;
import com.obravia.platform.device.result.GetTempHumWbgtResult;
import com.obravia.platform.device.result.GetTempResult;
import com.obravia.platform.device.result.GetTimeInfoResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.device.core.task.model.TempInfo;
import app.device.core.task.model.TimeInfo;
import app.device.task.MotionDetectInfo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * How a device reply becomes a result: DevResultParser's choice of result and code, and the field
 * mapping of the parser families in app.device.parser that the device jobs read.
 */
@RunWith(RobolectricTestRunner.class)
public class DevResultParserTest {

    /** A reply in the device's envelope; fields are extra "key":value pairs of DeviceParam. */
    private static String reply(int cmdType, int resultCode, String fields) {
        // The command type goes into DeviceParam.CMDType with channel 0. Extra fields are added
        // after a comma only when present, so an empty string still gives valid JSON.
        return "{\"MessageType\":\"BypassParamResponse\",\"ResultCode\":" + resultCode
                + ",\"Body\":{\"SessionId\":\"s\",\"DeviceId\":\"A99762CAM000001\",\"DeviceParam\":{\"CMDType\":"
                + cmdType + ",\"channel\":0" + (fields.isEmpty() ? "" : "," + fields) + "}}}";
    }

    /**
     * Uses caller code 0, sequence 0 and no ready response.
     */
    private static DevResult parse(int cmdType, String fields) {
        return DevResultParser.parseResponse(0, 0, reply(cmdType, 0, fields), 0, null);
    }

    @Test
    public void theReplysResultCodeCountsUnlessTheCallerGivesAnotherOne() {
        // With caller code 0 the reply's -5 is reported. A non-zero caller code of 3 wins whether
        // the reply failed or succeeded.
        assertEquals(-5, DevResultParser.parseResponse(0, 0, reply(0x0602, -5, ""), 0, null).getResponseCode());
        assertEquals(3, DevResultParser.parseResponse(0, 3, reply(0x0602, -5, ""), 0, null).getResponseCode());
        assertEquals(3, DevResultParser.parseResponse(0, 3, reply(0x0602, 0, ""), 0, null).getResponseCode());
        // the strobe siren pairing and the new-sensor check report the device's failure too
        assertEquals(-5, DevResultParser.parseResponse(0, 0, reply(0x0908, -5, ""), 0, null).getResponseCode());
        assertEquals(-5, DevResultParser.parseResponse(0, 0, reply(0x0912, -5, ""), 0, null).getResponseCode());
        // The caller's non-zero code also wins over the reply's code for this command type.
        assertEquals(7, DevResultParser.parseResponse(0, 7, reply(0x0912, -5, ""), 0, null).getResponseCode());
    }

    @Test
    public void theRequestCodeAndItsReplyCodeGiveTheSameResult() {
        // Each row holds a request code and its reply code. Both must give the same DevCmd and the
        // same result class.
        int[][] pairs = {{0x0602, 0x0603}, {0x03BF, 0x0616}, {0x0370, 0x0371}, {0x0452, 0x0453}, {0x03E9, 0x03EA}};
        DevResult.DevCmd[] cmds = {DevResult.DevCmd.setDevMicSwitch, DevResult.DevCmd.stopDevRing,
                DevResult.DevCmd.resetDevTime, DevResult.DevCmd.getMotionDetect, DevResult.DevCmd.getDevTemperature};
        for (int i = 0; i < pairs.length; i++) {
            assertEquals(cmds[i], parse(pairs[i][0], "").getDevCmd());
            assertEquals(cmds[i], parse(pairs[i][1], "").getDevCmd());
            assertSame(parse(pairs[i][0], "").getClass(), parse(pairs[i][1], "").getClass());
        }
        // ptz is the one code without a partner
        assertEquals(DevResult.DevCmd.ptz, parse(0x1001, "").getDevCmd());
        // The code after ptz's has no result.
        assertNull(parse(0x1002, ""));
    }

    @Test
    public void listedCodesWithoutAResultAndUnknownCodesGiveNull() {
        // The hex code is the assertion message, so a failure names the code that produced a
        // result.
        for (int code : new int[]{0x0322, 0x0323, 0x0344, 0x0345, 0x1000, 0x0300, 0x7777}) {
            assertNull(Integer.toHexString(code), parse(code, ""));
        }
    }

    @Test
    public void unreadableRepliesGiveNull() {
        // Null, empty, malformed JSON, a missing Body or DeviceParam, and an explicit null
        // DeviceParam all give null instead of throwing.
        String[] replies = {null, "", "{", "not json", "{}", "{\"ResultCode\":0,\"Body\":{}}",
                "{\"ResultCode\":0,\"Body\":{\"DeviceParam\":null}}"};
        for (String text : replies) {
            assertNull(text, DevResultParser.parseResponse(0, 0, text, 0, null));
        }
        // a ready response of another kind than a device response
        assertNull(DevResultParser.parseResponse(0, 0, reply(0x0602, 0, ""), 0, new BaseResponse()));
    }

    @Test
    public void temperatureLimitsAreTakenInTheDevicesUnitAndConvertedTruncated() {
        // Limits in Celsius are truncated toward zero, so 35.6 gives 35 and -3.7 gives -3, not -4.
        // Fahrenheit comes from the unrounded value: 35.6 × 1.8 + 32 = 96.08 gives 96, while 35
        // would have given 95, and -3.7 gives 25.34, which is 25.
        TempInfo celsius = ((GetTempResult) parse(0x03E9, "\"alarm_enale\":3,\"temperature_type\":0,"
                + "\"curr_temperature_value\":23.5,\"max_alarm_value\":35.6,\"min_alarm_value\":-3.7")).getTempInfo();
        assertEquals(3, celsius.alarmEnable);
        assertEquals(23.5, celsius.currValue, 0);
        assertEquals(35, celsius.maxCelsius);
        assertEquals(-3, celsius.minCelsius);
        assertEquals(96, celsius.maxFahrenheit);
        assertEquals(25, celsius.minFahrenheit);

        // Type 1 limits are Fahrenheit: (95 - 32) × 5 / 9 = 35 and (41 - 32) × 5 / 9 = 5, and the
        // Fahrenheit fields keep the given values.
        TempInfo fahrenheit = ((GetTempResult) parse(0x03E9, "\"temperature_type\":1,"
                + "\"max_alarm_value\":95.0,\"min_alarm_value\":41.0")).getTempInfo();
        assertEquals(35, fahrenheit.maxCelsius);
        assertEquals(5, fahrenheit.minCelsius);
        assertEquals(95, fahrenheit.maxFahrenheit);
        assertEquals(41, fahrenheit.minFahrenheit);

        // the combined reply converts its temperature block the same way and leaves missing blocks out
        GetTempHumWbgtResult combined = (GetTempHumWbgtResult) parse(0x080E,
                "\"temp_info\":{\"temperature_type\":0,\"max_alarm_value\":35.6},"
                        + "\"hum_info\":{\"curr_humidity_value\":45.0}");
        // 35.6 °C again gives 96 °F. The block absent from the reply comes back as null.
        assertEquals(96, combined.getTempInfo().maxFahrenheit);
        assertEquals(45.0, combined.getHumidityInfo().currValue, 0);
        assertNull(combined.getWbgtInfo());
    }

    @Test
    public void bitMasksBecomeOneFlagPerAreaOrWeekday() {
        // 32773 is 32768 + 4 + 1, so bits 15, 2 and 0 set areas 15, 2 and 0 of the 16 flags.
        MotionDetectInfo areas = ((GetMotionDetectResult) parse(0x0452, "\"c_switch\":1,\"c_sensitivity\":60,"
                + "\"un_mode\":1,\"un_submode\":3,\"un_enable\":32773")).getDetectInfo();
        assertEquals(1, areas.cSwitch);
        assertEquals(60, areas.sensitivity);
        boolean[] expected = new boolean[16];
        expected[0] = expected[2] = expected[15] = true;
        assertArrayEquals(expected, areas.enable);
        // only the area mode (1/3) carries the mask
        MotionDetectInfo whole = ((GetMotionDetectResult) parse(0x0452,
                "\"un_mode\":0,\"un_submode\":0,\"un_enable\":65535")).getDetectInfo();
        assertArrayEquals(new boolean[16], whole.enable);

        // 65 is 64 + 1, so only weekday flags 6 and 0 are true.
        GetLightTimeInfoResult light = (GetLightTimeInfoResult) parse(0x03FC, "\"un_on_hour\":19,\"un_on_min\":5,"
                + "\"un_off_hour\":7,\"un_off_min\":30,\"un_wday_switch\":65");
        assertEquals(19, light.getTimeInfo().startHour);
        assertEquals(30, light.getTimeInfo().endMinute);
        assertArrayEquals(new boolean[]{true, false, false, false, false, false, true}, light.getTimeInfo().dayStates);
    }

    @Test
    public void recordRepliesCarryTheRequestsSeqAndTheirEntries() {
        // page_data entries are "date,count" separated by '|'. The trailing separator adds no
        // entry, so two entries remain, and the fourth argument, 42, becomes handleCode.
        GetFileForMonthResult month = (GetFileForMonthResult) DevResultParser.parseResponse(0, 0,
                reply(0x03CB, 0, "\"page_data\":\"20240301,2|20240305,1|\""), 42, null);
        assertEquals(42, month.handleCode);
        assertEquals(2, month.fileForMoth.entries.size());
        assertEquals("20240305", month.fileForMoth.entries.get(1).date);
        assertEquals(2, month.fileForMoth.entries.get(0).count);

        GetRefreshRecordListResult list = (GetRefreshRecordListResult) DevResultParser.parseResponse(0, 0,
                reply(0x0784, 0, "\"RecordList\":[{\"S\":\"100\",\"E\":\"160\",\"AT\":1}]"), 43, null);
        assertEquals(43, list.handleCode);
        assertEquals("100", list.stInfo.get(0).start);
        assertEquals("160", list.stInfo.get(0).end);
        assertEquals(1, list.stInfo.get(0).type);
        // no records: an empty list, not none
        assertTrue(((GetRefreshAlarmRecordListResult) parse(0x0786, "")).stInfo.isEmpty());

        GetRefreshOldestTimeResult oldest = (GetRefreshOldestTimeResult) DevResultParser.parseResponse(0, 0,
                reply(0x0789, 0, "\"oldest_time\":\"1700000000\""), 44, null);
        assertEquals(44, oldest.handleCode);
        assertEquals("1700000000", oldest.oldestTime);
    }

    @Test
    public void theDevicesOwnResultComesFromTheReplyBodyOrItsCode() {
        // update: the progress in the body
        assertEquals(75, parse(0x0781, "\"result\":75").getResultCode());
        // format and clock reset: the reply's code
        FormatDevSdResult format = (FormatDevSdResult) DevResultParser.parseResponse(0, 0, reply(0x03DB, 3,
                "\"a_total_size\":33554432000,\"a_used_size\":0,\"a_free_size\":33554432000"), 0, null);
        assertEquals(3, format.getResultCode());
        assertEquals(33554432000L, format.getDevSdInfo().totalSpace);
        assertEquals(33554432000L, format.getDevSdInfo().freeSpace);
        // For this reply type the result code is the reply's own code, here -2.
        assertEquals(-2, DevResultParser.parseResponse(0, 0, reply(0x0371, -2, ""), 0, null).getResultCode());
    }

    @Test
    public void settingRepliesMapTheirKeys() {
        TimeInfo time = ((GetTimeInfoResult) parse(0x03F1, "\"un_NtpOpen\":1,\"un_EuroTime\":1,\"un_NtpRefTime\":30,"
                + "\"un_TimeZone\":-5,\"a_NtpServer\":\"pool.ntp.org\",\"un_ntp_port\":123")).getDevTimeInfo();
        assertEquals(1, time.ntpOpen);
        assertEquals(1, time.euroTime);
        assertEquals(30, time.ntpRefTime);
        // A negative time zone value comes through unchanged.
        assertEquals(-5, time.timeZone);
        assertEquals("pool.ntp.org", time.ntpServer);
        assertEquals(123, time.ntpPort);

        GetDevNightSwitchResult night = (GetDevNightSwitchResult) parse(0x0612, "\"day_night\":1,\"auto\":0");
        assertEquals(1, night.getDayNight());
        assertEquals(0, night.getAuto());
        // This reply type maps record_duration onto getDuration.
        assertEquals(90, ((GetDevRecordDurationResult) parse(0x0316, "\"record_duration\":90")).getDuration());
    }

    @Test
    public void sensorListsAreReadTwelveCharactersASensor() {
        // The id string is read in 12-character pieces: a 6-character serial followed by two-digit
        // numbers. The second piece, 100001, gives major 10 and revision 1. The trailing 3
        // characters make no full piece, so two sensors result.
        GetIotSensorStateResult sensors = (GetIotSensorStateResult) parse(0x0906,
                "\"iot_sensor_id\":\"ABC123010203DEF456100001XYZ\",\"iot_strobe_siren_state\":1,\"iot_sensor_state\":5");
        assertEquals(2, sensors.getIotSensorInfos().size());
        assertEquals("ABC123", sensors.getIotSensorInfos().get(0).serial);
        assertEquals(2, sensors.getIotSensorInfos().get(0).minor);
        assertEquals("DEF456", sensors.getIotSensorInfos().get(1).serial);
        assertEquals(10, sensors.getIotSensorInfos().get(1).major);
        assertEquals(1, sensors.getIotSensorInfos().get(1).revision);
        assertEquals(1, sensors.getStrobeSirenState());
        // For this command type iot_sensor_state is not taken over, so the state stays 0. The
        // 0x0907 reply below does read it.
        assertEquals(0, sensors.getSensorState());

        // without sensor ids the reply carries only the states
        GetIotSensorStateResult states = (GetIotSensorStateResult) parse(0x0907,
                "\"iot_sensor_id\":\"\",\"iot_sensor_state\":5,\"iot_scene_mode_state\":2");
        assertEquals(5, states.getSensorState());
        assertEquals(2, states.getSceneModeState());
        // An empty id string gives a null list, not an empty one.
        assertNull(states.getIotSensorInfos());
    }
}
