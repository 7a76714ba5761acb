/*
 * Backs a RecyclerView of devices chosen for same-screen viewing. setDevices filters the full list
 * down to the checked devices. While fewer than MAX_CHANNELS are checked and some remain
 * unchecked, it appends a placeholder entry that opens a chooser dialog. Each real item gets, when
 * bound, a VideoPresenter wrapping its SPlayer, stored by position in players and channelPlayers
 * for resumePlayers, stopAllPlayers and removeDevice. playDevice sizes the video for list or grid
 * layout and starts playback only for online devices with accepted terms. Removing a device also
 * drops its id from the selection saved in ConfigStore.
 */
package com.garviza.video.plugin.multichannelsamescreen.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.VelravikApplication;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.multichannelsamescreen.MultiChannelSameScreenActivity;
import com.garviza.video.plugin.c314.multichannelsamescreen.view.InterceptTouchEventRelativeLayout;
import com.garviza.video.plugin.c314.multichannelsamescreen.view.MultiChanelSameScreenDialog;
import com.garviza.video.plugin.c314.player.PlayerPresenter;
import com.velravik.player.SPlayer;
import com.velravik.player.window.ScreenType;
import com.velravik.player.window.WindowController;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.device.DeviceCheck;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.velravik.ui.Utils;
import com.zendanor.video.agreement.TermsStore;
import com.zendanor.video.agreement.TosPresenterImpl;
import com.zendanor.video.agreement.TosStateUpdater;
import com.zendanor.video.config2.ConfigStore;
import com.zendanor.video.marker.ViewMarker;
import com.zendanor.video.constants.DeviceType2;
import com.zendanor.video.player.view.PlayerView;
import com.zendanor.video.playback.sdrecord.VideoPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChooseMCSSDeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ViewMarker, TosStateUpdater {
    private static final String TAG = "ChooseMCSSDeviceListAdapter";
    Context context;
    /**
     * Full list last passed to setDevices; setViewMode and removeDevice filter it again.
     */
    private List<Device> allDevices = new ArrayList<>();
    /**
     * Checked devices in display order, possibly ending with the placeholder; its size is the item
     * count.
     */
    private List<Device> checkedDevices = new ArrayList<>();
    /**
     * Filled by adapter position in onBindViewHolder, alongside channelPlayers at the same index.
     */
    private List<SPlayer> players = new ArrayList<>();
    private List<VideoPresenter> channelPlayers = new ArrayList<>();

    private LayoutInflater inflater;
    /**
     * Starts in List mode; any other mode sizes items at half the screen width in adjustItemSize
     * and playDevice.
     */
    private WindowController.LayoutMode viewMode = WindowController.LayoutMode.List;
    MultiChanelSameScreenDialog dialog;
    DeviceType2 deviceType;
    /**
     * Reports which terms version a device has accepted; playDevice plays a device only when a
     * version is returned.
     */
    private TermsStore authChecker;

    @Override
    public int getItemCount() {
        return checkedDevices.size();
    }

    public List<Device> getCheckedDevices() {
        return checkedDevices;
    }

    public ChooseMCSSDeviceListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        authChecker = new TosPresenterImpl(this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //得保证即使复用也是一个新的holder
        holder.setIsRecyclable(false);
        Device dev = checkedDevices.get(position);
        ChooseMCSSDeviceListViewHolder deviceViewHolder = (ChooseMCSSDeviceListViewHolder)holder;
        // The placeholder from setDevices is recognised by its alias. It gets only grid sizing,
        // the add-device view, and a click that opens the chooser dialog.
        if ("FakeAddDeviceName".equals(dev.getAlias())) {
            adjustItemSize(deviceViewHolder);
            updateItemVisibility(deviceViewHolder, 0);
            deviceViewHolder.mContentView.setOnClickListener(new ShowDialogClickListener(this));
            return;
        }else {
            // add(position, x) throws IndexOutOfBoundsException when position exceeds the size, so
            // items are expected to bind in order; e.g. binding position 2 while the size is 1
            // throws.
            if (players.size() > position) {
                players.set(position, deviceViewHolder.mSPlayer);
            } else {
                players.add(position, deviceViewHolder.mSPlayer);
            }
            // A new presenter is made on every bind and replaces the one stored for this position.
            VideoPresenter videoPresenter = new VideoPresenter(this, deviceType, deviceViewHolder.mSPlayer);
            if (channelPlayers.size() > position) {
                channelPlayers.set(position, videoPresenter);
            } else {
                channelPlayers.add(position, videoPresenter);
            }
            deviceViewHolder.mDeviceNameTv.setText(dev.getAlias());
            // The remove icon is hidden when the device id equals the string from getSdkVersion(),
            // and shown otherwise.
            if (TextUtils.equals(dev.getDeviceId(), VelravikApplication.getInstance().getSdkVersion())) {
                deviceViewHolder.mRemoveImg.setVisibility(View.GONE);
            }else {
                deviceViewHolder.mRemoveImg.setVisibility(View.VISIBLE);
            }
            // The listener captures the position at bind time, which removeDevice uses as an index
            // into players and checkedDevices.
            deviceViewHolder.mRemoveImg.setOnClickListener(new DeviceClickListener(this, videoPresenter, dev, position));
            playDevice(videoPresenter, dev, players.get(position), deviceViewHolder);
            deviceViewHolder.mContentView.setOnClickListener(new OpenSpecialVideoListener(this, dev));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_choose_mcss_device_recyclerview, parent, false);
        return new ChooseMCSSDeviceListViewHolder(view);
    }

    /**
     * Turns low delay off on each presenter at indices 0 to players.size()-1, reading
     * channelPlayers by the same index.
     */
    public void stopAllPlayers() {
        for (int i = 0; i < players.size(); i++) {
            VideoPresenter videoPresenter = channelPlayers.get(i);
            videoPresenter.setLowDelay(false);
        }
    }

    public void resumePlayers() {
        for (int i = 0; i < players.size(); i++) {
            // Slots are replayed without a holder, so each item's unauthorized layout is left as
            // it was; an index missing from channelPlayers or checkedDevices is logged and
            // skipped.
            if (channelPlayers.size() > i && checkedDevices.size() > i) {
                SPlayer sPlayer = players.get(i);
                VideoPresenter videoPresenter = channelPlayers.get(i);
                Device dev = checkedDevices.get(i);
                playDevice(videoPresenter, dev, sPlayer, null);
            } else {
                Log.save(TAG, "onResume, size not valid, vpSize=" + channelPlayers.size() + ", devSize=" + checkedDevices.size());
            }
        }
    }

    /**
     * Rebuilds checkedDevices from devices, keeping their order. deviceType is kept for presenters
     * created in later binds. Passing notifyUpdate as false leaves the refresh to the caller.
     */
    public synchronized void setDevices(@NonNull List<Device> devices, DeviceType2 deviceType, boolean notifyUpdate) {
        this.allDevices = devices;
        int selectedCount = 0;
        // The same list object is cleared and refilled, so a list returned earlier by
        // getCheckedDevices sees the change.
        checkedDevices.clear();
        for (int i = 0; i < devices.size(); i++) {
            Device item = devices.get(i);
            if (item.deviceCheck == DeviceCheck.DEVICE_CHECKED) {
                selectedCount++;
                checkedDevices.add(item);
            }
        }

        // Example with MAX_CHANNELS 4: 6 devices with 3 checked give 3 items plus the placeholder;
        // 4 checked, or every device checked, give no placeholder.
        if ((checkedDevices.size() != allDevices.size()) && selectedCount < MultiChannelSameScreenActivity.MAX_CHANNELS) {
            Device device = new Device();
            device.setAlias("FakeAddDeviceName");
            checkedDevices.add(device);
        }
        this.deviceType = deviceType;
        if(notifyUpdate) {
            notifyDataSetChanged();
        }
    }

    public void setViewMode(WindowController.LayoutMode viewMode) {
        this.viewMode = viewMode;
        // Clearing both player lists makes the next binds rebuild them from position 0 for the new
        // layout; the caller must trigger the refresh.
        players.clear();
        channelPlayers.clear();
        this.setDevices(allDevices, deviceType, false);
    }

    private void adjustItemSize(ChooseMCSSDeviceListViewHolder deviceViewHolder) {
        if (viewMode == WindowController.LayoutMode.List) {
            return;
        }

        int screen = VelravikApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
        // Example: on a 1080 px wide screen where 10 dp is 30 px, the width is 540 - 60 = 480 px.
        // The height is 480 divided by SCREEN_SCALE_16_9, plus 50 dp.
        int itemWidth = screen / 2 - Utils.dp2px(context,10) * 2;
        ViewGroup.LayoutParams itemLayout = deviceViewHolder.mCardView.getLayoutParams();
        itemLayout.width = itemWidth;

        // 加上设备名称上下文UI部分的高度
        itemLayout.height = (int)(itemWidth / PlayerPresenter.SCREEN_SCALE_16_9) + Utils.dp2px(context,50);
        deviceViewHolder.mCardView.setLayoutParams(itemLayout);
    }

    /**
     * State 0 shows only the add-device view; any other value shows the player, name, remove and
     * navigation views and hides the add-device view. This adapter passes only 0.
     */
    private void updateItemVisibility(ChooseMCSSDeviceListViewHolder deviceViewHolder, int state) {
        if (state == 0) {
            deviceViewHolder.mSPlayer.setVisibility(View.GONE);
            deviceViewHolder.mDeviceNameTv.setVisibility(View.GONE);
            deviceViewHolder.mRemoveImg.setVisibility(View.GONE);
            deviceViewHolder.mNavigationBarImg.setVisibility(View.GONE);
            deviceViewHolder.mAddDeviceLl.setVisibility(View.VISIBLE);
        } else {
            deviceViewHolder.mSPlayer.setVisibility(View.VISIBLE);
            deviceViewHolder.mDeviceNameTv.setVisibility(View.VISIBLE);
            deviceViewHolder.mRemoveImg.setVisibility(View.VISIBLE);
            deviceViewHolder.mNavigationBarImg.setVisibility(View.VISIBLE);
            deviceViewHolder.mAddDeviceLl.setVisibility(View.GONE);
        }
    }

    /**
     * Stops and forgets the player at position, unchecks dev, filters and redraws the list again,
     * then saves the selection without dev's id.
     */
    void removeDevice(VideoPresenter player, Device dev, int position) {
        // players.get(position) needs the list to still hold this slot; stopPlayer then removes
        // the player and presenter by equality.
        stopPlayer(player, dev, players.get(position));
        checkedDevices.remove(position);
        // Unchecking dev, which is the same object held in allDevices, is what keeps it out when
        // setDevices rebuilds checkedDevices.
        dev.deviceCheck = DeviceCheck.DEVICE_UNCHECK;
        setDevices(allDevices, deviceType, true);
        String localIds = ConfigStore.getInstance(context).getStringOr("multi_channel_same_screen_select_device_ids", "");
        LogUtil.d(TAG, "removeItem, local selected ids : " + localIds);

        List<String> needSaveIds = new ArrayList<>();
        List<Device> devices = DeviceCache.getInstance().getAllDevices();
        DeviceHelper.sortVideoDevice(devices, new DeviceHelper.DeviceComparator());
        List<String> ids = null;
        boolean isNotEmpty = (localIds != null)&& (!TextUtils.isEmpty(localIds));
        if (isNotEmpty) {
            // Example: a stored "a;b;c;" splits to [a, b, c], because split drops trailing empty
            // strings; removing b then saves "a;c;".
            ids = Arrays.asList(localIds.split(";"));
            needSaveIds.addAll(ids);
        }
        if (ids != null && ids.contains(dev.getDeviceId())) {
            needSaveIds.remove(dev.getDeviceId());
        }

        // Every id gets a trailing separator, and an empty selection is saved as an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        for (String item : needSaveIds) {
            stringBuilder.append(item);
            stringBuilder.append(";");
        }

        localIds = stringBuilder.toString();
        LogUtil.d(TAG, "removeItem, local selected ids : " + localIds);
        ConfigStore.getInstance(context).saveString("multi_channel_same_screen_select_device_ids", localIds);
    }

    /**
     * Sizes the video for the current mode, then branches on online state. Offline shows the alias
     * as the window label, and sleeping shows the closing text. Any other state plays only when
     * the terms checker returns an accepted version. holder is null when resuming, which leaves
     * the unauthorized layout untouched.
     */
    private void playDevice(PlayerView videoPresenter, Device dev, SPlayer sPlayer, @Nullable ChooseMCSSDeviceListViewHolder holder) {
        int screen = VelravikApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
        int padding = VelravikApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp10);
        if (viewMode == WindowController.LayoutMode.List) {
            videoPresenter.setVideoWindowZoom(false, PlayerPresenter.SCREEN_SCALE_4_3, ScreenType.One);
            videoPresenter.setScale(screen - 2 * padding, PlayerPresenter.SCREEN_SCALE_16_9);
        } else {
            videoPresenter.setVideoWindowZoom(false, PlayerPresenter.SCREEN_SCALE_4_3, ScreenType.One);
            // Grid example: a 1080 px screen with 30 px padding gives (1080 - 120) / 2 = 480 px
            // per video, while list mode uses 1080 - 60 = 1020 px.
            videoPresenter.setScale((screen - padding * 4)/ 2, PlayerPresenter.SCREEN_SCALE_16_9);
        }
        OnlineType onlineType = dev.getOnlineType(); // 设备在线状态
        if (onlineType == OnlineType.OFFLINE) {
            sPlayer.setWindowLabel(0, dev.getAlias());
        } else if (onlineType == OnlineType.SLEEP) {
            sPlayer.setWindowLabel(0, context.getString(R.string.dev_closing));
        } else {
            // The second argument is true for devices that are not shared.
            String version = authChecker.getAcceptedVersion(dev.getDeviceId(), !DeviceHelper.isShareDevice(dev));
            if (version != null) {
                if (holder != null) {
                    holder.unauthorizedDeviceLayout.setVisibility(View.GONE);
                }
                videoPresenter.setData(dev.getDeviceId());
                videoPresenter.setLowDelay(false);
                videoPresenter.setDeviceListener(DeviceType2.ONLINE_IPC);
                videoPresenter.prepare();
                videoPresenter.resume();
            } else {
                if (holder != null) {
                    holder.unauthorizedDeviceLayout.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * Removal uses equals, so an object that is not in a list leaves that list unchanged.
     */
    private void stopPlayer(PlayerView videoPresenter, Device dev, SPlayer sPlayer) {
        videoPresenter.setLowDelay(false);
        players.remove(sPlayer);
        channelPlayers.remove(videoPresenter);
    }

    public static class ChooseMCSSDeviceListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_content)
        InterceptTouchEventRelativeLayout mContentView;
        @BindView(R.id.unauthorized_device_layout)
        LinearLayout unauthorizedDeviceLayout;
        @BindView(R.id.splayer)
        SPlayer mSPlayer;
        @BindView(R.id.device_name)
        TextView mDeviceNameTv;
        @BindView(R.id.closeIv)
        ImageView mRemoveImg;
        @BindView(R.id.root_view)
        CardView mCardView;
        @BindView(R.id.navigation_bar_iv)
        ImageView mNavigationBarImg;
        @BindView(R.id.add_device_ll)
        LinearLayout mAddDeviceLl;

        public ChooseMCSSDeviceListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onTermsUpdated(String first, String second, String third) {
        // 无需处理
    }
}
