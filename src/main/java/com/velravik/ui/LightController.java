/*
 * Compound control that inflates its layout and switches the child views between three modes. Off
 * and on show the mode button with the lead line. Edit hides the lead line and shows the color
 * picker, brightness seek bar, cancel and reset buttons. Callers place the whole layout with
 * setLightParams so the lead line's tip points at a screen coordinate, using the size recorded in
 * onSizeChanged. A reset toggle keeps its state as a Boolean tag on the button, shared by the
 * click handler, resetLight and syncResetBtnStatus.
 */
package com.velravik.ui;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

public class LightController extends RelativeLayout {
    public static final int MODE_OFF = 0, MODE_ON = 1, MODE_EDIT = 2;
    /**
     * next() wraps with this value, so it has to match the number of modes changeMode handles.
     */
    public static int MODE_COUNT = 3;
    private int mMode = MODE_OFF;

    int defaultPadding;//锚点到指示线尖部的水平和垂直距离
    /**
     * Both sizes are 0 until the first onSizeChanged, so positioning before layout ignores the
     * view's size.
     */
    int measuredWidth;//布局的宽
    int measuredHeight;//布局的高
    private ColorPickerView mColorPickerView;
    private VerticalSeekBar mSeekBar;
    private ImageButton mBtnController;
    private ImageButton mButtonCancel;
    private ImageButton mBtnResetLight;

    /**
     * The last anchor passed to the three-argument setLightParams.
     */
    volatile PointF mAnchor = new PointF(); //定位点坐标

    private LeadLine mLeadLine;

    private OnResetLightingClickListener mOnResetLightingClickListener;

    private volatile int mDirection;

    public LightController(Context context) {
        super(context);
        inflateLayout(context);
    }

    public LightController(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public LightController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    protected void inflateLayout(Context context) {
        // The lookups below need the inflated layout to contain these ids. The reset button's tag
        // is set to false because the click handler unboxes it as a Boolean.
        inflate(context, R.layout.light_controller, this);
        mColorPickerView = findViewById(R.id.colorPickerView);
        mSeekBar = findViewById(R.id.seek_bar);
        mBtnController = findViewById(R.id.btn_controller);
        mButtonCancel = findViewById(R.id.btn_cancel);
        mBtnResetLight = findViewById(R.id.btn_reset_light);
        mBtnResetLight.setTag(false);
        mBtnResetLight.setOnClickListener(getInnerResetLightingListener());
        mLeadLine = findViewById(R.id.lead_line);
        leadLineWidth = Utils.dp2px(getContext(), 40);
        leadLineHeight = Utils.dp2px(getContext(), 36);
        defaultPadding = Utils.dp2px(getContext(), 54);

        // The icon fields are declared further down, but their initializers run before this
        // constructor body, so MODE_OFF already gets the default off image.
        changeMode(MODE_OFF);

    }

    int leadLineWidth;//指示线位图宽度
    int leadLineHeight;//指示线位图高度

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        measuredWidth = w;
        measuredHeight = h;
    }

    public int next(int mode) {
        // Cycles off to on to edit and back to off.
        return (mode + 1) % (MODE_COUNT);
    }

    public void changeMode(int mode) {
        // The mode is stored even if it matches no case, and then no view changes.
        mMode = mode;
        switch (mode) {
            case MODE_ON:
                mBtnController.setImageResource(light_on);
                mButtonCancel.setVisibility(View.INVISIBLE);
                mColorPickerView.setVisibility(View.INVISIBLE);
                mSeekBar.setVisibility(View.INVISIBLE);
                mLeadLine.setVisibility(View.VISIBLE);
                mBtnResetLight.setVisibility(View.INVISIBLE);
                break;
            case MODE_EDIT:
                mBtnController.setImageResource(switch_on);
                mButtonCancel.setVisibility(View.VISIBLE);
                mColorPickerView.setVisibility(View.VISIBLE);
                mSeekBar.setVisibility(View.VISIBLE);
                mLeadLine.setVisibility(View.INVISIBLE);
                mBtnResetLight.setVisibility(View.VISIBLE);
                break;
            case MODE_OFF:
                mBtnController.setImageResource(light_off);
                mButtonCancel.setVisibility(View.INVISIBLE);
                mColorPickerView.setVisibility(View.INVISIBLE);
                mSeekBar.setVisibility(View.INVISIBLE);
                mLeadLine.setVisibility(View.VISIBLE);
                mBtnResetLight.setVisibility(View.INVISIBLE);
                break;
        }

    }

    public int getMode() {
        return mMode;
    }

    private int light_on = R.drawable.light_on;
    private int light_off = R.drawable.light_off;
    private int switch_on = R.drawable.switch_on2;

    /**
     * 设置背景图
     *
     * @param lightOnRes  开灯图
     * @param lightOffRes 关灯图
     * @param editingRes  左侧按钮图
     */
    public void setIcon(int lightOnRes, int lightOffRes, int editingRes) {
        // The new images are only stored; the button image changes at the next changeMode call.
        light_on = lightOnRes;
        light_off = lightOffRes;
        switch_on = editingRes;
    }

