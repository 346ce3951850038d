/*
 * Parses a storeFaceImage reply into the device id, the saved image URL and the store flag.
 */
package app.net.request;

import com.obravia.platform.api.response.StoreFaceImageResponse;

/**
 * 人脸识别保存图片
 */
public class StoreFaceImageResult extends PlatResult {
    public String deviceId;
    public String saveUrl;
    public int isStore;

    public StoreFaceImageResult(int eventType, int code, String json) {
        super(PlatCmd.storeFaceImage, eventType, code, json);
    }

    @Override
    protected void parseJson(String json) {
        StoreFaceImageResponse response = gson.fromJson(json, StoreFaceImageResponse.class);
        // The passed-in code is not checked; the fields keep their defaults, null and 0, when Body
        // is missing.
        if (response != null && response.Body != null) {
            deviceId = response.Body.DeviceId;
            saveUrl = response.Body.SaveUrl;
            isStore = response.Body.IsStore;
        }
    }
}
