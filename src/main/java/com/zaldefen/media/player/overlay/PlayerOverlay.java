/*
 * Builds a player overlay inside a caller-supplied RelativeLayout: a background frame, a cover
 * image, a bottom-corner row of status, signal and battery indicators, a centred loading hint,
 * retry, delete and add buttons that share one spot, a blinking REC label, and a full-size
 * camera-off panel with a switch. Public setters change these views, some by posting helper
 * runnables to a main-looper handler and some directly on the caller's thread. Button clicks and
 * the switch turning on are forwarded to abstract methods that a subclass implements. The instance
 * is itself the delayed task that hides the delete button again.
 */
package com.zaldefen.media.player.overlay;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldefen.ulifeplus.views.TemperatureView;
import com.projectnursery.smartcameraplus.R;
import com.suke.widget.SwitchButton;

import java.lang.reflect.Field;

/**
 * Implements Runnable so the object itself can be posted as the delete button's auto-hide task,
 * and listens to the camera switch to report it turning on.
 */
public abstract class PlayerOverlay implements Runnable, SwitchButton.OnCheckedChangeListener {
    private Context context;
    /**
     * Bound to the main looper, so tasks posted through it run on the UI thread whatever thread
     * calls the setter.
     */
    private Handler handler;
    private ImageView coverImage;
    /**
     * Package-private, like loadingLayout, retryButton, addButton, recordLabel and statusView, so
     * the helper runnables and listeners in this package can reach them.
     */
    View background;
    private Button deleteButton;
    private RelativeLayout switchPanel;
    LinearLayout loadingLayout;
    private ImageView netLinkIcon;
    private ImageView batteryIcon;
    Button retryButton;
    Button addButton;
    TextView recordLabel;
    private SwitchButton cameraSwitch;
    private RelativeLayout rootLayout;
    TemperatureView statusView;

    /**
     * Adds children to bgLayout in a fixed order; a RelativeLayout draws later children over
     * earlier ones, so the background starts lowest and the camera-off panel highest until
     * bringToFront changes that. Every setter dereferences the fields set here, so none may run
     * before the constructor returns.
     */
    public PlayerOverlay(Context context, RelativeLayout bgLayout) {
        handler = new Handler(Looper.getMainLooper());
        this.context = context;
        rootLayout = bgLayout;
        background = new View(context);
        // -1 is MATCH_PARENT, so the background fills the root layout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        background.setLayoutParams(layoutParams);
        background.setBackgroundResource(R.drawable.shape_player_screen_bg);
        bgLayout.addView(background);
        addCoverImageView();
        addStatusLayout();
        addHintLayout();
        addRecordLabel();
        addCameraSwitchLayout();

    }

    /**
     * 默认隐藏
     */
    private void addCoverImageView() {
        coverImage = new ImageView(context);
        coverImage.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        rootLayout.addView(coverImage);
        coverImage.setVisibility(View.INVISIBLE);
    }

    /**
     * Puts the status view, signal icon and battery icon in a horizontal row pinned to the bottom
     * end corner; each starts hidden and is shown by its own setter on first use. Returns the row.
     */
    private LinearLayout addStatusLayout() {
        LinearLayout layout = new LinearLayout(context);
        RelativeLayout.LayoutParams statusLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
        // -1 here is RelativeLayout.TRUE; the margins are in pixels.
        statusLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        statusLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, -1);
        statusLayoutParams.bottomMargin = 15;
        statusLayoutParams.rightMargin = 10;
        layout.setLayoutParams(statusLayoutParams);
        rootLayout.addView(layout);

        //statusView
        statusView = new TemperatureView(context);
        LinearLayout.LayoutParams temperatureLayoutParams = new LinearLayout.LayoutParams(-2, -2);
        statusView.setLayoutParams(temperatureLayoutParams);
        layout.addView(statusView);
        statusView.setVisibility(View.INVISIBLE);

        // netLinkIcon:网络状态显示--信号强度
        netLinkIcon = new ImageView(context);
        LinearLayout.LayoutParams netLinkLayoutParams = new LinearLayout.LayoutParams(-2, -2);
        netLinkLayoutParams.setMarginStart(10);
        netLinkIcon.setLayoutParams(netLinkLayoutParams);
        layout.addView(netLinkIcon);
        netLinkIcon.setVisibility(View.INVISIBLE);

        //batteryIcon:电量状态显示
        batteryIcon = new ImageView(context);
        LinearLayout.LayoutParams powerLayoutParams = new LinearLayout.LayoutParams(-2, -2);
        powerLayoutParams.setMarginStart(10);
        batteryIcon.setLayoutParams(powerLayoutParams);
        layout.addView(batteryIcon);
        batteryIcon.setVisibility(View.INVISIBLE);

