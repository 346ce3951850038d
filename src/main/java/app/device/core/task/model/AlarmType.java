package app.device.core.task.model;

import java.util.List;

/**
 * Alarm types of the record files a device stores, and one page of the files of a day.
 */
public class AlarmType {
    public static final int ALEXA_ALARM = 0;
    public static final int MESSAGE_TYPE1_ALARM = 1;        // video motion
    public static final int MESSAGE_TYPE2_ALARM = 2;        // PIR motion
    public static final int MESSAGE_TYPE2_OTHER_ALARM = 3;  // PIR and video motion
    public static final int MESSAGE_TYPE3_ALARM = 4;        // sound
    public static final int OTHER_ALARM = 5;
    public static final int TEMPERATURE_ALARM = 6;          // above the upper limit
    public static final int TEMPERATURE_OTHER_ALARM = 7;    // below the lower limit
    public static final int DOORBELL_CALL_ALARM = 12;

    public int result;
    public int totalNum;
    public int currNo;
    public List<DayFileEntry> files;

    /**
     * One file of the day, sent as "fileName,fileSize,recordType,alarmType", e.g.
     * "20240105123000.mp4,12.5,1,2". The file name starts with its time, yyyyMMddHHmmss; the size
     * is in MB for mp4 files and KB for pictures.
     */
    public class DayFileEntry {
        public String body;
        public String time;
        public String fileName;
        public String fileSize;
        public int recordType;
        public int alarmType;

        public DayFileEntry(String entry) {
            String[] parts = entry.split(",");
            fileName = parts[0].trim();
            int dot = fileName.lastIndexOf('.');
            body = dot < 0 ? fileName : fileName.substring(0, dot);
            time = body.length() > 14 ? body.substring(0, 14) : body;
            fileSize = parts.length > 1 ? parts[1].trim() : "0";
            recordType = parts.length > 2 ? Integer.parseInt(parts[2].trim()) : 0;
            alarmType = parts.length > 3 ? Integer.parseInt(parts[3].trim()) : OTHER_ALARM;
        }

        @Override
        public String toString() {
            return "DayFileEntry{fileName=" + fileName + ", fileSize=" + fileSize + ", recordType="
                    + recordType + ", alarmType=" + alarmType + "}";
        }
    }
}
