package app.control;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PlayerActions
{
    /**
     * The frames of the panorama being drawn, in the order the camera turned.
     */
    private static final List<String> panoramaFrames = new ArrayList<>();

    /**
     * Starts a new panorama with no frames.
     */
    public static synchronized void init()
    {
        panoramaFrames.clear();
    }

    /**
     * Adds the image file of the next frame; the first frame starts the panorama again.
     */
    public static synchronized void addFrame(String path, boolean first)
    {
        if (first) {
            panoramaFrames.clear();
        }
        panoramaFrames.add(path);
    }

    /**
     * Joins the frames side by side, each scaled to the height of the first, and writes the
     * picture to outPath as JPEG. Nothing is written while there are no frames.
     */
    public static synchronized void updatePanorama(String outPath)
    {
        List<Bitmap> frames = new ArrayList<>();
        for (String path : panoramaFrames) {
            Bitmap frame = BitmapFactory.decodeFile(path);
            if (frame != null) {
                frames.add(frame);
            }
        }
        if (frames.isEmpty()) {
            return;
        }
        int height = frames.get(0).getHeight();
        int width = 0;
        for (Bitmap frame : frames) {
            width += Math.round(frame.getWidth() * (height / (float) frame.getHeight()));
        }
        Bitmap panorama = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(panorama);
        int left = 0;
        for (Bitmap frame : frames) {
            int frameWidth = Math.round(frame.getWidth() * (height / (float) frame.getHeight()));
            canvas.drawBitmap(frame, null, new Rect(left, 0, left + frameWidth, height), null);
            left += frameWidth;
            frame.recycle();
        }
        try (FileOutputStream out = new FileOutputStream(outPath)) {
            panorama.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            panorama.recycle();
        }
    }

    public static void performAction()
    {

    }

    public static void performAction(String ipPort)
    {
    }


    public static void performAction(String ipPort, boolean isWifiDevice)
    {
    }

}
