/*
 * Receives Firebase instance-ID token refreshes and forwards the new token to PlatformManager for
 * push registration, but only when AppUtils reports that the English URL should be used.
 */
package com.zaldefen.ulifeplus.service;

import android.content.Intent;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.zaldefen.ulifeplus.core.PlatformManager;
import com.zaldefen.ulifeplus.util.AppUtils;

public class ZaldefenFirebaseInstanceIDService extends FirebaseInstanceIdService {
    private void uploadToken(String refreshedToken) {
        PlatformManager.getInstance().registerPush(refreshedToken);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        if (!AppUtils.shouldUseEnglishUrl()) return;
        // Reached only when shouldUseEnglishUrl is true; otherwise the refresh is ignored and no
        // token is uploaded.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.e("InstanceIDService", "Refreshed token");
        uploadToken(refreshedToken);
    }
}
