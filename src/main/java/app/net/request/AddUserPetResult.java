/*
 * Parses an addUserPet reply into the new pet's id.
 */
package app.net.request;

import com.obravia.platform.api.response.AddUserPetResponse;

//添加宠物信息返回结果
public class AddUserPetResult extends PlatResult {
    public int petId;

    public AddUserPetResult(int eventType, int code, String json) {
        super(PlatCmd.addUserPet, eventType, code, json);
    }

    @Override
    protected void parseJson(String json) {
        AddUserPetResponse addUserPetResponse = gson.fromJson(json, AddUserPetResponse.class);
        // responseCode is already set here because the base constructor assigns it before calling
        // parseJson; petId stays 0 unless it is 0 and a Body is present.
        if (responseCode == 0) {
            if (addUserPetResponse != null && addUserPetResponse.Body != null) {
                this.petId = addUserPetResponse.Body.PetId;
            }
        }
    }
}
