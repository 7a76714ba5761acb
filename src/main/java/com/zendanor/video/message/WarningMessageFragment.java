/*
 * Shows one device's warning messages in a pull-to-refresh list, loads their thumbnails in the
 * background, and looks up face-user names for face-detection messages. On each resume it marks
 * the load as a full reset and asks the presenter to check cloud state and load messages. Results
 * come back through showMoreMessages, which replaces or appends the adapter's list and then
 * queries names for any face-user ids not yet known. Thumbnails missing from the in-memory
 * BitmapCache are queued on TaskExecutor. A broadcast receiver, registered only between onResume
 * and onPause, puts finished thumbnails into rows that are on screen, and the scroll position
 * saved in onPause is reapplied in onResume.
 */
package com.zendanor.video.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.VelravikApplication;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garviza.video.plugin.R;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.velravik.sdk.platform.entity.v5.UserFaceInfo;
import com.velravik.sdk.platform.service.v5.FaceService;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.base.context.BaseFragment;
import com.zendanor.video.bitmap.BitmapCache;
import com.zendanor.video.bitmap.TaskExecutor;
import com.zendanor.video.alarmthumb.TaskParams;
import com.zendanor.video.cloud.model.CloudInfo;
import com.zendanor.video.cloud.CloudInfoHelper;
import com.zendanor.video.dialog.ErrorDialog;
import com.zendanor.video.message.model.Face;
import com.zendanor.video.message.model.FaceUser;
import com.zendanor.video.message.model.FacesData;
import com.zendanor.video.message.model.LoadAction;
import com.zendanor.video.message.model.MessageItem;
import com.garviza.video.plugin.c314.message.presenter.WarningMessageContract;
import com.garviza.video.plugin.c314.message.presenter.WarningMessagePresenter;
import com.zendanor.video.message.view.MessageListView;
import com.zendanor.video.settings.hqfrs.FaceUserView;
import com.zendanor.video.settings.hqfrs.presenter.FaceUserPresenter;
import com.zendanor.video.settings.hqfrs.presenter.FaceUserPresenterImpl;
import com.zendanor.video.util.ToastUtil;
import com.google.gson.Gson;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class WarningMessageFragment extends BaseFragment implements MessageListView, FaceUserView {

    /**
     * Bundle key under which newInstance stores the device id and onCreate reads it back.
     */
    public static final String ARG_DEVICE_ID = "DEVICE_ID";

    private FaceUserPresenter settingsPresenter;
    @BindView(R.id.recyclerview_warning_msg)
    RecyclerView mRecyclerView;
    @BindView(R.id.swiperefreshlayout_warning_msg)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.empty_view)
    TextView mEmptyView;

    WarningMessageContract messagePresenter;
    String deviceId;
    /**
     * Time cursor taken from the last loaded item: its UTC time minus one.
     */
    long lastUtcTime;

    LinearLayoutManager layoutManager;

    WarningMessageRecyclerViewAdapter adapter;

    /**
     * Tells showMoreMessages whether results replace the list (SET_DATA) or are added to it
     * (LOAD_MORE); onResume sets it to SET_DATA before each load.
     */
    LoadAction loadType;

    private BitmapCache imageCache;

    /**
     * Despite the names, scrollX holds the first visible adapter position and scrollY that row's
     * top offset in pixels; both are saved in onPause.
     */
    private int scrollX;
    private int scrollY;



    public WarningMessageFragment() {
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showMessages(List<MessageItem> messageList) {
    }

    /**
     * Called once the device's messages are deleted: the list is cleared and the empty view shown.
     */
    @Override
    public void showEmpty() {
        adapter.setMessages(new ArrayList<MessageItem>());
        adapter.notifyDataSetChanged();
        mRecyclerView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The id goes into the arguments bundle, which the framework keeps when it recreates the
     * fragment, so onCreate can read it again.
     */
    public static WarningMessageFragment newInstance(String deviceId) {
        WarningMessageFragment fragment = new WarningMessageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_DEVICE_ID, deviceId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Uses the ButterKnife-bound views, so it must run after binding in onCreateView; the
     * layoutManager and adapter it creates are later used by the scroll, prefetch and receiver
     * code.
     */
    private void initViews() {
        messagePresenter = new WarningMessagePresenter(this, getActivity());
        settingsPresenter = new FaceUserPresenterImpl(this);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new WarningMessageRecyclerViewAdapter(getActivity());
        adapter.setOnItemClickListener(new WarningItemClickListener(this));
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_light),
                getResources().getColor(android.R.color.holo_orange_light),
                getResources().getColor(android.R.color.holo_green_light));


        mRecyclerView.setAdapter(adapter);
    }

    final void prefetchVisibleItems(){
        // Only the rows the layout manager currently shows are passed on for prefetching.
        int firstVisibleItemIndex = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemIndex = layoutManager.findLastVisibleItemPosition();
        prefetchRange(adapter.getMessages(), firstVisibleItemIndex, lastVisibleItemIndex);
    }

    final void onDeviceChanged(String newDeviceId){

    }

    // Queues thumbnail loading for the items in [firstIndex, lastIndex] that are not cached in memory yet
    private void prefetchRange(List<MessageItem> items, int firstIndex, int lastIndex){
        if (items == null) return;

        // Clamps the end index to the last item: with 5 items and lastIndex 5 the test 5 > 3 holds
        // and lastIndex becomes 4, while with 10 items and lastIndex 8 it stays 8.
        if (lastIndex > items.size() - 2) lastIndex = items.size() - 1;

        for (int i = firstIndex; i <= lastIndex; i++)
        {
            PushMsg pushMsg = items.get(i).getPushMsg();
            // A memory hit skips the item; each queued task carries the push id, the current time
            // and the message itself.
            boolean isInCache = imageCache.containsInMemory(pushMsg.getPushId());
            if (!isInCache)
                TaskExecutor.getInstance().execute(new TaskParams(pushMsg.getPushId(), System.currentTimeMillis(), pushMsg));
        }
    }

    private void registerThumbnailReceiver()
    {
        // Stops a second call from registering another receiver while one is already registered.
        if (thumbnailReceiver != null)
            return;

        thumbnailReceiver = new ThumbnailUpdateReceiver();
        final IntentFilter filter = new IntentFilter();
        // Only broadcasts with this action reach the receiver, which then reads the result code
        // and id extras.
        filter.addAction("ACTION_RESULT");

        getActivity().registerReceiver(thumbnailReceiver, filter);
    }

    private void unregisterThumbnailReceiver()
    {
        if (thumbnailReceiver != null)
        {
            getActivity().unregisterReceiver(thumbnailReceiver);
            // Clearing the field lets registerThumbnailReceiver create a new receiver on the next
            // resume.
            thumbnailReceiver = null;
        }
    }

    private void setListeners() {
        mSwipeRefreshLayout.setOnRefreshListener(new WarningRefreshListener(this));
        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
    }

    @Override
    public void showErrorMessage(String message) {
        // Only stops the refresh spinner; the message text is not displayed.
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMoreMessages(@NonNull List<MessageItem> items) {
        // In SET_DATA mode an empty result shows the empty view, a non-empty one replaces the
        // list, and the spinner stops in both cases.
        if (loadType == LoadAction.SET_DATA) {
            if (items.size() == 0) {
                mRecyclerView.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);
                // Cursor example: a last item at 1700 gives 1699.
                lastUtcTime = items.get(items.size() - 1).getUtcTime() - 1;
                adapter.setMessages(items);

                // Thumbnails are prefetched only when the first item reports cloud as opened. The
                // end index is the smaller of size and 8: 3 items give 3, which prefetchRange
                // clamps to 2, so no more than the first nine items are queued.
                if (items.get(0).isCloudOpened())
                    prefetchRange(items, 0, (items.size() < 8) ? items.size() : 8);
            }
            mSwipeRefreshLayout.setRefreshing(false);
        } else if (loadType == LoadAction.LOAD_MORE) {
            // In LOAD_MORE mode an empty page shows a toast and tells the adapter nothing more can
            // be loaded; a non-empty page moves the cursor and is appended.
            if (items.size() == 0) {
                ToastUtil.showShortResource(BaseApplication.appContext, R.string.message_no_more);
                adapter.setHasMore(false);
            } else {
                lastUtcTime = items.get(items.size() - 1).getUtcTime() - 1;
                adapter.appendMessages(items);
            }
        }
        // Collect the face user ids whose names are not known yet
        HashSet<String> faceUserIds = new HashSet<>();
        // This scan runs whatever loadType is, and only over the items just received, not the
        // whole adapter list.
        for (int i=0; i<items.size(); i++) {
            PushMsg pushMsg = items.get(i).getPushMsg();
            PushMsgType type = pushMsg.getMsgType();
            if (type == PushMsgType.FACE_DETECT) {
                Gson gson = new Gson();
                // Each FACE_DETECT body is parsed from JSON, and only the first face of each
                // message is checked.
                FacesData facesData = gson.fromJson(pushMsg.getMsgBody(), FacesData.class);
                if (facesData.getFaces().size() != 0) {
                    Face face = facesData.getFaces().get(0);
                    FaceUser faceUser = face.getFaceUser();
                    if (faceUser != null) {
                        String faceUserId = faceUser.getFace_user_id();
                        String userName = faceUser.getFace_user_name();
                        String name = VelravikApplication.faceUserNames.get(faceUserId);
                        // Ids whose name is already cached in VelravikApplication.faceUserNames are
                        // not queried.
                        if (TextUtils.isEmpty(name)) {
                            faceUserIds.add(faceUserId);
                        }
                    }
                }
            }
        }
        // The HashSet removes duplicates, so each unknown id is sent once; the reply is observed
        // on the main thread and handled by FaceInfosCallback or ErrorCallback.
        if (faceUserIds.size() > 0) {
            ArrayList<String> users = new ArrayList<>();
            for (String uid : faceUserIds) {
                users.add(uid);
            }
            FaceService.getService().queryUserFaceInfos(123, users)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new FaceInfosCallback(this), new ErrorCallback(this));
        } else {
            // With nothing to look up, the adapter is refreshed here so the rows set or appended
            // above are drawn.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private ThumbnailUpdateReceiver thumbnailReceiver;
    private class ThumbnailUpdateReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // A missing result code reads as -1, so only broadcasts that carry 0 update rows.
            final int resultCode = intent.getIntExtra("EXTRA_RESULT_CODE", -1);
            final String id = intent.getStringExtra("EXTRA_RESULT_ID");
            final String extras = intent.getStringExtra("EXTRA_RESULT_DATA");

            if (resultCode == 0)
            {
                if (adapter.getMessages() != null)
                {
                    List<MessageItem> messageList = adapter.getMessages();
                    for (int i=0; i<messageList.size(); i++)
                    {
                        if (messageList.get(i).getPushMsg() != null)
                        {
                            // Every message whose push id equals the broadcast id is handled, not
                            // only the first match.
                            if (messageList.get(i).getPushMsg().getPushId().equals(id))
                            {
                                WarningMessageRecyclerViewAdapter.WarningMessageViewHolder vh =
                                        (WarningMessageRecyclerViewAdapter.WarningMessageViewHolder)mRecyclerView.findViewHolderForAdapterPosition(i);
                                if (vh != null)
                                {
                                    ImageView ivThumb = vh.ivThumb;
                                    // The bitmap is read from the shared memory cache using the
                                    // same push id the prefetch task was queued with.
                                    Bitmap thumb = BitmapCache.getInstance(context).getFromMemory(id);

                                    if (ivThumb != null && thumb != null)
                                        ivThumb.setImageBitmap(thumb);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            deviceId = getArguments().getString(ARG_DEVICE_ID);
        }
        imageCache = BitmapCache.getInstance(BaseApplication.appContext);
        // Started here, before onCreateView and onResume, so the executor is running before any
        // prefetch queues tasks.
        TaskExecutor.getInstance().start();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_warning_message, container, false);
        // Binding has to come first, because initViews and setListeners use the bound views.
        ButterKnife.bind(this, rootView);
        initViews();
        setListeners();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        mRecyclerView.clearOnScrollListeners();
        // Cancels every Crouton banner, not only the ones this fragment created.
        Crouton.cancelAllCroutons();
    }

    @Override
    public void onPause() {
        super.onPause();

        // The first visible position and its offset are saved here and reapplied in onResume after the reload request.
        scrollX = layoutManager.findFirstVisibleItemPosition();
        View firstView = layoutManager.findViewByPosition(scrollX);
        // The offset is the first row's top minus the list's top padding: a row at top 40 with
        // padding 16 gives 24. If no view is found, the offset is 0.
        scrollY = (firstView == null) ? 0 : firstView.getTop() - mRecyclerView.getPaddingTop();

        unregisterThumbnailReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Marks the coming results as a full reset of the list.
        loadType = LoadAction.SET_DATA;
        messagePresenter.checkCloudAndLoad(deviceId, 0, System.currentTimeMillis());
        // The saved position is reapplied right after the load request; on the first resume both
        // values are 0.
        layoutManager.scrollToPositionWithOffset(scrollX, scrollY);

        registerThumbnailReceiver();
    }

    @Override
    public void showFRSState(int state) {

    }

    public void showAddFRSView() {

    }

    @Override
    public void showFaceUserList(List<UserFaceInfo> userFaceInfosList) {
        // Only redraws the rows; the received infos are not read here.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFRSStateChanged(String result) {

    }

    @Override
    public void onFaceUserAdded(String face_user_name) {
        LogUtil.d("facelog", "---showAddFaceUserView---");
        // Shows the added face user's name in a dialog, which the posted runnable dismisses after
        // 1000 ms.
        final ErrorDialog dialog = ErrorDialog.createFromCode(getContext(), "[" + face_user_name + "] 成功加入人脸库");
        dialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 1000);
    }

    @Override
    public void onFaceUserUpdated(String face_user_name) {

    }

    @Override
    public void onFaceUserDeleted(int delete_num) {

    }

    @Override
    public void onFaceImagesDeleted(List<String> failed_name_list) {

    }

    @Override
    public void setCloudStatus(CloudInfo cloudInfo, boolean isDismiss) {
        // The banner is attached to R.id.content_layout, and a null result means no banner is
        // shown.
        Crouton videoController = CloudInfoHelper.createBanner(getActivity(), cloudInfo, DeviceCache.getInstance().getDevice(deviceId), R.id.content_layout, isDismiss);
        if (videoController != null)
            videoController.show();
    }

    @Override
    public void appendMessages(@NonNull List<MessageItem> messageList) {

    }



}
