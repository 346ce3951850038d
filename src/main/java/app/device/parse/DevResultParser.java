/*
 * Turns a device's reply into a typed DevResult. The reply is either reused from an
 * already-decoded BaseResponse or decoded from its JSON text with Gson, and the command type found
 * under Body.DeviceParam picks which result class to build. Every result receives the caller's
 * cmdid, a resolved status code and the raw reply text, and four of them also receive the sequence
 * number. A failed decode, a command type with no case, and the two listed pairs whose cases
 * assign nothing all lead to a null return, so callers must check for null before using the
 * result.
 */
package app.device.parse;

import app.device.parser.AddNewIotSensorResultParser;
import app.device.parser.CancelUpdateResultParser;
import app.device.parser.CheckDoorCamStatusResultParser;
import app.device.parser.CountdownResult;
import app.device.parser.DoorbellResult;
import app.device.parser.FeedLogResult;
import app.device.parser.FeedingResult;
import app.device.parser.FileDeleteResult;
import app.device.parser.FileForMonthParser;
import app.device.parser.FormatDevSdResultParser;
import app.device.parser.HumidityParser;
import app.device.parser.IotSensorStateParser;
import app.device.parser.LedResult;
import app.device.parser.LightSettingResult;
import app.device.parser.LightTimeInfoResultParser;
import app.device.parser.ManualFeedResultParser;
import app.device.parser.ModeResult;
import app.device.parser.MotionDetectResultParser;
import app.device.parser.NetlinkSignalResultParser;
import app.device.parser.NetworkResult;
import app.device.parser.NightResult;
import app.device.parser.NtscResult;
import app.device.parser.RecordSettingResult;
import app.device.parser.RefreshAlarmRecordListResultParser;
import app.device.parser.RefreshOldestTimeResultParser;
import app.device.parser.RefreshRecordListResultParser;
import app.device.parser.ResetDevTimeResultHolder;
import app.device.parser.RingRecordResult;
import app.device.parser.RingSettingResult;
import app.device.parser.RingTimeResult;
import app.device.parser.SensorStateResult;
import app.device.parser.SetAudioDetectResultHolder;
import app.device.parser.SetMotionDetectResultHolder;
import app.device.parser.SetPirDetectResultHolder;
import app.device.parser.SetUpdateResultParser;
import app.device.parser.SetVideoModeResultHolder;
import app.device.parser.SetWifiInfoResultHolder;
import app.device.parser.StreamPswResultParser;
import app.device.parser.StrobeResult;
import app.device.parser.TempHumWbgtResultParser;
import app.device.parser.TempResultParser;
import app.device.parser.TimeInfoResultParser;
import app.device.parser.TlightStatusResultParser;
import app.device.parser.TlightSwitchResultParser;
import app.device.parser.TlightTimeResultParser;
import app.device.parser.ValveResult;
import app.device.parser.VoiceOperatedSwitchResultParser;
import app.device.parser.WbgtSettingResult;
import app.util.LogUtil;

import com.google.gson.Gson;
import com.obravia.platform.api.response.BaseResponse;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetCameraSignoResult;
import com.obravia.platform.device.result.GetCryAlarmInfoResult;
import com.obravia.platform.device.result.GetGatewayVolumeResult;
import com.obravia.platform.device.result.GetIotStrobeSirenStateResult;
import com.obravia.platform.device.result.GetPirDetectResult;
import com.obravia.platform.device.result.GetSnapDistanceResult;
import com.obravia.platform.device.result.GetSoundLightAlarmManualResult;
import com.obravia.platform.device.result.GetSoundLightAlarmResult;
import com.obravia.platform.device.result.GetStillCamTimeResult;
import com.obravia.platform.device.result.GetStreamBitRateLevelResult;
import com.obravia.platform.device.result.GetSubDeviceInfoResult;
import com.obravia.platform.device.result.IotDelCountdownResult;
import com.obravia.platform.device.result.IotDelTimeingResult;
import com.obravia.platform.device.result.IotGetCountdownResult;
import com.obravia.platform.device.result.IotGetStateResult;
import com.obravia.platform.device.result.IotGetTimeingResult;
import com.obravia.platform.device.result.IotGetTimeingTotalResult;
import com.obravia.platform.device.result.IotSetCountDownResult;
import com.obravia.platform.device.result.IotSetResetResult;
import com.obravia.platform.device.result.IotSetSwitchResult;
import com.obravia.platform.device.result.IotSetTimeingResult;
import com.obravia.platform.device.result.IotValidTimeingResult;
import com.obravia.platform.device.result.PairIotStrobeSirenResult;
import com.obravia.platform.device.result.SetCheckNewIotSensorResult;
import com.obravia.platform.device.result.SetTemperatureResult;
import com.obravia.platform.device.ulife.response.DevResponse;

