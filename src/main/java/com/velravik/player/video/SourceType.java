/*
 * Kinds of play source, each declared with an integer code from 0 to 5.
 */
package com.velravik.player.video;

public enum SourceType {
    Device(0), Channel(1), MultiChannel(2), Cloud(3), Sd(4), Local(5);
    private SourceType(int value) {
    }
    private int value;
}
