/*
 * Shows the existing face users handed in through the launching intent, so the user can pick one
 * for the face being added. onCreate reads the intent extras, creates the presenter with this
 * activity as its FaceUserView, and fills the list. Item clicks go to
 * AddExistUserItemClickListener. Of the view callbacks, only onFaceUserAdded and showError act. A
 * successful add shows a toast, posts an EventBus event and closes the screen through the same
 * path as the back arrow.
 */
package com.garviza.video.plugin.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.message.widget.TextDescDialog;
import com.garviza.video.plugin.c314.setting.face_manage.FaceUserListAdapter;
import com.velravik.sdk.platform.entity.v5.UserFaceInfo;
import com.zendanor.video.base.beans.EventBusData;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.settings.hqfrs.FaceUserView;
import com.zendanor.video.settings.hqfrs.presenter.FaceUserPresenterImpl;
import com.zendanor.video.util.ToastUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.List;

public class AddExistUserActivity extends BaseActivity implements FaceUserView {
    @BindView(R.id.tv_titlebar_title)
    TextView msgTitle;
    @BindView(R.id.recyclerview_faceuser)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.empty_view)
    TextView mEmpty_view;
    /**
     * Built in onCreate with this activity as its FaceUserView, so the presenter's outcomes arrive
     * through the overridden callbacks below.
     */
    FaceUserPresenterImpl presenter;
    private LinearLayoutManager layoutManager;
    private FaceUserListAdapter adapter;
    /**
     * Taken from the intent's Serializable extra. The adapter is given this same reference, not a
     * copy made here.
     */
    private List<UserFaceInfo> userFaceList;
    String faceImageId;
    String faceUrl;

    /**
     * The extras must be read before initFaceUserList, which needs userFaceList. The list is
     * expected from the "face_user_list" extra that start() puts; without it the size() check
     * fails.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_exist_user);
        // Must run before msgTitle is used, since binding is what assigns the @BindView fields.
        ButterKnife.bind(this);
        msgTitle.setText(R.string.add_exist_user_title);
        faceImageId = getIntent().getStringExtra("face_image_id");
        faceUrl = getIntent().getStringExtra("face_url");
        userFaceList = (List<UserFaceInfo>) getIntent().getSerializableExtra("face_user_list");
        presenter = new FaceUserPresenterImpl(this);
        initFaceUserList();
    }

    /**
     * Builds a vertical list bound to userFaceList, with the row arrows hidden. The adapter is
     * attached even when the list is empty, so only the empty view tells the user there is nothing
     * to choose.
     */
    public void initFaceUserList() {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new FaceUserListAdapter(this);
        //这里记得设置
        adapter.setOnItemClickListener(new AddExistUserItemClickListener(this));

        // An empty list takes the first branch and leaves mRecyclerView's visibility as the layout
        // set it. A non-empty list hides the empty text and shows the list.
        if (userFaceList.size() <= 0) {
            mEmpty_view.setVisibility(View.VISIBLE);
        } else {
            mEmpty_view.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        adapter.setFaceUserInfoList(userFaceList);
        adapter.setShowArrow(false);//隐藏箭头
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Tapping the hint text opens the explanatory dialog built by TextDescDialog.
     */
    @OnClick(R.id.txt_exist_face_hint)
    public void existUserHint() {
        TextDescDialog.create(this).show();
    }

    /**
     * Both the back arrow and a successful add end here. Either way the result has code 1001 and
     * ADD_FACE_RESULT set to true before the activity finishes.
     */
    @OnClick(R.id.img_titlebar_left)
    void onClickBack() {
        Intent intent = new Intent();
        intent.putExtra("ADD_FACE_RESULT",true);
        setResult(1001,intent);
        finish();
    }

    /**
     * Puts the three extras that onCreate reads back under the same keys. The cast throws
     * ClassCastException if the given list's class does not implement Serializable.
     */
    public static void start(Context context,String faceImageId, String faceUrl, List<UserFaceInfo> faceUserInfoList ) {
        Intent intent = new Intent(context, AddExistUserActivity.class);
        intent.putExtra("face_image_id", faceImageId);
        intent.putExtra("face_url", faceUrl);
        intent.putExtra("face_user_list",(Serializable) faceUserInfoList);
        context.startActivity(intent);
    }


    @Override
    public void showFRSState(int openState) {

    }

    @Override
    public void showFaceUserList(List<UserFaceInfo> dataList) {

    }

    @Override
    public void onFaceUserDeleted(int position) {

    }

    /**
     * The event key "addFaceUserSuccessFreshMsg" is what subscribers match on to refresh after an
     * add. Changing it breaks them silently.
     */
    @Override
    public void onFaceUserAdded(String faceUserId) {
        ToastUtil.showShortMessage(this,getResources().getString(R.string.add_face_success));
        EventBus.getDefault().post(new EventBusData("addFaceUserSuccessFreshMsg", ""));
        onClickBack();
    }

    @Override
    public void onFaceUserUpdated(String faceUserId) {

    }

    /**
     * Maps the error text to a toast by substring, checked in order: 150004 or 150005 gives the
     * limit message, 150007 the non-compliant face message, 3001 the timeout message, and anything
     * else the generic failure. Because contains is used, a text such as "code 13001" also falls
     * into the 3001 branch. A null errorMsg throws NullPointerException.
     */
    @Override
    public void showError(String errorMsg) {

        if (errorMsg.contains("150004") || errorMsg.contains("150005")){
            ToastUtil.showShortResource(this, R.string.face_user_limit_failed);
        }else if (errorMsg.contains("150007")){
            ToastUtil.showShortResource(this, R.string.face_no_compliant);
        }else if(errorMsg.contains("3001")) {
            ToastUtil.showShortResource(this, R.string.net_time_out_failed);
        }else{
            ToastUtil.showShortResource(this, R.string.add_face_failed);
        }
    }

    @Override
    public void onFaceImagesDeleted(List<String> faceImageIds) {

    }

    @Override
    public void onFRSStateChanged(String result) {

    }

}