    public void updateLightParams(float rawX, float rawY, int dir) {
        // Reset first so a switch from an up direction to a down one drops the earlier lift.
        mLeadLine.setTranslationY(0);
        if (dir == LeadLine.DOWN_LEFT) {
            // Shift binds looser than minus, so this is (measuredWidth - leadLineWidth) / 2. With
            // width 400, line width 120 and rawX 500, x becomes 360; DOWN_RIGHT uses the sum
            // instead and gives 240.
            setXY(rawX - (measuredWidth - leadLineWidth >> 1), rawY - measuredHeight / 2 - defaultPadding);
        } else if (dir == LeadLine.DOWN_RIGHT) {
            setXY(rawX - (measuredWidth + leadLineWidth >> 1), rawY - measuredHeight / 2 - defaultPadding);
        } else if (dir == LeadLine.UP_RIGHT) {
            // Up directions lift the lead line by the button height plus its own height, and the
            // vertical term adds defaultPadding instead of subtracting it.
            mLeadLine.setTranslationY(-(mBtnController.getMeasuredHeight() + leadLineHeight));
            setXY(rawX - (measuredWidth + leadLineWidth >> 1), rawY - (measuredHeight / 2 - defaultPadding));
        } else if (dir == LeadLine.UP_LEFT) {
            mLeadLine.setTranslationY(-(mBtnController.getMeasuredHeight() + leadLineHeight));
            setXY(rawX - (measuredWidth - leadLineWidth >> 1), rawY - (measuredHeight / 2 - defaultPadding));
        }
        // The lead line mirrors its drawing to match dir.
        mLeadLine.setDirection(dir);
        invalidate();
    }

    public void setLightParams(float rawX, float rawY, int direction) {
        mDirection = direction;
        mAnchor.x = rawX;
        mAnchor.y = rawY;
        updateLightParams(mAnchor.x, mAnchor.y, mDirection);
    }

    public void setLightParams(float rawX, float rawY) {
        // Puts the layout's top-left corner directly at the coordinates, without the lead-line
        // offsets, and leaves mAnchor and mDirection unchanged.
        setXY(rawX, rawY);
        invalidate();
    }

    private void setXY(float x, float y) {
        setX(x);
        setY(y);
    }

    public int getColor() {
        return mColorPickerView.getColor();
    }

    public void setColor(int color) {
        mColorPickerView.setColor(color);
    }

    public int getAnchorHeight() {
        // Both this and getAnchorWidth return 0 until the children are laid out.
        return mBtnController.getHeight() + mLeadLine.getHeight();
    }

    public int getAnchorWidth() {
        return Math.max(mBtnController.getWidth(), mLeadLine.getWidth());
    }

    public float getBrightness() {
        return mSeekBar.getProgress();
    }

    public void setBrightness(float brightness) {
        // The call is skipped when the values are equal, so an unchanged brightness never reaches
        // the seek bar; any fraction is truncated.
        if (mSeekBar.getProgress() != brightness)
            mSeekBar.setProgress((int) brightness);
    }

    public void setOnBrightnessProgressChangedListener(VerticalSeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener) {
        mSeekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
    }

    public void setOnColorSelectedListener(ColorPickerView.ColorListener mColorListener) {
        this.mColorPickerView.setColorListener(mColorListener);
    }

    public void setOnModeControllerButtonClick(OnClickListener debounceViewClickListener) {
        mBtnController.setOnClickListener(debounceViewClickListener);
    }

    public void setOnCancelClick(OnClickListener onOneceClickListener) {
        mButtonCancel.setOnClickListener(onOneceClickListener);
    }

    public void setOnResetClickListener(OnResetLightingClickListener listener) {
        mOnResetLightingClickListener = listener;
    }

    private View.OnClickListener getInnerResetLightingListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tag is flipped before the listener runs, so the listener gets the new state,
                // and the icon is updated after it.
                v.setTag(!(Boolean) v.getTag());

                if (mOnResetLightingClickListener != null) {
                    mOnResetLightingClickListener.onClick((Boolean) v.getTag());
                }

                syncResetBtnStatus((ImageButton) v);
            }
        };
    }

    public void syncResetBtnStatus(ImageButton btn) {
        // The tag must hold a Boolean; a null or other tag throws here.
        boolean isResetLighting = (Boolean) btn.getTag();
        if (isResetLighting) {
            btn.setImageResource(R.drawable.light_press);
        } else {
            btn.setImageResource(R.drawable.light_nomal);
        }
    }

    public void resetLight(boolean resetMode) {
        // Sets the state from outside without calling mOnResetLightingClickListener.
        mBtnResetLight.setTag(resetMode);
        syncResetBtnStatus(mBtnResetLight);
    }

    public interface OnResetLightingClickListener {
        void onClick(boolean isReset);
    }

}
