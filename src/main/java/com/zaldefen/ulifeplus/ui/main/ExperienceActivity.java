/*
 * Screen with two demo items: initData sets the title and loads the same circular image into each
 * item's picture, and a tap on an item opens the VR demo with 1 or 2. The view fields are filled
 * by ExperienceActivity_ViewBinding.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.content.Context;
import android.content.Intent;
import android.goscam.imageloader.ImageLoader;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.ui.vr.VrDemoActivity;
import com.projectnursery.smartcameraplus.R;

public class ExperienceActivity extends BaseActivity {
    /**
     * Launches ExperienceActivityCM rather than this class, so that subclass's onViewClicked is
     * the one that handles taps when the screen is opened this way.
     */
    public static void start(Context activity) {
        activity.startActivity(new Intent(activity, ExperienceActivityCM.class));
    }

    ImageView mItemImage;
    RelativeLayout mItemOne;
    ImageView mItemImageTwo;
    RelativeLayout mItemTwo;

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleRes(R.string.string_experience);
        ImageLoader.getmInstance().loadCircleImage(R.drawable.ic_fg_device_item, R.drawable.ic_fg_device_item, mItemImage);
        ImageLoader.getmInstance().loadCircleImage(R.drawable.ic_fg_device_item, R.drawable.ic_fg_device_item, mItemImageTwo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_experience;
    }

    /**
     * Any id other than item_one or item_two falls through the switch and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_one:
                VrDemoActivity.start(this, 1);
                break;
            case R.id.item_two:
                VrDemoActivity.start(this, 2);
                break;
        }
    }

}
