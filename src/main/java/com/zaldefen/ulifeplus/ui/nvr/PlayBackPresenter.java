/*
 * Opens the picker dialogs for the playback search form and sends each choice back to the view
 * through a listener object that holds this presenter. Every picker starts at the current time and
 * can be cancelled. The record type and channel lists do not wrap, while the day and time wheels
 * do. The from and to pickers share the HOURS_MINS mode and differ only in their listener, which
 * decides whether the time becomes the start or the end of the search.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.views.PickerConfig;

import java.util.Date;

import app.net.request.PlatResult;

public class PlayBackPresenter extends BasePresenter<NvrSearchView> implements NvrSearchPresenter {

    @Override
    public void onDevResult(String s, DevResult platResult) {

    }

    @Override
    public void onResult(PlatResult result) {

    }

    public void showTypePicker() {
        PickerConfig pickerConfig = new PickerConfig(activity, PickerConfig.PickerMode.ALLTYPE);
        pickerConfig.setTime(new Date());
        pickerConfig.setCyclic(false);
        pickerConfig.setCancelable(true);
        pickerConfig.show();
        pickerConfig.setOnSelectListener(new PlayBackErrorListener(this));
    }

    public void showChannelPicker() {
        PickerConfig pickerConfig = new PickerConfig(activity, PickerConfig.PickerMode.CHN);
        pickerConfig.setTime(new Date());
        pickerConfig.setCyclic(false);
        pickerConfig.setCancelable(true);
        pickerConfig.show();
        pickerConfig.setOnSelectListener(new PlayBackStatusListener(this));
    }

    public void showDayPicker() {
        PickerConfig pickerConfig = new PickerConfig(activity, PickerConfig.PickerMode.YEAR_MONTH_DAY);
        pickerConfig.setTime(new Date());
        pickerConfig.setCyclic(true);
        pickerConfig.setCancelable(true);
        pickerConfig.show();
        pickerConfig.setOnSelectListener(new DayPickerListener(this));

    }

    public void showFromTimePicker() {
        PickerConfig pickerConfig = new PickerConfig(activity, PickerConfig.PickerMode.HOURS_MINS);
        pickerConfig.setTime(new Date());
        pickerConfig.setCyclic(true);
        pickerConfig.setCancelable(true);
        pickerConfig.show();
        pickerConfig.setOnSelectListener(new FromTimeListener(this));
    }

    /**
     * Same as showFromTimePicker, except that ToTimeListener sends the choice to showEndDate
     * instead of showDate.
     */
    public void showToTimePicker() {
        PickerConfig pickerConfig = new PickerConfig(activity, PickerConfig.PickerMode.HOURS_MINS);
        pickerConfig.setTime(new Date());
        pickerConfig.setCyclic(true);
        pickerConfig.setCancelable(true);
        pickerConfig.show();
        pickerConfig.setOnSelectListener(new ToTimeListener(this));
    }
}
