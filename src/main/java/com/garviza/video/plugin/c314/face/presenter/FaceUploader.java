/*
 * Defines the contract for starting a face upload from a string and an int.
 */
package com.garviza.video.plugin.c314.face.presenter;

public interface FaceUploader {
    void upload(String str, int i);
}