        return layout;
    }

    /**
     * Builds the centred loading hint, with the spinner above the text, and a separate centred
     * layout holding the retry, delete and add buttons on the same spot, so which one the user
     * sees depends only on their visibility.
     */
    private void addHintLayout() {
        loadingLayout = new LinearLayout(context);
        // 1 is VERTICAL; 17 below is Gravity.CENTER, and -1 as a text colour is opaque white.
        loadingLayout.setOrientation(1);
        RelativeLayout.LayoutParams loadingLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
        loadingLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        loadingLayout.setLayoutParams(loadingLayoutParams);
// loadingProgressBar
        LinearLayout.LayoutParams progressBarLayoutParams;
        ProgressBar loadingProgressBar = new ProgressBar(context);
        progressBarLayoutParams = new LinearLayout.LayoutParams(-2, -2);
        progressBarLayoutParams.gravity = 17;
        loadingProgressBar.setLayoutParams(progressBarLayoutParams);

//加载文本
        TextView loadingText = new TextView(context);
        LinearLayout.LayoutParams txtLayoutParams = new LinearLayout.LayoutParams(-2, -2);
        loadingText.setLayoutParams(txtLayoutParams);
        loadingText.setGravity(17);
        loadingText.setTextColor(-1);
        loadingText.setSingleLine();
        loadingText.setText(context.getString(R.string.play_load_ing));

//添加进布局
        loadingLayout.addView(loadingProgressBar);
        loadingLayout.addView(loadingText);
        rootLayout.addView(loadingLayout);
        loadingLayout.setVisibility(View.INVISIBLE);

//---------------------------重试/删除设备/添加设备 布局开始------------------------
        RelativeLayout statusLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams statusLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
        statusLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        rootLayout.addView(statusLayout);
        statusLayout.setLayoutParams(statusLayoutParams);

//重试按钮
        retryButton = new Button(context);
        RelativeLayout.LayoutParams retryLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
        retryLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        retryButton.setLayoutParams(retryLayoutParams);
        retryButton.setText(R.string.retry);
        retryButton.setTextColor(context.getResources().getColor(R.color.color_main_add_txt));
        // The is_rca flag only chooses the background drawable; the same choice repeats for the
        // delete and add buttons.
        if (context.getResources().getBoolean(R.bool.is_rca)) {
            retryButton.setBackgroundResource(R.drawable.main_button_style_selector);
        } else {
            retryButton.setBackgroundResource(R.drawable.main_button_selector);
        }
        retryButton.setOnClickListener(new RetryClickListener(this));
        statusLayout.addView(retryButton);
        retryButton.setVisibility(View.INVISIBLE);
//删除按钮
        deleteButton = new Button(context);
        RelativeLayout.LayoutParams deviceLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
        deviceLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        deleteButton.setLayoutParams(deviceLayoutParams);
        deleteButton.setText(R.string.del_device);
        deleteButton.setTextColor(context.getResources().getColor(R.color.color_main_add_txt));
        if (context.getResources().getBoolean(R.bool.is_rca)) {
            deleteButton.setBackgroundResource(R.drawable.main_button_style_selector);
        } else {
            deleteButton.setBackgroundResource(R.drawable.main_button_selector);
        }
        deleteButton.setOnClickListener(new DeleteClickListener(this));
        statusLayout.addView(deleteButton);
        deleteButton.setVisibility(View.INVISIBLE);
//添加设备按钮
        addButton = new Button(context);
        RelativeLayout.LayoutParams addButtonLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
        addButtonLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        addButton.setLayoutParams(addButtonLayoutParams);
        addButton.setText(R.string.add_device);
        addButton.setTextColor(context.getResources().getColor(R.color.color_main_add_txt));
        if (context.getResources().getBoolean(R.bool.is_rca)) {
            addButton.setBackgroundResource(R.drawable.main_button_style_selector);
        } else {
            addButton.setBackgroundResource(R.drawable.main_button_selector);
        }
        addButton.setOnClickListener(new AddDeviceClickListener(this));
        // Unlike retry and delete, the add button is not hidden here, so it shows from
        // construction until a loading or record task hides it.
        statusLayout.addView(addButton);
    }

    /**
     * Red REC label with a drawable on its left, placed top right with 5 px margins and hidden
     * until setRecordBlink shows it.
     */
    private void addRecordLabel() {
        recordLabel = new TextView(context);
        RelativeLayout.LayoutParams recordLabelLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
        recordLabelLayoutParams.topMargin = 5;
        recordLabelLayoutParams.rightMargin = 5;
        recordLabelLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        recordLabel.setLayoutParams(recordLabelLayoutParams);
        recordLabel.setTextColor(Color.RED);
        recordLabel.setText("REC   ");
        Drawable drawable = recordLabel.getResources().getDrawable(R.drawable.shape_record_rec);
        recordLabel.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        rootLayout.addView(recordLabel);
        recordLabel.setVisibility(View.INVISIBLE);
    }

    /**
     * Black panel covering the root layout except a 1 px border, with a tip text above and the
     * switch below an invisible 500 by 1 spacer; it stays hidden until setCameraSwitchState
     * reports the camera closed.
     */
    private void addCameraSwitchLayout() {
        switchPanel = new RelativeLayout(context);
        RelativeLayout.LayoutParams spParams = new RelativeLayout.LayoutParams(-1, -1);
        spParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        spParams.setMargins(1, 1, 1, 1);
        switchPanel.setBackgroundColor(context.getResources().getColor(R.color.black));
        switchPanel.setLayoutParams(spParams);
        rootLayout.addView(switchPanel);

        //使控件默认居中
        View view = new View(context);
        RelativeLayout.LayoutParams viewParams = new RelativeLayout.LayoutParams(500, 1);
        viewParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        view.setLayoutParams(viewParams);
        view.setPadding(0, 15, 0, 15);
        // The id lets the ABOVE and BELOW rules below anchor the text and the switch to this
        // spacer.
        view.setId(R.id.id_dev_switch_sb);
        switchPanel.addView(view);

//文本框
        TextView sceneTips = new TextView(context);
        sceneTips.setText(R.string.dev_camera_already_close);
        sceneTips.setTextColor(context.getResources().getColor(R.color.white));
        sceneTips.setGravity(17);
        switchPanel.addView(sceneTips);
        // Read after addView, because the RelativeLayout only then supplies default
        // RelativeLayout.LayoutParams; before that the view has no params to cast.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) sceneTips.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        layoutParams.leftMargin = 50;
        layoutParams.rightMargin = 50;
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.id_dev_switch_sb);
        sceneTips.setLayoutParams(layoutParams);
