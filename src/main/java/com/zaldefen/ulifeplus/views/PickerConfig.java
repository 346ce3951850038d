package com.zaldefen.ulifeplus.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.projectnursery.smartcameraplus.R;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * Bottom dialog with the wheels of a DateTimePicker. The mode picks which wheels show; the
 * submit button reports the picked date, type and channel to the listener.
 */
public class PickerConfig extends Dialog implements View.OnClickListener {

    public enum PickerMode {
        ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH, YEAR, CHN, ALLTYPE
    }

    /**
     * Both callbacks run on submit; a listener implements the one its picker mode needs.
     */
    public interface PickerListener {
        default void onDateSelected(Date date) {
        }

        /**
         * @param pickedItem     name of the picked record type
         * @param pickedPosition index of the picked record type
         * @param message        name of the picked channel
         * @param extraInt       index of the picked channel
         */
        default void onPicked(String pickedItem, int pickedPosition, String message, int extraInt) {
        }
    }

    private final DateTimePicker picker;
    private PickerListener listener;

    public PickerConfig(Context context, PickerMode mode) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = View.inflate(context, R.layout.pickerview_time, null);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        root.findViewById(R.id.btnSubmit).setOnClickListener(this);
        root.findViewById(R.id.btnCancel).setOnClickListener(this);
        picker = new DateTimePicker(root, mode);
        setTime(new Date());
    }

    /**
     * Sets every date wheel to this time; null means now.
     */
    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        picker.initWheels(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    public void setCyclic(boolean cyclic) {
        picker.setCyclic(cyclic);
    }

    public void setOnSelectListener(PickerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSubmit && listener != null) {
            try {
                listener.onDateSelected(DateTimePicker.dateFormat.parse(picker.getDateTimeText()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            listener.onPicked(picker.getTypeName(), picker.getTypeIndex(), picker.getChnName(), picker.getChnIndex());
        }
        dismiss();
    }
}
