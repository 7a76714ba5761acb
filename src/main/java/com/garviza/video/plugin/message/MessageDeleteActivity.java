/*
 * Shows a device's message list in edit mode so the user can select items and delete them in a
 * batch. start or startForResult stores a TagLoader in a static field and passes the device uuid
 * and end time as extras. onCreate binds the views, builds the presenter and sets up the adapter.
 * onResume then asks the loader for items, which arrive through onTagsLoaded. Selection is kept in
 * two places at once: each item's selected flag and the selectedMsgs list, and select-all and
 * showEmpty update both together. finish reports whether any delete succeeded through the result
 * code.
 */
package com.garviza.video.plugin.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.tagpick.message.contentpickview.TagLoader;
import com.garviza.video.plugin.tagpick.message.contentpickview.TagResultListener;
import com.garviza.video.plugin.c314.message.presenter.WarningMessageContract;
import com.garviza.video.plugin.c314.message.presenter.WarningMessagePresenter;
import com.garviza.video.plugin.message.widget.LoadingDialog;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.bitmap.BitmapCache;
import com.zendanor.video.bitmap.TaskExecutor;
import com.zendanor.video.alarmthumb.TaskParams;
import com.zendanor.video.cloud.model.CloudInfo;
import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.message.model.MessageItem;
import com.zendanor.video.message.view.MessageListView;
import com.zendanor.video.util.DateUtil;
import com.zendanor.video.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@Deprecated
public class MessageDeleteActivity extends BaseActivity implements MessageListView, TagResultListener {
    @BindView(R.id.tv_titlebar_title)
    TextView msgTitle;
    @BindView(R.id.txt_title_right)
    TextView msgEditTxt;
    @BindView(R.id.img_titlebar_left)
    ImageView msgBack;
    @BindView(R.id.delete_device_msg_rl)
    FrameLayout deleteFl;
    @BindView(R.id.delete)
    RelativeLayout mDeleteBtn;
    @BindView(R.id.select_all)
    RelativeLayout mSelectAllBtn;
    @BindView(R.id.img_select_all)
    ImageView mImgSelectAll;
    @BindView(R.id.text_select_all)
    TextView mTestSelectAll;
    @BindView(R.id.delete_msg_rl)
    RecyclerView mRecyclerView;

    /**
     * Mirrors the select-all toggle. onClickSelectAll flips it, updateSelectAllState recomputes
     * it, and refreshMessages and showEmpty reset it to false.
     */
    private boolean allSelected;

    /**
     * Set in refreshMessages to one millisecond before the last item's UTC time, so a last item at
     * 1000 gives 999.
     */
    private long lastUtcTime;
    WarningMessageContract presenter;
    public NotifyMessageDeleteRecyclerViewAdapter adapter;
    String mUUid;
    private BitmapCache pushManager;
    Long endTime;
    private LoadingDialog loadingDialog;
    /**
     * Holds the same item objects the adapter lists, which lets showEmpty remove them from the
     * adapter's list with removeAll.
     */
    List<MessageItem> selectedMsgs = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 milliseconds in one day.
     */
    long dayMillis = 24 * 60 * 60 * 1000L;
    /**
     * Computed once, while the instance is constructed, so it stays fixed even if the activity
     * stays open past midnight.
     */
    private long todayStart = getTodayStartTime();

    List<MessageItem> messageList = null;
    private boolean isModified = false;//是否修改过

    private long getTodayStartTime() {
        Calendar todayStart = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so 1 is added before passing it. The date comes from the
        // default time zone.
        long midnightTimestamp = DateUtil.getStartOfDay(
                todayStart.get(Calendar.YEAR),
                todayStart.get(Calendar.MONTH) +1,
                todayStart.get(Calendar.DAY_OF_MONTH));
        return midnightTimestamp;
    }

