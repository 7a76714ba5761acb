package com.velravik.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A view that picks a color from the pixel under a draggable selector on a palette image.
 */
public class ColorPickerView extends FrameLayout {
    /**
     * color listener
     */
    @Nullable
    protected ColorListener mColorListener;
    private int selectedARGBColor, selectedColor;
    private Point selectedPoint;
    private ImageView selector, imageView;
    @Nullable
    private Drawable imageViewDrawable;
    private Drawable selectorDrawable;

    public ColorPickerView(Context context) {
        super(context);
        init();
        onCreate();
    }


    /********************************************** Methods in Controller ********************************************/
    /**
     * @param attrs get attributes from xml
     */
    private void getAttrs(AttributeSet attrs) {
        // Recycling in finally returns the TypedArray even when getDrawable throws.
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.colorpicker);
        try {
            if (typedArray.hasValue(R.styleable.colorpicker_src)) {
                imageViewDrawable = typedArray.getDrawable(R.styleable.colorpicker_src);
            }
            if (typedArray.hasValue(R.styleable.colorpicker_selector)) {
                selectorDrawable = typedArray.getDrawable(R.styleable.colorpicker_selector);
            }
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * @param x where x is X-axis Coordinate for color picker
     * @param y where y is Y-axis Coordinate for color picker
     * @return RGB value based on X & Y coordinate
     */
    private int getRGBColorFromBitmap(final float x, final float y) {
        if (imageViewDrawable == null) {
            return 0;
        }

        final float[] points = new float[2];
        points[0] = x - imageView.getLeft();
        points[1] = y - imageView.getTop();

        // Inverting the image matrix maps view coordinates back into the drawable's intrinsic
        // pixel space. If the matrix cannot be inverted, this one stays identity and coordinates
        // pass through unchanged.
        final Matrix invertMatrix = new Matrix();
        imageView.getImageMatrix().invert(invertMatrix);
        invertMatrix.mapPoints(points);
        // Only BitmapDrawable palettes can be sampled. The bounds check is strict, so row and
        // column 0 are never read and getPixel never gets an out-of-range coordinate.
        if (imageView.getDrawable() instanceof BitmapDrawable && imageView.getDrawable() != null && points[0] > 0 && points[1] > 0 && points[0] < imageView.getDrawable().getIntrinsicWidth() && points[1] < imageView.getDrawable().getIntrinsicHeight()) {
            invalidate();
            selectedARGBColor = ((BitmapDrawable) imageView.getDrawable()).getBitmap().getPixel((int) points[0], (int) points[1]);
            // Drops alpha. Color.rgb always sets alpha to 0xFF, so a real sample is never 0 and 0
            // can mean "no sample".
            return Color.rgb(Color.red(selectedARGBColor), Color.green(selectedARGBColor), Color.blue(selectedARGBColor));
        } else {
            return 0;
        }
    }

    /**
     * Adds initialize things to be done
     */
    private void init() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener exists only from API 16. Removing the listener
                // first makes onFirstLayout run once.
                if (Build.VERSION.SDK_INT < 16) {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                onFirstLayout();
            }
        });
    }

    /**
     * Loads the Listers
     */
    private void loadListeners() {
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(final View view, final MotionEvent event) {
                // getAction() is not masked, so pointer down/up events of a second finger carry
                // index bits and fall to the default branch.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        selector.setPressed(true);
                        return onTouchReceived(event);

                    case MotionEvent.ACTION_MOVE:
                        selector.setPressed(true);
                        return onTouchReceived(event);

                    case MotionEvent.ACTION_UP:
                        selector.setPressed(false);
                        return onTouchReceived(event);

                    // Returning false leaves other actions, including ACTION_CANCEL, unconsumed.
                    default:
                        selector.setPressed(false);
                        return false;
                }
            }
        });
    }

    /**
     * Creates the view to draw the color picker
     */

    private void onCreate() {
        imageView = new ImageView(getContext());
        if (imageViewDrawable != null) {
            imageView.setImageDrawable(imageViewDrawable);
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(imageView, layoutParams);
        selector = new ImageView(getContext());
        // The selector view always exists, so positioning calls work, but it is added to the
        // layout only when a selector drawable was given.
        if (selectorDrawable != null) {
            selector.setImageDrawable(selectorDrawable);
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            addView(selector, layoutParams);
        }
    }

    /**
     * called when the layout structure returns all of layout data
     */
    private void onFirstLayout() {
        // Must come before the synthetic event, because the fallback branch positions the selector
        // from selectedPoint.
        if (selectedPoint != null) {
            // A color set before layout is placed again now that the view is measured.
            setSelectorFromColor(selectedColor);
        } else {
            selectedPoint = new Point(getMeasuredWidth() / 2, getMeasuredHeight() / 2);
            // This synthetic CANCEL at the center samples the initial color and places the selector.
            // Only ACTION_UP fires the listener, so this never notifies.
            onTouchReceived(MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis() + 100, MotionEvent.ACTION_CANCEL, getMeasuredWidth() / 2, getMeasuredHeight() / 2, 0));
        }
        // Touch handling starts only after the first layout; earlier touches are ignored.
        loadListeners();
    }

    /**
     * Called when touched on color picker
     *
     * @param event {@link MotionEvent}s
     * @return true
     */
    private boolean onTouchReceived(@NonNull final MotionEvent event) {
        final Point point;
        final float x, y;

        x = event.getX();
        y = event.getY();

        point = new Point((int) x, (int) y);
        final int sampledColor = getRGBColorFromBitmap(point.x, point.y);
        // A sample that misses returns 0 and keeps the previous selected color.
        if (sampledColor != 0) {
            selectedColor = sampledColor;
        }
        // selectedARGBColor holds the last in-bounds sample and is kept across samples that miss.
        // When the sample misses, or the opaque color is black, the selector stays at the last
        // accepted point.
        if (sampledColor != 0 && getColor() != Color.BLACK) {
            selector.setX(point.x - selector.getMeasuredWidth() / 2);
            selector.setY(point.y - selector.getMeasuredHeight() / 2);
            selectedPoint = new Point(point.x, point.y);
            // Dragging updates the color continuously, but the listener hears only the release.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                fireColorListener(getColor());
            }
        } else {
            selector.setX(selectedPoint.x - selector.getMeasuredWidth() / 2);
            selector.setY(selectedPoint.y - selector.getMeasuredHeight() / 2);
        }

        return true;
    }

    @Override
    protected void dispatchDraw(final Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    /********************************************* Getters & Setters ********************************************************/

    /**
     * Get selected color
     *
     * @return selected color
     */
    public int getColor() {
        return selectedColor;
    }

    /**
     * Get selected color as a hex string
     *
     * @return selected color as six hex digits
     */
    public String getColorHtml() {
        // Alpha is masked off, so 0xFF3366CC gives "3366CC".
        return String.format("%06X", 0xFFFFFF & selectedColor);
    }

    /**
     * @return Selected Color in RGB Format
     */

    public int[] getColorRGB() {
        final int[] rgb = new int[3];
        // Same value as 0xFFFFFF & selectedColor; for example, 0xFF3366CC yields {51, 102, 204}.
        final int combineColor = (int) Long.parseLong(String.format("%06X", 0xFFFFFF & selectedColor), 16);
        rgb[0] = (combineColor >> 16) & 0xFF;
        rgb[1] = (combineColor >> 8) & 0xFF;
        rgb[2] = (combineColor >> 0) & 0xFF;
        return rgb;
    }

    /**
     * @return Selected Color
     */
    public int getSelectedARGBColor() {
        return selectedARGBColor;
    }

    /**
     * Sets the selected color
     *
     * @param color color
     */
    public void setColor(final int color) {
        // Setting the current color again does nothing. Neither path fires the listener or updates
        // selectedARGBColor.
        if (selectedColor != color) {
            selectedColor = color;
            setSelectorFromColor(color);
        }
    }

    /**
     * set the color listener
     *
     * @param colorListener color listener
     */
    public void setColorListener(@Nullable final ColorListener colorListener) {
        this.mColorListener = colorListener;
    }

    /**
     * set selector point from selected color
     *
     * @param selectedColor selected color
     */
    public void setSelectorFromColor(final int selectedColor) {
        final int red = android.graphics.Color.red(selectedColor);
        final int green = Color.green(selectedColor);
        final int blue = Color.blue(selectedColor);
        // Projects RGB onto a plane with red pointing up, blue lower right and green lower left,
        // 120 degrees apart: x = cos30°·(blue − green), y = red − sin30°·(green + blue). Pure red
        // gives (0, 255); white or any gray gives (0, 0), the center.
        final float x = 0 + (float) (-Math.cos(Math.PI / 6) * green) + (float) (Math.cos(Math.PI / 6) * blue);
        final float y = (red) + (-(float) (Math.sin(Math.PI / 6) * green)) + (-(float) (Math.sin(Math.PI / 6) * blue));
        int width = 0;
        if (imageView.getDrawable() != null) {
            // Half the intrinsic width is the radius for both axes. Without a drawable it is 0 and
            // the selector goes to the center.
            width = imageView.getDrawable().getIntrinsicWidth() >> 1;
        }
        // Scales the projection by half the palette's intrinsic width. y is subtracted because
        // screen y grows downward, so with a 400 px wide palette pure red lands 200 px above the
        // view center. Uses the measured size, so before the first measure the center is (0, 0).
        selectedPoint = new Point((int) ((getMeasuredWidth() >> 1) + ((x / 255) * width)), (int) ((getMeasuredHeight() >> 1) - ((y / 255) * width)));
        selector.setX(selectedPoint.x - selector.getMeasuredWidth() / 2);
        selector.setY(selectedPoint.y - selector.getMeasuredHeight() / 2);
    }

    /**
     * @param context {@link Context}
     * @param attrs   {@link AttributeSet}
     */
    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getAttrs must run before onCreate, which uses the drawables it loads. init only
        // registers a listener that fires after layout.
        init();
        getAttrs(attrs);
        onCreate();
    }

    /**
     * @param context  {@link Context}
     * @param attrs    {@link AttributeSet}
     * @param defStyle style
     */
    public ColorPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
        getAttrs(attrs);
        onCreate();
    }

    /**
     * @param context     {@link Context}
     * @param attrs       {@link AttributeSet}
     * @param defStyle    style
     * @param defStyleRes style resource
     */
    @TargetApi(21)
    public ColorPickerView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        // The four-argument FrameLayout constructor exists only from API 21.
        super(context, attrs, defStyle, defStyleRes);
        init();
        getAttrs(attrs);
        onCreate();
    }

    /**
     * fire the color listener
     *
     * @param color selected color
     */
    private void fireColorListener(int color) {
        if (mColorListener != null) {
            mColorListener.onColorSelected(color);
        }
    }

    /**
     * Interface for color listener
     */
    public interface ColorListener {
        void onColorSelected(int color);
    }

}
