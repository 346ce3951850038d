package app.sdk.device.task.model;

import java.util.List;

/**
 * The record files of an NVR channel found in a time range; count is the number the device
 * reports.
 */
public class NvrRecFileList {
    public int count;
    public List<NvrRecFileItem> items;
}
