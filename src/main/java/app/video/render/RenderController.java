package app.video.render;

/**
 * A render thread that takes encoded samples and can be told to stop.
 */
public interface RenderController {

    void enqueue(SamplePacket sample);

    void quit();
}
