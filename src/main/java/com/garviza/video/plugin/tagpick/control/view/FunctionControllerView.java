/*
 * Presents the player's function buttons as a two-page swipeable menu, plus cloud screenshot and
 * record buttons in the surrounding layout, and routes taps through onClick to a single
 * FunctionEventCallback. State flows the other way through the listener methods: the owner pushes
 * device status, talk state and record, PSP and PTZ selection, which set enabled flags, opacity,
 * selection and text colours on the inflated views. deviceStatus is shared state:
 * setBtnEnable(PlayerStatus) and setDeviceState store it, and setTalkingState reads it to decide
 * whether an idle talk state may re-enable the talk button. Taps arriving before setEventCallBack
 * are logged and dropped.
 */
package com.garviza.video.plugin.tagpick.control.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.VelravikApplication;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.compat.DeviceModel;
import com.garviza.video.plugin.c314.player.PlayerPresenter;
import com.garviza.video.plugin.pager.ViewPagerAdapter;
import com.velravik.player.listener.PlayerState;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.device.activity.ForbidScrollViewPager;
import com.zendanor.video.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class FunctionControllerView extends RelativeLayout implements FunctionControllerListener, View.OnClickListener {

    private static final String TAG = FunctionControllerView.class.getSimpleName();

    /**
     * Pager that can lock swiping; setPspSelected and setProgressVisible toggle setCanScroll so
     * the menu stays on its page while either is selected.
     */
    ForbidScrollViewPager viewPager;
    /**
     * Page indicator sized for two dots in initMenuViews, matching the two page views;
     * setPageEnabled sets it directly when it switches pages silently.
     */
    DotView dotView;
    /**
     * Alternate center panels; selectPage shows the one matching the page index and hides the
     * other.
     */
    RelativeLayout centerLayout0;
    RelativeLayout centerLayout1;

    RelativeLayout screenshotLayout;
    ImageView screenshotButton;
    TextView screenshotText;

    RelativeLayout talkLayout;
    TextView talkText;

    RelativeLayout recordLayout;
    TextView recordText;

    RelativeLayout ptzLayout;
    TextView ptzText;

    RelativeLayout multiScreenLayout;
    ImageView multiScreenButton;
    TextView multiScreenText;

    RelativeLayout pspPointLayout;
    TextView pspText;

    RelativeLayout dormancyLayout;
    ImageView dormancyButton;
    TextView dormancyText;

    /**
     * The cloud layouts and icons are looked up in the outer layout rather than in either pager
     * page, yet they share this view's click dispatch and enable handling.
     */
    RelativeLayout screenshotCloudLayout;
    ImageView screenshotCloudButton;

    RelativeLayout recordCloudLayout;
    ImageView recordCloudIcon;

    RelativeLayout customerServiceLayout;

    /**
     * Icons whose alpha and selection carry the enabled and active state; pspIcon sits on the
     * second page, the other three on the first.
     */
    ImageView talkIcon, recordIcon, ptzIcon, pspIcon;

    private ViewPagerAdapter pagerAdapter;
    private List<View> pageViews;

    /**
     * Held in a field so setPageEnabled can detach it with null and reattach the same instance
     * afterwards.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new FunctionPageChangeListener(this);

    /**
     * Last status from setBtnEnable(PlayerStatus) or setDeviceState; null until either runs, which
     * setTalkingState treats like ONLINE.
     */
    private PlayerPresenter.PlayerStatus deviceStatus;

    /**
     * Receives the menu taps; null until setEventCallBack runs, and it can be set back to null.
     */
    FunctionEventCallback eventCallback;

    public FunctionControllerView(Context context) {
        this(context, null);
    }

    public FunctionControllerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FunctionControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The other constructors funnel here with null attrs and zero styles; the four-argument View
     * super constructor needs API level 21.
     */
    public FunctionControllerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        
        initViews(context);
    }


    private void initViews(Context context) {
        // Inflating with a null root ignores the layout_ attributes on the XML root; addView then
        // gives it this RelativeLayout's default wrap-content params.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_special_fragment_center_control, null);
        addView(view);

        viewPager = view.findViewById(R.id.view_pager);
        dotView = view.findViewById(R.id.dot_view);
        centerLayout0 = view.findViewById(R.id.rl_center_0);
        centerLayout1 = view.findViewById(R.id.rl_center_1);
        screenshotCloudLayout = view.findViewById(R.id.rl_screenshot_);
        recordCloudLayout = view.findViewById(R.id.rl_record_);
        recordCloudIcon = view.findViewById(R.id.iv_record_);
        screenshotCloudButton = view.findViewById(R.id.btn_screenshot_);
        // Must run before the checks below: multiScreenLayout and the dormancy views are only
        // assigned in initMenuViews, so reordering would throw NullPointerException.
        initMenuViews(context);
        // Hide the multi-screen entry
        if (VelravikApplication.isMultiScreenHidden()) {
            // GONE also removes it from layout, whereas the isMultiScreenEnabled check in
            // initMenuViews only decides whether its taps are handled.
            multiScreenLayout.setVisibility(GONE);
        }

        // Other models turn dormancy into a power switch: the button background and padding are
        // stripped, the off icon and on/off label shown, and setDeviceState later swaps icon and
        // label by status.
        if (DeviceModel.isOtherModel()) {
            dormancyButton.setBackground(null);
            dormancyButton.setPadding(0,0,0,0);
            dormancyButton.setImageResource(R.drawable.ic_kaiguan_off);
            dormancyText.setText(R.string.device_on_off);
        }
    }

    private void initMenuViews(Context context) {
        // setOnPageChangeListener holds a single listener, which is what lets setPageEnabled
        // silence it by passing null.
        viewPager.setOnPageChangeListener(pageChangeListener);
        // Two dots for the two pages added to pageViews below; the count and the page list must
        // change together.
        dotView.setNum(2);
        View view1 = LayoutInflater.from(context).inflate(R.layout.layout_special_fragment_center_menu_1, null);
        View view2 = LayoutInflater.from(context).inflate(R.layout.layout_special_fragment_center_menu_2, null);

        screenshotLayout = view1.findViewById(R.id.rl_screenshot);
        screenshotButton = view1.findViewById(R.id.btn_screenshot);
        screenshotText = view1.findViewById(R.id.tv_screenshot);
        talkLayout = view1.findViewById(R.id.rl_talk);
        talkText = view1.findViewById(R.id.tv_talk);
        recordLayout = view1.findViewById(R.id.rl_record);
        recordText = view1.findViewById(R.id.tv_record);
        ptzLayout = view1.findViewById(R.id.rl_yaokong);
        ptzText = view1.findViewById(R.id.tv_ptz);
    	
        multiScreenLayout = view2.findViewById(R.id.rl_mult_screen);
        multiScreenButton = view2.findViewById(R.id.btn_multi_screen);
        multiScreenText = view2.findViewById(R.id.tv_multi_screen);
        pspPointLayout = view2.findViewById(R.id.rl_psp_point);
        pspText = view2.findViewById(R.id.tv_psp);
        dormancyLayout = view2.findViewById(R.id.rl_dormancy);
        dormancyButton = view2.findViewById(R.id.btn_dormancy);
        dormancyText = view2.findViewById(R.id.tv_dormancy);
        customerServiceLayout = view2.findViewById(R.id.rl_customer_service);
        customerServiceLayout.setOnClickListener(this);

        // 设置监听
        screenshotLayout.setOnClickListener(this);
        talkLayout.setOnClickListener(this);
        recordLayout.setOnClickListener(this);
        ptzLayout.setOnClickListener(this);
        //多分屏
        if (VelravikApplication.isMultiScreenEnabled()) {
            multiScreenLayout.setOnClickListener(this);
        }
        pspPointLayout.setOnClickListener(this);
        dormancyLayout.setOnClickListener(this);
        screenshotCloudLayout.setOnClickListener(this);
        recordCloudLayout.setOnClickListener(this);

        talkIcon = view1.findViewById(R.id.iv_talk);
        recordIcon = view1.findViewById(R.id.iv_record);
        ptzIcon = view1.findViewById(R.id.iv_yaokong);
        pspIcon = view2.findViewById(R.id.iv_psp);
        // List order fixes page indices: 0 is the first menu page and 1 the second, which the
        // positions in setPageEnabled and selectPage refer to.
        pageViews = new ArrayList<View>();
        pageViews.add(view1);
        pageViews.add(view2);
        // 填充ViewPager的数据适配器
        pagerAdapter = new ViewPagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Only the exact string hq1_hq5 hides customer service; null or any other value leaves it
     * unchanged, and nothing here shows it again.
     */
    public void setDeviceType(String deviceType) {
        if (TextUtils.equals(deviceType, "hq1_hq5"))
            customerServiceLayout.setVisibility(GONE);
    }

    @Override
    public void setEventCallBack(FunctionEventCallback eventCallback) {
        Log.d(TAG, "setEventCallBack, callback=" + eventCallback);
        this.eventCallback = eventCallback;
    }

    /**
     * Applies the flag without touching deviceStatus, so setTalkingState keeps judging by the last
     * stored status.
     */
    @Override
    public void setBtnEnable(boolean enable) {
        setItemEnabled(enable);
    }

    @Override
    public void setBtnEnable(PlayerPresenter.PlayerStatus status) {
        // Stored before the switch so setTalkingState sees it; status must be non-null, since
        // switching on a null enum throws NullPointerException, and any status other than the
        // three listed leaves the buttons as they were.
        deviceStatus = status;
        switch (deviceStatus) {
            case ONLINE:
                setItemEnabled(true);
                break;
            case SLEEP:
            case OFFLINE:
                setItemEnabled(false);
                break;
        }
    }

    /**
     * Enables or disables eight entries and sets their icons and labels to full or half opacity;
     * multi-screen, customer service and the talk layout's own alpha are left alone, the last
     * being owned by setTalkingState.
     */
    private void setItemEnabled(boolean enable) {
        screenshotLayout.setEnabled(enable);
        talkLayout.setEnabled(enable);
        recordLayout.setEnabled(enable);
        ptzLayout.setEnabled(enable);
        pspPointLayout.setEnabled(enable);
        dormancyLayout.setEnabled(enable);
        screenshotCloudLayout.setEnabled(enable);
        recordCloudLayout.setEnabled(enable);

        if (enable) {
            screenshotButton.setAlpha(1.0f);
            screenshotText.setAlpha(1.0f);
            talkIcon.setAlpha(1.0f);
            talkText.setAlpha(1.0f);
            recordIcon.setAlpha(1.0f);
            recordText.setAlpha(1.0f);
            ptzIcon.setAlpha(1.0f);
            ptzText.setAlpha(1.0f);
            pspIcon.setAlpha(1.0f);
            pspText.setAlpha(1.0f);
            dormancyButton.setAlpha(1.0f);
            dormancyText.setAlpha(1.0f);
            recordCloudIcon.setAlpha(1.0f);
            screenshotCloudButton.setAlpha(1.0f);
        } else {
            screenshotButton.setAlpha(0.5f);
            screenshotText.setAlpha(0.5f);
            talkIcon.setAlpha(0.5f);
            talkText.setAlpha(0.5f);
            recordIcon.setAlpha(0.5f);
            recordText.setAlpha(0.5f);
            ptzIcon.setAlpha(0.5f);
            ptzText.setAlpha(0.5f);
            pspIcon.setAlpha(0.5f);
            pspText.setAlpha(0.5f);
            dormancyButton.setAlpha(0.5f);
            dormancyText.setAlpha(0.5f);
            recordCloudIcon.setAlpha(0.5f);
            screenshotCloudButton.setAlpha(0.5f);
        }

        // Other models keep the on/off entry usable and opaque even when everything else is
        // disabled, so a device in SLEEP can still be switched from it.
        if (DeviceModel.isOtherModel()) {
            dormancyLayout.setEnabled(true);
            dormancyButton.setAlpha(1.0f);
            dormancyText.setAlpha(1.0f);
        }
    }

    @Override
    public void resetState() {
        // Clears selection on both record icons but leaves recordText in whatever colour
        // setRecordSelected last gave it.
        recordIcon.setSelected(false);
        recordCloudIcon.setSelected(false);
    }

    @Override
    public void setDeviceState(PlayerPresenter.PlayerStatus status) {
        LogUtil.d(TAG, "onDeviceStatusChanged, status: " + status);
        deviceStatus = status;

        // Only other models react: SLEEP shows the on label in blue with the on icon, ONLINE the
        // off label in secondary text colour with the off icon, and OFFLINE keeps the last look;
        // enabling is left to setBtnEnable.
        if (DeviceModel.isOtherModel()) {
            if (deviceStatus == PlayerPresenter.PlayerStatus.SLEEP) {
                dormancyText.setText(R.string.device_on);
                dormancyText.setTextColor(getResources().getColor(R.color.hm_primary_blue));
                dormancyButton.setImageResource(R.drawable.ic_kaiguan_on);
            } else if (deviceStatus == PlayerPresenter.PlayerStatus.ONLINE) {
                dormancyText.setText(R.string.device_off);
                dormancyText.setTextColor(getResources().getColor(R.color.hm_main_text_second_color));
                dormancyButton.setImageResource(R.drawable.ic_kaiguan_off);
            }
        }
    }

    @Override
    public void setRecordSelected_cloudOrSd(boolean isCloudRecord) {
        // Touches only the cloud icon; the local recordIcon and its label keep their state.
        recordCloudIcon.setSelected(isCloudRecord);
    }

    @Override
    public void clearSelection() {
        recordIcon.setSelected(false);
        recordCloudIcon.setSelected(false);
    }

    @Override
    public void setCloudSdRecordBtnEnable(boolean enable) {
        // Overrides only the cloud record button; a later setItemEnabled call resets it along with
        // everything else.
        recordCloudLayout.setEnabled(enable);
        if (enable) {
            recordCloudIcon.setAlpha(1.0f);
        } else {
            recordCloudIcon.setAlpha(0.5f);
        }
    }

    @Override
    public void setPageEnabled(int position, boolean isClick) {
        // Positions outside the adapter's range are ignored, so with the two pages here only 0 and
        // 1 act; the adapter is set in initMenuViews, so getAdapter is non-null.
        if (position >= 0 && position < viewPager.getAdapter().getCount()) {
            if (!isClick) {
                // A normal switch: the pager may animate and the page change listener is notified
                // as usual.
                viewPager.setCurrentItem(position);
            } else {
                // Switch page without notifying the page change listener
                viewPager.setOnPageChangeListener(null);
                viewPager.setCurrentItem(position, false);
                dotView.setSelected(position);
                viewPager.setOnPageChangeListener(pageChangeListener);
            }
        }
    }

    @Override
    public void selectPage(int position) {
        // Any position other than 0 or 1, say 2, hides both center panels.
        centerLayout0.setVisibility(position == 0 ? VISIBLE : GONE);
        centerLayout1.setVisibility(position == 1 ? VISIBLE : GONE);
    }
    
    @Override
    public void setTalkingState(PlayerState talkState) {
        LogUtil.d(TAG, "setTalkingState, talkState : " + talkState);
        // Starting disables the button and dims the whole layout to 0.6; if setItemEnabled has
        // also set the icon to 0.5, the icon shows at 0.6 × 0.5 = 0.3.
        if (talkState == PlayerState.STARTING || talkState == PlayerState.STARTED) {
            talkLayout.setEnabled(false);
            talkLayout.setAlpha(0.6f);
            talkLayout.setSelected(false);
            talkText.setTextColor(getResources().getColor(R.color.hm_main_text_second_color));
        } else if (talkState == PlayerState.RUNNING) {
            talkLayout.setEnabled(true);
            talkLayout.setAlpha(1.0f);
            talkLayout.setSelected(true);
            talkText.setTextColor(getResources().getColor(R.color.hm_primary_blue));
        } else if (talkState == PlayerState.STOPPING) {
            talkLayout.setEnabled(false);
            talkLayout.setAlpha(1.0f);
            talkLayout.setSelected(false);
            talkText.setTextColor(getResources().getColor(R.color.hm_main_text_second_color));
        } else if (talkState == PlayerState.STOP_FAIL) {
            talkLayout.setEnabled(true);
            talkLayout.setAlpha(1.0f);
            talkLayout.setSelected(true);
            talkText.setTextColor(getResources().getColor(R.color.hm_primary_blue));
            ToastUtil.showShortResource(BaseApplication.instance, R.string.close_talk_fail);
        } else if (talkState == PlayerState.START_FAIL) {
            talkLayout.setEnabled(true);
            talkLayout.setAlpha(1.0f);
            talkLayout.setSelected(false);
            talkText.setTextColor(getResources().getColor(R.color.hm_main_text_second_color));
            ToastUtil.showShortResource(BaseApplication.instance, R.string.open_talk_fail);
        } else if (talkState == PlayerState.TALK_ALREADY) {
            talkLayout.setEnabled(true);
            talkLayout.setAlpha(1.0f);
            talkLayout.setSelected(false);
            talkText.setTextColor(getResources().getColor(R.color.hm_main_text_second_color));
            ToastUtil.showShort(BaseApplication.instance, R.string.talking_retry);
        } else {
            // Any other state resets to idle, except when a known status other than ONLINE is
            // stored: then the method returns and the disabled look from setItemEnabled stays; a
            // null status counts as ONLINE.
            if (deviceStatus != null && deviceStatus != PlayerPresenter.PlayerStatus.ONLINE) return;
            talkLayout.setEnabled(true);
            talkLayout.setAlpha(1.0f);
            talkLayout.setSelected(false);
            talkText.setTextColor(getResources().getColor(R.color.hm_main_text_second_color));
        }
    }

    @Override
    public void showTip(String message) {

    }

    @Override
    public void setSleepSelected(boolean isSelected) {

    }
    
    /**
     * Swiping is locked while selected; the lock is one flag shared with setProgressVisible, so
     * whichever of the two runs last decides it.
     */
    @Override
    public void setPspSelected(boolean isSelected) {
        pspIcon.setSelected(isSelected);
        if (isSelected) {
            pspText.setTextColor(getResources().getColor(R.color.hm_primary_blue));
            viewPager.setCanScroll(false);
        } else {
            pspText.setTextColor(getResources().getColor(R.color.hm_main_text_second_color));
            viewPager.setCanScroll(true);
        }
    }

    @Override
    public void setRecordSelected(boolean isSelected) {
        // Selection is mirrored onto both record icons, but only the local label changes colour.
        recordIcon.setSelected(isSelected);
        if (isSelected) {
            recordText.setTextColor(getResources().getColor(R.color.hm_primary_blue));
        } else {
            recordText.setTextColor(getResources().getColor(R.color.hm_main_text_second_color));
        }
        recordCloudIcon.setSelected(isSelected);
    }
    
    @Override
    public void setProgressVisible(boolean isSelected) {
    	// Drives the PTZ icon and label and, like setPspSelected, locks paging while selected.
    	ptzIcon.setSelected(isSelected);
    	if (isSelected) {
    		ptzText.setTextColor(getResources().getColor(R.color.hm_primary_blue));
    		viewPager.setCanScroll(false);
    	} else {
    		ptzText.setTextColor(getResources().getColor(R.color.hm_main_text_second_color));
    		viewPager.setCanScroll(true);
    	}
    }

    @Override
    public void setPanelVisible(boolean isVisiable) {

    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id; rl_mult_screen only arrives when its listener was attached, and
        // ids matching none of the branches are ignored.
        int id = v.getId();
        Log.d(TAG, "onClick, id=" + id);

        // With no callback the tap is logged as an error and dropped, and the view state does not
        // change.
        if (eventCallback == null) {
            Log.e(TAG, "onClick, callback is null");
            return;
        }

        // 截图
        if (id == R.id.rl_screenshot) {
            eventCallback.onScreenshotClick();

        // 对讲
        } else if (id == R.id.rl_talk) {
            eventCallback.onTalkClick();

        // 录像
        } else if (id == R.id.rl_record) {
            eventCallback.onRecordClick();

        // 遥控
        } else if (id == R.id.rl_yaokong) {
            eventCallback.onPtzClick();

        // PSPoint
        } else if (id == R.id.rl_psp_point) {
            eventCallback.onPspClick();

        // 多屏播放
        } else if (id == R.id.rl_mult_screen) {
            eventCallback.onMultiScreenClick();

            // 休眠
        } else if (id == R.id.rl_dormancy) {
            eventCallback.onDormancyClick();

        } else if (id == R.id.rl_screenshot_) {
            eventCallback.onCloudScreenshotClick();

        } else if (id == R.id.rl_record_) {
            eventCallback.onCloudRecordClick();

        } else if (id == R.id.rl_customer_service) {
            eventCallback.onCustomerServiceClick();
        }
    }
}
