/*
 * Shows one device's warning messages for a single selected day in a RecyclerView, with tag and
 * date filter popups, pull-to-refresh and a multi-select delete mode. Loads go through
 * messagePresenter with the device ID and an end time one day after the selected day's start.
 * Results come back through the MessageListView callbacks, where showDayMessages keeps only items
 * inside the cloudVideoTime day window and uses refreshType to decide between replacing and
 * appending the adapter's list. Thumbnails for rows are queued on TaskExecutor, and a broadcast
 * receiver redraws the matching row from BitmapCache. onPause saves the scroll position, dismisses
 * popups and unregisters the receiver; onResume restores the position, registers the receiver
 * again and reloads.
 */
package com.garviza.video.plugin.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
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

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.cloudsd.SpecialCloudAndSDActivity;
import com.garviza.video.plugin.cloudsd.SpecialCloudAndSDFragment2;
import com.garviza.video.plugin.message.widget.LoadingDialog;
import com.garviza.video.plugin.c314.message.presenter.WarningMessageContract;
import com.garviza.video.plugin.c314.message.presenter.WarningMessagePresenter;
import com.garviza.video.plugin.tagpick.message.contentpickview.FlowTagPickView;
import com.garviza.video.plugin.tagpick.message.contentpickview.SelectedDayDecorator;
import com.garviza.video.plugin.tagpick.message.contentpickview.TagLoader;
import com.garviza.video.plugin.tagpick.message.contentpickview.TagResultListener;
import com.garviza.video.plugin.tagpick.message.contentpickview.TodayDecorator;
import com.velravik.player.PlayerTiming;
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
import com.zendanor.video.util.ToastUtil;
import com.zendanor.video.widget.timerule.TimeRuleView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class MessageNotifyFragment2 extends BaseFragment implements MessageListView, TagLoader {

    /**
     * Argument key under which both factories store the device ID; onCreate reads it back into
     * deviceId.
     */
    public static final String DEVICE_ID_KEY = "DEVICE_ID";
    @BindView(R.id.time_rule_view)
    TimeRuleView mTimeRuleView;
    @BindView(R.id.swiperefreshlayout_warning_msg)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.empty_view)
    TextView mEmptyView;
    /**
     * Bound from the fragment layout at first; chooseFiltrateTag replaces it with the picker
     * inside the tag popup, and loads read the warn type from whichever picker it holds at that
     * moment.
     */
    @BindView(R.id.cp_default_tag)
    FlowTagPickView mTagPickView;
    @BindView(R.id.txt_message_filtrate_tag)
    TextView mFiltrateTag;
    @BindView(R.id.txt_message_filtrate_date)
    TextView mFiltrateDate;
    @BindView(R.id.txt_msg_edit)
    TextView tvEditMsg;
    @BindView(R.id.recyclerview_notify_msg)
    RecyclerView mRecyclerView;

    @BindView(R.id.delete)
    Button btnDelMsg;
    @BindView(R.id.delete_device_msg_rl)
    FrameLayout deleteFl;


    /**
     * showEmpty removes the items in both lists from the adapter after a delete. In the shown
     * code, allSelectedMessages is filled only by select-all, and it is cleared whenever edit mode
     * starts.
     */
    List<MessageItem> selectedMessages = new ArrayList<>();
    List<MessageItem> allSelectedMessages = new ArrayList<>();
    /**
     * Broadcast receiver to receive the thumbnail delivery.
     */
    private ThumbnailUpdateReceiver receiver;
    PopupWindow popupWindow = null;
    /**
     * Created anew by each showLoadingDialog call, so dismissLoadingDialog closes only the most
     * recently created dialog.
     */
    private LoadingDialog loadingDialog;
    private List<MessageItem> messageCache;
    long lastRequestTime = 0L;


    @BindView(R.id.sd_retry_rl)
    RelativeLayout retry;
    /**
     * Read from the arguments in onCreate and passed to every presenter request; it stays null
     * when no arguments were set.
     */
    String deviceId;
    WarningMessageContract messagePresenter;
    @BindView(R.id.view_transparent)
    View viewTransparent;
    /**
     * Holds the list on screen; showDayMessages replaces or extends it, and deletions, selection
     * and thumbnail updates all work on adapter.getItems().
     */
    public NotifyMessageRecyclerViewAdapter adapter;
    private BitmapCache thumbnailManager;

    private Context activityContext;
    LinearLayoutManager layoutManager;
    //保存界面状态
    private int savedScrollX;
    /**
     * The first visible row's top offset in pixels relative to the list's top padding; onResume
     * passes it to scrollToPositionWithOffset together with savedFirstVisible.
     */
    private int savedScrollY;
    private int savedFirstVisible;
    /**
     * Set in onPause so that the next onResume reloads the day once; onResume clears it again.
     */
    boolean needsReload = false;
    private CloudInfo cloudConfig;
    /**
     * Time of the last shown message minus one millisecond, updated on each non-empty SET_DATA,
     * PULL_TO_REFRESH or LOAD_MORE result.
     */
    long oldestMessageTime;
    /**
     * Read by showDayMessages to choose between replace, refresh with a toast, or append; set to
     * SET_DATA before the initial load and before date-change loads.
     */
    LoadAction refreshType;
    /**
     * State of the select-all button; setEditMode resets it to false when edit mode ends.
     */
    private boolean selectAllMode;
    @BindView(R.id.select_all)
    Button imgSelectAll;


    /**
     * While true, chooseFiltrateTag returns without showing its popup.
     */
    boolean
            editMode = false;
    /**
     * Static, so the values last passed to newInstanceWithAnchor are shared by every instance of
     * this fragment, including instances built with newInstance.
     */
    static SpecialCloudAndSDFragment2 cloudFragment;
    static View anchorView;



    /**
     * Stores the given string under DEVICE_ID_KEY and leaves the static anchorView unchanged from
     * any earlier call.
     */
    public static MessageNotifyFragment2 newInstance(String userName) {
        MessageNotifyFragment2 messageNotifyFragment = new MessageNotifyFragment2();
        Bundle bundle = new Bundle();
        bundle.putString(DEVICE_ID_KEY, userName);
        messageNotifyFragment.setArguments(bundle);
        return messageNotifyFragment;
    }


    public static MessageNotifyFragment2 newInstanceWithAnchor(
            String userName, SpecialCloudAndSDFragment2 cloudFragment, View anchor) {
        MessageNotifyFragment2 messageNotifyFragment = new MessageNotifyFragment2();
        MessageNotifyFragment2.cloudFragment = cloudFragment;
        MessageNotifyFragment2.anchorView = anchor;
        Bundle bundle = new Bundle();
        bundle.putString(DEVICE_ID_KEY, userName);
        messageNotifyFragment.setArguments(bundle);
        return messageNotifyFragment;
    }

    /**
     * Opens the delete screen for this device, passing this fragment and the current time in
     * milliseconds.
     */
    final void openDeleteActivity() {
        MessageDeleteActivity.start(getActivity(), this, deviceId, Long.valueOf(System.currentTimeMillis()));
    }

    /**
     * Queues thumbnail loads for the rows currently on screen; the layout manager's positions
     * index into adapter.getItems().
     */
    final void preloadVisibleThumbnails() {
        preloadThumbnails(adapter.getItems(), layoutManager.findFirstVisibleItemPosition(),
                layoutManager.findLastVisibleItemPosition());
    }

    /**
     * Stops any pull-to-refresh spinner first. A message containing the text "delete_device_msg="
     * is treated as a failed delete: the loading dialog is closed and a dialog with only an
     * acknowledge button is shown. Any other error reveals the retry view, whose click handler
     * setRetry reloads.
     */
    @Override
    public void showErrorMessage(String errorMessage) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        if (errorMessage.contains("delete_device_msg=")) {
            dismissLoadingDialog();
            CommonDialog dialog = CommonDialog.create(activityContext)
                    .setButtonsVisible(false)
                    .setListener(new DismissClickListener(this));
            dialog.setTitleRes(R.string.delete_selected_msg_failed);
            dialog.setOkText(R.string.know);
            dialog.show();
        } else {
            retry.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs after a delete succeeds, as its success toast shows. It removes both selection lists'
     * items from the adapter. If that leaves the list empty, it reloads the selected day with
     * SET_DATA; otherwise it only redraws. In both cases the delete button is disabled again.
     */
    @Override
    public void showEmpty() {
        dismissLoadingDialog();
        if (selectedMessages != null && selectedMessages.size() > 0) {
            adapter.getItems().removeAll(selectedMessages);
            selectedMessages.clear();
        }
        if (allSelectedMessages != null && allSelectedMessages.size() > 0) {
            adapter.getItems().removeAll(allSelectedMessages);
            allSelectedMessages.clear();

            SpecialCloudAndSDActivity act = ((SpecialCloudAndSDActivity) getActivity());
            // allSelectedMessages was just cleared, so the activity is always told a count of zero
            // here.
            act.showSelectedCount(allSelectedMessages.size());
        }

        if (adapter.getItems().size() == 0) {
            refreshType = LoadAction.SET_DATA;
            int warnType = 0;
            if (mTagPickView != null) {
                warnType = MessageItem.getWarnMsgType(mTagPickView.getCurrentSelected()).getNum();
            }
            // A cloudVideoTime of 0 means no day is set, so the request ends one day after now;
            // with a day start of T, the end time is T + 86,400,000 ms.
            Long selectedTime = cloudVideoTime;
            if (cloudVideoTime == 0) {
                selectedTime = System.currentTimeMillis();
            }
            messagePresenter.loadLegacyMessage(deviceId, warnType, selectedTime + DAY_MILLIS, 30);
        } else {
            adapter.notifyDataSetChanged();
        }

        btnDelMsg.setAlpha(0.2f);
        btnDelMsg.setEnabled(false);
        ToastUtil.showShortResource(BaseApplication.instance, R.string.delete_success);

    }

    /**
     * One day in milliseconds, 86,400,000, which fits in int arithmetic before it is widened. Day
     * windows here are a fixed 24 hours counted from the day start.
     */
    long DAY_MILLIS = 24 * 60 * 60 * 1000;


    /**
     * Stays null until the date popup is first built; loads that read it fall back to the current
     * time while it is null or has no selection.
     */
    MaterialCalendarView calendarView;

    /**
     * Shows the date popup below anchorView together with the dimming overlay. The popup and
     * calendar are built once and reused, until onPause drops a popup that was showing, so the
     * next click builds a new one.
     */
    @OnClick(R.id.txt_message_filtrate_date)
    public void chooseFiltrateDate() {

        if (datePopup != null){

            datePopup.showAsDropDown(anchorView);
            setOverlayVisible(true);

        }else {

            View pop = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_filtrate_date, null, false);
            datePopup = new PopupWindow(pop, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            // A transparent background is set together with setOutsideTouchable, so a tap outside
            // the popup dismisses it.
            datePopup.setBackgroundDrawable(new ColorDrawable(0));
            datePopup.setOutsideTouchable(true);
            datePopup.setTouchable(true);
            datePopup.setAnimationStyle(R.style.anim_poupwindow_translate);
            datePopup.showAsDropDown(anchorView);
            setOverlayVisible(true);

            calendarView = (MaterialCalendarView) pop.findViewById(R.id.cp_default_date);
            // Add the selected day decorator
            SelectedDayDecorator selectedDecorator = new SelectedDayDecorator(getContext(), calendarView.getSelectedDate());
            // Add the today decorator
            TodayDecorator todayDecorator = new TodayDecorator(getContext(), CalendarDay.today());
            calendarView.addDecorators(todayDecorator, selectedDecorator);
            // Caps the calendar at today, so no future day can be picked.
            calendarView.state().
                    edit()
                    .setMaximumDate(CalendarDay.today())
                    .commit();


            calendarView.setLeftArrowMask(getActivity().getResources().getDrawable(R.drawable.last));
            calendarView.setRightArrowMask(getActivity().getResources().getDrawable(R.drawable.next));

            calendarView.setOnDateChangedListener(new CalendarDateSelectListener(MessageNotifyFragment2.this, selectedDecorator));
            datePopup.setOnDismissListener(new DatePopupDismissListener(this));


        }



    }





    /**
     * Both popups are null until first shown, and onPause resets each one to null only if it was
     * showing.
     */
    PopupWindow tagPopup;
    PopupWindow datePopup;
    /**
     * Shows the tag popup below anchorView and builds it on first use. On that first build,
     * mTagPickView is switched from the layout's picker to the popup's picker, so later loads read
     * the popup's selection.
     */
    @OnClick( R.id.txt_message_filtrate_tag)
    public void chooseFiltrateTag() {
        LogUtil.e("lll", "chooseFiltrateTag start");

        //编辑模式下不允许使用筛选
        if (editMode) {
            return;
        }

        if (tagPopup != null){

            tagPopup.showAsDropDown(anchorView);
            setOverlayVisible(true);
        }else {
            LogUtil.e("lll", "PopupWindow start");

            View pop = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_filtrate_tag, null, false);
            tagPopup = new PopupWindow(pop, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            tagPopup.setBackgroundDrawable(new ColorDrawable(0));
            tagPopup.setOutsideTouchable(true);
            tagPopup.setTouchable(true);
            tagPopup.setAnimationStyle(R.style.anim_poupwindow_translate);
            tagPopup.showAsDropDown(anchorView);
            setOverlayVisible(true);
            mTagPickView = (FlowTagPickView) pop.findViewById(R.id.cp_default_tag);
            mTagPickView.setOnContentPickedListener(new TagSelectDialogListener(MessageNotifyFragment2.this));
            tagPopup.setOnDismissListener(new TagPopupDismissListener(this));

        }



    }


    /**
     * Asks for confirmation before a batch delete; the confirm listener receives this fragment to
     * carry the delete out.
     */
    @OnClick(R.id.delete)
    public void deleteMulMsg(){
        CommonDialog commonDialog = CommonDialog.create(getActivity())
                .setTitleRes(R.string.sure_delete_selected_msg)
                .setListener(new BatchDeleteConfirmListener2(this));
        commonDialog.show();

    }

    @Override
    public void showMessages(List<MessageItem> messages) {
    }

    /**
     * Presenter callback for a loaded page: it hides the retry view, stops the spinner and keeps a
     * reference to the list. showDayMessages then filters that same list in place, so afterwards
     * loadedMessages holds only the filtered items.
     */
    @Override
    public void showMoreMessages(@NonNull List<MessageItem> messageItems) {

        retry.setVisibility(View.GONE);
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        loadedMessages = messageItems;
        showDayMessages(messageItems);
    }


    /**
     * Start of the day whose messages are shown, in epoch milliseconds. It is initialised to local
     * midnight of the day the instance is created, and onTimeChanged and setCloudVideoTimeSilently
     * change it.
     */
    long cloudVideoTime = getTodayStartMillis();

    @Override
    public void appendMessages(@NonNull List<MessageItem> messageItems) {

    }


    /**
     * Filters the list in place and hands it to the adapter according to refreshType; every item
     * is deselected first. An item is dropped when its UTC time is before cloudVideoTime or after
     * cloudVideoTime + DAY_MILLIS, or when its warn description equals the localised "other" text
     * ignoring case. For a day starting at T, items at T - 1 and T + 86,400,001 are dropped, while
     * items at T and T + 86,400,000 stay.
     */
    public void showDayMessages(List<MessageItem> messageItems) {

        // messages to be removed from the list
        List<MessageItem> filteredMessages = new ArrayList<>();
        // 循环删除     根据时间过滤     筛选出1天的全部消息；并筛选所有“其它”的推送
        for (int i = 0; i < messageItems.size(); i++) {
            messageItems.get(i).setSelected(false);

            Long selectedTime = cloudVideoTime;
            LogUtil.e("Message", " filterMessage: " + selectedTime);

            long messageTime = messageItems.get(i).getUtcTime();
            if (messageTime < selectedTime || messageTime > selectedTime + DAY_MILLIS) {
                filteredMessages.add(messageItems.get(i));
            }
            String msgInfo = MessageItem.getWarnMsgDesc(messageItems.get(i).getPushMsg());
            // The localised string is looked up for every item, which requires the fragment to be
            // attached to an activity.
            String other = getActivity().getResources().getString(R.string.other);
            if (other.equalsIgnoreCase(msgInfo)) {
                filteredMessages.add(messageItems.get(i));
            }
        }
        // removeAll drops every element found in filteredMessages, so an item added there by both
        // rules is still simply removed.
        messageItems.removeAll(filteredMessages);

        if (refreshType == LoadAction.SET_DATA || refreshType == LoadAction.PULL_TO_REFRESH) {

                if (refreshType == LoadAction.PULL_TO_REFRESH) {
                    ToastUtil.showShortResource(BaseApplication.instance, R.string.msg_refresh_success);
                }

                LogUtil.e("MESSAGE", "messages.size() " + messageItems.size());
                // An empty day hides the list and the edit button and shows the empty view
                // instead.
                if (messageItems.size() == 0) {
                    mRecyclerView.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.VISIBLE);
                    tvEditMsg.setVisibility(View.GONE);
                } else {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mEmptyView.setVisibility(View.GONE);
                    // The last item's time minus one millisecond is kept as the paging boundary.
                    oldestMessageTime = messageItems.get(messageItems.size() - 1).getUtcTime() - 1;

                    adapter.setItems(messageItems);
                    tvEditMsg.setVisibility(View.VISIBLE);
                    //0，1，2，3，4，5，6，7
                    int left = 0;
                    // Preloads at most the first eight rows. With 20 items this passes 0..8, and
                    // indices 0 to 8 are loaded. With 5 items it passes right = 5, which
                    // preloadThumbnails lowers to 4.
                    int right = messageItems.size() < 8 ? messageItems.size() : 8;
                    preloadThumbnails(messageItems, left, right);

                }
                mSwipeRefreshLayout.setRefreshing(false);
                LogUtil.e("Message", " RefreshType.SET_DATA: ");
        } else if (refreshType == LoadAction.LOAD_MORE) {
                if (messageItems.size() == 0) {
                    ToastUtil.showShortResource(BaseApplication.instance, R.string.message_no_more);
                    adapter.setHasMore(false);
                } else {
                    oldestMessageTime = messageItems.get(messageItems.size() - 1).getUtcTime() - 1;
                    adapter.appendItems(messageItems);
                }
                LogUtil.e("Message", " RefreshType.LOAD_MORE: ");
        }

        // Any other refreshType reaches only this redraw.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    /*删除开始*/
    public void confirmDelete(int position) {
        //点击弹出对话框
        CommonDialog commonDialog = CommonDialog.create(getActivity())
                .setTitleRes(R.string.sure_delete_selected_msg)
                .setListener(new SingleDeleteConfirmListener2(this, position));
        commonDialog.show();
    }
    /*删除结束*/


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        boolean success = false;
        if (data != null) {
            success = data.getBooleanExtra("ADD_FACE_RESULT", false);
        }

        LogUtil.e("lll", " resultCode " + resultCode);
        if (resultCode == 1001 && success) {
            refreshType = LoadAction.SET_DATA;
            int warnType = 0;
            if (mTagPickView != null) {
                warnType = MessageItem.getWarnMsgType(mTagPickView.getCurrentSelected()).getNum();
            }
            Long selectedTime = null;
            if (calendarView != null && calendarView.getSelectedDate() != null)
                selectedTime = calendarView.getSelectedDate().getDate().getTime();
            if (selectedTime == null) {
                selectedTime = System.currentTimeMillis();
            }
            messagePresenter.loadLegacyMessage(deviceId, warnType, selectedTime + DAY_MILLIS, 30);

            if(adapter!=null){
                adapter.notifyDataSetChanged();
            }


        }
    }


    /**
     * Flips edit mode and reports it to the hosting activity; the activity must be a
     * SpecialCloudAndSDActivity, or the cast throws.
     */
    @OnClick(R.id.txt_msg_edit)
    void onClickEditMsg() {
        editMode = !editMode;
        ((SpecialCloudAndSDActivity) getActivity()).setSelectMode(editMode);
    }

    /**
     * Alternates between selecting and clearing every item. Selecting marks all adapter items,
     * copies them into allSelectedMessages and enables the delete button; clearing undoes that.
     * The activity is given the resulting count, for example 12 after selecting 12 items and 0
     * after clearing. The flag and button state flip even when the list is empty.
     */
    @OnClick(R.id.select_all)
    void onClickSelectAll() {

        if (!selectAllMode) {//未选中全部

            if (adapter != null && adapter.getItems() != null && adapter.getItems().size() > 0) {
                btnDelMsg.setAlpha(1.0f);
                btnDelMsg.setEnabled(true);
                for (MessageItem messageItem : adapter.getItems()
                ) {
                    messageItem.setSelected(true);
                }
                adapter.notifyDataSetChanged();
                allSelectedMessages.clear();
                allSelectedMessages.addAll(adapter.getItems());

                SpecialCloudAndSDActivity act = ((SpecialCloudAndSDActivity) getActivity());
                act.showSelectedCount(allSelectedMessages.size());
            }
        }else if (selectAllMode){//已经选中全部

            if (adapter != null && adapter.getItems() != null && adapter.getItems().size() > 0) {
                btnDelMsg.setAlpha(0.2f);
                btnDelMsg.setEnabled(false);
                for (MessageItem messageItem : adapter.getItems()
                ) {
                    messageItem.setSelected(false);
                }
                adapter.notifyDataSetChanged();
                allSelectedMessages.clear();

                SpecialCloudAndSDActivity act = ((SpecialCloudAndSDActivity) getActivity());
                act.showSelectedCount(allSelectedMessages.size());
            }
        }

        selectAllMode = !selectAllMode;
        imgSelectAll.setSelected(selectAllMode);
    }


    List<MessageItem> loadedMessages = null;

    /**
     * Keeps the activity as a context for dialogs, reads the device ID, and starts the shared
     * BitmapCache and TaskExecutor before any thumbnail task can be queued.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityContext = getActivity();

        if (getArguments() != null) {
            deviceId = getArguments().getString(DEVICE_ID_KEY);
        }

        thumbnailManager = BitmapCache.getInstance(BaseApplication.instance);
        TaskExecutor.getInstance().start();
    }

    /**
     * Binding has to come first, because initViews and initListeners use the bound views right
     * away.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LogUtil.e("lll", " View onCreateView ");
        View view = inflater.inflate(R.layout.fragment_message_notify, container, false);
        ButterKnife.bind(this, view);
        initViews();
        initListeners();

        return view;
    }

    /**
     * Removes the list's scroll listeners and cancels pending Crouton messages.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        LogUtil.e("lll", " View onDestroy ");
        //清理滚动事件监听器
        mRecyclerView.clearOnScrollListeners();

        Crouton.cancelAllCroutons();

    }

    /**
     * Saves the scroll position as the first visible position plus that row's top offset. For
     * example, if row 3's top sits 40 px above the padded top, savedScrollY is -40, which onResume
     * passes back to scrollToPositionWithOffset. A missing row view gives an offset of 0.
     */
    @Override
    public void onPause() {
        LogUtil.e("lll", " View onPause ");

        super.onPause();
        if (tagPopup != null && tagPopup.isShowing()) {
            tagPopup.dismiss();
            tagPopup = null;
        }
        if (datePopup != null && datePopup.isShowing()) {
            datePopup.dismiss();
            datePopup = null;
        }

        savedFirstVisible = layoutManager.findFirstVisibleItemPosition();
        savedScrollX = mRecyclerView.getScrollX();
        View firstView = layoutManager.findViewByPosition(savedFirstVisible);
        savedScrollY = firstView == null ? 0 : firstView.getTop() - mRecyclerView.getPaddingTop();
        // Pairs with registerResultReceiver in onResume, so the receiver stays registered only
        // while the fragment is resumed.
        unregisterResultReceiver();


        needsReload = true;
    }


    /**
     * After a pause it reloads the selected day with warn type 0 instead of the tag picker's type,
     * keeping whichever refreshType was last set.
     */
    @Override
    public void onResume() {
        super.onResume();

        LogUtil.e("lll", " View onResume ");

        // Restores the first visible position and its offset saved in onPause.
        layoutManager.scrollToPositionWithOffset(savedFirstVisible, savedScrollY);


        registerResultReceiver();
        if (needsReload) {
            Long selectedTime = cloudVideoTime;
            if (cloudVideoTime == 0) {
                selectedTime = System.currentTimeMillis();
            }
            messagePresenter.loadLegacyMessage(deviceId, 0, selectedTime + DAY_MILLIS, 30);
            needsReload = false;
        }

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Retries the load with warn type 0 for the selected day, or for now when cloudVideoTime is 0,
     * and hides the retry view.
     */
    @OnClick(R.id.sd_retry_rl)
    public void setRetry() {
        Long selectedTime = cloudVideoTime;
        if (cloudVideoTime == 0) {
            selectedTime = System.currentTimeMillis();
        }
        messagePresenter.loadLegacyMessage(deviceId, 0, selectedTime + DAY_MILLIS, 30);
        retry.setVisibility(View.GONE);
    }


    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public long getCloudVideoTime() {
        return cloudVideoTime;
    }

    /**
     * Creates the presenter before anything can call it, then sets up the list, the adapter and
     * its listeners. It starts the first load with the spinner on and refreshType set to SET_DATA,
     * so the result replaces the list. This first load goes through checkCloudAndLoad rather than
     * loadLegacyMessage.
     */
    public void initViews() {
        messagePresenter = new WarningMessagePresenter(this,getActivity());
        maxDateCal = Calendar.getInstance();
        maxDateCal.add(Calendar.YEAR, 1);
        limitDateCal = Calendar.getInstance();
        limitDateCal.add(Calendar.MONTH, 1);

        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The filter tag row starts hidden.
        filtrateTagLL.setVisibility(View.GONE);

        adapter = new NotifyMessageRecyclerViewAdapter(getActivity());
        adapter.setItemClickListener(new MessageDetailClickListener(this));
        adapter.setSelectionListener(new SelectionListener(this));

        adapter.setLongClickListener(new LongClickListener(this));

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_light),
                getResources().getColor(android.R.color.holo_orange_light),
                getResources().getColor(android.R.color.holo_green_light));
        mRecyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, PlayerTiming.dp2px(BaseApplication.instance, 10.0f));
        mSwipeRefreshLayout.setRefreshing(true);
        refreshType = LoadAction.SET_DATA;

        int warnType = 0;
        if (mTagPickView != null) {
            warnType = MessageItem.getWarnMsgType(mTagPickView.getCurrentSelected()).getNum();
        }
        Long selectedTime = null;
        // On a first creation calendarView is still null, so the first load ends one day after the
        // current time.
        if (calendarView != null && calendarView.getSelectedDate() != null)
            selectedTime = calendarView.getSelectedDate().getDate().getTime();
        if (selectedTime == null) {
            selectedTime = System.currentTimeMillis();

        }

        messagePresenter.checkCloudAndLoad(deviceId, warnType, selectedTime + DAY_MILLIS);
        weekDay.setText(DateUtil.getWeekdayName(getActivity(), System.currentTimeMillis()));
        // filter message by tag


        initTagPickListener();
    }

    /**
     * Sets the listener on the picker bound from the layout; the popup's picker gets its own
     * listener in chooseFiltrateTag.
     */
    private void initTagPickListener() {
        mTagPickView.setOnContentPickedListener(new FragmentTagSelectListener(MessageNotifyFragment2.this));
    }

    private long getTodayStartMillis() {
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so one is added before the month is passed to
        // DateUtil.getStartOfDay along with the year and day.
        return DateUtil.getStartOfDay(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Both listeners receive this fragment; onDestroy removes the scroll listener again.
     */
    public void initListeners() {
        mSwipeRefreshLayout.setOnRefreshListener(new MessageRefreshListener(this));
        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener2(this));
    }

    /**
     * Shows a new loading dialog with the deleting text; showEmpty and showErrorMessage close it
     * through dismissLoadingDialog.
     */
    public void showLoadingDialog() {
        loadingDialog = LoadingDialog.create(getActivity());
        loadingDialog.setMessage(activityContext.getResources().getString(R.string.deleteing_msg));
        loadingDialog.show();
    }

    @Override
    public void setCloudStatus(CloudInfo cloudConfig, boolean status) {
    }

    private Calendar maxDateCal;

    private Calendar limitDateCal;

    // Start of the given day (00:00:00.000) in the default time zone
    private long getDayStartMillis(long time) {
        // Looking up the default zone by its ID gives the same zone as the default. For example,
        // 15:30 local time on a date becomes 00:00:00.000 of that same date.
        String timeZoneId = TimeZone.getDefault().getID();
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone(timeZoneId));
        cal.setTimeInMillis(time);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }


    /**
     * Switches the shown day: it stores the day, tells the activity, loads that day filtered by
     * the picked tag, and updates the day and weekday labels. The today label is used only when
     * time equals today's local midnight as computed by getDayStartMillis; any other value is
     * shown as month and day.
     */
    public void onTimeChanged(long time) {

        // The field must be updated before the load, because showDayMessages filters the result by
        // cloudVideoTime.
        this.cloudVideoTime = time;
        ((SpecialCloudAndSDActivity) getActivity()).setCloudTime(time);

        int warnType = 0;
        if (mTagPickView != null) {
            warnType = MessageItem.getWarnMsgType(mTagPickView.getCurrentSelected()).getNum();
        }
        long startTime = time;
        messagePresenter.loadLegacyMessage(deviceId, warnType, startTime + DAY_MILLIS, 30);
        if (time == getDayStartMillis(System.currentTimeMillis())) {
            today.setText(R.string.local_file_today);
        } else {
            today.setText(DateUtil.formatMonthDay(time));
        }
        weekDay.setText(DateUtil.getWeekdayName(getActivity(), time));
        mEmptyView.setVisibility(View.GONE);

        // SET_DATA makes the incoming result replace the list, and the spinner stays on until
        // showDayMessages stops it.
        mSwipeRefreshLayout.setRefreshing(true);
        refreshType = LoadAction.SET_DATA;


        LogUtil.e("MESSAGE", "cloudVideoTime : " + time);
    }


    @BindView(R.id.iv_day)
    TextView today;

    @BindView(R.id.week_day)
    TextView weekDay;




    /**
     * Changes the shown day without loading or updating labels; the next load or filtering pass
     * uses the new value.
     */
    public void setCloudVideoTimeSilently(long cloudVideoTime) {
        this.cloudVideoTime = cloudVideoTime;
        LogUtil.e("MESSAGE", "cloudVideoTime1 : " + cloudVideoTime);
    }


    @BindView(R.id.tv_time)
    TextView mTvTime;

    @BindView(R.id.filtrate_tag_ll)
    RelativeLayout filtrateTagLL;



    //View 在开始编辑模式和取消编辑模式的时候设置View状态
    public void setEditMode(boolean isEditMode) {

        editMode = isEditMode;
        //开始编辑模式
        if (editMode) {

            allSelectedMessages.clear();
            if (adapter != null && adapter.getItems() != null && adapter.getItems().size() > 0) {

                for (MessageItem messageItem : adapter.getItems()
                ) {
                    messageItem.setSelected(false);
                }
            }


            btnDelMsg.setAlpha(0.2f);
            btnDelMsg.setEnabled(false);

            adapter.setDeleteMode(true);
            deleteFl.setVisibility(View.VISIBLE);

            tvEditMsg.setVisibility(View.GONE);

        } else {
            //退出编辑模式
            adapter.setDeleteMode(false);
            deleteFl.setVisibility(View.GONE);

            tvEditMsg.setVisibility(View.VISIBLE);
            imgSelectAll.setSelected(false);
            selectAllMode = false;
        }

    }


    @Override
    public void loadTags(TagResultListener listener) {
        listener.onTagsLoaded(adapter.getItems());
    }

    /**
     * Called to show overlay mask.
     *
     * @param visible True if show mask, false to hide it.
     */
    public void setOverlayVisible(boolean visible) {
        // Showing is delayed by 100 ms through a Handler on the calling thread, which posts
        // ShowTransparentViewRunnable2; hiding happens immediately.
        if (visible) {
            new Handler().postDelayed(new ShowTransparentViewRunnable2(this), 100);
        } else {
            viewTransparent.setVisibility(View.GONE);
        }

    }


    /**
     * Acts only on broadcasts whose result code is 0. For each adapter item whose push ID equals
     * the broadcast ID, it puts the cached bitmap straight into the row when that row is on
     * screen; otherwise it marks the item changed so its next bind redraws it. Nothing changes
     * when the bitmap is no longer in the memory cache.
     */
    private class ThumbnailUpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // All the data we need is in the intent.
            int status = intent.getIntExtra("EXTRA_RESULT_CODE", -1);
            String cachingId = intent.getStringExtra("EXTRA_RESULT_ID");
            intent.getStringExtra("EXTRA_RESULT_DATA");

            if (status == 0) {
                if (adapter.getItems() != null) {
                    List<MessageItem> messageItems = adapter.getItems();
                    for (int i = 0; i < messageItems.size(); i++) {
                        if (messageItems.get(i).getPushMsg() != null && messageItems.get(i).getPushMsg().getPushId().equals(cachingId)) {
                            NotifyMessageRecyclerViewAdapter.WarningMessageViewHolder viewHolder =
                                    (NotifyMessageRecyclerViewAdapter.WarningMessageViewHolder) mRecyclerView.findViewHolderForAdapterPosition(i);
                            if (viewHolder != null) {
                                ImageView imageView = viewHolder.ivThumb;
                                Bitmap bitmap = BitmapCache.getInstance(context).getFromMemory(cachingId);
                                if (imageView != null && bitmap != null) {
                                    imageView.setImageBitmap(bitmap);

                                }

                            } else {
                                adapter.notifyItemChanged(i);
                            }

                        }
                    }
                }
            }
        }
    }


    /**
     * Registers at most once, for the "ACTION_RESULT" action, on the host activity.
     */
    private void registerResultReceiver() {
        if (receiver == null) {
            receiver = new ThumbnailUpdateReceiver();
            final IntentFilter filter = new IntentFilter();
            filter.addAction("ACTION_RESULT");
            getActivity().registerReceiver(receiver, filter);
        }
    }

    private void unregisterResultReceiver() {
        if (receiver != null) {
            // Setting the field to null lets the next onResume register a fresh receiver.
            getActivity().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * Queues a thumbnail task for each item from left to right inclusive whose push ID is not yet
     * in the memory cache; items without a push message are skipped. Each task carries the push
     * ID, the current time and the message. A null list does nothing.
     */
    private void preloadThumbnails(List<MessageItem> messages, int left, int right) {
        if (messages == null) {
            return;
        }
        //防止崩溃
        if (right > messages.size() - 2) {
            right = messages.size() - 1;
        }
        for (int i = left; i <= right; i++) {
            PushMsg msg = messages.get(i).getPushMsg();
            if (msg == null) {
                continue;
            }
            boolean needsFetch = !thumbnailManager.containsInMemory(msg.getPushId());
            if (needsFetch) {
                TaskExecutor.getInstance().submit(new TaskParams(
                        msg.getPushId(),
                        System.currentTimeMillis(),
                        msg));
            }
        }
    }


}
