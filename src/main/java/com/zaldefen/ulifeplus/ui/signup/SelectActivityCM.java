/*
 * Sends clicks on the privacy and terms buttons to WebPageActivity with a localized title and URL.
 * The privacy page also passes a local URI, while the terms page leaves it as an empty string.
 */
package com.zaldefen.ulifeplus.ui.signup;

import android.os.Bundle;
import android.view.View;

import com.zaldefen.ulifeplus.ui.webpage.WebPageActivity;
import com.projectnursery.smartcameraplus.R;

public class SelectActivityCM extends SelectActivity {
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        String title = "";
        String url = "";
        String localUri = "";
        switch (view.getId()) {
            case R.id.privacy:
                title = getResources().getString(R.string.privacy_policy);
                url = getString(R.string.user_agreement_url);
                localUri = getString(R.string.local_uri);
                break;
            case R.id.terms_of_service:
                title = getResources().getString(R.string.terms_of_service);
                url = getResources().getString(R.string.terms_of_service_url);
                break;
            default:
                // Any other id returns here before a page is started, so clicks on other views do
                // nothing.
                return;
        }
        WebPageActivity.start(this, title, url, localUri);
    }

}
