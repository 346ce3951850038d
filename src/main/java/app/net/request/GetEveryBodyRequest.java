/*
 * Parses the people-list reply into a user name, two integers and a list of PersonInfo beans
 * through the nested EveryBodyResponse, whose EveryBodyData holds the scalars and a list of
 * PersonEntry objects. Each entry's ten fields are copied into a PersonInfo, with b going to name
 * and c to nickname.
 */
package app.net.request;

import app.bean.PersonInfo;
import com.obravia.platform.api.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取人员列表请求
 */
public class GetEveryBodyRequest extends PlatResult {
    public String userName;
    public int level;
    public int total;
    public List<PersonInfo> people;

    public GetEveryBodyRequest(int eventType, int result, String response) {
        super(PlatCmd.getEveryBody, eventType, result, response);
    }

    @Override
    protected void parseJson(String response) {
        EveryBodyResponse everyBodyResponse = gson.fromJson(response, EveryBodyResponse.class);
        if (everyBodyResponse == null || everyBodyResponse.a == null) return;
        this.userName = everyBodyResponse.a.a;
        this.level = everyBodyResponse.a.b;
        this.total = everyBodyResponse.a.c;
        // The scalar fields are set before these checks, so a reply with no or an empty person
        // list still fills userName, level and total while people stays null.
        if (everyBodyResponse.a.d == null) return;
        if (everyBodyResponse.a.d.size() <= 0) return;
        people = new ArrayList<>();
        // Entries are copied in list order, with no merging of repeated ids.
        for (EveryBodyResponse.PersonEntry person : everyBodyResponse.a.d) {
            PersonInfo personInfo = new PersonInfo();
            personInfo.personId = person.a;
            personInfo.nickname = person.c;
            personInfo.name = person.b;
            personInfo.phone = person.d;
            personInfo.gender = person.e;
            personInfo.age = person.f;
            personInfo.status = person.g;
            personInfo.avatarUrl = person.h;
            personInfo.pushOn = person.i;
            personInfo.role = person.j;
            people.add(personInfo);
        }
    }

    // 字段名即JSON键名
    static class EveryBodyResponse extends BaseResponse {
        class PersonEntry {
            public int a;
            public String b;
            public String c;
            public String d;
            public int e;
            public int f;
            public int g;
            public String h;
            public String i;
            public int j;
        }

        public class EveryBodyData {
            public String a;
            public int b;
            public int c;
            public List<PersonEntry> d;
        }

        /**
         * Null when the reply lacks the matching key, which makes parseJson leave every field at
         * its default.
         */
        public EveryBodyData a;

    }
}
