/*
 * Shows a page with privacy and terms buttons and a title taken from an intent extra; its views
 * come from SelectActivity_ViewBinding. openPage is the entry point and always launches the
 * SelectActivityCM subclass, whose onClick opens the chosen document.
 */
package com.zaldefen.ulifeplus.ui.signup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.projectnursery.smartcameraplus.R;

public class SelectActivity extends BaseActivity {
    Button mPrivacyBtn;
    Button mTermsBtn;
    TextView mTitleText;

    public static void openPage(Activity ctx, String title){
        Intent i = new Intent(ctx, SelectActivityCM.class);
        i.putExtra("EXTRA_PAGE_TITLE",title);
        ctx.startActivity(i);
    }

    @Override
    protected void handleIntent(Intent intent){
        // A missing extra gives null here, and setText shows null as empty text.
        String title = intent.getStringExtra("EXTRA_PAGE_TITLE");
        mTitleText.setText(title);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_agreement;
    }

    /**
     * Empty in this base class; SelectActivityCM overrides it and calls this first.
     */
    public void onClick(View view) {
    }
}
