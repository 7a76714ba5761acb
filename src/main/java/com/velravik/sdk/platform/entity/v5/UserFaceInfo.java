/*
 * Models a named face user and its relations. Each relation has a face user id and a list of face
 * details. Each detail holds an image id, an original image URL, a face URL and a checked flag.
 * Every level is Serializable so the whole tree can go out as one object, provided the lists used
 * are serializable, as ArrayList is. Accessor names differ from field names: getUserFaceName reads
 * face_user_name and setFaceOriImageUrl writes image_url.
 */
package com.velravik.sdk.platform.entity.v5;

import java.io.Serializable;
import java.util.List;

public class UserFaceInfo implements Serializable{
    private  String face_user_name;
    /**
     * Null until setUserFaceRelationList runs, and the list reference is kept as passed.
     */
    private List<UserFaceRelation> relations;

    public String getUserFaceName() {
        return  face_user_name ;
    }

    public List<UserFaceRelation> getUserFaceRelationList() {
        return relations;
    }

    public void setUserFaceName(String face_user_name) {
        this.face_user_name = face_user_name;
    }

    public void setUserFaceRelationList(List<UserFaceRelation> relations) {
        this.relations = relations;
    }

    public static class FaceDetail implements Serializable{
        public String face_image_id;
        public String image_url;
        /**
         * Public, so code can write the field directly or go through isChecked and setChecked;
         * both read and write the same value.
         */
        public boolean isChecked;

        public String getFaceId() {
            return face_image_id;
        }

        public String getFaceOriImageUrl() {
            return image_url;
        }

        public String getFaceUrl() {
            return face_url;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setFaceId(String face_image_id) {
            this.face_image_id = face_image_id;
        }

        public void setFaceOriImageUrl(String face_orig_image_url) {
            this.image_url = face_orig_image_url;
        }

        public void setFaceUrl(String face_url) {
            this.face_url = face_url;
        }

        /**
         * Declared after its accessors but still public like the other detail fields.
         */
        public String face_url;

        @Override
        public String toString() {
            return "FaceDetail{" +
                    "face_image_id='" + face_image_id + '\'' +
                    ", image_url='" + image_url + '\'' +
                    ", face_url='" + face_url + '\'' +
                    '}';
        }
    }

    /**
     * A static nested class, so a relation can be created without a UserFaceInfo instance.
     */
    public static class UserFaceRelation implements Serializable{
        /**
         * Public and also exposed through getUserFaceId and setUserFaceId, so both ways change the
         * same value.
         */
        public String face_user_id;
        /**
         * Null until setFaceDetailList runs, so callers must check for null before iterating.
         */
        private List<FaceDetail> faceDetailList;

        public List<FaceDetail> getFaceDetailList() {
            return faceDetailList;
        }

        public String getUserFaceId() {
            return face_user_id;
        }

        public void setFaceDetailList(List<FaceDetail> faceDetailList) {
            this.faceDetailList = faceDetailList;
        }

        public void setUserFaceId(String face_user_id) {
            this.face_user_id = face_user_id;
        }
    }




}
