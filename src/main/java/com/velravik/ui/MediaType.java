package com.velravik.ui;

/**
 * The kind of a local media item: a snapshot picture or a recording.
 */
public enum MediaType {
    IMAGE,
    RECORD
}
