package render.extra;

/**
 * 占位类，没有任何成员
 */
public class RenderPlaceholder {
}
