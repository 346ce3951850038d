/*
 * Reply to adding a pet, carrying only the new pet's id.
 */
package com.obravia.platform.api.response;

/**
 * 添加宠物的应答.
 */
public class AddUserPetResponse extends BaseResponse {

    public ResponseBody Body;

    public static class ResponseBody {
        public int PetId;
    }
}
