/*
 * Turns numeric error codes into localized user messages read from the app's string resources
 * through the application held in UlifeplusApp.instance. Manual recording has its own small table
 * of positive codes, and a code it does not match, or whose text is empty, goes on to the general
 * table of negative codes. The general table ends in a generic request-failed text, so both public
 * methods return a message for any integer. Every lookup needs UlifeplusApp.instance to be set
 * first.
 */
package com.zaldefen.ulifeplus.util;

import android.content.Context;
import android.text.TextUtils;

import com.zaldefen.ulifeplus.UlifeplusApp;
import com.projectnursery.smartcameraplus.R;

public class ErrorMessages {

    /**
     * Codes 2 to 6 map to recording-specific texts; for example 4 gives the not-space message,
     * while 7 or -101 goes on to getErrorCodeMessage.
     */
    public static String getManualRecordMessage(int error) {
        // Stays null for codes outside 2 to 6, which the isEmpty check below treats like an empty
        // text.
        String message = null;
        switch (error) {
            case 2:
                message = getResString(R.string.manual_record_not_card);
                break;
            case 3:
                message = getResString(R.string.manual_record_card_error);
                break;
            case 4:
                message = getResString(R.string.manual_record_not_space);
                break;
            case 5:
                message = getResString(R.string.manual_record_recording);
                break;
            case 6:
                message = getResString(R.string.manual_record_frequently_opr);
                break;
        }
        // Falls back on an empty text too, not only on an unmatched code, so a blank resource
        // still yields a general message.
        return TextUtils.isEmpty(message) ? getErrorCodeMessage(error) : message;
    }

    /**
     * Uses the general table only and never the recording codes, so 4 here gives the generic
     * request-failed text rather than the not-space message.
     */
    public static String getErrorMessage(int errcode) {
        return getErrorCodeMessage(errcode);
    }

    private static String getErrorCodeMessage(int errcode) {
        // Loaded before the switch as the result for any code no case returns, such as 0 or
        // -10084; matched cases return at once and discard it.
        String message = getResString(R.string.request_failed);
        // Codes fall in families (-10x, -10085 to -10110, -20000s, -70000s, -80000s), each mapped
        // to a resource named after the code's absolute value; gaps such as -80008 and -80011 get
        // the default.
        switch (errcode) {
            case -101:
                return getResString(R.string.error_code_101);
            case -103:
                return getResString(R.string.error_code_103);
            case -105:
                return getResString(R.string.error_code_105);
            case -106:
                return getResString(R.string.error_code_106);
            case -80000:
                return getResString(R.string.error_code_80000);
            case -80001:
                return getResString(R.string.error_code_80001);
            case -80002:
                return getResString(R.string.error_code_80002);
            case -80003:
                return getResString(R.string.error_code_80003);
            case -80004:
                return getResString(R.string.error_code_80004);
            case -80005:
                return getResString(R.string.error_code_80005);
            case -80006:
                return getResString(R.string.error_code_80006);
            case -80007:
                return getResString(R.string.error_code_80007);
            case -80009:
                return getResString(R.string.error_code_80009);
            case -80010:
                return getResString(R.string.error_code_80010);
            case -80012:
                return getResString(R.string.error_code_80012);
            case -80013:
                return getResString(R.string.error_code_80013);
            case -80014:
                return getResString(R.string.error_code_80014);
            case -80015:
                return getResString(R.string.error_code_80015);
            case -80016:
                return getResString(R.string.error_code_80016);
            case -80017:
                return getResString(R.string.error_code_80017);
            case -80018:
                return getResString(R.string.error_code_80018);
            case -80019:
                return getResString(R.string.error_code_80019);
            case -80020:
                return getResString(R.string.error_code_80020);
            case -80021:
                return getResString(R.string.error_code_80021);
            case -80022:
                return getResString(R.string.error_code_80022);
            case -70000:
                return getResString(R.string.error_code_70000);
            case -70001:
                return getResString(R.string.error_code_70001);
            case -70002:
                return getResString(R.string.error_code_70002);
            case -70003:
                return getResString(R.string.error_code_70003);
            case -70004:
                return getResString(R.string.error_code_70004);
            case -70005:
                return getResString(R.string.error_code_70005);
            case -20000:
                return getResString(R.string.error_code_20000);
            case -20001:
                return getResString(R.string.error_code_20001);
            case -20002:
                return getResString(R.string.error_code_20002);
            case -20003:
                return getResString(R.string.error_code_20003);
            case -20004:
                return getResString(R.string.error_code_20004);
            case -20005:
                return getResString(R.string.error_code_20005);
            case -20006:
                return getResString(R.string.error_code_20006);
            case -20007:
                return getResString(R.string.error_code_20007);
            case -20008:
                return getResString(R.string.error_code_20008);
            case -10000:
                return getResString(R.string.error_code_10000);
            case -10030:
                return getResString(R.string.error_code_10030);
            case -10110:
                return getResString(R.string.error_code_10110);
            case -10109:
                return getResString(R.string.error_code_10109);
            case -10108:
                return getResString(R.string.error_code_10108);
            // -10107 has no body of its own and falls through, so it shares the -10106 text.
            case -10107:
            case -10106:
                return getResString(R.string.error_code_10106);
            case -10105:
                return getResString(R.string.error_code_10105);
            case -10104:
                return getResString(R.string.error_code_10104);
            case -10103:
                return getResString(R.string.error_code_10103);
            case -10102:
                return getResString(R.string.error_code_10102);
            case -10101:
                return getResString(R.string.error_code_10101);
            case -10100:
                return getResString(R.string.error_code_10100);
            case -10099:
                return getResString(R.string.error_code_10099);
            case -10098:
                return getResString(R.string.error_code_10098);
            case -10097:
                return getResString(R.string.error_code_10097);
            case -10096:
                return getResString(R.string.error_code_10096);
            case -10095:
                return getResString(R.string.error_code_10095);
            case -10094:
                return getResString(R.string.error_code_10094);
            case -10093:
                return getResString(R.string.error_code_10093);
            case -10092:
                return getResString(R.string.error_code_10092);
            case -10091:
                return getResString(R.string.error_code_10091);
            case -10090:
                return getResString(R.string.error_code_10090);
            case -10089:
                return getResString(R.string.error_code_10089);
            case -10088:
                return getResString(R.string.error_code_10088);
            case -10087:
                return getResString(R.string.error_code_10087);
            case -10086:
                return getResString(R.string.error_code_10086);
            case -10085:
                return getResString(R.string.error_code_10085);
        }
        return message;
    }

    /**
     * Reads through the static application instance rather than a passed-in Context, so callers
     * need none, but a call made while that field is null throws a NullPointerException.
     */
    private static String getResString(int id) {
        Context mContext = UlifeplusApp.instance;
        return mContext.getString(id);
    }
}
