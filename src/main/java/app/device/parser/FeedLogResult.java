package app.device.parser;

import app.device.core.task.model.FeedPlan;
import app.device.core.task.type.Weekday;

import com.obravia.platform.api.response.BaseResponse;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.ulife.response.DevResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The automatic feeding plan stored on a feeder, in the layout SetAutoFeedPlanRequest sends:
 * Body.DeviceParam.auto_feed is a list of {hour, minute, weight, week}, where week carries the
 * enabled flag in bit 7 and one bit per weekday (bit 0 Monday ... bit 6 Sunday).
 */
public class FeedLogResult extends DevResult {
    private static final Weekday[] WEEK_BITS = {Weekday.MONDAY, Weekday.TUESDAY, Weekday.WEDNESDAY,
            Weekday.THURSDAY, Weekday.FRIDAY, Weekday.SATURDAY, Weekday.SUNDAY};

    protected List<FeedPlan> plans;

    public FeedLogResult(int errorCode, int responseCode, String content) {
        super(0, DevCmd.getAutoFeedPlan, errorCode, responseCode, content);
    }

    @Override
    protected void parserJson(String json) {
        Response response = gson.fromJson(json, Response.class);
        if (response != null && response.Body != null && response.Body.DeviceParam != null) {
            Response.Param param = response.Body.DeviceParam;
            plans = new ArrayList<>();
            for (int i = 0; param.auto_feed != null && i < param.auto_feed.size(); i++) {
                Response.AutoFeed autoFeed = param.auto_feed.get(i);
                FeedPlan plan = new FeedPlan();
                plan.hour = autoFeed.hour;
                plan.minute = autoFeed.minute;
                plan.weight = autoFeed.weight;
                plan.enabled = (autoFeed.week & 0x80) != 0;
                plan.weekdays = new HashSet<>();
                for (int bit = 0; bit < WEEK_BITS.length; bit++) {
                    if ((autoFeed.week & (1 << bit)) != 0) {
                        plan.weekdays.add(WEEK_BITS[bit]);
                    }
                }
                plans.add(plan);
            }
        }
    }

    public List<FeedPlan> getPlans() {
        return plans;
    }

    /**
     * The reply; field names are the JSON keys of Body.DeviceParam.
     */
    public static class Response extends BaseResponse {
        public DevBody Body;

        public static class DevBody extends BaseResponse.DevResponseBody {
            public Param DeviceParam;
        }

        public static class Param extends DevResponse.ResponseDeviceParam {
            public List<AutoFeed> auto_feed;
        }

        public static class AutoFeed {
            public int hour;
            public int minute;
            public int weight;
            public int week;
        }
    }
}
