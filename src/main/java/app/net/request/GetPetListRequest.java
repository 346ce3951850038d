/*
 * Parses the pet-list reply into the owner's user name and a list of ProductInfo beans, one per
 * pet in reply order. Ten pet fields are copied into the bean's differently named fields, for
 * example FeederId into category and PetWeight into price.
 */
package app.net.request;

import app.bean.ProductInfo;
import com.obravia.platform.api.response.GetPetListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取宠物列表请求
 */
public class GetPetListRequest extends PlatResult {
    public String userName;
    public List<ProductInfo> pets;

    public GetPetListRequest(int eventType, int result, String response) {
        super(PlatCmd.getPetList, eventType, result, response);
    }

    @Override
    protected void parseJson(String response) {
        GetPetListResponse petListResponse = gson.fromJson(response, GetPetListResponse.class);
        // The inherited responseCode is checked before the parsed reply, so a non-zero code
        // returns even when the JSON parsed; userName and pets then stay null.
        if (responseCode != 0) return;
        if (petListResponse == null || petListResponse.Body == null) return;
        userName = petListResponse.Body.UserName;
        pets = new ArrayList<>();
        int i = 0;
        // An absent PetList still leaves pets as an empty list.
        while (petListResponse.Body.PetList != null && i < petListResponse.Body.PetList.size()) {
            GetPetListResponse.Pet currentPet = petListResponse.Body.PetList.get(i);
            ProductInfo pet = new ProductInfo();
            pet.category = currentPet.FeederId;
            pet.link = currentPet.FeederName;
            pet.brand = currentPet.PetAge;
            pet.description = currentPet.PetHeadUrl;
            pet.imageUrl = currentPet.PetHobby;
            pet.id = currentPet.PetId;
            pet.model = currentPet.PetKind;
            pet.name = currentPet.PetName;
            pet.type = currentPet.PetType;
            pet.price = currentPet.PetWeight;
            pets.add(pet);
            i++;
        }
    }
}
