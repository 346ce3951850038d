/*
 * Pet list of one user. Each pet has an id and a name, a numeric type, a kind, an age as text, a
 * weight as a float, a hobby, a head-image URL, and the id and name of its feeder.
 */
package com.obravia.platform.api.response;

import java.util.List;

/**
 * 宠物列表应答.
 */
public class GetPetListResponse extends BaseResponse {

    public ResponseBody Body;

    public static class ResponseBody {
        public String UserName;
        public List<Pet> PetList;
    }

    public static class Pet {
        public int PetId;
        public String PetName;
        public int PetType;
        public String PetKind;
        public String PetAge;
        public float PetWeight;
        public String PetHobby;
        public String PetHeadUrl;
        public String FeederId;
        public String FeederName;
    }
}
