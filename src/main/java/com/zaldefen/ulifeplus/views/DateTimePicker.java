/*
 * Drives a set of wheel views found inside a given root view. initWheels looks up the wheels,
 * fills them with adapters, sets their starting positions and hides parts according to the
 * PickerMode, and the getters turn the current wheel positions back into values. The year and
 * month wheels share listeners that hold the lists of 31-day and 30-day month numbers, so moving
 * either wheel rebuilds the day wheel. The type and channel wheels get listeners that move each
 * other to the same position. The getters and setCyclic need initWheels to have run, because the
 * wheels and name lists are assigned only there.
 */
package com.zaldefen.ulifeplus.views;

import android.view.View;
import android.widget.LinearLayout;

import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.adapter.ListWheelAdapter;
import com.zaldefen.ulifeplus.adapter.NumericWheelAdapter;
import com.projectnursery.smartcameraplus.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DateTimePicker {

    /**
     * Public shared pattern; getDateTimeText builds its string by hand and does not use it.
     */
    public static DateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm");
    /**
     * Package-private so the year and month listeners can read these wheels and rebuild dayWheel.
     */
    WheelsView yearWheel, monthWheel, dayWheel;
    private  WheelsView hourWheel, minWheel;
    /**
     * Package-private so TypeWheelListener and ChnWheelListener can move each other's wheel.
     */
    WheelsView typeWheel, chnWheel;
    private  LinearLayout monthLayout, dayLayout,
            yearLayout, hourLayout, minLayout;
    private  LinearLayout typeLayout, chnLayout;
    /**
     * Year at year-wheel position 0; positions become years by adding it, here and in both date
     * listeners.
     */
    int startYear = 1990;
    private  int endYear = 2100;
    private  View rootView;
    private PickerConfig.PickerMode mode;
    private ArrayList<String> typeNames;
    private ArrayList<String> chnNames;


    /**
     * Through the two listeners, scrolling either the type wheel or the channel wheel moves the
     * other to the same position.
     */
    public int getChnIndex() {
        return chnWheel.getCurrentItem();
    }

    public DateTimePicker(View rootView, PickerConfig.PickerMode mode) {
        this.rootView = rootView;
        this.mode = mode;
        setRootView(rootView);
    }


    /**
     * Takes year as a full year, month as a 0-based position, day as 1-based, and hour and minute
     * as positions from 0. Example: year 2024, month 1, day 29 puts the year wheel at 2024 - 1990
     * = 34 and the month wheel on "2". Because "2" is in neither list and 2024 % 4 == 0 with 2024
     * % 100 != 0, the day wheel gets 1 to 29 and position 28.
     */
    public void initWheels(int year, int month, int day, int hour, int mi) {
        // Month numbers as strings with 31 and 30 days; the one month in neither list, "2", goes
        // to the leap-year check.
        String maxMonths[] = {"1", "3", "5", "7", "8", "10", "12"};
        String minMonths[] = {"4", "6", "9", "11"};
        ArrayList<String> monthNames = new ArrayList<>();
        monthNames.add("1");
        monthNames.add("2");
        monthNames.add("3");
        monthNames.add("4");
        monthNames.add("5");
        monthNames.add("6");
        monthNames.add("7");
        monthNames.add("8");
        monthNames.add("9");
        monthNames.add("10");
        monthNames.add("11");
        monthNames.add("12");
        typeNames = new ArrayList<>();
        typeNames.add(UlifeplusApp.instance.getString(R.string.string_all_txt));
        typeNames.add(UlifeplusApp.instance.getString(R.string.string_manual));
        typeNames.add(UlifeplusApp.instance.getString(R.string.string_plan));
        typeNames.add(UlifeplusApp.instance.getString(R.string.string_police));

        chnNames = new ArrayList<>();
        chnNames.add(UlifeplusApp.instance.getString(R.string.string_chn1));
        chnNames.add(UlifeplusApp.instance.getString(R.string.string_chn2));
        chnNames.add(UlifeplusApp.instance.getString(R.string.string_chn3));
        chnNames.add(UlifeplusApp.instance.getString(R.string.string_chn4));

        // The same two lists are handed to both date listeners, so they apply the same month rules
        // as this method.
        List listLong = Arrays.asList(maxMonths);
        List listShort = Arrays.asList(minMonths);

        rootView.getContext();
        monthLayout = (LinearLayout) rootView.findViewById(R.id.month_layout);
        dayLayout = (LinearLayout) rootView.findViewById(R.id.day_layout);
        yearLayout = (LinearLayout) rootView.findViewById(R.id.year_layout);
        hourLayout = (LinearLayout) rootView.findViewById(R.id.hour_layout);
        minLayout = (LinearLayout) rootView.findViewById(R.id.min_layout);
        typeLayout = (LinearLayout) rootView.findViewById(R.id.type_layout);
        chnLayout = (LinearLayout) rootView.findViewById(R.id.chn_layout);

        typeWheel = (WheelsView) rootView.findViewById(R.id.type);
        typeWheel.setAdapter(new ListWheelAdapter<>(typeNames, 5));
        typeWheel.setCurrentItem(0);

        chnWheel = (WheelsView) rootView.findViewById(R.id.chn);
        chnWheel.setAdapter(new ListWheelAdapter<>(chnNames, 4));
        chnWheel.setCurrentItem(0);

        yearWheel = (WheelsView) rootView.findViewById(R.id.year);
        yearWheel.setAdapter(new NumericWheelAdapter(startYear, endYear));// 设置"年"的显示数据
        yearWheel.setCurrentItem(year - startYear);// 初始化时显示的数据

        monthWheel = (WheelsView) rootView.findViewById(R.id.month);
        monthWheel.setAdapter(new ListWheelAdapter<>(monthNames,
                monthNames.size()));
        monthWheel.setCurrentItem(month);

        dayWheel = (WheelsView) rootView.findViewById(R.id.day);
        // Because month is 0-based, month + 1 is the number that is looked up in the string lists.
        if (listLong.contains(String.valueOf(month + 1))) {
            dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
        } else if (listShort.contains(String.valueOf(month + 1))) {
            dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
        } else {
            // Leap year: the year is divisible by 4 but not by 100, or it is divisible by 400.
            if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0)
                dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
            else
                dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
        }
        // Set after the adapter is chosen, so the 1-based day becomes a 0-based position within
        // that range.
        dayWheel.setCurrentItem(day - 1);

        hourWheel = (WheelsView) rootView.findViewById(R.id.hour);
        hourWheel.setAdapter(new NumericWheelAdapter(0, 23));
        hourWheel.setCurrentItem(hour);

        minWheel = (WheelsView) rootView.findViewById(R.id.min);
        minWheel.setAdapter(new NumericWheelAdapter(0, 59));
        minWheel.setCurrentItem(mi);


        // Attached only after every wheel has its adapter and position, since the date listeners
        // read the other wheels and replace dayWheel's adapter.
        ChnWheelListener chnWheelListener = new ChnWheelListener(this);
        TypeWheelListener typeWheelListener = new TypeWheelListener(this);
        YearWheelListener yearWheelListener = new YearWheelListener(this, listLong, listShort);
        MonthWheelListener monthWheelListener = new MonthWheelListener(this, listLong, listShort);


        yearWheel.setOnItemSelectedListener(yearWheelListener);
        monthWheel.setOnItemSelectedListener(monthWheelListener);
        chnWheel.setOnItemSelectedListener(chnWheelListener);
        typeWheel.setOnItemSelectedListener(typeWheelListener);

        int textSize = 24;

        // Modes that have no branch of their own take textSize 6 from the default; ALL hides
        // nothing.
        switch (mode) {
            case ALL:
                textSize = 18;
                break;
            // No break: YEAR hides the month wheel and then runs the YEAR_MONTH branch, which also
            // hides the day, hour and minute wheels.
            case YEAR:
                monthWheel.setVisibility(View.GONE);
            case YEAR_MONTH:
                dayWheel.setVisibility(View.GONE);
                hourWheel.setVisibility(View.GONE);
                minWheel.setVisibility(View.GONE);
                break;
            case HOURS_MINS:
                monthLayout.setVisibility(View.GONE);
                dayLayout.setVisibility(View.GONE);
                yearLayout.setVisibility(View.GONE);
                typeLayout.setVisibility(View.GONE);
                chnLayout.setVisibility(View.GONE);
                break;

            case MONTH_DAY_HOUR_MIN:
                yearWheel.setVisibility(View.GONE);
                textSize = 18;
                break;

            case YEAR_MONTH_DAY:
                hourLayout.setVisibility(View.GONE);
                minLayout.setVisibility(View.GONE);
                typeLayout.setVisibility(View.GONE);
                chnLayout.setVisibility(View.GONE);
                break;
            case CHN:
                monthLayout.setVisibility(View.GONE);
                dayLayout.setVisibility(View.GONE);
                yearLayout.setVisibility(View.GONE);
                hourLayout.setVisibility(View.GONE);
                minLayout.setVisibility(View.GONE);
                typeLayout.setVisibility(View.GONE);
                textSize = 6;
                break;
            case ALLTYPE:
                monthLayout.setVisibility(View.GONE);
                dayLayout.setVisibility(View.GONE);
                yearLayout.setVisibility(View.GONE);
                hourLayout.setVisibility(View.GONE);
                minLayout.setVisibility(View.GONE);
                chnLayout.setVisibility(View.GONE);
                textSize = 6;
                break;
            default:
                textSize = 6;
                break;
        }
        // Applied only to the five date and time wheels; the type and channel wheels keep their
        // own size.
        dayWheel.setTextSize(textSize);
        monthWheel.setTextSize(textSize);
        yearWheel.setTextSize(textSize);
        hourWheel.setTextSize(textSize);
        minWheel.setTextSize(textSize);
    }


    /**
     * Replaces only the stored view; wheels already looked up by initWheels still belong to the
     * old view.
     */
    public void setRootView(View rootView) {
        this.rootView = rootView;
    }


    /**
     * Needs initWheels first, because all seven wheels are null before it runs.
     */
    public void setCyclic(boolean cyclic) {
        yearWheel.setCyclic(cyclic);
        monthWheel.setCyclic(cyclic);
        dayWheel.setCyclic(cyclic);
        hourWheel.setCyclic(cyclic);
        minWheel.setCyclic(cyclic);
        chnWheel.setCyclic(cyclic);
        typeWheel.setCyclic(cyclic);
    }

    /**
     * The index is the wheel position, so chnNames and the channel adapter must list the same
     * entries in the same order.
     */
    public String getChnName() {
        return chnNames.get(chnWheel.getCurrentItem());
    }

    /**
     * Month and day positions get 1 added, while hour and minute are used as they are. Numbers are
     * not padded, so month position 2 and minute 7 become "3" and "7", not "03" and "07".
     */
    public String getDateTimeText() {
        StringBuffer sb = new StringBuffer();

        sb.append(yearWheel.getCurrentItem() + startYear).append("-")
                .append(monthWheel.getCurrentItem() + 1).append("-")
                .append(dayWheel.getCurrentItem() + 1).append(" ")
                .append(hourWheel.getCurrentItem()).append(":")
                .append(minWheel.getCurrentItem());
        return sb.toString();
    }

    public int getTypeIndex() {
        return typeWheel.getCurrentItem();
    }

    public String getTypeName() {
        return typeNames.get(typeWheel.getCurrentItem());
    }

}
