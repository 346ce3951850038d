package app.device.task;

/**
 * State of a pet feeder: bowl, food exit, remaining food and feeding status.
 */
public class ManualFeedInfo {
    public int feedBowlStatus;
    public int feedExitStatus;
    public int feedRemain;
    public int feedStatus;

    @Override
    public String toString() {
        return "ManualFeedInfo{feedBowlStatus=" + feedBowlStatus + ", feedExitStatus=" + feedExitStatus
                + ", feedRemain=" + feedRemain + ", feedStatus=" + feedStatus + "}";
    }
}
