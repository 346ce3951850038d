/*
 * Converts between dates, epoch milliseconds and display strings with SimpleDateFormat, and pads
 * clock fields to two digits. Its formatters are built without a locale, so they use the default
 * locale and time zone.
 */
package com.zaldefen.ulifeplus.util;

import app.sdk.device.task.model.NvrRecFileItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {


    /**
     * @param sFormat pattern
     * @param sTime   时间值
     * @return 时间戳 -1代表失败
     * @purpose 将时间值 通过一个格式类型格式化为时间戳值
     */
    public static long parseTime(String sFormat, String sTime) {
        // A new formatter is built on each call; a malformed pattern makes this constructor throw
        // IllegalArgumentException, which is not caught.
        SimpleDateFormat sdf = new SimpleDateFormat(sFormat);
        try {
            return sdf.parse(sTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a ParseException, with -1 as the failure value.
        return -1;
    }

    /**
     * @purpose 获取今天的时间，格式yyyy-MM-dd
     */
    public static String todayLabel() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The date is wrapped in angle brackets with one space inside each.
        String formatStr = "< " + dateFormat.format(new Date()) + " >";
        return formatStr;
    }

    /*
     * 返回HH:mm:ss格式的字符串
     */
    public static String formatSeconds(int seconds) {
        StringBuffer sb = new StringBuffer();
        /****** 计算小时 ******/
        int hour = seconds / 3600;
        // Hours are not wrapped at 24: 3725 seconds gives 01:02:05, and 90000 gives 25:00:00.
        sb.append(hour < 10 ? ("0" + hour) : ("" + hour)).append(":");
        /****** 不足1小时的剩余时间 ******/
        int left = seconds % 3600;
        /******  计算分钟 ******/
        int minute = left / 60;
        sb.append(minute < 10 ? ("0" + minute) : ("" + minute)).append(":");
        /****** 计算秒  ******/
        int second = left % 60;
        sb.append(second < 10 ? ("0" + second) : ("" + second));
        return sb.toString();
    }

    /**
     * @param time 时间戳值
     * @return yyyy-MM-dd HH:mm
     * @purpose 将时间戳 转换为特定格式形式的时间格式
     */
    public static String formatDateMinute(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date(time);
        String sDate = simpleDateFormat.format(date);
        return sDate;
    }

    /**
     * 将一个 ItemClickListener 格式为 HH:mm:ss
     */
    public static String formatHms(final NvrRecFileItem.ItemClickListener itemClickListener) {
        final StringBuilder time = new StringBuilder();
        // Each field goes through auto, so 9, 5 and 30 give 09:05:30.
        time.append(auto(itemClickListener.hour))
                .append(":").append(auto(itemClickListener.minute))
                .append(":").append(auto(itemClickListener.second));
        return time.toString();
    }

    /**
     * 转换日期格式
     */
    public static String formatDate(Date date, SimpleDateFormat sdf) {
        String str = sdf.format(date);
        return str;
    }

    /**
     * 转换str为date类型
     */
    public static Date parseDate(String str, SimpleDateFormat sdf) {
        // Stays null when parsing fails, so callers get null instead of an exception.
        Date date = null;
        try {
            date = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    private static String auto(int i) {
        // Only values below 10 get a leading zero: 7 becomes 07 and 12 stays 12.
        return (i < 10) ? new StringBuilder().append("0").append(i).toString() : i + "";
    }
}
