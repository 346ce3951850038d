/*
 * Maps a numeric alarm type to a localized string resource: getAlarmTypeText returns a short
 * label, and getAlarmMessage returns a message template filled in with a name. Both methods first
 * turn type 0 into 1 and start from the voice-motion resource. They then pick one of two tables
 * using the is_voxx bool resource, so the same number can give different text depending on how
 * that resource is set. The two tables differ only for types 4 and 19, and any number not listed
 * falls back to video motion. PushNotifier uses getAlarmMessage for its notification text.
 */
package com.zaldefen.ulifeplus.util;

import android.content.Context;

import com.projectnursery.smartcameraplus.R;

/**
 * 报警文本Helper类（多语言）
 */
public class AlarmTextHelper {


    /**
     * 报警类型文本
     * @param context
     * @param alarmType
     */
    public static String getAlarmTypeText(Context context, int alarmType) {
        // Type 0 is handled as 1, so it yields the video-motion text below.
        if (alarmType == 0) {
            alarmType = 1;
        }
        // This starting value survives only where no branch assigns a resource, which happens for
        // type 19 in the non-VOXX table alone.
        int resourceId = R.string.alarm_type_voice_motion;
        //非VOXX项目报警类型文本
        if (!context.getResources().getBoolean(R.bool.is_voxx)) {
            // Non-VOXX table: type 4 has no entry here, so it reaches the default case, e.g. 4 →
            // alarm_type_video_motion.
            if (alarmType == 1) {
                resourceId = R.string.alarm_type_video_motion;
            } else if (alarmType == 2) {
                resourceId = R.string.alarm_type_pir_motion;
            } else if (alarmType == 3) {
                resourceId = R.string.alarm_type_pir_video_motion;
            } else if (alarmType == 6 || alarmType == 7) {
                resourceId = R.string.alarm_type_temprature;
            } else if (alarmType == 12) {
                resourceId = R.string.alarm_type_calling;
            } else if (alarmType == 63) {
                resourceId = R.string.sos_emergency_alarm;
            } else if (alarmType == 64) {
                resourceId = R.string.sos_low_battery;
            } else {
                switch (alarmType) {
                    // The empty case keeps the initial voice-motion resource, so 19 →
                    // alarm_type_voice_motion in this table.
                    case 19:
                        break;
                    case 20://低电量
                        resourceId = R.string.alarm_battery_low;
                        break;
                    case 18://上线
                        resourceId = R.string.alarm_type_online;
                        break;
                    case 22://呼叫
                        resourceId = R.string.alarm_type_calling;
                        break;
                    // Covers every other number, including negatives and unlisted codes such as 5
                    // or 100.
                    default:
                        resourceId = R.string.alarm_type_video_motion;
                        break;
                }
            }


        //VOXX项目报警类型文本
        } else {
            // VOXX table: here type 4 has its own voice-motion entry, and 19 has no case, so it
            // falls to the video-motion default below.
            if (alarmType == 1) {
                resourceId = R.string.alarm_type_video_motion;
            } else if (alarmType == 2) {
                resourceId = R.string.alarm_type_pir_motion;
            } else if (alarmType == 3) {
                resourceId = R.string.alarm_type_pir_video_motion;
            } else if (alarmType == 4) {
                resourceId = R.string.alarm_type_voice_motion;
            } else if (alarmType == 6 || alarmType == 7) {
                resourceId = R.string.alarm_type_temprature;
            } else if (alarmType == 12) {
                resourceId = R.string.alarm_type_calling;
            } else if (alarmType == 63) {
                resourceId = R.string.sos_emergency_alarm;
            } else if (alarmType == 64) {
                resourceId = R.string.sos_low_battery;
            } else {
                switch (alarmType) {
                    case 18://上线
                        resourceId = R.string.alarm_type_online;
                        break;
                    case 20://低电量
                        resourceId = R.string.alarm_battery_low;
                        break;
                    case 22://呼叫
                        resourceId = R.string.alarm_type_calling;
                        break;
                    default:
                        resourceId = R.string.alarm_type_video_motion;
                        break;
                }
            }
        }
        // getString resolves against the context's current configuration, so the text follows the
        // device language.
        return context.getString(resourceId);
    }

    /**
     * 根据报警类型取消息文本格式化
     *
     * @param context
     * @param alarmType
     * @param name      格式化参数
     */
    public static String getAlarmMessage(Context context, int alarmType, String name) {

        // Same 0 → 1 rule as getAlarmTypeText, so the label and the message agree for a given
        // type.
        if (alarmType == 0) {
            alarmType = 1;
        }

        // As above, only type 19 in the non-VOXX table keeps this starting template.
        int resourceId = R.string.alarm_voice_motion;

        //非VOXX项目报警消息文本格式
        if (!context.getResources().getBoolean(R.bool.is_voxx)) {
            // Non-VOXX message table: 4 falls to the video-motion default and 19 keeps
            // alarm_voice_motion; all other entries match the VOXX table.
            if (alarmType == 1) {
                resourceId = R.string.alarm_video_motion;
            } else if (alarmType == 2) {
                resourceId = R.string.alarm_pir_motion;
            } else if (alarmType == 3) {
                resourceId = R.string.alarm_pir_video_motion;
            } else if (alarmType == 6 || alarmType == 7) {
                resourceId = R.string.alarm_temprature;
            } else if (alarmType == 12) {
                resourceId = R.string.alarm_calling;
            } else if (alarmType == 63) {
                resourceId = R.string.pushmessage_sos_alarm;
            } else if (alarmType == 64) {
                resourceId = R.string.push_sos_low_battery;
            } else {
                switch (alarmType) {
                    case 18://上线
                        resourceId = R.string.alarm_online;
                        break;
                    case 19:
                        break;
                    case 20://低电量
                        resourceId = R.string.alarm_battery_level_low;
                        break;
                    case 22://呼叫
                        resourceId = R.string.alarm_calling;
                        break;
                    default:
                        resourceId = R.string.alarm_video_motion;
                        break;
                }
            }
        //VOXX项目报警消息文本格式
        } else {
            // VOXX message table: 4 maps to voice motion, and 19 reaches the video-motion default.
            if (alarmType == 1) {
                resourceId = R.string.alarm_video_motion;
            } else if (alarmType == 2) {
                resourceId = R.string.alarm_pir_motion;
            } else if (alarmType == 3) {
                resourceId = R.string.alarm_pir_video_motion;
            } else if (alarmType == 4) {
                resourceId = R.string.alarm_voice_motion;
            } else if (alarmType == 6 || alarmType == 7) {
                resourceId = R.string.alarm_temprature;
            } else if (alarmType == 12) {
                resourceId = R.string.alarm_calling;
            } else if (alarmType == 63) {
                resourceId = R.string.pushmessage_sos_alarm;
            } else if (alarmType == 64) {
                resourceId = R.string.push_sos_low_battery;
            } else {
                switch (alarmType) {
                    case 18://上线
                        resourceId = R.string.alarm_online;
                        break;
                    case 20://低电量
                        resourceId = R.string.alarm_battery_level_low;
                        break;
                    case 22://呼叫
                        resourceId = R.string.alarm_calling;
                        break;
                    default:
                        resourceId = R.string.alarm_video_motion;
                        break;
                }
            }
        }
        // name is the only format argument, and a null name prints as "null". String.format throws
        // IllegalFormatException if a template needs arguments other than one string. For example,
        // a template "%s: motion" with name "Porch" would give "Porch: motion".
        return String.format(context.getString(resourceId), name);
    }
}