    private void initView() {
        LogUtil.e("lll"," MessageDeleteActivity initView");
        // The title starts at zero selected. showSelectedCount rewrites it in the same format.
        msgTitle.setText(getString(R.string.selected)+"0"+getString(R.string.item));

        msgBack.setImageResource(R.drawable.icon_close);
        msgEditTxt.setVisibility(View.GONE);

        deleteFl.setVisibility(View.VISIBLE);//显示编辑状态的垃圾箱栏

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new NotifyMessageDeleteRecyclerViewAdapter(this);
        // Item selection, long-click and cloud-open events each go to a listener object holding
        // this activity.
        adapter.setItemActionListener(new DeleteItemSelectListener(this));
        adapter.setLongClickListener(new DeleteItemLongClickListener(this));
        adapter.setCloudOpenListener(new DeleteItemClickListener(this));
        mRecyclerView.setAdapter(adapter);

    }

    /**
     * Prefetches thumbnails for the rows between the first and last visible adapter positions,
     * inclusive.
     */
    private void pushVisibleMessages() {
        pushMessages(adapter.getMessages(), layoutManager.findFirstVisibleItemPosition(),
                layoutManager.findLastVisibleItemPosition());
    }

    /**
     * Select-all turns on only when the selected count equals the list size: 5 of 5 gives true, 4
     * of 5 gives false. An empty list with 0 selected also gives true.
     */
    final void updateSelectAllState(int deleteSize) {

        if (deleteSize == adapter.getMessages().size()) {
            allSelected = true;
        } else {
            allSelected = false;
        }

        mSelectAllBtn.setSelected(allSelected);
    }


    @Override
    public void showErrorMessage(String error) {
        // Errors containing this marker count as a failed delete: loading is dismissed and a
        // dialog is shown. Any other error only shows a load-failure toast.
        if (error.contains("delete_device_msg=")) {
            dismissLoading();
            CommonDialog commonDialog = CommonDialog.create(this).setButtonsVisible(false)
                    .setListener(new CancelDialogListener(this));
            commonDialog.setTitleRes(R.string.delete_selected_msg_failed);
            commonDialog.setOkText(R.string.know);
            commonDialog.show();
        } else {
            ToastUtil.showShortMessage(BaseApplication.appContext,
                    BaseApplication.appContext.getResources().getString(R.string.get_msg_failed));
        }
    }

    public void dismissLoading() {
        // loadingDialog stays null until showLoading first runs, so this check is needed.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    public void showLoading() {
        // A new dialog is built on each call, and the field points to the latest one.
        loadingDialog = LoadingDialog.create(this);
        String text = getResources().getString(R.string.deleteing_msg);
        loadingDialog.setMessage(text);
        loadingDialog.show();
    }

    /**
     * Success path after a delete. Selected items are removed from the adapter's list before the
     * selection is cleared, and removeAll matches items by equals. showSelectedCount then sets the
     * title count back to 0.
     */
    @Override
    public void showEmpty() {
        dismissLoading();
        //从list中删掉选中的item
        if (selectedMsgs != null && selectedMsgs.size() > 0) {
            adapter.getMessages().removeAll(selectedMsgs);
            selectedMsgs.clear();
            showSelectedCount(selectedMsgs.size());
        }
        // Called even when nothing was selected, so the list redraws anyway.
        adapter.notifyDataSetChanged();

        mDeleteBtn.setAlpha(0.2f);//还原
        mDeleteBtn.setEnabled(false);

        allSelected = false;//全选按钮的状态也要初始化,默认为全不选
        mSelectAllBtn.setSelected(false);

        // After a delete that empties the list, select-all is dimmed and disabled because nothing
        // is left to select.
        if (adapter.getMessages() == null || adapter.getMessages().size() == 0) {
            mSelectAllBtn.setAlpha(0.2f);
            mSelectAllBtn.setEnabled(false);
        }
        ToastUtil.showLong(BaseApplication.appContext, R.string.delete_success);
        // Makes finish return RESULT_OK, so a caller using startForResult knows it should reload.
        isModified = true;

    }

