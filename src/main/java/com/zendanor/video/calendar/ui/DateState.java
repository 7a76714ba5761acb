/*
 * The three display states of a DateItem, which decide a cell's colour, visibility and whether
 * taps act on it.
 */
package com.zendanor.video.calendar.ui;

public enum DateState {
    SELECTED,
    SELECTABLE,
    UNSELECTABLE
}
