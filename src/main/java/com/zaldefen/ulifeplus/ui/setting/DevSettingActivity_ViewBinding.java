/*
 * Connects DevSettingActivity's view fields to the inflated layout and wires up click handling,
 * then undoes both on unbind. The constructor looks up each required view by resource id, casts it
 * to the field's type and assigns it on the target. For clickable items it also keeps the View in
 * a private field here and attaches a debounced listener that routes the click to the activity.
 * unbind may be called only once, after the constructor: it clears the target's fields and then
 * removes the listeners through the saved references.
 */
package com.zaldefen.ulifeplus.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.views.CommonItemMotionView;
import com.zaldefen.ulifeplus.views.SettingItemView;
import com.projectnursery.smartcameraplus.R;

public class DevSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and nulled by unbind, which treats a
   * null value as a sign that unbind has already run.
   */
  private DevSettingActivity target;

  /**
   * Each saved view here carries a click listener set in the constructor. In this class they are
   * read only by unbind, to remove those listeners, because by then the matching fields on the
   * target have already been nulled.
   */
  private View backImgView;

  private View cloudView;

  private View galleryView;

  private View nightView;

  private View shareView;

  private View wifiSettingView;

  private View devInfoView;

  private View delDevView;

  private View lightTimeView;

  private View moveMotionView;

  private View audioMotionView;

  private View tempAlarmView;

  private View timeSettingView;

  private View soothingMusicView;

  private View alexaView;

  private View bgAudioView;

  /**
   * Must run on the main thread. A missing id, or a view of the wrong class, makes the Utils
   * lookup throw, and the quoted field and method names appear in the message, so a layout that
   * lacks one of these items fails here rather than at first use.
   */
  @UiThread
  public DevSettingActivity_ViewBinding(DevSettingActivity target, View source) {
    this.target = target;

    // Scratch reference reused for every clickable item: the view is found, cast into the target
    // field, saved in this binding and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // The listener receives this binding and the target, and its doClick calls target.onClick with
    // the back image. For the listener classes shown, the view passed in is the only thing that
    // tells which item was tapped.
    view.setOnClickListener(new BackClickListener(this, target));
    // Items without click handling are found and cast in one step and are not saved in this
    // binding, so unbind only nulls them on the target.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mSivCameraSwitch = Utils.findRequiredViewAsType(source, R.id.siv_camera_switch, "field 'mSivCameraSwitch'", SettingItemView.class);
    target.mLlPartCamera = Utils.findRequiredViewAsType(source, R.id.ll_part_camera, "field 'mLlPartCamera'", LinearLayout.class);
    target.mSivPir = Utils.findRequiredViewAsType(source, R.id.siv_pir, "field 'mSivPir'", SettingItemView.class);
    target.mSivMic = Utils.findRequiredViewAsType(source, R.id.siv_mic, "field 'mSivMic'", SettingItemView.class);
    target.mSivNet = Utils.findRequiredViewAsType(source, R.id.siv_net, "field 'mSivNet'", SettingItemView.class);
    target.mLlPartNorMotion = Utils.findRequiredViewAsType(source, R.id.ll_part_nor_motion, "field 'mLlPartNorMotion'", LinearLayout.class);
    // The cloud item uses findRequiredView followed by castView instead of findRequiredViewAsType,
    // because the same View must also be saved and given a listener, and findRequiredViewAsType
    // returns only the cast result.
    view = Utils.findRequiredView(source, R.id.siv_cloud, "field 'mSivCloud' and method 'onClick'");
    target.mSivCloud = Utils.castView(view, R.id.siv_cloud, "field 'mSivCloud'", SettingItemView.class);
    cloudView = view;
    view.setOnClickListener(new DevSettingClickListener1(this, target));
    target.mSivTfRecord = Utils.findRequiredViewAsType(source, R.id.siv_tf_record, "field 'mSivTfRecord'", SettingItemView.class);
    target.mLlPartTf = Utils.findRequiredViewAsType(source, R.id.ll_part_tf, "field 'mLlPartTf'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.siv_gallery, "field 'mSivGallery' and method 'onClick'");
    target.mSivGallery = Utils.castView(view, R.id.siv_gallery, "field 'mSivGallery'", SettingItemView.class);
    galleryView = view;
    view.setOnClickListener(new DevSettingClickListener2(this, target));
    target.mSivLed = Utils.findRequiredViewAsType(source, R.id.siv_led, "field 'mSivLed'", SettingItemView.class);
    target.mSivMirror = Utils.findRequiredViewAsType(source, R.id.siv_mirror, "field 'mSivMirror'", SettingItemView.class);
    view = Utils.findRequiredView(source, R.id.siv_night, "field 'mSivNight' and method 'onClick'");
    target.mSivNight = Utils.castView(view, R.id.siv_night, "field 'mSivNight'", SettingItemView.class);
    nightView = view;
    view.setOnClickListener(new DevSettingClickListener3(this, target));
    target.mLlPartHard = Utils.findRequiredViewAsType(source, R.id.ll_part_hard, "field 'mLlPartHard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.siv_share, "field 'mSivShare' and method 'onClick'");
    target.mSivShare = Utils.castView(view, R.id.siv_share, "field 'mSivShare'", SettingItemView.class);
    shareView = view;
    view.setOnClickListener(new DevSettingClickListener4(this, target));
    target.mLlPartShare = Utils.findRequiredViewAsType(source, R.id.ll_part_share, "field 'mLlPartShare'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.siv_wifi_setting, "field 'mSivWifiSetting' and method 'onClick'");
    target.mSivWifiSetting = Utils.castView(view, R.id.siv_wifi_setting, "field 'mSivWifiSetting'", SettingItemView.class);
    wifiSettingView = view;
    view.setOnClickListener(new DevSettingClickListener5(this, target));
    view = Utils.findRequiredView(source, R.id.siv_dev_info, "field 'mSivDevInfo' and method 'onClick'");
    target.mSivDevInfo = Utils.castView(view, R.id.siv_dev_info, "field 'mSivDevInfo'", SettingItemView.class);
    devInfoView = view;
    view.setOnClickListener(new DevSettingClickListener6(this, target));
    target.mLlPartInfo = Utils.findRequiredViewAsType(source, R.id.ll_part_info, "field 'mLlPartInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.siv_del_dev, "field 'mSivDelDev' and method 'onClick'");
    target.mSivDelDev = Utils.castView(view, R.id.siv_del_dev, "field 'mSivDelDev'", SettingItemView.class);
    delDevView = view;
    view.setOnClickListener(new DevSettingClickListener7(this, target));
    target.mActivityDevSetting = Utils.findRequiredViewAsType(source, R.id.activity_dev_setting, "field 'mActivityDevSetting'", LinearLayout.class);
    target.mLlPartCloud = Utils.findRequiredViewAsType(source, R.id.ll_part_cloud, "field 'mLlPartCloud'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.siv_light_time, "field 'mSivLightTime' and method 'onClick'");
    target.mSivLightTime = Utils.castView(view, R.id.siv_light_time, "field 'mSivLightTime'", SettingItemView.class);
    lightTimeView = view;
    view.setOnClickListener(new DevSettingClickListener8(this, target));
    view = Utils.findRequiredView(source, R.id.siv_move_motion, "field 'mSivMoveMotion' and method 'onClick'");
    target.mSivMoveMotion = Utils.castView(view, R.id.siv_move_motion, "field 'mSivMoveMotion'", SettingItemView.class);
    moveMotionView = view;
    view.setOnClickListener(new MoveMotionClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.siv_audio_motion, "field 'mSivAudioMotion' and method 'onClick'");
    target.mSivAudioMotion = Utils.castView(view, R.id.siv_audio_motion, "field 'mSivAudioMotion'", SettingItemView.class);
    audioMotionView = view;
    view.setOnClickListener(new AudioMotionClickListener(this, target));
    target.mLlPartLight = Utils.findRequiredViewAsType(source, R.id.ll_part_light, "field 'mLlPartLight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.siv_temp_alarm, "field 'mSivTempAlarm' and method 'onClick'");
    target.mSivTempAlarm = Utils.castView(view, R.id.siv_temp_alarm, "field 'mSivTempAlarm'", SettingItemView.class);
    tempAlarmView = view;
    view.setOnClickListener(new TempAlarmClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.siv_time_setting, "field 'mSivTimeSetting' and method 'onClick'");
    target.mSivTimeSetting = Utils.castView(view, R.id.siv_time_setting, "field 'mSivTimeSetting'", SettingItemView.class);
    timeSettingView = view;
    view.setOnClickListener(new TimeSettingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.siv_soothing_music, "field 'mSivSoothingMusic' and method 'onClick'");
    target.mSivSoothingMusic = Utils.castView(view, R.id.siv_soothing_music, "field 'mSivSoothingMusic'", SettingItemView.class);
    soothingMusicView = view;
    view.setOnClickListener(new SoothingMusicClickListener(this, target));
    // mCivRecordTime is a CommonItemMotionView rather than a SettingItemView, and the lookup
    // checks against the class given here, so the layout entry must be of that type.
    target.mCivRecordTime = Utils.findRequiredViewAsType(source, R.id.civ_record_time, "field 'mCivRecordTime'", CommonItemMotionView.class);
    view = Utils.findRequiredView(source, R.id.siv_alexa, "field 'mSivAlexa' and method 'onClick'");
    target.mSivAlexa = Utils.castView(view, R.id.siv_alexa, "field 'mSivAlexa'", SettingItemView.class);
    alexaView = view;
    view.setOnClickListener(new AlexaClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.siv_background_audio, "field 'mSivBgAudio' and method 'onClick'");
    target.mSivBgAudio = Utils.castView(view, R.id.siv_background_audio, "field 'mSivBgAudio'", SettingItemView.class);
    bgAudioView = view;
    view.setOnClickListener(new BgAudioClickListener(this, target));
    // This is the last lookup. Every target field assigned in this constructor has a matching null
    // in unbind, so a field added here needs one there too. A new clickable item also needs a
    // saved View field and a listener removal.
    target.mSivTfRecordClickItem = Utils.findRequiredViewAsType(source, R.id.siv_tf_record_click_item, "field 'mSivTfRecordClickItem'", SettingItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevSettingActivity target = this.target;
    // A second call finds target already null and throws. Without this check, it would reach the
    // saved views below, which would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so the null check above rejects any later call.
    this.target = null;

    // Nulling these fields means the activity no longer holds the views after unbind; activity
    // code that reads them afterwards gets null.
    target.mBackImg = null;
    target.mTextTitle = null;
    target.mRightImg = null;
    target.mSivCameraSwitch = null;
    target.mLlPartCamera = null;
    target.mSivPir = null;
    target.mSivMic = null;
    target.mSivNet = null;
    target.mLlPartNorMotion = null;
    target.mSivCloud = null;
    target.mSivTfRecord = null;
    target.mLlPartTf = null;
    target.mSivGallery = null;
    target.mSivLed = null;
    target.mSivMirror = null;
    target.mSivNight = null;
    target.mLlPartHard = null;
    target.mSivShare = null;
    target.mLlPartShare = null;
    target.mSivWifiSetting = null;
    target.mSivDevInfo = null;
    target.mLlPartInfo = null;
    target.mSivDelDev = null;
    target.mActivityDevSetting = null;
    target.mLlPartCloud = null;
    target.mSivLightTime = null;
    target.mSivMoveMotion = null;
    target.mSivAudioMotion = null;
    target.mLlPartLight = null;
    target.mSivTempAlarm = null;
    target.mSivTimeSetting = null;
    target.mSivSoothingMusic = null;
    target.mCivRecordTime = null;
    target.mSivAlexa = null;
    target.mSivBgAudio = null;
    target.mSivTfRecordClickItem = null;

    // Removing each listener breaks the link from the view to a listener that holds both this
    // binding and the activity, and the saved field is then dropped.
    backImgView.setOnClickListener(null);
    backImgView = null;
    cloudView.setOnClickListener(null);
    cloudView = null;
    galleryView.setOnClickListener(null);
    galleryView = null;
    nightView.setOnClickListener(null);
    nightView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    wifiSettingView.setOnClickListener(null);
    wifiSettingView = null;
    devInfoView.setOnClickListener(null);
    devInfoView = null;
    delDevView.setOnClickListener(null);
    delDevView = null;
    lightTimeView.setOnClickListener(null);
    lightTimeView = null;
    moveMotionView.setOnClickListener(null);
    moveMotionView = null;
    audioMotionView.setOnClickListener(null);
    audioMotionView = null;
    tempAlarmView.setOnClickListener(null);
    tempAlarmView = null;
    timeSettingView.setOnClickListener(null);
    timeSettingView = null;
    soothingMusicView.setOnClickListener(null);
    soothingMusicView = null;
    alexaView.setOnClickListener(null);
    alexaView = null;
    bgAudioView.setOnClickListener(null);
    bgAudioView = null;
  }
}
