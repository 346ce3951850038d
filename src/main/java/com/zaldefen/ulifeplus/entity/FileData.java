/*
 * Holds one gallery row as plain fields with getters and setters: the file, its name, its size and
 * timestamp kept as strings, an image id and a selection flag. Nothing is derived or checked, so
 * each value is exactly what the caller last set. Until then each field is null, zero or false.
 */
package com.zaldefen.ulifeplus.entity;

import java.io.File;

/**
 * One row of the local gallery: a saved picture or video.
 */
public class FileData {

    private File file;
    private String fileName;
    private String fileSize;
    private String timestamp;
    private int imageId;
    /**
     * Row selection state, false until setSelected is called.
     */
    private boolean selected;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
