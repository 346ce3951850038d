/*
 * Parses the delete-face reply into faceId and faceStatus through the nested DeleteFaceResponse,
 * which extends BaseResponse and holds one FaceResult object.
 */
package app.net.request;

import com.obravia.platform.api.response.BaseResponse;

/**
 * 删除人脸请求
 */
public class DeleteFaceRequest extends PlatResult {
    public String faceId;
    public int faceStatus;

    public DeleteFaceRequest(int eventType, int result, String response) {
        super(PlatCmd.deleteFace, eventType, result, response);
    }

    @Override
    protected void parseJson(String response) {
        DeleteFaceResponse faceResponse = gson.fromJson(response, DeleteFaceResponse.class);
        // No result code is checked; faceId stays null and faceStatus 0 if the reply or its nested
        // object is missing.
        if (faceResponse != null && faceResponse.a != null) {
            faceId = faceResponse.a.a;
            faceStatus = faceResponse.a.b;
        }
    }

    // 字段名即JSON键名
    static class DeleteFaceResponse extends BaseResponse {
        public class FaceResult {
            public String a;
            public int b;
        }

        public FaceResult a;
    }


}
