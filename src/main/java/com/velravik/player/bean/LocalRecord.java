/*
 * Holds an id, a content Uri, a file path and an Android Context for a local recording, all filled
 * through setters.
 */
package com.velravik.player.bean;

import android.content.Context;
import android.net.Uri;

public class LocalRecord {
    String id;
    Uri uri;
    String filePath;
    /**
     * Left out of toString, which prints only the other three fields; any of them that is unset
     * prints as null.
     */
    Context context;

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public Uri getUri() {
        return uri;
    }

    @Override
    public String toString() {
        return "LocalRecord{" +
                "id='" + id + '\'' +
                ", uri=" + uri +
                ", filePath='" + filePath + '\'' +
                '}';
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
