/*
 * Holds one uploaded face as a Serializable object: image id, user id, URL, user name and a local
 * file path, with plain getters and setters and a readable toString. UploadSuccessAction fills the
 * four server fields and hands the object to UploadView.onUploaded.
 */
package com.garviza.video.plugin.c314.face.model;

import java.io.Serializable;

public class FaceUserModel implements Serializable {
    /**
     * A fixed id keeps serialized copies readable after the class changes, as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = -7060210544600464481L;
    /**
     * UploadSuccessAction does not fill this field, so it stays null until setFaceLocalPath is
     * called.
     */
    private String faceLocalPath;
    private String face_image_id;
    private String face_url;
    private String face_user_id;
    private String face_user_name;

    public String getFaceLocalPath() {
        return this.faceLocalPath;
    }

    public String getFace_image_id() {
        return this.face_image_id;
    }

    public String getFace_url() {
        return this.face_url;
    }

    public String getFace_user_id() {
        return this.face_user_id;
    }

    public String getFace_user_name() {
        return this.face_user_name;
    }

    public void setFaceLocalPath(String str) {
        this.faceLocalPath = str;
    }

    public void setFace_image_id(String str) {
        this.face_image_id = str;
    }

    public void setFace_url(String str) {
        this.face_url = str;
    }

    public void setFace_user_id(String str) {
        this.face_user_id = str;
    }

    public void setFace_user_name(String str) {
        this.face_user_name = str;
    }

    /**
     * Fields print in a fixed order inside single quotes, and unset ones print as null. For
     * example, the output begins UserFaceModel{face_image_id='7', face_user_id='null', and
     * continues the same way.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("UserFaceModel{face_image_id='");
        stringBuilder.append(this.face_image_id);
        stringBuilder.append('\'');
        stringBuilder.append(", face_user_id='");
        stringBuilder.append(this.face_user_id);
        stringBuilder.append('\'');
        stringBuilder.append(", face_url='");
        stringBuilder.append(this.face_url);
        stringBuilder.append('\'');
        stringBuilder.append(", face_user_name='");
        stringBuilder.append(this.face_user_name);
        stringBuilder.append('\'');
        stringBuilder.append(", faceLocalPath='");
        stringBuilder.append(this.faceLocalPath);
        stringBuilder.append('\'');
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
