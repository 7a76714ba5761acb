/*
 * Plain enum with no fields; ordinal() follows declaration order, with SINGLE as 0.
 */
package render.layout;

/**
 * 目前只支持单屏和四分屏
 */
public enum LayoutMode {
    SINGLE, FOUR_SPLIT
}
