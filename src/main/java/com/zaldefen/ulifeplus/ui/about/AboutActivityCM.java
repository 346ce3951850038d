/*
 * Variant of the About screen that reuses the base title and version setup. It then wires the
 * user-agreement and terms-of-service buttons to this activity's onClick, shows a company-info
 * image, and prefixes the version with "App Version: ". Each button opens WebPageActivity with a
 * title, its URL and the local URI string resources.
 */
package com.zaldefen.ulifeplus.ui.about;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.zaldefen.ulifeplus.ui.webpage.WebPageActivity;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.projectnursery.smartcameraplus.R;

public class AboutActivityCM extends AboutActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Runs first so that the bound views and base texts exist; the version text set below then
        // replaces the one set by the base class.
        super.initData(savedInstanceState);
        findViewById(R.id.btn_user_agreement).setOnClickListener(this);
        findViewById(R.id.terms_of_service).setOnClickListener(this);

        mIvCompanyInfo.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_company_info));
        mTvVersionName.setText("App Version: "+ AppUtils.getVersionName(this));

        urls = new String[]{
                getResources().getString(R.string.user_agreement_url),
                getResources().getString(R.string.terms_of_service_url)};
    }

    private String[] urls;

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_user_agreement: {
                WebPageActivity.start(this
                        ,this.getString(R.string.privacy_policy)
                        ,this.getString(R.string.user_agreement_url)
                        ,this.getString(R.string.local_uri));
                break;
            }

            case R.id.terms_of_service: {
                WebPageActivity.start(this
                        ,this.getString(R.string.terms_of_service)
                        ,this.getString(R.string.terms_of_service_url)
                        ,this.getString(R.string.local_uri));
                break;
            }

            default:
                break;
        }
    }
}
