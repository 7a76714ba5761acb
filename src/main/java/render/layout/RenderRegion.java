/*
 * NormalRenderer draws FULL aspect-fit and fills one window quarter for each other value.
 */
package render.layout;

public enum RenderRegion {
    FULL, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
}
