/*
 * Plain holder for a face-image save reply: device id, save URL and an IsStore value.
 */
package com.obravia.platform.api.response;

/**
 * 人脸图片保存应答.
 */
public class StoreFaceImageResponse extends BaseResponse {

    public ResponseBody Body;

    public static class ResponseBody {
        public String DeviceId;
        public String SaveUrl;
        public int IsStore;
    }
}
