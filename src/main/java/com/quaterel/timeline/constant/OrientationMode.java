package com.quaterel.timeline.constant;

/**
 * Two-value orientation enum; TimeData uses it to choose which load-state field to read or write.
 */
public enum OrientationMode
{
    HORIZONTAL, 
    VERTICAL;
}
