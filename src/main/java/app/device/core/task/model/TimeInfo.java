package app.device.core.task.model;

/**
 * Clock settings of a device: app time in seconds, NTP switch, server and port, daylight saving
 * (euroTime) and the time zone as a whole-hour offset.
 */
public class TimeInfo {
    public int appTimeSec;
    public int ntpOpen;
    public int euroTime;
    public int ntpRefTime;
    public int timeZone;
    public String ntpServer;
    public int ntpPort;

    @Override
    public String toString() {
        return "TimeInfo{appTimeSec=" + appTimeSec + ", ntpOpen=" + ntpOpen + ", euroTime=" + euroTime
                + ", ntpRefTime=" + ntpRefTime + ", timeZone=" + timeZone + ", ntpServer=" + ntpServer
                + ", ntpPort=" + ntpPort + "}";
    }
}
