/*
 * Parses a setFaceBack reply into a face id and status code.
 */
package app.net.request;

import com.obravia.platform.api.response.BaseResponse;

/**
 * 人脸识别回调
 */
public class SetFaceBackResult extends PlatResult {
    public int faceStatus;
    public String faceId;

    public SetFaceBackResult(int eventType, int code, String json) {
        super(PlatCmd.setFaceBack, eventType, code, json);
    }

    @Override
    protected void parseJson(String json) {
        SetFaceBackResponse response = gson.fromJson(json, SetFaceBackResponse.class);
        // The passed-in code is not checked and a lowercase body key is read; without it faceId
        // stays null and faceStatus 0.
        if (response != null && response.body != null) {
            faceId = response.body.faceId;
            faceStatus = response.body.faceStatus;
        }
    }

    static class SetFaceBackResponse extends BaseResponse {

        public FaceBackBody body;

        public class FaceBackBody {

            public int faceStatus;
            public String faceId;
        }
    }
}
