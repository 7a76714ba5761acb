/*
 * Shows a device's alarm messages in a three-column grid in delete mode, lets the user select some
 * or all of them, and confirms and tracks their deletion. launch fills the static cachedMessages
 * list and the Intent extras; onCreate reads both, builds the grid from the cache, and builds a
 * horizontal strip of selectable days. Results come back through the MessageListView methods:
 * showMessages replaces the list, showEmpty removes the selected items after a delete, and
 * showErrorMessage handles both delete and load failures. Thumbnails are queued on TaskExecutor
 * and drawn when a broadcast reports one saved; that broadcast is only listened for between
 * onResume and onPause.
 */
package com.garviza.video.plugin.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.message.presenter.WarningMessageContract;
import com.garviza.video.plugin.c314.message.presenter.WarningMessagePresenter;
import com.garviza.video.plugin.message.widget.LoadingDialog;
import com.app.haique.calender.DatePickerDialog;
import com.app.haique.calender.MonthView;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.bitmap.BitmapCache;
import com.zendanor.video.bitmap.TaskExecutor;
import com.zendanor.video.alarmthumb.TaskParams;
import com.zendanor.video.calendar.ui.CalendarUtils;
import com.zendanor.video.calendar.ui.DateItem;
import com.zendanor.video.calendar.ui.DateState;
import com.zendanor.video.calendar.ui.SelectableCalendarAdapter;
import com.zendanor.video.cloud.model.CloudInfo;
import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.dialog.LoadingProgressDialog;
import com.zendanor.video.message.model.MessageItem;
import com.zendanor.video.message.view.MessageListView;
import com.zendanor.video.util.DateUtil;
import com.zendanor.video.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MessageDeleteActivity2 extends BaseActivity implements MessageListView {

    private static final String TAG = "MessageDeleteActivity2";

    /**
     * Intent extra keys shared by launch and initData.
     */
    private static final String EXTRA_DEVICE_ID = "device_id";
    private static final String EXTRA_END_TIME = "end_time";
    private static final String EXTRA_CLOUD_RECORD_DAYS = "cloud_record_days";

    private static final String EXTRA_YEAR = "year";
    private static final String EXTRA_MONTH = "month";
    private static final String EXTRA_DAY = "day";

    /**
     * Number of day items built in the date strip, and the day count passed to the presenter on
     * retry.
     */
    private static final int DEFAULT_RECORD_DAYS = 30;
    /**
     * Day range given to the DatePickerDialog when it is first built.
     */
    private static final int DEFAULT_DAY_RANGE = 30;

    @BindView(R.id.tv_titlebar_title)
    TextView mMsgTitle;
    @BindView(R.id.img_titlebar_left)
    ImageView mMsgBack;
    @BindView(R.id.txt_title_right)
    TextView mMsgEditTxt;
    @BindView(R.id.delete_device_msg_rl)
    FrameLayout mDeleteFl;
    @BindView(R.id.delete)
    Button mBtnDelMsg;
    @BindView(R.id.delete_msg_rl)
    RecyclerView mMessageRecyclerView;
    @BindView(R.id.select_all)
    Button mImgSelectAll;
    @BindView(R.id.recycler_view_select_date)
    RecyclerView mSelectDateRecyclerView;
    @BindView(R.id.retry_rl)
    RelativeLayout mRetryRl;
    @BindView(R.id.sd_retry)
    TextView mRetryLoadTv;
    @BindView(R.id.no_data_rl)
    RelativeLayout rlNoData;
    @BindView(R.id.img_calendar)
    ImageView mCalendarImg;

    /**
     * Grid adapter. The list returned by its getMessages is the one that selection, select-all and
     * deletion all work on.
     */
    NotifyMessageDeleteRecyclerViewAdapter2 messageAdapter;

    /**
     * 警报件列表缓存，用来向删除警报件子页面传递警报件列表。
     */
    static List<MessageItem> cachedMessages = new ArrayList<>();

    /**
     * 全选标志
     */
    private boolean allSelected;
    private int recordDays; // 录制天数
    private long lastMessageUtcTime;
    private int startYear, startMonth, startDay;// 开始时间
    long oneDayMillis = TimeUnit.DAYS.toMillis(1);
    /**
     * Computed once when the instance is constructed, before onCreate, so it holds midnight of the
     * day the screen was created.
     */
    private long todayMillis = getTodayMillis();
    /**
     * endTime comes from the launch extra, or from the current time when that extra is absent. It
     * decides which day in the strip starts out selected, and it is passed to the presenter on
     * retry.
     */
    long queryStartTime, endTime;
    String deviceId;

    private BitmapCache thumbnailManager; // 缩略图管理器

    /**
     * 选择好的警告件数据
     */
    List<MessageItem> selectedMessages = new ArrayList<>();

    /**
     * Created on the first showDeleteDialog call and reused after that.
     */
    private LoadingDialog deleteProgressDialog;

    private GridLayoutManager gridLayoutManager;

    private LinearLayoutManager dateLayoutManager;
    List<DateItem> dateItems = new ArrayList<>();
    /**
     * Non-null exactly while the receiver is registered, which keeps register and unregister from
     * running twice.
     */
    private ThumbnailSaveReceiver thumbnailReceiver;

    SelectableCalendarAdapter dateAdapter;

    WarningMessageContract presenter;

    /**
     * Built on the first calendar click and reused afterwards.
     */
    private DatePickerDialog datePickerDialog;

    /**
     * The message list is passed through the static cachedMessages, not the Intent. It is replaced
     * before startActivity so onCreate can read it, and onDestroy empties it once the screen
     * finishes, so a screen recreated after a rotation still reads it. Two live instances
     * would share the same list.
     */
    public static void launch(Context context, List<MessageItem> messages, String deviceId, Long utcTime,
                              int recordDays, int year, int month, int day) {
        LogUtil.d("MessageDeleteActivity2", "startActivity MessageDeleteActivity2");
        Intent intent = new Intent(context, MessageDeleteActivity2.class);
        intent.putExtra(EXTRA_DEVICE_ID, deviceId);
        intent.putExtra(EXTRA_END_TIME, utcTime);
        intent.putExtra(EXTRA_CLOUD_RECORD_DAYS, recordDays);
        intent.putExtra(EXTRA_YEAR, year);
        intent.putExtra(EXTRA_MONTH, month);
        intent.putExtra(EXTRA_DAY, day);
        cachedMessages.clear();
        cachedMessages.addAll(messages);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_delete2);
        ButterKnife.bind(this);
        // initData must run first, because initView preloads thumbnails through thumbnailManager
        // and marks the selected day using endTime.
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            cachedMessages.clear();
        }
    }

    /**
     * 获取今天的0点时间戳
     *
     * @return 当前时间点戳
     */
    private long getTodayMillis() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so 1 is added before the year, month and day of month are
        // passed to DateUtil.getStartOfDay.
        return DateUtil.getStartOfDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DATE));
    }

    private void initData() {
        Intent intent = getIntent();
        deviceId = intent.getStringExtra(EXTRA_DEVICE_ID);
        endTime = intent.getLongExtra(EXTRA_END_TIME, System.currentTimeMillis());
        recordDays = DEFAULT_RECORD_DAYS;
        // Zero is the fallback for each of the start date parts when its extra is missing.
        startYear = intent.getIntExtra(EXTRA_YEAR, 0);
        startMonth = intent.getIntExtra(EXTRA_MONTH, 0);
        startDay = intent.getIntExtra(EXTRA_DAY, 0);
        selectedMessages.clear();
        thumbnailManager = BitmapCache.getInstance(BaseApplication.appContext);

        presenter = new WarningMessagePresenter(this, this);
    }

    private void initView() {
        LogUtil.d(TAG, "initView");
        // The title starts at no_choose because nothing is selected yet.
        mMsgTitle.setText(getString(R.string.no_choose));
        mMsgBack.setImageResource(R.drawable.icon_close);
        mMsgEditTxt.setVisibility(View.GONE);
        mDeleteFl.setVisibility(View.VISIBLE);
        // Messages are laid out in a vertical grid of three columns.
        gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mMessageRecyclerView.setLayoutManager(gridLayoutManager);
        // 创建Adapter
        messageAdapter = new NotifyMessageDeleteRecyclerViewAdapter2(this);
        // Item clicks, long clicks and selection changes each go to their own listener object
        // built around this activity.
        messageAdapter.setItemClickListener(new DeleteActivity2ItemClickListener(this));
        messageAdapter.setItemLongClickListener(new DeleteActivity2ItemLongClickListener(this));
        messageAdapter.setSelectListener(new DeleteActivity2SelectListener(this));
        // 设置Adapter
        mMessageRecyclerView.setAdapter(messageAdapter);

        // This needs the adapter attached first, because showMessagesInDeleteMode calls setMessages and
        // setDeleteMode on it.
        showMessagesInDeleteMode(cachedMessages);


        dateLayoutManager = new LinearLayoutManager(this);
        dateLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mSelectDateRecyclerView.setLayoutManager(dateLayoutManager);
        dateAdapter = new SelectableCalendarAdapter(dateItems);
        mSelectDateRecyclerView.setAdapter(dateAdapter);
        dateAdapter.setSelectListener(new DateSelectedListener(this));
        // Runs after dateAdapter is created, so the setDates call inside reaches the adapter.
        initDateItems(recordDays);
    }

    /**
     * Both positions are inclusive, matching the inclusive loop in preloadThumbnails.
     */
    private void preloadVisibleThumbnails() {
        preloadThumbnails(messageAdapter.getMessages(), gridLayoutManager.findFirstVisibleItemPosition(),
                gridLayoutManager.findLastVisibleItemPosition());
    }

    @SuppressWarnings("unused")
    @OnClick(value = {R.id.img_calendar, R.id.img_titlebar_left, R.id.delete, R.id.select_all, R.id.sd_retry})
    public void onClick(View v) {
        if (v.getId() == R.id.select_all) {// 全选、取消全选
            // allSelected, kept up to date by updateSelectionState, decides whether this click
            // selects every message or clears them all. For example, with 4 of 4 selected the
            // click clears all four and the title returns to no_choose.
            if (!allSelected) {
                if (null != messageAdapter && null != messageAdapter.getMessages()
                        && messageAdapter.getMessages().size() > 0) {
                    for (MessageItem message : messageAdapter.getMessages()) {
                        message.setSelected(true);
                    }
                    messageAdapter.notifyDataSetChanged();
                    selectedMessages.clear();
                    // selectedMessages becomes a separate list holding the same item objects as
                    // the adapter's list.
                    selectedMessages.addAll(messageAdapter.getMessages());
                    showSelectedCount(selectedMessages.size());
                }
            } else {
                if (null != messageAdapter && null != messageAdapter.getMessages()
                        && messageAdapter.getMessages().size() > 0) {
                    for (MessageItem message : messageAdapter.getMessages()) {
                        message.setSelected(false);
                    }
                    messageAdapter.notifyDataSetChanged();
                    selectedMessages.clear();
                    showSelectedCount(selectedMessages.size());
                }
            }
            // Runs even when the list is empty, so the buttons always reflect the current state.
            updateSelectionState();
        } else if (v.getId() == R.id.sd_retry) {
            // Retry reloads using queryStartTime as the cutoff, the same endTime, and
            // DEFAULT_RECORD_DAYS.
            presenter.setCutoffTime(queryStartTime);
            presenter.loadOneDayMessages(deviceId, PushMsgType.ALL.getNum(),
                    endTime, DEFAULT_RECORD_DAYS);
        } else if (v.getId() == R.id.delete) {
            // 弹出确认对话框
            CommonDialog.create(this)
                    .setTitleRes(R.string.sure_delete_selected_msg)
                    .setOkTextColor(Color.parseColor("#ffee0000"))
                    .setOkText(R.string.delete)
                    .setListener(new Activity2DeleteConfirmListener(this))
                    .show();
        } else if (v.getId() == R.id.img_titlebar_left) {// 返回
            onBackPressed();
        } else if (v.getId() == R.id.img_calendar) {
            if (null == datePickerDialog) {
                // Needs dateItems to be non-empty; initDateItems adds recordDays items. In
                // ascending order the last item is the newest day.
                DateItem lastDateItem = dateItems.get(dateItems.size() - 1);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(lastDateItem.getDate());
                int year = calendar.get(Calendar.YEAR);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                // Calendar.MONTH is zero-based, so 1 is added to build the year-month-day string.
                int month = calendar.get(Calendar.MONTH) + 1;
                Map<String, MonthView.Direction> directions = new HashMap<>();
                String lastDateStr = String.format("%d-%d-%d", year, month, day);
                LogUtil.d(TAG, "DatePickerDialog, lastDateStr: " + lastDateStr);
                directions.put(lastDateStr, MonthView.Direction.FORWARD);
                datePickerDialog = new DatePickerDialog(this, null, DEFAULT_DAY_RANGE);
                datePickerDialog.setOnDateSelectListener(new DatePickerSelectListener(this));
            }
            datePickerDialog.show();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering here pairs with registering in onResume, so thumbnail broadcasts that
        // arrive while paused are not received.
        unregisterThumbnailReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerThumbnailReceiver();
    }

    /**
     * 更新界面选择状态
     */
    final void updateSelectionState() {
        boolean hasSelected = selectedMessages.size() > 0;
        // An empty list clears allSelected and dims and disables the select-all button.
        if (messageAdapter.getMessages().size() == 0) {
            allSelected = false;
            mImgSelectAll.setAlpha(0.2f);
            mImgSelectAll.setEnabled(false);
        } else {
            // Matching counts decide all-selected. With 6 messages, 6 selected gives true and 5
            // gives false, which also sets the select-all button's text and selected state below.
            allSelected = selectedMessages.size() ==
                    (messageAdapter.getMessages() != null ? messageAdapter.getMessages().size() : 0);
            mImgSelectAll.setAlpha(1.0f);
            mImgSelectAll.setEnabled(true);
        }
        if (allSelected) {
            mImgSelectAll.setText(R.string.cancel_select_all);
            mImgSelectAll.setSelected(true);
        } else {
            mImgSelectAll.setText(R.string.select_all);
            mImgSelectAll.setSelected(false);
        }

        // The delete button is enabled only when at least one message is selected.
        if (hasSelected) {
            mBtnDelMsg.setAlpha(1.0f);
            mBtnDelMsg.setEnabled(true);
        } else {
            mBtnDelMsg.setAlpha(0.2f);
            mBtnDelMsg.setEnabled(false);
        }
    }

    final void showDeleteDialog() {
        // The dialog and its message are set up once and reused on later deletes.
        if (deleteProgressDialog == null) {
            deleteProgressDialog = LoadingDialog.create(this);
            deleteProgressDialog.setMessage(getResources().getString(R.string.deleteing_msg));
        }
        deleteProgressDialog.show();
    }

    private void dismissDeleteDialog() {
        // Dismisses only a dialog that exists and is showing, so calling it with no delete in
        // progress does nothing.
        if (deleteProgressDialog != null && deleteProgressDialog.isShowing()) {
            deleteProgressDialog.dismiss();
        }
    }

    @Override
    public void showMessages(List<MessageItem> memberMsgItems) {
        LogUtil.d(TAG, "onLoadOneDayWarningMessage, total count: " + memberMsgItems.size());
        mRetryRl.setVisibility(View.GONE);
        mMessageRecyclerView.setVisibility(View.VISIBLE);
        // Hides the loading dialog that onLifecycleHook showed.
        onPauseHook();
        // The selection is dropped and the static cache replaced, so a screen recreated later
        // reads the newly loaded list.
        selectedMessages.clear();
        cachedMessages.clear();
        cachedMessages.addAll(memberMsgItems);
        showMessagesInDeleteMode(cachedMessages);
        updateSelectionState();
    }

    @Override
    public void showEmpty() {
        dismissDeleteDialog();
        if (null != selectedMessages && selectedMessages.size() > 0) {
            // Removes the selected items from the adapter's list using MessageItem equality, then
            // empties the selection and resets the title.
            messageAdapter.getMessages().removeAll(selectedMessages);
            selectedMessages.clear();
            showSelectedCount(selectedMessages.size());
        }
        messageAdapter.notifyDataSetChanged();
        updateSelectionState();
        ToastUtil.showShortResource(BaseApplication.appContext, R.string.delete_success);
    }

    @Override
    public void showErrorMessage(String msg) {
        LogUtil.d(TAG, "onHandleFailed, message: " + msg);
        // While paused, the failure only goes to the saved log and nothing is shown.
        if (isPaused()) {
            Log.save(TAG, "onHandleFailed, activity already paused");
            return;
        }
        // A message containing delete_device_msg= marks a failed delete, which gets a dialog.
        // Anything else counts as a failed load and swaps the grid for the retry view.
        if (msg.contains("delete_device_msg=")) {
            dismissDeleteDialog();
            CommonDialog.create(this)
                    .setButtonsVisible(false)
                    .setListener(new DeleteDialogDismissListener(this))
                    .setTitleRes(R.string.delete_selected_msg_failed)
                    .setOkText(R.string.know)
                    .show();
        } else {
            onPauseHook();
            ToastUtil.showShortMessage(BaseApplication.appContext, BaseApplication.appContext.getResources()
                    .getString(R.string.get_msg_failed));
            mRetryRl.setVisibility(View.VISIBLE);
            mMessageRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void appendMessages(@NonNull List<MessageItem> messages) {

    }

    @Override
    public void showMoreMessages(@NonNull List<MessageItem> messages) {

    }

    @Override
    public void setCloudStatus(CloudInfo cloudInfo, boolean cloudStatus) {

    }

    @Nullable
    private LoadingProgressDialog loadingDialog;

    @Override
    public void onLifecycleHook() {
        Log.d("MessageDeleteActivity2", "loading");
        if (loadingDialog == null) {
            Log.d("MessageDeleteActivity2", "loading, create new loading dialog");
            loadingDialog = new LoadingProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }

        loadingDialog.show();

    }

    @Override
    public void onPauseHook() {
        Log.d("MessageDeleteActivity2", "cancel loading");
        if (loadingDialog != null && loadingDialog.isShowing()) {
            Log.d("MessageDeleteActivity2", "cancel loading, is showing, do dismiss");
            loadingDialog.dismiss();
        }

    }

    /**
     * For example, a count of 3 gives the selected string, then 3, then the item string. A count
     * of 0 or less shows no_choose.
     */
    public void showSelectedCount(int count) {
        if (count > 0) {
            mMsgTitle.setText(getString(R.string.selected) + count
                    + getString(R.string.item));
        } else {
            mMsgTitle.setText(getString(R.string.no_choose));
        }
    }

    public void showMessagesInDeleteMode(List<MessageItem> memberMsgItems) {
        // Loads a list into the grid and resets every item to unselected, with the delete button
        // disabled. It is used both for the first display and after each reload.
        LogUtil.d(TAG, "filterMessage, messages.size() : " + memberMsgItems.size());
        if (memberMsgItems.size() == 0) {
            mMessageRecyclerView.setVisibility(View.GONE);
            rlNoData.setVisibility(View.VISIBLE);
        } else {
            mMessageRecyclerView.setVisibility(View.VISIBLE);
            rlNoData.setVisibility(View.GONE);
            // Stores one less than the last item's UTC time.
            lastMessageUtcTime = memberMsgItems.get(memberMsgItems.size() - 1).getUtcTime() - 1;
            messageAdapter.setMessages(memberMsgItems);
            // Whether to preload is decided by the first item's cloud flag alone. With 20 items
            // the end index is 8 and preloadThumbnails loads indices 0 to 8; with 5 items it is
            // clamped to 4.
            if (memberMsgItems.get(0).isCloudOpened()) {
                // 预加载前 8 条的缩略图
                preloadThumbnails(memberMsgItems, 0, memberMsgItems.size() < 8 ?
                        memberMsgItems.size() : 8);
            }
        }
        // The loop below unselects every item so a newly shown list starts with nothing selected,
        // matching the emptied selectedMessages and the disabled delete button.
        if (messageAdapter != null) {
            messageAdapter.notifyDataSetChanged();
        }
        selectedMessages.clear();

        if (null != messageAdapter && null != messageAdapter.getMessages()
                && messageAdapter.getMessages().size() > 0) {
            for (MessageItem message : messageAdapter.getMessages()) {
                message.setSelected(false);
            }
        }
        mBtnDelMsg.setAlpha(0.2f);
        mBtnDelMsg.setEnabled(false);
        // Delete mode is turned on after the list is set, even when the list is empty.
        messageAdapter.setDeleteMode(true);
        mDeleteFl.setVisibility(View.VISIBLE);
    }

    /**
     * Appends recordDays day items, one per day, and marks the one containing endTime as SELECTED.
     */
    private void initDateItems(int recordDays) {
        long dayInMillis = TimeUnit.DAYS.toMillis(1);
        long currentMillis;
        if (null == dateAdapter || null == dateAdapter.getDates() || dateAdapter.getDates().size() == 0) {
            // On the first build the start is 29 days before now for recordDays 30, truncated to
            // its day, so the 30 items run up to today.
            currentMillis = CalendarUtils.truncateToDay(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(recordDays - 1));
        } else {
            // When dates already exist, the start is recordDays days before the adapter's first
            // date. The new items are still appended after any items already in dateItems.
            currentMillis = CalendarUtils.truncateToDay(dateAdapter.getDates().get(0).getDate().getTime() - TimeUnit.DAYS.toMillis(recordDays));
        }

        for (int i = 0; i < recordDays; i++) {
            DateItem dateItem = new DateItem(new Date(currentMillis + i * dayInMillis), DateState.SELECTABLE);
            // The locals startTime and endTime bound this item's day, and the local endTime
            // shadows the field. this.endTime below is the field.
            long startTime = currentMillis + i * dayInMillis;
            long endTime = currentMillis + (i + 1) * dayInMillis;
            // The day range is half-open, [start, end). A time exactly at the next midnight
            // belongs to the next item, so at most one item matches.
            if (this.endTime >= startTime && this.endTime < endTime) {
                dateItem.setState(DateState.SELECTED);
            }
            dateItems.add(dateItem);
        }
        if (null != dateAdapter) {
            dateAdapter.setDates(dateItems);
        }
        // Scrolls to the last item, which is the newest day on the first build.
        mSelectDateRecyclerView.scrollToPosition(recordDays - 1);
    }

    /**
     * Updates a message's thumbnail when a save broadcast names its push id. It only runs while
     * registered, between onResume and onPause.
     */
    private class ThumbnailSaveReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 is the fallback when the code is missing. Only 0 is acted on.
            int resultCode = intent.getIntExtra("EXTRA_RESULT_CODE", -1);
            String pushId = intent.getStringExtra("EXTRA_RESULT_ID");
            intent.getStringExtra("EXTRA_RESULT_DATA");
            LogUtil.d(TAG, "ThumbnailsSaveCompletelyBroadcastReceiver, id: " + pushId);
            if (resultCode == 0) {
                if (messageAdapter.getMessages() != null) {
                    List<MessageItem> messages = messageAdapter.getMessages();
                    for (int i = 0; i < messages.size(); i++) {
                        // Every item with a matching push id is updated, not just the first. Items
                        // without a push message are skipped.
                        if (messages.get(i).getPushMsg() != null && messages.get(i).getPushMsg()
                                .getPushId().equals(pushId)) {
                            NotifyMessageDeleteRecyclerViewAdapter2.WarningMessageViewHolder holder =
                                    (NotifyMessageDeleteRecyclerViewAdapter2.WarningMessageViewHolder) mMessageRecyclerView
                                            .findViewHolderForAdapterPosition(i);
                            // A visible row gets the cached bitmap set directly. A row with no
                            // bound holder is marked changed so it is redrawn when rebound.
                            if (holder != null) {
                                ImageView imgEvent = holder.ivThumb;
                                Bitmap bitmap = BitmapCache.getInstance(context).getBitmap(pushId);
                                if (imgEvent != null && bitmap != null) {
                                    imgEvent.setImageBitmap(bitmap);
                                }
                            } else {
                                messageAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                }
            }
        }
    }

    private void registerThumbnailReceiver() {
        // Registers at most once. The receiver listens for the ACTION_RESULT action.
        if (thumbnailReceiver == null) {
            thumbnailReceiver = new ThumbnailSaveReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("ACTION_RESULT");
            registerReceiver(thumbnailReceiver, filter);
        }
    }

    private void unregisterThumbnailReceiver() {
        // Clearing the field lets the next onResume register again.
        if (thumbnailReceiver != null) {
            unregisterReceiver(thumbnailReceiver);
            thumbnailReceiver = null;
        }
    }

    /**
     * Queues a thumbnail load for each message from startIndex to endIndex inclusive whose push id
     * is not already in the memory cache. Each item in that range needs a non-null push message.
     */
    private void preloadThumbnails(List<MessageItem> allMessages, int startIndex, int endIndex) {
        if (allMessages == null) {
            return;
        }
        // An end index past the second-to-last position becomes the last index. With 5 items and
        // an endIndex of 5 this gives 4; with 20 items and 8 it stays 8.
        if (endIndex > allMessages.size() - 2) {
            endIndex = allMessages.size() - 1;
        }
        for (int i = startIndex; i <= endIndex; i++) {
            PushMsg message = allMessages.get(i).getPushMsg();
            if (!thumbnailManager.containsInMemory(message.getPushId())) {
                // Each task carries the push id, the submit time and the message.
                TaskExecutor.getInstance().submit(new TaskParams(message.getPushId(),
                        System.currentTimeMillis(), message));
            }
        }
    }
}
