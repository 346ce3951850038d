/*
 * Builds the dialog's layout in code: a vertical LinearLayout holding a title, a horizontal bar, a
 * right-aligned percentage and a row with refresh and stop buttons. setProgress and
 * setIndeterminate share the bar and the percentage text. setProgress always leaves indeterminate
 * mode first, so the percentage shows again after any update. Neither button acts until a listener
 * is set, and no button dismisses the dialog by itself. A touch outside the dialog does not close
 * it.
 */
package com.zaldefen.ulifeplus.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.projectnursery.smartcameraplus.R;

import java.util.Locale;

/**
 * Progress of a device firmware update: a bar with its percentage, a stop button and, when a
 * refresh listener is set, a refresh button. While the device reports nothing the bar can run
 * indeterminate.
 */
public class UpdateProgressDialog extends Dialog {
    private final ProgressBar progressBar;
    private final TextView percentText;
    private final Button stopButton;
    private final Button refreshButton;

    public UpdateProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        setCanceledOnTouchOutside(false);

        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(context);
        title.setText(R.string.update_dev_soft_progress);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        root.addView(title);

        // The horizontal style attribute gives a determinate bar with a max; the two-argument
        // constructor would give a spinner.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        root.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        percentText = new TextView(context);
        percentText.setGravity(Gravity.END);
        root.addView(percentText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        refreshButton = new Button(context);
        refreshButton.setText(R.string.refresh);
        // Stays hidden until setRefreshListener is given a non-null listener.
        refreshButton.setVisibility(View.GONE);
        buttons.addView(refreshButton);
        stopButton = new Button(context);
        stopButton.setText(R.string.cancel);
        buttons.addView(stopButton);
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        // Starts at 0 of 100, so the text reads "0%".
        setProgress(0, 100);
    }

    /**
     * The stop button runs the listener; the caller decides whether to close the dialog.
     */
    public void setOnStopClickListener(View.OnClickListener listener) {
        stopButton.setOnClickListener(listener);
    }

    /**
     * Shows the refresh button; a tap on it runs the listener with BUTTON_POSITIVE.
     */
    public void setRefreshListener(final DialogInterface.OnClickListener listener) {
        // A null listener hides the button again; the click handler is still set but does nothing
        // for null.
        refreshButton.setVisibility(listener == null ? View.GONE : View.VISIBLE);
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The dialog itself is passed as the DialogInterface, so the listener can
                    // dismiss it.
                    listener.onClick(UpdateProgressDialog.this, DialogInterface.BUTTON_POSITIVE);
                }
            }
        });
    }

    /**
     * Shows progress out of max, and leaves indeterminate mode.
     */
    public void setProgress(int progress, int max) {
        setIndeterminate(false);
        progressBar.setMax(max);
        // Max is set first because ProgressBar clamps progress to the current max; the other order
        // would cut a new progress against the old max.
        progressBar.setProgress(progress);
        // Integer division truncates: 37 of 120 gives 3700/120 = 30%. A max of 0 or less shows 0%
        // and avoids a division by zero.
        int percent = max > 0 ? progress * 100 / max : 0;
        percentText.setText(String.format(Locale.ENGLISH, "%d%%", percent));
    }

    public int getProgress() {
        // Returns the bar's clamped value, which can differ from what was passed to setProgress.
        return progressBar.getProgress();
    }

    public void setIndeterminate(boolean indeterminate) {
        progressBar.setIndeterminate(indeterminate);
        // INVISIBLE keeps the text's space, so the layout does not shift when the mode changes.
        percentText.setVisibility(indeterminate ? View.INVISIBLE : View.VISIBLE);
    }
}