//SwitchButton
        cameraSwitch = new SwitchButton(context);
        cameraSwitch.setOnCheckedChangeListener(this);
        RelativeLayout.LayoutParams sbParams = new RelativeLayout.LayoutParams(-2, -2);
        sbParams.addRule(RelativeLayout.BELOW, R.id.id_dev_switch_sb);
        sbParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        cameraSwitch.setLayoutParams(sbParams);
        switchPanel.addView(cameraSwitch);
        switchPanel.setVisibility(View.INVISIBLE);
    }

    /**
     * Called from RetryClickListener when the retry button is clicked.
     */
    public abstract void onRetry();

    /**
     * The change itself happens later on the main thread, in BackgroundVisibilityRunnable.
     */
    public void setBackgroundVisibility(int visibility) {
        handler.post(new BackgroundVisibilityRunnable(this, visibility));
    }

    /**
     * Posts a RecordBlinkRunnable that starts or stops the REC label's blinking on the main
     * thread.
     */
    public void setRecordBlink(long duration, boolean visible) {
        handler.post(new RecordBlinkRunnable(this, visible));
    }

    /**
     * Runs on the calling thread rather than through the handler; the first call makes the status
     * view visible.
     */
    public void setStatus(String temperature, int humidity) {
        if (statusView.getVisibility() != View.VISIBLE) statusView.setVisibility(View.VISIBLE);
        statusView.setTemperature(temperature, humidity);
    }

    /**
     * isOpen true hides the panel, disables the switch and enables retry, add and delete; false
     * raises the panel above all siblings, enables the switch so the user can turn the camera on,
     * and disables those three buttons.
     */
    public void setCameraSwitchState(boolean isOpen) {
        switchPanel.bringToFront();
        switchPanel.setVisibility(isOpen ? View.INVISIBLE : View.VISIBLE);

        /** 特殊配置，屏蔽配置入口 */
        if (context.getResources().getBoolean(R.bool.is_voxx)) {
            cameraSwitch.setVisibility(View.GONE);
        } else if (context.getResources().getBoolean(R.bool.is_rca)) {
            cameraSwitch.setVisibility(View.GONE);
        }

        cameraSwitch.setEnabled(!isOpen);
        cameraSwitch.setClickable(!isOpen);

        try {
            // Syncs the switch only when its checked state differs from isOpen, e.g. isOpen true
            // while unchecked makes it checked.
            if (isOpen != cameraSwitch.isChecked()) {

                // Detaching the listener and clearing the library's private isEventBroadcast flag
                // keep this programmatic setChecked from reaching onCheckedChanged, so syncing to
                // the on state does not call onCameraSwitchedOn; the effect is turned off around
                // the change, then restored, and the listener reattached.
                cameraSwitch.setOnCheckedChangeListener(null);
                SwitchButton mButton = cameraSwitch;

                //区别引发事件的状态，是否是我们设置的值。
                Field field = mButton.getClass().getDeclaredField("isEventBroadcast");
                field.setAccessible(true); //修改访问控制权限
                field.set(mButton, false);
                cameraSwitch.setEnableEffect(false);
                mButton.setChecked(isOpen);
                cameraSwitch.setEnableEffect(true);
                cameraSwitch.setOnCheckedChangeListener(this);
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        retryButton.setClickable(isOpen);
        retryButton.setEnabled(isOpen);
        addButton.setClickable(isOpen);
        addButton.setEnabled(isOpen);
        deleteButton.setClickable(isOpen);
        deleteButton.setEnabled(isOpen);
    }

    /**
     * Called from DeleteClickListener when the delete button is clicked.
     */
    public abstract void onDelete();

    /**
     * Picks one of four drawables by quarter: below 25, negatives included, gives level_4, 25 to
     * 49 level_3, 50 to 74 level_2, 75 and up level_1; e.g. 60 gives level_2. Runs on the calling
     * thread and shows the icon on first call.
     */
    public void setBatteryLevel(int power) {
        if (batteryIcon.getVisibility() != View.VISIBLE) batteryIcon.setVisibility(View.VISIBLE);

        int res = R.drawable.ic_dev_battery_level_4;
        if (power >= 25 && power < 50) {
            res = R.drawable.ic_dev_battery_level_3;
        } else if (power >= 50 && power < 75) {
            res = R.drawable.ic_dev_battery_level_2;
        } else if (power >= 75) {
            res = R.drawable.ic_dev_battery_level_1;
        }
        batteryIcon.setImageResource(res);
    }

    /**
     * Cancels any pending auto-hide from showDeleteButtonTransient first, so the state set here is
     * not overridden three seconds later.
     */
    public void setDeleteButtonVisible(boolean visible) {
        handler.removeCallbacks(this);
        deleteButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The views change later on the main thread, in AddDeviceStateRunnable.
     */
    public void showAddDeviceState() {
        handler.post(new AddDeviceStateRunnable(this));
    }

    /**
     * Same quarter mapping as setBatteryLevel onto the netlink drawables, e.g. 30 gives level_3.
     */
    public void setNetLinkLevel(int level) {
        if (netLinkIcon.getVisibility() != View.VISIBLE) netLinkIcon.setVisibility(View.VISIBLE);
        int res = R.drawable.ic_dev_netlink_level_4;
        if (level >= 25 && level < 50) {
            res = R.drawable.ic_dev_netlink_level_3;
        } else if (level >= 50 && level < 75) {
            res = R.drawable.ic_dev_netlink_level_2;
        } else if (level >= 75) {
            res = R.drawable.ic_dev_netlink_level_1;
        }
        netLinkIcon.setImageResource(res);
    }

    /**
     * Swaps the background drawable between the focused and normal shapes; runs on the calling
     * thread.
     */
    public void setFocused(boolean isFocused) {
        background.setBackgroundResource(isFocused ? R.drawable.shape_player_screen_bg_focuse : R.drawable.shape_player_screen_bg);
    }

    /**
     * Called when the user turns the camera switch on; the syncing in setCameraSwitchState does
     * not reach it.
     */
    public abstract void onCameraSwitchedOn();

    /**
     * Posts a LoadingStateRunnable; only codes 20, 22 and 24 change the loading hint and retry
     * button.
     */
    public void setLoadingState(int state) {
        handler.post(new LoadingStateRunnable(this, state));
    }

    /**
     * With show true this toggles: an already visible button is hidden with no timer, otherwise it
     * is shown and run is posted to hide it after 3000 ms. Each call first cancels the pending
     * timer, so repeated shows restart the count; show false hides at once.
     */
    public void showDeleteButtonTransient(boolean show) {
        handler.removeCallbacks(this);
        if (show && deleteButton.getVisibility() == View.VISIBLE) {
            deleteButton.setVisibility(View.INVISIBLE);
        } else {
            deleteButton.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            if (show) {
                handler.postDelayed(this, 3000L);
            }
        }
    }

    /**
     * Called from AddDeviceClickListener when the add button is clicked.
     */
    public abstract void onAddDevice();

    @Override
    public void run() {
        if (deleteButton != null) {
            deleteButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        if (isChecked) {
            onCameraSwitchedOn();
        }
    }

}
