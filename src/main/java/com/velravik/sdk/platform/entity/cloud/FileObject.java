/*
 * Holds one stored cloud file: its ids, folder id, name, size, type, suffix code and creation
 * time. Only the creation time and file type can be read back through getters.
 */
package com.velravik.sdk.platform.entity.cloud;

import com.velravik.sdk.platform.constant.cloud.FileObjectType;

public class FileObject {
    private String cloudObjectName;
    private long createTime;
    private String dirId;
    private String fileName;
    /**
     * An int, so setFileSize accepts sizes only up to Integer.MAX_VALUE.
     */
    private int fileSize;
    private FileObjectType fileType;
    private String id;
    private int suffix;

    public long getCreateTime() {
        return createTime;
    }

    public FileObjectType getFileType() {
        return fileType;
    }

    public void setCloudObjectName(String cloudObjectName) {
        this.cloudObjectName = cloudObjectName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDirId(String dirId) {
        this.dirId = dirId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileType(FileObjectType fileType) {
        this.fileType = fileType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSuffix(int suffix) {
        this.suffix = suffix;
    }
}
