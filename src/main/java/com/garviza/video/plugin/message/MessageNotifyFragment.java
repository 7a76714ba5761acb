/*
 * Shows one device's push messages for a single selected day as a list, with pull-to-refresh,
 * load-more, tag and date filters and a multi-select delete mode. Every load goes through the
 * presenter built in initViews. The fragment first sets refreshType, and handleMessages later
 * reads it to decide whether a returned batch replaces the list or is appended to it. currentTime
 * holds the start of the chosen day and bounds both the request and the client-side day filter.
 * Thumbnails are queued on a shared task executor and come back through a broadcast receiver that
 * is registered only between onResume and onPause.
 */
package com.garviza.video.plugin.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.cloudsd.SpecialCloudAndSDActivity;
import com.garviza.video.plugin.c314.message.presenter.WarningMessageContract;
import com.garviza.video.plugin.c314.message.presenter.WarningMessagePresenter;
import com.garviza.video.plugin.message.widget.LoadingDialog;
import com.garviza.video.plugin.tagpick.message.contentpickview.SelectedDayDecorator;
import com.garviza.video.plugin.tagpick.message.contentpickview.TagLoader;
import com.garviza.video.plugin.tagpick.message.contentpickview.TagResultListener;
import com.garviza.video.plugin.tagpick.message.contentpickview.TodayDecorator;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.alarmthumb.TaskParams;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.base.context.BaseFragment;
import com.zendanor.video.bitmap.BitmapCache;
import com.zendanor.video.bitmap.TaskExecutor;
import com.zendanor.video.cloud.model.CloudInfo;
import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.message.model.LoadAction;
import com.zendanor.video.message.model.MessageItem;
import com.zendanor.video.message.view.MessageListView;
import com.zendanor.video.util.DateUtil;
import com.zendanor.video.util.DensityUtil;
import com.zendanor.video.util.ToastUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.zhy.adapter.recyclerview.CommonAdapter;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Implements MessageListView to receive the presenter's callbacks, and TagLoader so that tag
 * pickers can read the items currently in the list.
 */
public class MessageNotifyFragment extends BaseFragment implements MessageListView, TagLoader {

    private static final String TAG = "MessageNotifyFragment";
    /**
     * Bundle key under which newInstance stores the device id; onCreate reads the id back from the
     * arguments.
     */
    public static final String ARG_DEVICE_ID = "DEVICE_ID";
    /**
     * Optional host callback; the only method this class invokes on it is onTagChanged, and only
     * when the listener is non-null.
     */
    MessageFilterListener filterListener;

    /**
     * Callbacks a host can register through setFilterListener to follow filter and load activity.
     */
    public interface MessageFilterListener {
        void onPushMessageRequested(String sessionId, PushMsg pushMsg, int requestCode);
        void onLoadRequested(String deviceId, int pageNum, int uTime);
        void onFilterReset();
        void onTagChanged(PushMsgType pushMsgType);
    }

    public interface ItemActionListener {
        void onAction();

    }

    /**
     * Set by setItemActionListener and returned by getItemActionListener.
     */
    private ItemActionListener listener;

    /**
     * device id that current fragment is related to
     */
    String deviceId;

    private CloudInfo cloudInfo;

    /**
     * Both lists hold items chosen for deletion; showEmpty removes the contents of each from the
     * adapter's items and then clears them.
     */
    List<MessageItem> selectedMessages = new ArrayList<>();
    /**
     * Filled by select-all with every adapter item, and emptied when edit mode starts or
     * select-all is turned off.
     */
    List<MessageItem> pendingDeleteList = new ArrayList<>();

    /**
     * recyclerview 用到RecyclerViewAdapter
     */
    public NotifyMessageRecyclerViewAdapter adapter;
    private List<MessageItem> messageList;
    LinearLayoutManager layoutManager;
    private ThumbnailReceiver receiver;
    private BitmapCache thumbnailCache;

    /**
     * Saved in onPause; onResume restores only the X and Y scroll offsets.
     */
    private int savedScrollX;
    private int savedScrollY;
    private int savedFirstVisiblePosition;
    /**
     * Select-all toggle state; onClickSelectAll flips it and setEditMode(false) resets it.
     */
    private boolean allSelected;