    @OnClick(R.id.delete)
    public void deleteMulMsg() {
        // Only asks for confirmation here. The delete itself is started by
        // BatchDeleteDialogListener.
        CommonDialog.create(this).setTitleRes(R.string.sure_delete_selected_msg)
                .setListener(new BatchDeleteDialogListener(this)).show();
    }

    @Override
    public void finish() {
        // The result intent carries no extras, so the caller can tell outcomes apart only by the
        // result code.
        Intent data = new Intent();
        LogUtil.e("lll", " isModified =" + isModified);
        if (isModified) {
            setResult(Activity.RESULT_OK, data);
        } else {
            setResult(Activity.RESULT_CANCELED, data);
        }
        super.finish();
    }

    @Override
    public void setCloudStatus(CloudInfo cloudInfo, boolean isOpen) {

    }


    @Override
    public void showMessages(List<MessageItem> messages) {

    }

    @Override
    public void showMoreMessages(@NonNull List<MessageItem> messages) {


    }

    @Override
    public void appendMessages(@NonNull List<MessageItem> messages) {

    }

    @Override
    public void onTagsLoaded(List<MessageItem> listBean) {
        // Keeps the latest loaded list as well as handing it to the adapter.
        messageList=listBean;
        refreshMessages(listBean);
    }



