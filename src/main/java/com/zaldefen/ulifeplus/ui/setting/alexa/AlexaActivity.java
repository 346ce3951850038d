/*
 * A settings screen with a title and one button that opens a fixed external web address through a
 * system view intent. initData sets the title and makes the activity its own click listener. That
 * relies on mTextTitle and mJumpAlexa being bound, non-null, before initData runs. The presenter
 * does nothing for this screen.
 */
package com.zaldefen.ulifeplus.ui.setting.alexa;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.projectnursery.smartcameraplus.R;

public class AlexaActivity extends BaseActivity<AlexaPresenter> implements View.OnClickListener,AlexaView{

    TextView mTextTitle;

    Button mJumpAlexa;

    /**
     * This launches AlexaActivityCM, not this class directly; the parameter named Context is the
     * calling activity.
     */
    public static void start(Activity Context) {
        Intent intent = new Intent(Context, AlexaActivityCM.class);
        Context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_alexa;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTextTitle.setText("Alexa");
        mJumpAlexa.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.jump_alexa:
                // Only the jump_alexa id is handled, and other ids do nothing; if no installed app
                // can view the address, startActivity throws ActivityNotFoundException.
                Uri uri = Uri.parse("https://skills-store.amazon.com/deeplink/dp/B07B92NM6S?deviceType=app&share&refSuffix=ss_copy");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
        }
    }
}