    /* 选中的筛选tag */
    int selectedTagPosition;
    /**
     * Must be set before each load request, because handleMessages branches on it when the result
     * arrives; showErrorMessage also reads it so that a failed LOAD_MORE does not show the retry
     * layout.
     */
    LoadAction refreshType;
    /* 日期选择 */
    MaterialCalendarView calendarView;
    /* 控件 */
    @BindView(R.id.swiperefreshlayout_warning_msg) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerview_notify_msg) RecyclerView mRecyclerView;
    @BindView(R.id.empty_view) TextView mEmptyView;
    @BindView(R.id.txt_message_filtrate_tag) TextView mFiltrateTag;
    @BindView(R.id.txt_message_filtrate_date) TextView mFiltrateDate;
    @BindView(R.id.sd_retry_rl) RelativeLayout retry;
    @BindView(R.id.rl_share_no_permission) RelativeLayout rlNoPermission;
    @BindView(R.id.view_tag_line) View viewTagLine;
    @BindView(R.id.view_transparent) View viewTransparent;
    @BindView(R.id.txt_msg_edit) TextView tvEditMsg;
    @BindView(R.id.select_all) Button imgSelectAll;
    @BindView(R.id.delete) Button btnDelMsg;
    @BindView(R.id.delete_device_msg_rl) FrameLayout deleteFl;
    @BindView(R.id.iv_day) TextView today;
    @BindView(R.id.week_day) TextView weekDay;
    @BindView(R.id.filtrate_tag_ll) RelativeLayout filtrateTagLL; //tag 筛选框
    /* 过滤内容 */
    String allTagLabel;
    /**
     * Start of the selected day in milliseconds, initialised to today and replaced by
     * onDateSelected or setSelectedTime; each load for the day uses currentTime + ONE_DAY_MILLIS
     * as its time argument.
     */
    long currentTime = getTodayStartMillis();
    /**
     * Calendar.MONTH is zero-based, so +1 passes the month as 1–12, e.g. March is 2 in Calendar
     * and is passed as 3.
     */
    private long getTodayStartMillis() {
        Calendar calendar = Calendar.getInstance();
        return DateUtil.getStartOfDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    PopupWindow tagPopup, datePopup;
    PopupWindow dropdownPopup =null;
    private Context appContext;
    WarningMessageContract presenter;
    private RecyclerView tagRecyclerView;
    private CommonAdapter tagAdapter;
    long lastClickTime = 0L;
    /* 检测是否处于暂停状态的标示 */
    boolean isPaused = false;
    /* 是不是处于编辑模式 */
    boolean editMode = false;
    /**
     * When true, a PULL_TO_REFRESH result shows a success toast; handleMessages clears it after
     * every SET_DATA or PULL_TO_REFRESH result.
     */
    boolean pullRefreshPending;
    private LoadingDialog loadingDialog;

    private Calendar maxCalendar;
    private Calendar monthLimitCalendar;
    /**
     * 86,400,000 ms; added to a day start, it gives the end of the window used by requests and by
     * the filter in handleMessages.
     */
    long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
    /**
     * Holds the same list object that handleMessages then filters in place, so after filtering it
     * holds only the kept items.
     */
    List<MessageItem> lastMessages = null;
    /**
     * 上一次完成的时间
     */
    long lastLoadedTime;

    /**
     * Queues thumbnails for the rows on screen; if nothing is laid out, both positions are -1 and
     * loadThumbnails clamps them to 0, so only the first item is queued.
     */
    final void loadVisibleThumbnails(){
        loadThumbnails(adapter.getItems(),
                layoutManager.findFirstVisibleItemPosition(),
                layoutManager.findLastVisibleItemPosition());
    }

    public void setItemActionListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Answers at once with the adapter's current items; no load is started.
     */
    @Override
    public void loadTags(final TagResultListener resultListener) {
        resultListener.onTagsLoaded(adapter.getItems());
    }

    /**
     * Passes the id through the arguments bundle, so the fragment can read it again in onCreate
     * after the system recreates it.
     */
    public static MessageNotifyFragment newInstance(String deviceId) {
        MessageNotifyFragment fragment = new MessageNotifyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DEVICE_ID, deviceId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The label array and the icon array are matched by index; getResourceId gives 0 for an entry
     * that is not a resource. Rebuilding the list also resets the highlighted tag to the first
     * one.
     */
    private void initTagList(RecyclerView recyclerView) {
        final String[] tagList = getResources().getStringArray(R.array.notify_message_filtrate_tag);
        TypedArray typedArray = getResources().obtainTypedArray(R.array.notify_message_filtrate_photo);
        int length = typedArray.length();
        int[] resIDs = new int[length];
        for (int i = 0; i < length; i++) {
            resIDs[i] = typedArray.getResourceId(i, 0);
        }
        // A TypedArray must be recycled once its values have been read.
        typedArray.recycle();
        selectedTagPosition = 0;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        tagAdapter = new IconTextAdapter(this,getContext(), R.layout.item_filtrate_tag, Arrays.asList(tagList), resIDs, tagList);
        recyclerView.setAdapter(tagAdapter);
    }

    /**
     * The popup height is the fragment view's height plus position minus 40dp. For example, a 1600
     * px view with position 0 at density 3 gives 1600 − 120 = 1480 px.
     */
    private void showTagPopup(int position) {
        LogUtil.e(TAG, "PopupWindow start");
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_filtrate_tag1, null, false);
        //高度-40dp
        Log.d(TAG,"pxHeight:" + (position - DensityUtil.dpToPx(40.0F)));
        tagPopup = new PopupWindow(inflate, WindowManager.LayoutParams.MATCH_PARENT, getView().getHeight() + (position - DensityUtil.dpToPx(40.0F)), true);
        // A transparent background is set so that touches outside the popup dismiss it.
        tagPopup.setBackgroundDrawable(new ColorDrawable(0));
        tagPopup.setOutsideTouchable(true);
        tagPopup.setTouchable(true);
        tagPopup.setAnimationStyle(R.style.anim_poupwindow_translate);
        // Tapping the popup's own root layout closes it.
        inflate.findViewById(R.id.layout_pop).setOnClickListener(new DismissOnClickListener(this));
        tagRecyclerView = (RecyclerView) inflate.findViewById(R.id.recycler_view_tag);
        initTagList(tagRecyclerView);
    }

    /**
     * Called from onCreateView after initViews, once the bound views exist.
     */
    public void setListeners() {
        mSwipeRefreshLayout.setOnRefreshListener(new PullToRefreshListener(this));
        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
    }

    @Override
    public void setCloudStatus(CloudInfo cloudInfo, boolean show) {
    }

    /**
     * Chooses among three cases: a failed delete, one exact platform error string that shows the
     * no-permission layout, and any other error, which shows retry unless the failed call was a
     * load-more.
     */
    @Override
    public void showErrorMessage(String error) {
        Log.i(TAG,"message" + error);
        if(mSwipeRefreshLayout.isRefreshing()){
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if(error.contains("delete_device_msg=")) {
            //删除消息失败
            dismissLoadingDialog();
            CommonDialog commonDialog = CommonDialog.create(appContext)
                    .setButtonsVisible(false)
                    .setListener(new DismissDialogListener(this));
            commonDialog.setTitleRes(R.string.delete_selected_msg_failed);
            commonDialog.setOkText(R.string.know);
            commonDialog.show();
        } else if(error.equals("PlatformApiError platformErrorCode=100010,Unknow error(100010)")) {
            //向设备请求消息失败，设备未分享
            Log.i(TAG,"no permission");
            // Retry and no-permission share the same place on screen, so each branch hides the
            // other before showing its own.
            retry.setVisibility(View.GONE);
            rlNoPermission.setVisibility(View.VISIBLE);
        } else if(refreshType != LoadAction.LOAD_MORE) {
            // For LOAD_MORE failures, neither layout is touched, so the items already loaded stay
            // visible.
            rlNoPermission.setVisibility(View.GONE);
            retry.setVisibility(View.VISIBLE);
        }

    }

    /*删除进度提示*/
    public void showDeletingDialog() {
        // Kept in a field so dismissLoadingDialog can close it from showEmpty or showErrorMessage.
        loadingDialog = LoadingDialog.create(getActivity());
        loadingDialog.setMessage(appContext.getResources().getString(R.string.deleteing_msg));
        loadingDialog.show();
    }

    @Override
    public void appendMessages(@NonNull List<MessageItem> messages) {

    }

    /**
     * The success path for every load type: it stops the spinner, hides retry and passes the batch
     * to handleMessages, which decides from refreshType what to do with it.
     */
    @Override
    public void showMoreMessages(@NonNull List<MessageItem> messages) {

        retry.setVisibility(View.GONE);
        if(mSwipeRefreshLayout.isRefreshing()){
            mSwipeRefreshLayout.setRefreshing(false);
        }
        lastMessages = messages;
        handleMessages(messages);
    }

    /**
     * Maps the label to a message type, tells the filter listener, and asks for the selected day's
     * messages with SET_DATA, so the result replaces the list.
     */
    public void filterByTag(String label) {

        /*筛选对应条件的tag*/
        mFiltrateTag.setText(label);
        /*设置tag按钮的选中状态*/
        if (getResources().getString(R.string.message_filtrate_tag_all).equals(label))
            mFiltrateTag.setSelected(true); else mFiltrateTag.setSelected(false);
        PushMsgType pushMsgType = MessageItem.getWarnMsgType(label);
        refreshType = LoadAction.SET_DATA;
        Long uTime = currentTime;
        // A currentTime of 0 falls back to now, so the window then ends 24 hours after the current
        // moment.
        if (uTime == 0L) {
            uTime = System.currentTimeMillis();
        }
        if(filterListener != null){
            filterListener.onTagChanged(pushMsgType);
        }
        presenter.loadLegacyMessage(deviceId, pushMsgType.getNum(), uTime + ONE_DAY_MILLIS, 30);
        mEmptyView.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(true);
        tagPopup.dismiss();
    }

    /**
     * Treated as the end of a successful delete: it drops the deleted items, then either reloads
     * the day with the all-tag type when the list is now empty, or redraws the remaining items.
     */
    @Override
    public void showEmpty() {
        dismissLoadingDialog();
        if(selectedMessages != null && selectedMessages.size() > 0) {
            adapter.getItems().removeAll(selectedMessages);
            selectedMessages.clear();
        }
        // pendingDeleteList is cleared before its size is read, so the host is always told a count
        // of 0 here.
        if(pendingDeleteList != null && pendingDeleteList.size() > 0){
            adapter.getItems().removeAll(pendingDeleteList);
            pendingDeleteList.clear();
            ((MessageListHost)getActivity()).showSelectedCount(pendingDeleteList.size());
        }

        // An empty list after deletion triggers a fresh SET_DATA load for currentTime, not just a
        // redraw.
        if(adapter.getItems().size() == 0){
            refreshType = LoadAction.SET_DATA;
            PushMsgType pushMsgType = MessageItem.getWarnMsgType(allTagLabel);
            Long uTime = currentTime;
            if (uTime == 0L) {
                uTime = System.currentTimeMillis();
            }
            presenter.loadLegacyMessage(deviceId, pushMsgType.getNum(), uTime + ONE_DAY_MILLIS, 30);

        }else{
            adapter.notifyDataSetChanged();
        }
        btnDelMsg.setAlpha(0.2f);
        btnDelMsg.setEnabled(false);
        ToastUtil.showShortResource(BaseApplication.appContext,R.string.delete_success);
    }

    /**
     * The date popup is built once and then reused. onPause nulls it only if it was showing, so in
     * that case the next tap builds it again.
     */
    @OnClick(R.id.txt_message_filtrate_date)
    public void chooseFiltrateDate() {
        /*展示日期选择*/
        if (datePopup != null) {
            datePopup.showAsDropDown(viewTagLine);
            setDimBackground(true);
            return;
        }

        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_filtrate_date, null, false);
        datePopup = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        datePopup.setBackgroundDrawable(new ColorDrawable(0));
        datePopup.setOutsideTouchable(true);
        datePopup.setTouchable(true);
        datePopup.setAnimationStyle(R.style.anim_poupwindow_translate);
        datePopup.showAsDropDown(viewTagLine);
        setDimBackground(true);

        calendarView = (MaterialCalendarView) layout.findViewById(R.id.cp_default_date);
        SelectedDayDecorator sdd = new SelectedDayDecorator(getContext(), calendarView.getSelectedDate());
        calendarView.addDecorators(new TodayDecorator(getContext(), CalendarDay.today()), sdd);
        // Capping the maximum date at today stops days in the future from being picked.
        calendarView.state().edit().setMaximumDate(CalendarDay.today()).commit();
        calendarView.setLeftArrowMask(getActivity().getResources().getDrawable(R.drawable.last));
        calendarView.setRightArrowMask(getActivity().getResources().getDrawable(R.drawable.next));
        calendarView.setOnDateChangedListener(new CalendarDateSelectedListener(this, sdd));

        datePopup.setOnDismissListener(new PopupDismissListener(this));
    }

    /**
     * Ignored in edit mode or while a refresh is running, so the tag filter cannot change during a
     * load or a selection.
     */
    @OnClick(R.id.txt_message_filtrate_tag)
    public void chooseFiltrateTag() {
        LogUtil.e(TAG, "chooseFiltrateTag start");
        if (!editMode && !mSwipeRefreshLayout.isRefreshing()) {
            if (tagPopup == null) showTagPopup(0);
            tagPopup.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Only asks for confirmation; BatchDeleteConfirmListener does the actual deletion.
     */
    @OnClick(R.id.delete)
    public void deleteMulMsg() {
        CommonDialog.create(getActivity())
                .setTitleRes(R.string.sure_delete_selected_msg)
                .setListener(new BatchDeleteConfirmListener(this))
                .show();
    }

    /**
     * Filters the batch in place, then either replaces the list (SET_DATA or PULL_TO_REFRESH) or
     * appends to it (LOAD_MORE).
     */
    public void handleMessages(List<MessageItem> messages) {

        /*校验tag数据  进行筛选*/
        List<MessageItem> msg = new ArrayList<>();
        // Every item is unselected first, so a reloaded list never keeps earlier selection marks.
        for(int i = 0; i < messages.size(); i++) {
            //默认状态为未选中
            messages.get(i).setSelected(false);
            Long uTime = currentTime;
            LogUtil.e(TAG, " filterMessage: " + uTime);
            long time = messages.get(i).getUtcTime();
            // Keeps only times within [currentTime, currentTime + ONE_DAY_MILLIS], both ends
            // included. With currentTime = 1,000,000, an item at 999,999 is dropped, one at
            // 87,400,000 is kept, and one at 87,400,001 is dropped.
            if( time < uTime || time > uTime + ONE_DAY_MILLIS){
                msg.add(messages.get(i));
            }
            String msgDesc = MessageItem.getWarnMsgDesc(messages.get(i).getPushMsg());
            // Items whose description matches the "other" string are dropped as well; an item that
            // fails both tests is added to msg twice, which removeAll handles.
            if(getActivity().getResources().getString(R.string.other).equalsIgnoreCase(msgDesc)){
                msg.add(messages.get(i));
            }
        }
        //移除其余天的数据及“其他”类型的数据
        messages.removeAll(msg);

        // After filtering, an empty batch hides the list and the edit button and shows the empty
        // view.
        if (refreshType == LoadAction.SET_DATA || refreshType == LoadAction.PULL_TO_REFRESH) {

            if(refreshType == LoadAction.PULL_TO_REFRESH && pullRefreshPending){
                ToastUtil.showShortResource(BaseApplication.appContext,R.string.msg_refresh_success);
            }

            LogUtil.e(TAG,"messages.size() " + messages.size());
            pullRefreshPending = false;
            if (messages.size() == 0) {
                mRecyclerView.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
                tvEditMsg.setVisibility(View.GONE);

            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);
                // Taken from the last kept item, so it follows the order the presenter returned.
                lastLoadedTime = messages.get(messages.size() - 1).getUtcTime() - 1;
                adapter.setItems(messages);
                tvEditMsg.setVisibility(View.VISIBLE);
                // The end index is inclusive and gets clamped, so 20 items queue positions 0–8
                // (nine thumbnails) and 5 items queue all five.
                loadThumbnails(messages, 0, messages.size() < 8 ? messages.size() : 8);
            }
            mSwipeRefreshLayout.setRefreshing(false);
            LogUtil.e(TAG, " RefreshType.SET_DATA: ");

        } else if (refreshType ==  LoadAction.LOAD_MORE) {

            // An empty load-more batch turns off the adapter's has-more flag and shows a "no more"
            // toast.
            if (messages.size() == 0) {
                ToastUtil.showShortResource(BaseApplication.appContext, R.string.message_no_more);
                adapter.setHasMore(false);
            } else {
                lastLoadedTime = messages.get(messages.size() - 1).getUtcTime() - 1;
                adapter.appendItems(messages);
            }
            LogUtil.e(TAG, " RefreshType.LOAD_MORE: ");
        }

        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reloads only for result code 1001 with the boolean extra "ADD_FACE_RESULT" set to true. The
     * window comes from the calendar's selected date, or from now, rather than from currentTime.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean hasAdded = false;

        if(data != null) {
            hasAdded = data.getBooleanExtra("ADD_FACE_RESULT", false);
        }
        LogUtil.e(TAG, " resultCode 2" + resultCode);
        if (resultCode == 1001 && hasAdded) {

            refreshType = LoadAction.SET_DATA;
            PushMsgType pushMsgType = MessageItem.getWarnMsgType(allTagLabel);
            Long uTime = calendarView != null && calendarView.getSelectedDate() != null ?
                    calendarView.getSelectedDate().getDate().getTime() :
                    System.currentTimeMillis();
            presenter.loadLegacyMessage(deviceId, pushMsgType.getNum(), uTime + ONE_DAY_MILLIS, 30);


            if (adapter != null) adapter.notifyDataSetChanged();

        }
    }

    /**
     * Flips edit mode and tells the host activity; this method does not change the list or the
     * adapter itself.
     */
    @OnClick(R.id.txt_msg_edit)
    void onClickEditMsg() {
        editMode = !editMode;
        ((MessageListHost)getActivity()).setSelectMode(editMode);
    }

    /**
     * Selecting all copies every adapter item into pendingDeleteList and enables delete; the
     * second tap undoes this. With an empty list, only the flag and the button state flip.
     */
    @OnClick(R.id.select_all)
    void onClickSelectAll() {
        if (!allSelected) {
            if(adapter != null && adapter.getItems() != null && adapter.getItems().size() > 0) {
                btnDelMsg.setAlpha(1.0f);
                btnDelMsg.setEnabled(true);
                for (MessageItem item : adapter.getItems()) {
                    item.setSelected(true);
                }
                adapter.notifyDataSetChanged();
                pendingDeleteList.clear();
                pendingDeleteList.addAll(adapter.getItems());
                ((MessageListHost)getActivity()).showSelectedCount(pendingDeleteList.size());
            }
        } else {
            if(adapter != null && adapter.getItems() != null && adapter.getItems().size() > 0) {
                btnDelMsg.setAlpha(0.2f);
                btnDelMsg.setEnabled(false);
                for (MessageItem item : adapter.getItems()) {
                    item.setSelected(false);
                }
                adapter.notifyDataSetChanged();
                pendingDeleteList.clear();
                ((MessageListHost)getActivity()).showSelectedCount(pendingDeleteList.size());
            }
        }
        allSelected = !allSelected;
        imgSelectAll.setSelected(allSelected);
    }

    /**
     * The tag popup's size was worked out from the old layout, so it is closed before the
     * configuration change is applied.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        /*配置变化时关闭popupwindow*/
        if (tagPopup != null && tagPopup.isShowing()) {
            tagPopup.dismiss();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * appContext holds the hosting activity, and its resources give the "all" tag label that the
     * all-type loads use.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getActivity();
        if (getArguments() != null) {
            deviceId = getArguments().getString(ARG_DEVICE_ID);
        }

        thumbnailCache = BitmapCache.getInstance(BaseApplication.appContext);
        allTagLabel = appContext.getResources().getString(R.string.message_filtrate_tag_all);
        // The thumbnail executor is set up before any view work, because loadThumbnails adds tasks
        // to it.
        TaskExecutor.getInstance().init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e(TAG, " View onCreateView ");
        View view = inflater.inflate(R.layout.fragment_message_notify_legacy, container, false);
        // Binding must come before initViews, which uses the bound views and starts the first
        // load.
        ButterKnife.bind(this, view);
        initViews();
        /*listeners*/
        setListeners();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.e(TAG, " View onDestroy ");
        // Scroll listeners are removed so that none of them outlives the fragment.
        mRecyclerView.clearOnScrollListeners();
        Crouton.cancelAllCroutons();
    }

    /**
     * Showing popups are dismissed and nulled so they are built again later, the scroll position
     * is saved, and the thumbnail receiver is unregistered to match its registration in onResume.
     */
    @Override
    public void onPause() {
        LogUtil.e(TAG, " View onPause ");
        super.onPause();
        if (tagPopup != null && tagPopup.isShowing()) {
            tagPopup.dismiss();
            tagPopup = null;
        }
        if (datePopup != null && datePopup.isShowing()) {
            datePopup.dismiss();
            datePopup = null;
        }

        savedFirstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        savedScrollX = mRecyclerView.getScrollX();
        savedScrollY = mRecyclerView.getScrollY();
        onPauseHook();
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
            receiver = null;
        }
        isPaused = true;

    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e(TAG, " View onResume()  isPause = " + isPaused);
        // Restores the offsets saved in onPause.
        mRecyclerView.scrollTo(savedScrollX, savedScrollY);
        onResumeHook();
        // The thumbnail jobs broadcast their results while the list is shown.
        if (receiver == null) {
            // The null check prevents a second registration; the receiver listens for the
            // "ACTION_RESULT" action.
            receiver = new ThumbnailReceiver();
            getActivity().registerReceiver(receiver, new IntentFilter("ACTION_RESULT"));
        }
        if (isPaused) {
            isPaused = false;
        }
    }


    /**
     * Same as chooseFiltrateTag, but the given height is used only when the popup is first built;
     * a popup that already exists keeps its earlier height.
     */
    public void showTagFilter(int height) {
        LogUtil.e(TAG, "chooseFiltrateTag start");
        if (!editMode && !mSwipeRefreshLayout.isRefreshing()) {
            if(tagPopup == null){
                showTagPopup(height);
            }
            tagPopup.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Only asks for confirmation; SingleDeleteConfirmListener receives the row position and does
     * the deletion.
     */
    public void confirmDelete(final int position) {

        CommonDialog.create(getActivity())
                .setTitleRes(R.string.sure_delete_selected_msg)
                .setListener(new SingleDeleteConfirmListener(this, position))
                .show();
    }


    /**
     * Asks again for the selected day with type 0 and leaves refreshType unchanged, so the result
     * is handled like the last request.
     */
    @OnClick(R.id.sd_retry_rl)
    public void setRetry() {

        long uTime = currentTime;
        if (uTime == 0L) {
            uTime = System.currentTimeMillis();
        }
        presenter.loadLegacyMessage(deviceId, 0, uTime + ONE_DAY_MILLIS, 30);
        retry.setVisibility(View.GONE);
    }

    /**
     * Creates the presenter, the list and the adapter, then starts the first load. Views and the
     * presenter exist only after this has run from onCreateView.
     */
    public void initViews() {

        presenter = new WarningMessagePresenter(this, getActivity());

        maxCalendar = Calendar.getInstance();
        maxCalendar.add(Calendar.YEAR, 1); //返回今天的后一年，即今天的年份+1
        monthLimitCalendar = Calendar.getInstance();

        monthLimitCalendar.add(Calendar.MONTH, 1);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);//初始化recyclerview列表

        /* 一进入页面时，刷新显示数据 */
        filtrateTagLL.setVisibility(View.GONE); //隐藏筛选框

        // The adapter's click, selection and long-click events are passed to small listener
        // classes that hold this fragment.
        adapter = new NotifyMessageRecyclerViewAdapter(getActivity()); //创建适配器
        adapter.setItemClickListener(new MessageItemClickListener(this)); //添加自定义事件监听器
        adapter.setSelectionListener(new SelectionChangeListener(this));
        adapter.setLongClickListener(new MessageLongClickListener(this));
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_light),
                getResources().getColor(android.R.color.holo_orange_light),
                getResources().getColor(android.R.color.holo_green_light));
        mRecyclerView.setAdapter(adapter);

        mSwipeRefreshLayout.setProgressViewOffset(false, 0, com.velravik.ui.Utils.dp2px(BaseApplication.appContext, 10.0F));


        mSwipeRefreshLayout.setRefreshing(true);
        refreshType = LoadAction.SET_DATA;
        PushMsgType pushMsgType = MessageItem.getWarnMsgType(allTagLabel);
        // calendarView is set only once the date popup has been opened, so on a first load the
        // time argument is now plus one day.
        Long uTime = calendarView != null && calendarView.getSelectedDate() != null ?
                calendarView.getSelectedDate().getDate().getTime() :
                System.currentTimeMillis();
        // The first load uses checkCloudAndLoad rather than loadLegacyMessage, with refreshType
        // already set to SET_DATA.
        presenter.checkCloudAndLoad(deviceId, pushMsgType.getNum(), uTime + ONE_DAY_MILLIS);

        weekDay.setText(DateUtil.getWeekdayName(getActivity(), System.currentTimeMillis()));
    }

    /**
     * Starts a PULL_TO_REFRESH load for the selected day. Because pullRefreshPending is reset
     * here, the success toast appears only if it is set again before the result arrives.
     */
    public void refreshMessages(){
        isPaused = false;
        pullRefreshPending = false;
        mSwipeRefreshLayout.setRefreshing(true);
        refreshType = LoadAction.PULL_TO_REFRESH;
        PushMsgType pushMsgType = MessageItem.getWarnMsgType(allTagLabel);
        Long uTime = currentTime;
        if (uTime == 0L) {
            uTime = System.currentTimeMillis();
        }
        presenter.loadLegacyMessage(deviceId, pushMsgType.getNum(), uTime + ONE_DAY_MILLIS, 30);
    }

    /**
     * 开启删除界面
     */
    public void openDeleteActivity() {
        // Starts the delete screen for this device with the current time, expecting a result back
        // on this fragment.
        MessageDeleteActivity.startForResult(getActivity(), this,deviceId,System.currentTimeMillis(), 7777);
    }

    /**
     * Safe to call when no dialog was ever created.
     */
    public void dismissLoadingDialog() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Deprecated
    private void onResumeHook() {
    }
    /**
     * 暂停生命周期阶段接口
     */
    @Deprecated
    private void onPauseHook() {
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public ItemActionListener getItemActionListener() {
        return listener;
    }

    @Override
    public void showMessages(List<MessageItem> messages) {

    }

    /**
     * Rebinding the old and new rows moves the highlight; it does nothing until the tag list has
     * been built.
     */
    public void refreshTagItem(int newPosition, int oldPosition) {
        if (tagAdapter != null) {
            selectedTagPosition = newPosition;
            tagAdapter.notifyItemChanged(oldPosition);
            tagAdapter.notifyItemChanged(selectedTagPosition);
        }
    }

    /**
     * Returns midnight in the default time zone for the given instant, e.g. 14:30 on a day becomes
     * 00:00 of the same day.
     */
    private long startOfDay(long timeInMillis) {
        // The default zone is used directly.
        TimeZone timeZone = TimeZone.getDefault();
        Calendar startOfDay = Calendar.getInstance(timeZone);
        startOfDay.setTimeInMillis(timeInMillis);
        startOfDay.set(Calendar.HOUR_OF_DAY, 0);
        startOfDay.set(Calendar.MINUTE, 0);
        startOfDay.set(Calendar.SECOND, 0);
        startOfDay.set(Calendar.MILLISECOND, 0);

        return startOfDay.getTimeInMillis();
    }

    public void onDateSelected(long timeInMillis) {
        /*load message for specified date*/
        currentTime = timeInMillis;
        // Passes the chosen day on to the host when it is a SpecialCloudAndSDActivity.
        if (getActivity() instanceof SpecialCloudAndSDActivity) ((SpecialCloudAndSDActivity)getActivity()).setCloudTime(timeInMillis);
        PushMsgType pushMsgType = MessageItem.getWarnMsgType(allTagLabel);
        presenter.loadLegacyMessage(deviceId, pushMsgType.getNum(), currentTime + ONE_DAY_MILLIS, 30);


        // The "today" label needs an exact match, so timeInMillis must be a midnight in the
        // default zone for the label to appear.
        long todayStartMillis = startOfDay(System.currentTimeMillis());
        if(timeInMillis == todayStartMillis){
            today.setText(R.string.local_file_today);
        }else{
            today.setText(DateUtil.formatMonthDay(timeInMillis));

        }
        weekDay.setText(DateUtil.getWeekdayName(getActivity(), timeInMillis));

        mEmptyView.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(true);
        refreshType = LoadAction.SET_DATA;
        LogUtil.e("MESSAGE", "cloudVideoTime : " + timeInMillis);
    }

    /**
     * Updates the day without reloading; the next load request uses it.
     */
    public void setSelectedTime(long timeInMillis) {
        currentTime = timeInMillis;
        LogUtil.e("MESSAGE", "cloudVideoTime1 : " + timeInMillis);

    }

    /**
     * 设置模式，进入或退出编辑删除模式
     * @param editMode true为进入编辑模式
     */
    public void setEditMode(boolean editMode) {
        // Entering edit mode clears every selection and disables delete. Leaving it resets
        // select-all. Both paths need the adapter created in initViews.
        this.editMode = editMode;
        if (this.editMode) {
            pendingDeleteList.clear();
            if (adapter != null && adapter.getItems() != null && adapter.getItems().size() > 0) {
                for (MessageItem item : adapter.getItems()) {
                    item.setSelected(false);
                }
            }
            btnDelMsg.setAlpha(0.2f);
            btnDelMsg.setEnabled(false);
            adapter.setDeleteMode(true);
            deleteFl.setVisibility(View.VISIBLE);
            tvEditMsg.setVisibility(View.GONE);
        } else {
            adapter.setDeleteMode(false);
            deleteFl.setVisibility(View.GONE);
            tvEditMsg.setVisibility(View.VISIBLE);
            imgSelectAll.setSelected(false);
            allSelected = false;
        }
    }

    /**
     * @description: 显示或隐藏透明遮罩
     */
    public void setDimBackground(boolean alpha){

        // The overlay is shown after a 100 ms delay on the calling thread's looper, while hiding
        // it takes effect at once.
        if(alpha){
            new Handler().postDelayed(new ShowTransparentViewRunnable(this),100);
        }else {
            viewTransparent.setVisibility(View.GONE);
        }
    }

    public void setFilterListener(MessageFilterListener filterListener) {
        this.filterListener = filterListener;
    }

    /**
     * Only result code 0 is acted on. Every row whose push id matches the broadcast id is updated,
     * so duplicate ids all receive the bitmap.
     */
    private class ThumbnailReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int code = intent.getIntExtra("EXTRA_RESULT_CODE", -1);
            String targetId = intent.getStringExtra("EXTRA_RESULT_ID");
            intent.getStringExtra("EXTRA_RESULT_DATA");
            if(code == 0 && adapter.getItems() != null) {

                List<MessageItem> models = adapter.getItems();
                for (int i = 0; i < models.size(); i++) {
                    if (models.get(i).getPushMsg() != null &&
                            models.get(i).getPushMsg().getPushId().equals(targetId)) {

                        NotifyMessageRecyclerViewAdapter.WarningMessageViewHolder h =
                                (NotifyMessageRecyclerViewAdapter.WarningMessageViewHolder)
                                        mRecyclerView.findViewHolderForAdapterPosition(i);
                        // A row on screen gets the bitmap straight from the memory cache; for a
                        // row off screen the adapter is told the item changed, so it is redrawn
                        // when bound again.
                        if(h != null) {
                            ImageView img = h.ivThumb;
                            BitmapCache cache = BitmapCache.getInstance(context);
                            Bitmap bitmap = cache.getFromMemory(targetId);
                            if (img != null && bitmap != null) {
                                img.setImageBitmap(bitmap);
                            }
                        }else{
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }
    }

    /**
     * Queues thumbnail jobs for the inclusive range from firstPosition to lastPosition, after
     * clamping both ends into the list's bounds.
     */
    private void loadThumbnails(List<MessageItem> messageItems, int firstPosition, int lastPosition) {

        if(messageItems == null || messageItems.size() == 0) {
            Log.save(TAG,"loadThumbnails, list is empty");
            return;
        }
        // Clamping makes out-of-range input safe, e.g. first = −1 and last = 12 on 5 items become
        // 0 and 4.
        firstPosition = Math.max(0, Math.min(firstPosition, messageItems.size() - 1));
        lastPosition = Math.max(0, Math.min(lastPosition, messageItems.size() - 1));
        for(int pos = firstPosition; pos <= lastPosition; pos++) {
            PushMsg pushMsg = messageItems.get(pos).getPushMsg();
            String thumbId = pushMsg.getPushId();
            // Ids already in the memory cache are skipped, so on-screen rows that already have an
            // image add no task.
            if (!thumbnailCache.containsInMemory(thumbId)) {
                TaskParams params = new TaskParams(pushMsg.getPushId(), System.currentTimeMillis(), pushMsg);
                TaskExecutor.getInstance().addTask(params);
            }
        }
    }
}
