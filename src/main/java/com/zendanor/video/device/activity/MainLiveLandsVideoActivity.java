/*
 * Hosts a device's live video and its warning messages as two pages of a pager that two title
 * buttons switch between. Intent extras are copied into the application singleton and the device
 * uuid. Once the terms dialog is agreed, the device manager is asked for device info, and its
 * DeviceListView callbacks build the pager, toggle the unread dot, show promotions or close the
 * screen. Page numbers 1 and 2 in currentPage map to pager items 0 and 1, and screenMode follows
 * the device orientation to hide the title bars and lock swiping in landscape.
 */
package com.zendanor.video.device.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.VelravikApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.velravik.sdk.cloud.v5.GetActivityServiceListResult;
import com.velravik.sdk.cloud.v5.promotions.Promotion;
import com.velravik.sdk.cloud.v5.promotions.PromotionDBManager;
import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.device.DeviceFeatureHelper;
import com.zendanor.video.deviceinfo.PlugDeviceManager;
import com.zendanor.video.agreement.PrivacyAlarmDialog;
import com.zendanor.video.agreement.TermOfServiceStatusHelper;
import com.zendanor.video.account.activity.BindAccActivity;
import com.zendanor.video.account.activity.DevAddByOtherActivity;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.base.context.BaseFragment;
import com.zendanor.video.constants.DeviceType2;
import com.zendanor.video.devicekind.ViewIdGenerator;
import com.zendanor.video.config2.ConfigStore;
import com.zendanor.video.devicelist.DeviceListView;
import com.zendanor.video.device.videotype.LiveVideoFragment;
import com.zendanor.video.dialog.LoadingDialog;
import com.zendanor.video.dialog.PromotionDialog;
import com.zendanor.video.message.WarningMessageFragment;
import com.zendanor.video.settings.SettingActivity;
import com.zendanor.video.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 视频播放FragmentManagerActivity
 */
public class MainLiveLandsVideoActivity extends BaseActivity implements DeviceListView {

    /**
     * These equal Configuration.ORIENTATION_PORTRAIT and ORIENTATION_LANDSCAPE (1 and 2), which
     * lets applyOrientation compare screenMode directly with the orientation it receives.
     */
    private static final int PORTRAIT_MODE = 1;
    private static final int LANDSCAPE_MODE = 2;

    /**
     * Bundle keys written by start and startWithDetails and read back by readIntentExtras.
     */
    public static final String DEVICE_ID_KEY = "deviceId";
    public static final String DEVICE_NAME_KEY = "deviceName";
    public static final String DEVICE_ROOM_NAME_KEY = "deviceRoomName";
    public static final String ROOM_LIST_KEY = "roomList";
    public static final String UUID_KEY = "uuid";
    public static final String MAC_KEY = "mac";
    private BaseFragment liveFragment;
    private BaseFragment messageFragment;
    private String deviceUuid;
    /**
     * Created in readIntentExtras; it must exist before showLoginDialogIfNeeded runs, because that
     * may call onLoginConfirmed at once.
     */
    private PlugDeviceManager devicePresenter;
    @BindView(R.id.btn_back)
    ImageView mBtnBack;

    @BindView(R.id.btn_more_cmd)
    ImageView mBtnMore;

    @BindView(R.id.vp_fragment)
    ForbidScrollViewPager mViewPager;

    @BindView(R.id.rl_portrait_title_bar)
    View mRlTitleBar;

    @BindView(R.id.rl_frag_change)
    View mRlFragChange;

    @BindView(R.id.btn_left_frag)
    Button btnLeftFrag;

    @BindView(R.id.btn_right_frag)
    Button btnRightFrag;

    @BindView(R.id.tv_dev_title)
    TextView tvTitle;

    @BindView(R.id.message_red_iv)
    View mMessageRedDotIv;

    private String deviceAlias;

    private String deviceVersion;

    private String deviceModel;

    private String deviceCoverUrl;

    private MainLiveFragmentPagerAdapter pagerAdapter;


