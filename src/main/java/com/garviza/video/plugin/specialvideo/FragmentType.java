/*
 * Two fragment types, FOUR and ONE, with no behavior of their own.
 */
package com.garviza.video.plugin.specialvideo;

public enum FragmentType {
    FRAGMENT_TYPE_FOUR,
    FRAGMENT_TYPE_ONE
}