/**
 * The class declares no fields and has one static entry point, so calls need no instance and no
 * order between them.
 */
public class DevResultParser extends DevResultBase {

    /**
     * cmdid is copied into each result unchanged and plays no part in choosing the case. A nonzero
     * MsgType replaces the status code carried in the message. The text in result is decoded only
     * when response is null, but it is passed to every result constructor in both cases. seq
     * reaches only the file-for-month result and the three refresh-list results.
     */
    public static DevResult parseResponse(int cmdid, int MsgType, String result,
                                          int seq, BaseResponse response) {
        // Starts at 0, but both branches of the if below assign it before it is read.
        int ResultCode = 0;
        // Once the try block completes, this is known to be non-null with a non-null Body and
        // DeviceParam, because the log line has already read through that chain.
        DevResponse rxMsg = null;
        try {
            // An existing response is reused so the text is not parsed a second time. If the
            // response is some other BaseResponse subtype, the cast throws ClassCastException, and
            // the catch turns that into a null return.
            if (response == null)
                rxMsg = new Gson().fromJson(result, DevResponse.class);
            else rxMsg = (DevResponse) response;
            // The log message dereferences rxMsg.Body.DeviceParam.CMDType inside the try. A null
            // decode result, or a missing Body or DeviceParam, therefore throws
            // NullPointerException here and is caught. That check is what lets the switch below
            // read the same chain with no guard. Moving this line out of the try would let such
            // input throw out of the method instead of returning null.
            LogUtil.debug("DEV_JNI", "-------------Parser:" + rxMsg.Body.DeviceParam.CMDType + "::code=" + MsgType + "::ResultCode=" + rxMsg.ResultCode + "::" + result);
        } catch (Exception e) {
            // Any failure while obtaining or checking the message ends here. The exception message
            // is logged, no result is built, and null goes back to the caller.
            LogUtil.debug("DEV_JNI", "-------------Parser ERROR:" + e.getMessage());
            return null;
        }

        // Stays null for any command type that has no assigning case, and that null is what the
        // method returns.
        DevResult parseResult = null;
        // A nonzero MsgType takes precedence over the message's own code. For example, MsgType 3
        // with rxMsg.ResultCode 0 gives ResultCode 3, while MsgType 0 with rxMsg.ResultCode -2
        // gives -2. So the code carried in the message reaches a result only when MsgType is 0.
        if (MsgType != 0) {
            ResultCode = MsgType;
        } else {
            ResultCode = rxMsg.ResultCode;
        }
        // Dispatch uses the command type taken from the message, never cmdid. Most commands are
        // listed as two neighbouring codes that share one body, so both codes of a pair build the
        // same class. 0x1001 stands alone, and 0x0616 is grouped with 0x03BF rather than with a
        // neighbour.
        switch (rxMsg.Body.DeviceParam.CMDType) {
            // No field of rxMsg other than CMDType is handed on. Each result gets only cmdid,
            // ResultCode and the raw text (plus seq in four cases), so any payload a result
            // exposes must come from that text.
            case 0x0370:
            case 0x0371:
                parseResult = new ResetDevTimeResultHolder(cmdid, ResultCode, result);
                break;

            case 0x0314:
            case 0x0315:
                // The base DevResult is built directly here, so its class alone does not identify
                // the command. Consumers must read the DevCmd tag, here setDevRecordDuration.
                // Every direct DevResult call in this switch passes a leading 0 before the tag.
                parseResult = new DevResult(0, DevResult.DevCmd.setDevRecordDuration, cmdid, ResultCode, result);// set record duration setting
                break;
            case 0x0316:
            case 0x0317:
                parseResult = new RecordSettingResult(cmdid, ResultCode, result);
                break;

            case 0x0320:
            case 0x0321:
                // Another tag-only result, this one tagged setStreamQuality. A consumer that
                // switches on the class name would see these replies and the other direct
                // DevResult cases as the same type.
                parseResult = new DevResult(0, DevResult.DevCmd.setStreamQuality, cmdid, ResultCode, result);
                break;
            // This pair is matched but assigns nothing. The method returns null for it exactly as
            // for an unlisted code, so a caller cannot tell the two apart from the return value.
            case 0x0322:
            case 0x0323:
                break;
            case 0x0324:
            case 0x0325:
                // ModeResult, like RecordSettingResult above, takes just cmdid, ResultCode and the
                // text, with no leading 0.
                parseResult = new ModeResult(cmdid, ResultCode, result);
                break;
            case 0x0326:
            case 0x0327:
                parseResult = new SetWifiInfoResultHolder(cmdid, ResultCode, result);
                break;

            case 0x0330:
            case 0x0331:
                parseResult = new SetVideoModeResultHolder(cmdid, ResultCode, result);
                break;
            case 0x0332:
            case 0x0333:
                parseResult = new DevResult(0, DevResult.DevCmd.modifyStreamPsw, cmdid, ResultCode, result);
                break;

            case 0x0342:
            case 0x0343:
                parseResult = new SetAudioDetectResultHolder(cmdid, ResultCode, result);
                break;
            // Matched with no assignment, the same as 0x0322/0x0323, so the result stays null.
            case 0x0344:
            case 0x0345:
                break;

            case 0x03B6:
            case 0x03B7:
                // The ring commands are split. Set, start and stop get tag-only DevResult objects,
                // while the settings, time and record replies get dedicated classes.
                parseResult = new DevResult(0, DevResult.DevCmd.setDevRing, cmdid, ResultCode, result);
                break;
            case 0x03B8:
            case 0x03B9:
                parseResult = new RingSettingResult(cmdid, ResultCode, result);
                break;
            case 0x03BD:
            case 0x03BE:
                parseResult = new DevResult(0, DevResult.DevCmd.startDevRing, cmdid, ResultCode, result);
                break;
            // both codes answer a stop-ring request
            case 0x03BF:
            case 0x0616:
                parseResult = new DevResult(0, DevResult.DevCmd.stopDevRing, cmdid, ResultCode, result);
                break;
            case 0x03C0:
            case 0x03C1:
                parseResult = new RingTimeResult(cmdid, ResultCode, result);
                break;

            case 0x03C5:
            case 0x03C6:
                parseResult = new DevResult(0, DevResult.DevCmd.setStreamPsw, cmdid, ResultCode, result);
                break;
            case 0x03C7:
            case 0x03C8:
                // StreamPswResultParser takes an extra leading 0 before cmdid, as do several
                // classes below, while others such as RingRecordResult do not. Constructor
                // signatures differ case by case, so a line copied from one case to another must
                // match the target class.
                parseResult = new StreamPswResultParser(0, cmdid, ResultCode, result);
                break;
            case 0x03C9:
            case 0x03CA:
                parseResult = new RingRecordResult(cmdid, ResultCode, result);
                break;
            case 0x03CB:
            case 0x03CC:
                // One of the four cases that pass seq along; every other case drops it.
                parseResult = new FileForMonthParser(cmdid, ResultCode, result, seq);
                break;
            case 0x03CD:
            case 0x03CE:
                parseResult = new CountdownResult(cmdid, ResultCode, result);
                break;

            case 0x03D5:
            case 0x03D6:
                // This pair yields a plain DevResult tagged deleteFileFromDev, whereas
                // 0x03D9/0x03DA build a FileDeleteResult. These are different types, and a caller
                // must handle them separately.
                parseResult = new DevResult(0, DevResult.DevCmd.deleteFileFromDev, cmdid, ResultCode, result);
                break;
            //SD卡保存
            case 0x03D7:
            case 0x03D8:
                // Tagged setDevRecord, which is distinct from setDevRecordDuration used for
                // 0x0314/0x0315. Code keyed on the tag must not confuse the two.
                parseResult = new DevResult(0, DevResult.DevCmd.setDevRecord, cmdid, ResultCode, result);
                break;
            case 0x03D9:
            case 0x03DA:
                parseResult = new FileDeleteResult(cmdid, ResultCode, result);
                break;
            case 0x03DB:
            case 0x03DC:
                parseResult = new FormatDevSdResultParser(cmdid, ResultCode, result);
                break;

            case 0x03DF:
            case 0x03E0:
                // Setting PIR detection uses a holder from app.device.parser, while the query pair
                // just below uses GetPirDetectResult from the platform result package.
                parseResult = new SetPirDetectResultHolder(cmdid, ResultCode, result);
                break;
            case 0x03E1:
            case 0x03E2:
                parseResult = new GetPirDetectResult(0, cmdid, ResultCode, result);
                break;
            case 0x03E3:
            case 0x03E4:
                parseResult = new SensorStateResult(cmdid, ResultCode, result);
                break;
            case 0x03E5:
            case 0x03E6:
                parseResult = new NetlinkSignalResultParser(0, cmdid, ResultCode, result);
                break;
            case 0x03E7:
            case 0x03E8:
                // SetTemperatureResult comes from the platform result package rather than
                // app.device.parser. So do the Get*, Iot* and PairIotStrobeSiren classes further
                // down, so the imports must follow when cases change.
                parseResult = new SetTemperatureResult(0, cmdid, ResultCode, result);
                break;
            case 0x03E9:
            case 0x03EA:
                parseResult = new TempResultParser(cmdid, ResultCode, result);
                break;
            case 0x03EB:
            case 0x03EC:
                // Light switch setting gives a tag-only result. The light settings read, time info
                // and light time info replies below each get their own class.
                parseResult = new DevResult(0, DevResult.DevCmd.setLightSwitch, cmdid, ResultCode, result);
                break;
            case 0x03EF:
            case 0x03F0:
                parseResult = new LightSettingResult(cmdid, ResultCode, result);
                break;
            case 0x03F1:
            case 0x03F2:
                parseResult = new TimeInfoResultParser(cmdid, ResultCode, result);
                break;
            case 0x03FA:
            case 0x03FB:
                parseResult = new DevResult(0, DevResult.DevCmd.setLightTimeInfo, cmdid, ResultCode, result);
                break;
            case 0x03FC:
            case 0x03FD:
                parseResult = new LightTimeInfoResultParser(cmdid, ResultCode, result);
                break;

            case 0x0450:
            case 0x0451:
                // Motion detection follows the same set/get split: a holder for the set pair and a
                // parser class for the read pair.
                parseResult = new SetMotionDetectResultHolder(cmdid, ResultCode, result);
                break;
            case 0x0452:
            case 0x0453:
                parseResult = new MotionDetectResultParser(cmdid, ResultCode, result);
                break;

            case 0x0600:
            case 0x0601:
                // The 0x0600–0x0607 switch setters all return tag-only DevResult objects,
                // differing only in their DevCmd tag.
                parseResult = new DevResult(0, DevResult.DevCmd.setDevSwitch, cmdid, ResultCode, result);
                break;
            case 0x0602:
            case 0x0603:
                parseResult = new DevResult(0, DevResult.DevCmd.setDevMicSwitch, cmdid, ResultCode, result);
                break;
            case 0x0604:
            case 0x0605:
                parseResult = new DevResult(0, DevResult.DevCmd.setDevLedSwitch, cmdid, ResultCode, result);
                break;
            case 0x0606:
            case 0x0607:
                parseResult = new DevResult(0, DevResult.DevCmd.setDevNightSwitch, cmdid, ResultCode, result);
                break;
            case 0x0608:
            case 0x0609:
                // 0x0608/0x0609 build NtscResult, while 0x0610/0x0611 give a tag-only
                // setDevNtscPal result. The values jump from 0x0609 to 0x0610, so a command type
                // of 0x060A through 0x060F reaches default and returns null.
                parseResult = new NtscResult(cmdid, ResultCode, result);
                break;
            case 0x0610:
            case 0x0611:
                parseResult = new DevResult(0, DevResult.DevCmd.setDevNtscPal, cmdid, ResultCode, result);
                break;
            case 0x0612:
            case 0x0613:
                parseResult = new NightResult(0, cmdid, ResultCode, result);
                break;
            case 0x0614:
            case 0x0615:
                parseResult = new LedResult(cmdid, ResultCode, result);
                break;

            case 0x0780:
            case 0x0781:
                // Firmware update replies: setting and cancelling the update each have a dedicated
                // parser class.
                parseResult = new SetUpdateResultParser(cmdid, ResultCode, result);
                break;
            case 0x0782:
            case 0x0783:
                parseResult = new CancelUpdateResultParser(cmdid, ResultCode, result);
                break;
            case 0x0784:
            case 0x0785:
                // Record list refresh receives seq, as do the alarm list and oldest-time refreshes
                // below.
                parseResult = new RefreshRecordListResultParser(cmdid, ResultCode, result, seq);
                break;
            case 0x0786:
            case 0x0787:
                parseResult = new RefreshAlarmRecordListResultParser(cmdid, ResultCode, result, seq);
                break;
            case 0x0788:
            case 0x0789:
                parseResult = new RefreshOldestTimeResultParser(cmdid, ResultCode, result, seq);
                break;
            case 0x0790:
            case 0x0791:
                // Deleting recordings by time gives a tag-only result, unlike the refresh replies
                // above it, which get their own classes.
                parseResult = new DevResult(0, DevResult.DevCmd.deleteDeviceRecordFileByTime, cmdid, ResultCode, result);
                break;

            case 0x0800:
            case 0x0801:
                // NetworkResult and StrobeResult both take the leading 0 form of constructor.
                parseResult = new NetworkResult(0, cmdid, ResultCode, result);
                break;
            case 0x0802:
            case 0x0803:
                parseResult = new StrobeResult(0, cmdid, ResultCode, result);
                break;
            case 0x0804:
            case 0x0805:
                parseResult = new DevResult(0, DevResult.DevCmd.setHumidity, cmdid, ResultCode, result);
                break;
            case 0x0806:
            case 0x0807:
                // HumidityParser takes a leading 0, but TempHumWbgtResultParser further on does
                // not.
                parseResult = new HumidityParser(0, cmdid, ResultCode, result);
                break;
            case 0x0808:
            case 0x0809:
                parseResult = new DevResult(0, DevResult.DevCmd.setDevWbgt, cmdid, ResultCode, result);
                break;
            case 0x080A:
            case 0x080B:
                parseResult = new WbgtSettingResult(0, cmdid, ResultCode, result);
                break;
            case 0x080C:
            case 0x080D:
                parseResult = new DevResult(0, DevResult.DevCmd.setTempHumWbgt, cmdid, ResultCode, result);
                break;
            case 0x080E:
            case 0x080F:
                parseResult = new TempHumWbgtResultParser(cmdid, ResultCode, result);
                break;
            case 0x0810:
            case 0x0811:
                // Feeding commands alternate between tag-only setters and dedicated read classes
                // such as ManualFeedResultParser, FeedLogResult and ValveResult.
                parseResult = new DevResult(0, DevResult.DevCmd.setManualFeed, cmdid, ResultCode, result);
                break;
            case 0x0812:
            case 0x0813:
                parseResult = new ManualFeedResultParser(cmdid, ResultCode, result);
                break;
            case 0x0814:
            case 0x0815:
                parseResult = new DevResult(0, DevResult.DevCmd.setAutoFeedPlan, cmdid, ResultCode, result);
                break;
            case 0x0816:
            case 0x0817:
                parseResult = new FeedLogResult(cmdid, ResultCode, result);
                break;
            case 0x0818:
            case 0x0819:
                parseResult = new DevResult(0, DevResult.DevCmd.setBowlSetting, cmdid, ResultCode, result);
                break;
            case 0x081A:
            case 0x081B:
                parseResult = new ValveResult(cmdid, ResultCode, result);
                break;
            case 0x081C:
            case 0x081D:
                parseResult = new DevResult(0, DevResult.DevCmd.setDeductWeight, cmdid, ResultCode, result);
                break;
            case 0x0820:
            case 0x0821:
                parseResult = new DevResult(0, DevResult.DevCmd.setFeedCalibration, cmdid, ResultCode, result);
                break;
            case 0x0828:
            case 0x0829:
                // The listed codes jump from 0x0821 to 0x0828, so 0x0822–0x0827 reach default and
                // return null.
                parseResult = new FeedingResult(cmdid, ResultCode, result);
                break;
            case 0x082A:
            case 0x082B:
                parseResult = new DevResult(0, DevResult.DevCmd.setBowlSwitch, cmdid, ResultCode, result);
                break;
            case 0x082C:
            case 0x082D:
                // The Tlight commands follow the set/read pattern: tag-only results for the switch
                // and time setters, and parser classes for the reads and the status reply.
                parseResult = new DevResult(0, DevResult.DevCmd.setTlightSwitch, cmdid, ResultCode, result);
                break;
            case 0x082E:
            case 0x082F:
                parseResult = new TlightSwitchResultParser(cmdid, ResultCode, result);
                break;
            case 0x0830:
            case 0x0831:
                parseResult = new DevResult(0, DevResult.DevCmd.setVoiceOperatedSwitch, cmdid, ResultCode, result);
                break;
            case 0x0832:
            case 0x0833:
                parseResult = new VoiceOperatedSwitchResultParser(cmdid, ResultCode, result);
                break;
            case 0x0834:
            case 0x0835:
                parseResult = new DevResult(0, DevResult.DevCmd.setTlightTime, cmdid, ResultCode, result);
                break;
            case 0x0836:
            case 0x0837:
                parseResult = new TlightTimeResultParser(cmdid, ResultCode, result);
                break;
            case 0x0838:
            case 0x0839:
                parseResult = new TlightStatusResultParser(cmdid, ResultCode, result);
                break;
            case 0x0840:
            case 0x0841:
                parseResult = new DevResult(0, DevResult.DevCmd.setProjectionLight, cmdid, ResultCode, result);
                break;
            case 0x0842:
            case 0x0843:
                parseResult = new DevResult(0, DevResult.DevCmd.setStreamBitRateLevel, cmdid, ResultCode, result);
                break;
            case 0x0844:
            case 0x0845:
                // GetStreamBitRateLevelResult is a platform class built with a leading 0, like the
                // other Get* results.
                parseResult = new GetStreamBitRateLevelResult(0, cmdid, ResultCode, result);
                break;

            case 0x0900:
            case 0x0901:
                // Adding a new sensor gets a parser class, while deleting one or setting its state
                // gives tag-only results.
                parseResult = new AddNewIotSensorResultParser(cmdid, ResultCode, result);
                break;
            case 0x0902:
            case 0x0903:
                parseResult = new DevResult(0, DevResult.DevCmd.deleteIotSensor, cmdid, ResultCode, result);
                break;
            case 0x0904:
            case 0x0905:
                parseResult = new DevResult(0, DevResult.DevCmd.setIotSensorState, cmdid, ResultCode, result);
                break;
            case 0x0906:
            case 0x0907:
                parseResult = new IotSensorStateParser(cmdid, ResultCode, result);
                break;
            // these two results are given the resolved result code
            case 0x0908:
            case 0x0909:
                parseResult = new PairIotStrobeSirenResult(cmdid, ResultCode, result);
                break;
            case 0x090A:
            case 0x090B:
                parseResult = new DevResult(0, DevResult.DevCmd.stopIotStrobeSiren, cmdid, ResultCode, result);
                break;
            case 0x090C:
            case 0x090D:
                parseResult = new DevResult(0, DevResult.DevCmd.setIotStrobeSirenState, cmdid, ResultCode, result);
                break;
            case 0x090E:
            case 0x090F:
                // Unlike most platform Get* results here, GetIotStrobeSirenStateResult is built
                // without a leading 0.
                parseResult = new GetIotStrobeSirenStateResult(cmdid, ResultCode, result);
                break;
            case 0x0910:
            case 0x0911:
                parseResult = new DevResult(0, DevResult.DevCmd.setPrepareNewIotSensor, cmdid, ResultCode, result);
                break;
            case 0x0912:
            case 0x0913:
                // Like the 0x0908 pair, this result gets ResultCode. When MsgType is 0, it
                // receives the ResultCode carried in the message.
                parseResult = new SetCheckNewIotSensorResult(cmdid, ResultCode, result);
                break;
            case 0x0914:
            case 0x0915:
                parseResult = new DevResult(0, DevResult.DevCmd.stopIotSensorAlarm, cmdid, ResultCode, result);
                break;
            case 0x0916:
            case 0x0917:
                parseResult = new DevResult(0, DevResult.DevCmd.setDeleteAllSensor, cmdid, ResultCode, result);
                break;

            case 0x0920:
            case 0x0921:
                // Cry alarm and sound-light alarm settings give tag-only results, and their reads
                // use the platform Get* classes.
                parseResult = new DevResult(0, DevResult.DevCmd.setCryAlarmInfo, cmdid, ResultCode, result);
                break;
            case 0x0922:
            case 0x0923:
                parseResult = new GetCryAlarmInfoResult(0, cmdid, ResultCode, result);
                break;
            case 0x0924:
            case 0x0925:
                parseResult = new DevResult(0, DevResult.DevCmd.setSoundLightAlarm, cmdid, ResultCode, result);
                break;
            case 0x0926:
            case 0x0927:
                parseResult = new GetSoundLightAlarmResult(0, cmdid, ResultCode, result);
                break;
            case 0x0928:
            case 0x0929:
                parseResult = new GetSoundLightAlarmManualResult(0, cmdid, ResultCode, result);
                break;

            case 0x1001:
                // 0x1001 is the only code matched alone. 0x1000, 0x1002 and 0x1003 have no case
                // and return null.
                parseResult = new DevResult(0, DevResult.DevCmd.ptz, cmdid, ResultCode, result);
                break;
            case 0x1004:
            case 0x1005:
                // DoorbellResult is built without a leading 0, unlike the sub-device and gateway
                // Get* results below.
                parseResult = new DoorbellResult(cmdid, ResultCode, result);
                break;
            case 0x1008:
            case 0x1009:
                parseResult = new DevResult(0, DevResult.DevCmd.setDoorbellRingRemind, cmdid, ResultCode, result);
                break;
            case 0x100A:
            case 0x100B:
                parseResult = new DevResult(0, DevResult.DevCmd.setDoorbellLedRemind, cmdid, ResultCode, result);
                break;
            case 0x100C:
            case 0x100D:
                parseResult = new DevResult(0, DevResult.DevCmd.setChannelPirdetect, cmdid, ResultCode, result);
                break;
            case 0x100E:
            case 0x100F:
                parseResult = new CheckDoorCamStatusResultParser(cmdid, ResultCode, result);
                break;
            case 0x1010:
            case 0x1011:
                // Adding and deleting sub-devices each give a tag-only result, and sub-device info
                // gets GetSubDeviceInfoResult.
                parseResult = new DevResult(0, DevResult.DevCmd.addSubDeviceSuccessfulMsg, cmdid, ResultCode, result);
                break;
            case 0x1012:
            case 0x1013:
                parseResult = new DevResult(0, DevResult.DevCmd.deleteSubDeviceSuccessfulMsg, cmdid, ResultCode, result);
                break;
            case 0x1014:
            case 0x1015:
                parseResult = new GetSubDeviceInfoResult(0, cmdid, ResultCode, result);
                break;
            case 0x1016:
            case 0x1017:
                parseResult = new DevResult(0, DevResult.DevCmd.setGatewayVolume, cmdid, ResultCode, result);
                break;
            case 0x1018:
            case 0x1019:
                parseResult = new GetGatewayVolumeResult(0, cmdid, ResultCode, result);
                break;
            case 0x101A:
            case 0x101B:
                parseResult = new GetCameraSignoResult(0, cmdid, ResultCode, result);
                break;

            case 0x1920:
            case 0x1921:
                // The still-camera time and snap distance pairs follow the set/get pattern:
                // tag-only setters and platform Get* readers.
                parseResult = new DevResult(0, DevResult.DevCmd.setStillCamTime, cmdid, ResultCode, result);
                break;
            case 0x1922:
            case 0x1923:
                parseResult = new GetStillCamTimeResult(0, cmdid, ResultCode, result);
                break;
            case 0x1924:
            case 0x1925:
                parseResult = new DevResult(0, DevResult.DevCmd.setSnapDistance, cmdid, ResultCode, result);
                break;
            case 0x1926:
            case 0x1927:
                parseResult = new GetSnapDistanceResult(0, cmdid, ResultCode, result);
                break;

            case 0x2000:
            case 0x2001:
                // Each 0x20xx pair maps to its own platform Iot* class, all with a leading 0. None
                // falls back to the base DevResult. 0x2008 and 0x2009 have no case and return
                // null.
                parseResult = new IotGetStateResult(0, cmdid, ResultCode, result);
                break;

            case 0x2002:
            case 0x2003:
                parseResult = new IotSetSwitchResult(0, cmdid, ResultCode, result);
                break;

            case 0x2004:
            case 0x2005:
                parseResult = new IotSetTimeingResult(0, cmdid, ResultCode, result);
                break;

            case 0x2006:
            case 0x2007:
                parseResult = new IotSetCountDownResult(0, cmdid, ResultCode, result);
                break;

            case 0x200A:
            case 0x200B:
                parseResult = new IotSetResetResult(0, cmdid, ResultCode, result);
                break;

            case 0x200C:
            case 0x200D:
                parseResult = new IotDelTimeingResult(0, cmdid, ResultCode, result);
                break;

            case 0x200E:
            case 0x200F:
                parseResult = new IotGetTimeingResult(0, cmdid, ResultCode, result);
                break;

            case 0x2010:
            case 0x2011:
                parseResult = new IotGetCountdownResult(0, cmdid, ResultCode, result);
                break;

            case 0x2012:
            case 0x2013:
                parseResult = new IotDelCountdownResult(0, cmdid, ResultCode, result);
                break;

            case 0x2014:
            case 0x2015:
                parseResult = new IotValidTimeingResult(0, cmdid, ResultCode, result);
                break;

            case 0x2016:
            case 0x2017:
                parseResult = new IotGetTimeingTotalResult(0, cmdid, ResultCode, result);
                break;

            // An unknown command type leaves parseResult null. The only log line for such a reply
            // is the one written before the switch.
            default:
                break;
        }
        // Hands back the built result, or null. The object is neither logged nor inspected here.
        return parseResult;
    }
}