    /**
     * 0 means no page has been chosen yet, so the first selectPage(1, ...) is not skipped; after
     * that it holds 1 for live video or 2 for messages.
     */
    int currentPage = 0;

    private List<BaseFragment> fragments = new ArrayList<>();

    /**
     * Set by setupViewPager so that repeated showDevice callbacks add the two fragments only once.
     */
    private boolean fragmentsInitialized;
    protected PromotionDBManager promotionDbManager;
    protected PromotionDialog promotionPopup;
    private int screenMode = PORTRAIT_MODE;
    /**
     * Counts showWarning calls over the activity's life.
     */
    private int errorCount = 0;

    /**
     * Mirrors the red dot; set by setRefreshing and cleared when the message page is opened.
     */
    private boolean hasUnreadMessage = false;

    /**
     * Asks for agreement only while the owner has not agreed to the terms; the dialog cannot be
     * dismissed by touching outside it, so OfflineDialogListener either continues to
     * onLoginConfirmed or finishes the screen.
     */
    private void showLoginDialogIfNeeded() {
        if (!TermOfServiceStatusHelper.isOwnerTermsServiceAgreed()) {
            PrivacyAlarmDialog dialog = PrivacyAlarmDialog.create(this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setListener(new OfflineDialogListener(this))
                    .show();
        } else {
            onLoginConfirmed();
        }
    }

    /**
     * Requests device info for deviceUuid; the answers arrive through showDevice and the other
     * DeviceListView callbacks.
     */
    final void onLoginConfirmed() {
        devicePresenter.showDeviceInfo(1, deviceUuid, VelravikApplication.getInstance().getProductName());
    }

    /**
     * Swiping between pages is allowed only while screenMode is not landscape.
     */
    final void updateScrollState() {
        if (screenMode == LANDSCAPE_MODE) {
            mViewPager.setCanScroll(false);
        } else {
            mViewPager.setCanScroll(true);
        }
    }

    private void setMessageRedDotVisible(boolean visible) {
        // Guards against calls after unbind has set the view field to null.
        if (mMessageRedDotIv != null) {
            mMessageRedDotIv.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private boolean checkDeviceSupported(String model) {
        return false;
    }

    public ForbidScrollViewPager getViewPager() {
        return mViewPager;
    }


    /**
     * Reduces the locale country, ignoring case, to one of eight listed codes and returns EN for
     * every other country: a country of "de" gives "DE", while "US" gives "EN".
     */
    public String getLocaleCountryCode() {
        Resources resources = this.getResources();
        Configuration configuration = resources.getConfiguration();
        String country = configuration.locale.getCountry();
        if (country.equalsIgnoreCase("CN")) {
            return "CN";
        } else if (country.equalsIgnoreCase("CS")) {
            return "CS";
        } else if (country.equalsIgnoreCase("DE")) {
            return "DE";
        } else if (country.equalsIgnoreCase("ES")) {
            return "ES";
        } else if (country.equalsIgnoreCase("FR")) {
            return "FR";
        } else if (country.equalsIgnoreCase("IT")) {
            return "IT";
        } else if (country.equalsIgnoreCase("PL")) {
            return "PL";
        } else if (country.equalsIgnoreCase("RU")) {
            return "RU";
        } else {
            return "EN";
        }
    }

    @Override
    public void resetState() {
        // Dismisses whatever loading dialog is current and re-enables the title buttons that
        // onCreate disabled.
        LoadingDialog loadingDialog = LoadingDialog.getCurrent();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        setTitleButtonsEnabled(true);
    }


    @Override
    public void showWarning(String warning) {
        errorCount++;
        // The second warning neither closes the screen nor shows the toast; every other call does
        // both.
        if (errorCount != 2) {
            finish();
            ToastUtil.showShortMessage(this, warning);
        }
    }


    @Override
    public void showNetworkError() {

    }


    /**
     * Builds an orange bar with fixed text and a return arrow, then passes it together with
     * mViewPager to Crouton.make. Tapping the bar goes to TooltipClickListener.
     */
    public void showOfflineTip() {
        // The bar puts the text vertically centered on the left and the arrow at the right edge.
        RelativeLayout relativeLayout = new RelativeLayout(this);
        relativeLayout.setBackgroundResource(R.color.light_orange);
        relativeLayout.setPadding(20, 20, 20, 20);
        TextView textView = new TextView(this);
        textView.setText("设备不在线");
        textView.setTextColor(getResources().getColor(R.color.white));
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.CENTER_VERTICAL);
        textView.setLayoutParams(textParams);
        relativeLayout.addView(textView);

        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.return_white);
        // Turns the return arrow around so that it points the other way.
        imageView.setRotation(180);
        imageView.setId(ViewIdGenerator.generateViewId());
        RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(36, 36);
        arrowParams.addRule(RelativeLayout.CENTER_VERTICAL);
        arrowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imageView.setLayoutParams(arrowParams);
        relativeLayout.addView(imageView);

        de.keyboardsurfer.android.widget.crouton.Crouton videoController = de.keyboardsurfer.android.widget.crouton.Crouton.make(this, relativeLayout, mViewPager);
        de.keyboardsurfer.android.widget.crouton.Configuration.Builder builder = new de.keyboardsurfer.android.widget.crouton.Configuration.Builder();
        // A duration of -1 is Crouton's infinite duration, so the bar stays shown until a tap
        // hides it.
        videoController.setConfiguration(builder.setDuration(-1).build());
        relativeLayout.setOnClickListener(new TooltipClickListener(this, videoController));
        videoController.show();
    }


    @Override
    public void showTrialEnded() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_live_video);
        ButterKnife.bind(this);
        // readIntentExtras must run first, because it sets deviceUuid and creates devicePresenter,
        // which showLoginDialogIfNeeded uses at once when the terms are already agreed.
        readIntentExtras();
        showLoginDialogIfNeeded();
        // The title buttons stay disabled until resetState enables them again.
        setTitleButtonsEnabled(false);
        // Keeps the screen on while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (promotionDbManager != null) {
            // Closes the promotion database that readIntentExtras opened.
            promotionDbManager.closeDB();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the product name that readIntentExtras stored in the application.
        tvTitle.setText(VelravikApplication.getInstance().getProductName());
    }

    public void clearTouchForbidView() {
        if (mViewPager != null) {
            mViewPager.setTouchForbidView(null);
        }
    }

    @OnClick(R.id.btn_back)
    void onClickBackBtn() {
        finish();
        // Besides closing the screen, marks the cached user as logged out, the same as a back
        // press in portrait.
        UserCache.getCache().getUser().setLogin(false);
    }


    @OnClick(R.id.btn_left_frag)
    void onClickLeftFrag() {
        // Page 1 is the live video; true makes the pager move to item 0.
        selectPage(1, true);
    }


    @OnClick(R.id.btn_right_frag)
    void onClickRightFrag() {
        selectPage(2, true);
        // Opening the message page counts as reading, so the red dot is cleared.
        hasUnreadMessage = false;
        setMessageRedDotVisible(hasUnreadMessage);
    }

    @OnClick(R.id.btn_more_cmd)
    public void onClickMoreBtn() {
        SettingActivity.launch(this, deviceUuid);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // The refreshing flag is used as the unread-message state that drives the red dot.
        hasUnreadMessage = refreshing;
        setMessageRedDotVisible(refreshing);
    }

    /**
     * Maps page 1 to pager item 0 and any other value to item 1, and marks the matching title
     * button as selected. Selecting the page that is already current returns at once. Pass false
     * when the pager already shows the page, as PageChangeListener does. For example, a swipe to
     * item 1 gives selectPage(2, false), which selects the right button, sets currentPage to 2 and
     * leaves the pager alone.
     */
    void selectPage(int pageToSelect, boolean needSetPageToViewPager) {
        if (currentPage == pageToSelect) {
            return;
        }

        if (pageToSelect == 1) {
            btnLeftFrag.setSelected(true);
            btnRightFrag.setSelected(false);
            if (needSetPageToViewPager) {
                mViewPager.setCurrentItem(0);
            }
        } else {
            btnRightFrag.setSelected(true);
            btnLeftFrag.setSelected(false);
            if (needSetPageToViewPager) {
                mViewPager.setCurrentItem(1);
            }
        }
        currentPage = pageToSelect;
        updateScrollState();
    }

    @Override
    public void showDevice(Device device) {
        // Devices that DeviceFeatureHelper reports as portrait close this screen. For other
        // devices, toast and message requests are sent with the locale code, and then the pager is
        // built.
        device.setAlias(VelravikApplication.getInstance().getProductName());
        if (DeviceFeatureHelper.isPortrait(device)) {
            finish();
        } else {
            devicePresenter.showToast(deviceUuid);
            devicePresenter.showMessage(deviceUuid, getLocaleCountryCode());
            setupViewPager();
        }
    }

    /**
     * Builds the two-page pager only once. The order of the list makes item 0 the live video and
     * item 1 the warning messages. The final selectPage(1, false) marks the left button without
     * moving the pager, which starts at item 0.
     */
    public void setupViewPager() {
        if (fragmentsInitialized) {
            return;
        }
        fragmentsInitialized = true;
        liveFragment = LiveVideoFragment.newInstance(deviceUuid, DeviceType2.ONLINE_IPC);
        messageFragment = WarningMessageFragment.newInstance(deviceUuid);
        fragments.add(liveFragment);
        fragments.add(messageFragment);
        pagerAdapter = new MainLiveFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);


        mViewPager.addOnPageChangeListener(new PageChangeListener(this)
        );
        selectPage(1, false);
    }

    @Override
    public void setDeviceChecked(String uuid, boolean huaweiSource) {
        DevAddByOtherActivity.start(this, uuid, huaweiSource);
    }

    @Override
    public void showActivityService(GetActivityServiceListResult.ActivityService activityService) {
        // A promotion is shown only while promotionPopup is unset. It is stamped with the current
        // hour as a ten-digit yyyyMMddHH number, formatted in the default locale.
        if (promotionPopup == null) {
            long curTimestamp = System.currentTimeMillis();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHH", Locale.getDefault());
            int timestamp = Integer.parseInt(simpleDateFormat.format(new Date(curTimestamp)));
            Promotion promotion = new Promotion(deviceUuid, activityService.activityId, timestamp);
            promotionPopup = new PromotionDialog(this);
            promotionPopup.showPromotion(activityService.imageUrl, promotion);
        }
    }

    @Override
    public void refreshDeviceList() {

    }

    /**
     * Needs the promotionDbManager that readIntentExtras creates.
     */
    public void insertPromotion(Promotion promotion) {
        promotionDbManager.insert(promotion);
    }

    /**
     * Copies the extras into the application singleton: the uuid extra becomes deviceUuid and is
     * also passed to setSdkVersion, and the mac extra goes to setAccessToken. The room list is
     * accepted either as an ArrayList, as startWithDetails sends it, or as a String array. Keys
     * that are missing give null values. Without any extras, only a toast is shown and deviceUuid
     * stays null. In both cases the promotion database and device manager are created afterwards.
     */
    public void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String deviceVersion_ = extras.getString(UUID_KEY);
            String deviceID = extras.getString(DEVICE_ID_KEY);
            String deviceName = extras.getString(DEVICE_NAME_KEY);
            String deviceRoomName = extras.getString(DEVICE_ROOM_NAME_KEY);
            ArrayList<String> roomArrayList = extras.getStringArrayList(ROOM_LIST_KEY);
            String[] deviceRoomList = roomArrayList != null ? roomArrayList.toArray(new String[0]) : extras.getStringArray(ROOM_LIST_KEY);
            String accessToken = extras.getString(MAC_KEY);
            VelravikApplication.getInstance().setSdkVersion(deviceVersion_);
            VelravikApplication.getInstance().setDeviceId(deviceID);
            VelravikApplication.getInstance().setProductName(deviceName);
            VelravikApplication.getInstance().setRegionCode(deviceRoomName);
            VelravikApplication.getInstance().setRoomNameList(deviceRoomList);
            VelravikApplication.getInstance().setAccessToken(accessToken);
            deviceUuid = deviceVersion_;
            VelravikApplication.getInstance().setSdkVersion(deviceUuid);
        } else {
            ToastUtil.showShortMessage(this, "未获取到设备ID");
            VelravikApplication.getInstance().setSdkVersion(deviceUuid);
        }
        promotionDbManager = new PromotionDBManager(this);
        devicePresenter = new PlugDeviceManager(this, promotionDbManager);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        applyOrientation(orientation);
        // Runs after applyOrientation so that the scroll lock matches the new screenMode.
        updateScrollState();
    }

    /**
     * Landscape hides both title bars and goes full screen, and portrait restores them. Any other
     * orientation value changes no views but is still stored in screenMode, after which
     * updateScrollState treats it like portrait.
     */
    private void applyOrientation(int orientation) {
        if (orientation == screenMode) {
            return;
        }

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mRlTitleBar.setVisibility(View.GONE);
            mRlFragChange.setVisibility(View.GONE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mViewPager.setCanScroll(false);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            mRlTitleBar.setVisibility(View.VISIBLE);
            mRlFragChange.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mViewPager.setCanScroll(true);
        }

        screenMode = orientation;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful return from BindAccActivity, which showPlayUrl starts, shows the loading
        // dialog through dismissDialog.
        if (resultCode == RESULT_OK && requestCode == BindAccActivity.bindRequestCode) {
            dismissDialog();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void setTitleButtonsEnabled(boolean enabled) {
        mBtnMore.setEnabled(enabled);
        btnLeftFrag.setEnabled(enabled);
        btnRightFrag.setEnabled(enabled);
    }

    @Override
    public void onBackPressed() {
        // In any mode other than portrait, back only requests portrait orientation instead of
        // leaving the screen.
        if (screenMode == PORTRAIT_MODE) {
            super.onBackPressed();
            UserCache.getCache().getUser().setLogin(false);
        } else {
            // 横竖变换
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void showCloudTip(String message) {
        finish();
        ToastUtil.showShortMessage(this, message);
    }

    @Override
    public void showCoverUrl(String url) {
        // Stores 1 under UPDATE_RELOGIN followed by the app version name; the url is not used.
        ConfigStore.getInstance(this).saveInt("UPDATE_RELOGIN" + VelravikApplication.getInstance().getVersionName(), 1);// 更新版本后重新登录标志
    }

    @Override
    public void showPlayUrl(String playUrl) {
        // The result comes back to onActivityResult under the same request code.
        BindAccActivity.start(this, BindAccActivity.bindRequestCode);
    }

    @Override
    public void dismissDialog() {
        // Shows a loading dialog that ignores touches outside it; resetState later dismisses
        // whatever dialog is current.
        LoadingDialog.createLoading(this).show();
        LoadingDialog.getCurrent().setCanceledOnTouchOutside(false);
    }

    @Override
    public void showDeviceDetail(Device device) {

    }

    /**
     * Opens the screen with only the uuid, so readIntentExtras stores null for the name, region,
     * room list and access token.
     */
    public static void start(Context context, String uuid) {
        Intent intent = new Intent(context, MainLiveLandsVideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(UUID_KEY, uuid);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startWithDetails(Context context, String uuid, String deviceName, String regionName, ArrayList<String> roomList, String mac) {
        Intent intent = new Intent(context, MainLiveLandsVideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(UUID_KEY, uuid);
        bundle.putString(DEVICE_NAME_KEY, deviceName);
        bundle.putString(DEVICE_ROOM_NAME_KEY, regionName);
        bundle.putStringArrayList(ROOM_LIST_KEY, roomList);
        bundle.putString(MAC_KEY, mac);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hideLoadingDialog() {

    }

    @Override
    public void showDeviceOffline() {

    }
}
