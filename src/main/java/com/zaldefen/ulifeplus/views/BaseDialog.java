/*
 * Builds the password prompt in code: a title, a single-line masked input and cancel/ok buttons.
 * Ok runs savePassword, which rejects a blank entry, writes the trimmed password onto the device
 * that DeviceManager finds for deviceId, clears the field and calls the subclass's onConfirm. The
 * dialog does not dismiss itself on ok.
 */
package com.zaldefen.ulifeplus.views;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.projectnursery.smartcameraplus.R;

/**
 * Asks for a device's stream password after the device refused the stream. Confirm stores the
 * entered password on the device and then calls onConfirm; cancel only closes the dialog.
 */
public abstract class BaseDialog extends Dialog {
    protected final String deviceId;
    private final EditText passwordEdit;

    public BaseDialog(Context context, String deviceId) {
        super(context);
        this.deviceId = deviceId;
        // Touches outside do not close the dialog; the back key still can, since the cancelable
        // state is left as Dialog sets it.
        setCanceledOnTouchOutside(false);

        // Converts 16dp to pixels for the screen density, e.g. 16 × 2.0 = 32px at density 2; the
        // cast drops any fraction.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(context);
        title.setText(R.string.input_stream_psw);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        root.addView(title);

        passwordEdit = new EditText(context);
        // The text class is combined with the password variation so that the typed characters are
        // masked.
        passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordEdit.setSingleLine(true);
        root.addView(passwordEdit, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        buttons.addView(cancel);
        Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePassword();
            }
        });
        buttons.addView(confirm);
        root.addView(buttons);

        setContentView(root);
    }

    private void savePassword() {
        // Spaces around the entry are removed, so an entry of only spaces counts as empty and
        // shows the psw_empty error, without calling onConfirm.
        String password = passwordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            passwordEdit.setError(getContext().getString(R.string.psw_empty));
            return;
        }
        Device device = DeviceManager.getInstance().getDevice(deviceId);
        // If no device is found for the id, nothing is stored, but onConfirm still runs.
        if (device != null) {
            device.setStreamPsw(password);
        }
        // Clearing the field means a reopened dialog does not show the previous password.
        passwordEdit.setText("");
        onConfirm();
    }

    /**
     * Runs after the new password is stored; the screen closes the dialog and reconnects there.
     */
    public abstract void onConfirm();
}