    public void refreshMessages(List<MessageItem> listBean) {

        LogUtil.e("MESSAGE", "messages.size() " + listBean.size());
        // An empty list hides the RecyclerView but is still given to the adapter, so getMessages
        // returns an empty list rather than the earlier one.
        if (listBean.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            adapter.setMessages(listBean);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            lastUtcTime = listBean.get(listBean.size() - 1).getUtcTime() - 1;
            adapter.setMessages(listBean);
            // The first item's cloud flag decides whether the whole list gets a thumbnail
            // prefetch.
            final boolean cloudOpened = listBean.get(0).isCloudOpened();
            if (cloudOpened) {
                // Requests at most positions 0 to 8. With 20 items, end 8 is not clamped, so 9
                // items are fetched. With 5 items, end 5 is clamped to 4 inside pushMessages.
                pushMessages(listBean, 0, listBean.size() < 8 ? listBean.size() : 8);
            }
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // Every load resets the selection. The loop below clears selected flags that items may
        // still carry from an earlier pass.
        selectedMsgs.clear();
        allSelected = false;
        mSelectAllBtn.setSelected(false);
        mTestSelectAll.setText(R.string.select_all);
        mTestSelectAll.setTextColor(getResources().getColor(R.color.hm_main_text_color));
        mImgSelectAll.setSelected(false);
        showSelectedCount(selectedMsgs.size());
        if (adapter!= null && adapter.getMessages() != null && adapter.getMessages().size() >0){
            for (MessageItem message: adapter.getMessages()) {
                message.setSelected(false);
            }
        }
        mDeleteBtn.setAlpha(0.2f);//还原
        mDeleteBtn.setEnabled(false);

        //设置进入删除状态, adapter中控制显示隐藏
        adapter.setEditMode(true);
        deleteFl.setVisibility(View.VISIBLE);//显示编辑状态的垃圾箱栏
    }

    @OnClick(R.id.img_titlebar_left)
    public void onClickBack() {
        onBackPressed();
    }

    @OnClick(R.id.select_all)
    void onClickSelectAll() {
        //全不选状态
        if (!allSelected) {
            // An empty list leaves the labels and buttons unchanged. The flip at the end of the
            // method still runs in both branches.
            if (adapter != null && adapter.getMessages() != null && adapter.getMessages().size() > 0) {
                mTestSelectAll.setText(R.string.cancel_select_all);
                mTestSelectAll.setTextColor(getResources().getColor(R.color.blue_acc));
                mImgSelectAll.setSelected(true);
                mDeleteBtn.setAlpha(1);
                mDeleteBtn.setEnabled(true);
                //全选
                for (MessageItem message: adapter.getMessages()) {
                    message.setSelected(true);
                }
                adapter.notifyDataSetChanged();
                selectedMsgs.clear();
                // Copies references to every listed item, so the count equals the list size.
                selectedMsgs.addAll(adapter.getMessages());
                showSelectedCount(selectedMsgs.size());
            }
        } else {
            //全选状态
            if (adapter != null && adapter.getMessages() != null && adapter.getMessages().size() > 0) {
                mTestSelectAll.setText(R.string.select_all);
                mTestSelectAll.setTextColor(getResources().getColor(R.color.hm_main_text_color));
                mImgSelectAll.setSelected(false);
                mDeleteBtn.setAlpha(0.2f);
                mDeleteBtn.setEnabled(false);
                //全不选
                for (MessageItem message: adapter.getMessages()) {
                    message.setSelected(false);
                }
                adapter.notifyDataSetChanged();
                selectedMsgs.clear();
                showSelectedCount(selectedMsgs.size());
            }
        }
        // The toggle happens after the branch, so the branch above tests the state from before the
        // click.
        allSelected = !allSelected;
        mSelectAllBtn.setSelected(allSelected);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_delete);
        ButterKnife.bind(this);
        final Intent intent = getIntent();

        mUUid = intent.getStringExtra("uuid");
        // Falls back to the current time when the caller gave no end time.
        endTime = intent.getLongExtra("end_time", System.currentTimeMillis());
        pushManager = BitmapCache.getInstance(BaseApplication.appContext);
        presenter = new WarningMessagePresenter(this, this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The loader lives only in a static field, so the screen cannot load anything without it.
        if (pickListener == null) {
            finish();
            return;
        }
        // Runs on every resume, so returning to this screen reloads the list and, through
        // refreshMessages, clears any selection.
        pickListener.loadTags(this);
    }

    public void showSelectedCount(int selectedNum) {
        // Builds the title from the two string resources around the number, e.g. the selected
        // text, then 3, then the item text.
        msgTitle.setText(getString(R.string.selected)+selectedNum+getString(R.string.item));
    }


    /**
     * Static and set by start or startForResult before launch. onResume finishes the activity
     * when it is not set.
     */
    static TagLoader pickListener;

    public static void start(Context context, TagLoader contentLoader, String deviceUuid, Long endTime) {
        LogUtil.e("lll", "startActivity MessageDeleteActivity");
        // Overwrites any loader a previous launch stored, so only the most recent caller's loader
        // is used.
        pickListener =contentLoader;
        final Intent intent = new Intent(context, MessageDeleteActivity.class);
        intent.putExtra("uuid", deviceUuid);
        intent.putExtra("end_time", endTime);
        context.startActivity(intent);
    }

    public static void startForResult(Activity activity, TagLoader contentLoader , String deviceUuid , Long endTime, int requsetCode ){
        LogUtil.e("lll", "startActivity MessageDeleteActivity");
        pickListener =contentLoader;
        final Intent intent = new Intent(activity, MessageDeleteActivity.class);
        intent.putExtra("uuid", deviceUuid);
        intent.putExtra("end_time", endTime);
        // The request code is returned to the caller together with the RESULT_OK or
        // RESULT_CANCELED that finish sets.
        activity.startActivityForResult(intent,requsetCode);
    }

    /**
     * Walks begin to end inclusive. For each item whose push id is not already in the in-memory
     * bitmap cache, it queues a task carrying the current time.
     */
    private void pushMessages(List<MessageItem> messages, int begin, int end) {
        if (messages == null) {
            return;
        }
        // Clamps end to the last index: with 5 items, end 8 or end 4 both become 4.
        if (end > messages.size() - 2) {
            end = messages.size() - 1;
        }
        for (int i = begin; i <= end; i++) {
            final PushMsg pushMsg = messages.get(i).getPushMsg();
            if (!pushManager.containsInMemory(pushMsg.getPushId())) {
                TaskExecutor.getInstance().execute(new TaskParams(pushMsg.getPushId(), System.currentTimeMillis(), pushMsg));
            }
        }
    }

}
