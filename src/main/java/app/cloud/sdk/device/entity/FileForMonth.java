package app.cloud.sdk.device.entity;

import java.util.List;

/**
 * The days of a month on which a device holds records.
 */
public class FileForMonth {
    public int result;
    public int totalNum;
    public int currNo;
    public List<MonthEventEntry> entries;

    /**
     * One day, sent as "yyyyMMdd,count" (count = number of records that day; a bare "yyyyMMdd"
     * counts as one record).
     */
    public class MonthEventEntry {
        public String date;
        public int count;

        public MonthEventEntry(String entry) {
            String[] parts = entry.split(",");
            date = parts[0].trim();
            count = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 1;
        }

        @Override
        public String toString() {
            return "MonthEventEntry{date=" + date + ", count=" + count + "}";
        }
    }
}
