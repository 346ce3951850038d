package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose buttons may sit anywhere inside it, also inside nested layouts, so rows can
 * carry other views next to their buttons. Checking one button unchecks the others.
 */
public class RadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(RadioGroup group, int checkedId);
    }

    private int checkedId = View.NO_ID;
    private boolean protectFromCheckedChange = false;
    private OnCheckedChangeListener onCheckedChangeListener;
    private final CompoundButton.OnCheckedChangeListener childListener = new ChildCheckedListener();

    public RadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Layouts are inflated bottom-up, so a nested layout already holds its buttons when it is
     * added here.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        attachButtons(child);
    }

    private void attachButtons(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            if (button.getId() == View.NO_ID) {
                button.setId(View.generateViewId());
            }
            button.setOnCheckedChangeListener(childListener);
            if (button.isChecked()) {
                protectFromCheckedChange = true;
                if (checkedId != View.NO_ID) {
                    setCheckedStateForView(checkedId, false);
                }
                protectFromCheckedChange = false;
                setCheckedId(button.getId());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                attachButtons(group.getChildAt(i));
            }
        }
    }

    /**
     * Checks the button with this id and unchecks the one checked before; the listener is told
     * once.
     */
    public void check(int id) {
        if (id != View.NO_ID && id == checkedId) {
            return;
        }
        if (checkedId != View.NO_ID) {
            setCheckedStateForView(checkedId, false);
        }
        if (id != View.NO_ID) {
            setCheckedStateForView(id, true);
        }
        setCheckedId(id);
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    private void setCheckedId(int id) {
        checkedId = id;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checkedId);
        }
    }

    private void setCheckedStateForView(int viewId, boolean checked) {
        View checkedView = findViewById(viewId);
        if (checkedView instanceof RadioButton) {
            protectFromCheckedChange = true;
            ((RadioButton) checkedView).setChecked(checked);
            protectFromCheckedChange = false;
        }
    }

    private class ChildCheckedListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Changes made by the group itself are not reported again.
            if (protectFromCheckedChange || !isChecked) {
                return;
            }
            if (checkedId != View.NO_ID && checkedId != buttonView.getId()) {
                setCheckedStateForView(checkedId, false);
            }
            setCheckedId(buttonView.getId());
        }
    }
}
