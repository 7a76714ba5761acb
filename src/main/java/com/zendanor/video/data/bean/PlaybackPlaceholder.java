/*
 * Declares an empty package-private class with no members.
 */
package com.zendanor.video.data.bean;

class PlaybackPlaceholder {
}
