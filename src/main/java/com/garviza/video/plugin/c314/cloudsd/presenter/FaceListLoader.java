/*
 * Contract for presenters that start loading the face list.
 */
package com.garviza.video.plugin.c314.cloudsd.presenter;

public interface FaceListLoader {

    /**
     * 加载人脸列表
     *
     */
    void loadFaceList();

}
