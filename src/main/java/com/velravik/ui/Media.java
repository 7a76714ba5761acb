/*
 * Serializable media item identified by a uri or a url, with an optional description, type and
 * selection flag, ordered newest file first. The transient uri field is written and read by hand
 * as its string form. compareTo builds each item's file from the uri path.
 */
package com.velravik.ui;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class Media implements Serializable, Comparable<Media> {
    private String url;
    private transient Uri uri;
    private String description;
    private boolean isLegacyMedia = false;
    private MediaType mediaType;
    private boolean selected;
    public Media(Uri uri, boolean isLegacyMedia) {
        this.uri = uri;
        this.isLegacyMedia = isLegacyMedia;
    }


    public Media(String url, String description) {
        this.url = url;
        this.description = description;
    }

    public Media(String url) {
        this.url = url;
    }

    public Media(Uri uri) {
        this.uri = uri;
    }

    public Media(Uri uri, String description) {
        this.uri = uri;
        this.description = description;
    }
    private File getFile() {
        // Requires a non-null uri; items built only from a url fail here.
        return new File(getUri().getPath());
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // Written after the default fields, so readObject reads them back in the same order.
        out.writeObject(uri != null ? uri.toString() : null);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String uriString = (String) in.readObject();
        // A null string restores a null uri instead of being parsed.
        uri = uriString != null ? Uri.parse(uriString) : null;
    }

    public String getDescription() {
        return description;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public Uri getUri() {
        return uri;
    }

    public String getUrl() {
        return url;
    }

    public boolean isLegacyMedia() {
        return isLegacyMedia;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "Media{" +
                "url='" + url + '\'' +
                ", uri=" + uri +
                ", description='" + description + '\'' +
                '}';
    }

    @Override
    public int compareTo(Media o) {
        // Descending order by modification time: a file changed at 2000 ms sorts before one at
        // 1000 ms. File.lastModified returns 0 for a missing file, so missing files sort after
        // existing ones. Each comparison can read the file system up to four times.
        if (getFile().lastModified() > o.getFile().lastModified()) {
            return -1;
        } else if (getFile().lastModified() == o.getFile().lastModified()) {
            return 0;
        } else {
            return 1;
        }
    }
}
