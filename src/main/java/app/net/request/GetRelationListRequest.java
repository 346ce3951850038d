/*
 * Parses the relation-list reply into a user id, two integers and an array of strings through the
 * nested RelationResponse, whose RelationData carries the scalars and a list of single-string
 * RelationEntry objects.
 */
package app.net.request;

import com.obravia.platform.api.response.BaseResponse;

import java.util.List;

/**
 * 获取关系列表请求
 */
public class GetRelationListRequest extends PlatResult {
    public String userId;
    public int relationType;
    public int relationCount;
    public String[] relations;

    public GetRelationListRequest(int eventType, int result, String response) {
        super(PlatCmd.getRelationList, eventType, result, response);
    }

    @Override
    protected void parseJson(String response) {
        RelationResponse relationResponse = gson.fromJson(response, RelationResponse.class);
        if (relationResponse == null || relationResponse.a == null) return;
        this.userId = relationResponse.a.a;
        this.relationType = relationResponse.a.b;
        this.relationCount = relationResponse.a.c;
        // The three scalars are already set here; a missing or empty list leaves relations null
        // instead of a zero-length array.
        if (relationResponse.a.d == null) return;
        if (relationResponse.a.d.size() <= 0) return;
        // The array is sized from the list, so three entries give relations[0] to relations[2],
        // each holding that entry's string in order.
        this.relations = new String[relationResponse.a.d.size()];
        for (int i = 0; i < relationResponse.a.d.size(); i++) {
            this.relations[i] = relationResponse.a.d.get(i).a;
        }
    }

    // 字段名即JSON键名
    static class RelationResponse extends BaseResponse {
        class RelationEntry {
            public String a;
        }

        public class RelationData {
            public String a;
            public int b;
            public int c;
            public List<RelationEntry> d;
        }

        public RelationData a;
    }
}
