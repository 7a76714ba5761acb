/*
 * Runs an NPS questionnaire screen. onCreate reads sn and deviceName from the intent and the
 * locale, then asks the presenter for survey info, which comes back through showNpsInfo or
 * showError. Tapping start hides the intro and requests the first question, and each showQuestion
 * swaps between option list, star rating and free-text layouts. Tapping next sends the answer,
 * then either submits the survey when the next id is "-1" or requests the next question.
 * Submission results arrive through onCommitSuccess or showTip, and both dismiss the shared
 * loading dialog.
 */
package com.garviza.video.plugin.c314.nps;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.VelravikApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.specialvideo.H5WebViewActivity;
import com.garviza.video.plugin.c314.nps.beans.NpsInfo;
import com.garviza.video.plugin.c314.nps.beans.NpsOption;
import com.garviza.video.plugin.c314.nps.beans.QuestionInfo;
import com.garviza.video.plugin.widget.PluginEditTextCompat;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.dialog.LoadingDialog;
import com.zendanor.video.util.ToastUtil;
import com.google.gson.Gson;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NpsQAActivity extends BaseActivity implements NpsQAContract.View {

    static final String TAG = NpsQAActivity.class.getSimpleName();

    /********* bind view start *******/
    @BindView(R.id.tv_titlebar_title)
    TextView title;
    @BindView(R.id.layout_nps_main)
    LinearLayout mLayoutNpsMain;
    @BindView(R.id.tv_nps_title)
    TextView mTvNpsTitle;
    @BindView(R.id.tv_start_desc)
    TextView mTvStartDesc;
    @BindView(R.id.tv_nps_policy)
    TextView mTvNpsPolicy;
    @BindView(R.id.tv_no)
    TextView mTvNo;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.img_is_star)
    ImageView mImgIsStar;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.et_essay)
    PluginEditTextCompat etEssay;
    @BindView(R.id.tv_text_count)
    TextView tvTextCount;
    @BindView(R.id.layout_essay)
    RelativeLayout layoutEssay;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.layout_star)
    LinearLayout layoutStar;
    @BindView(R.id.tv_next)
    TextView tvNext;


    /********* bind view end *******/

    boolean required; // 当前答题必填或者选填
    String nextQuestionId;// 当前答题下一题的id
    String questionNextId; // the question's own next id, before any option sets nextQuestionId
    CommonAdapter<NpsOption> adapter; // 选择题时使用的adapter
    int selectedIndex = -1; // 单选题时，选中的选项 radio
    boolean singleChoice; // 正在作答的题目是否为单选题
    int selectedCount; // multiple choices题目，选择的选项个数
    String answer; // 答案
    /**
     * Overwritten with 1000 whenever an essay question is shown, so 500 is only the starting
     * value.
     */
    int maxTextLength = 500; // 问答题最长限制
    private String questionId;
    /**
     * Set from the question in showQuestion. onClickNextQ picks its answer path from it and clears
     * it after each non-final answer.
     */
    private String questionType;

    /**
     * Both come from the configuration locale in onCreate. They are joined as a lower-case tag for
     * submission and the policy page, e.g. zh and CN give zh-cn.
     */
    private String language;
    private String country;
    private String endDesc; // 提交成功后显示的结束语
    private String sn;
    /**
     * Options chosen on the current question. onClickNextQ serialises them and clears the list
     * before the next question.
     */
    List<String> selectedOptions = new ArrayList<>();
    private String deviceName;

    /**
     * Set in onCreate by provideWithParams. Loading, answering, moving between questions and
     * submitting all go through it.
     */
    NpsQAContract.Presenter presenter;

    /**
     * The adapter starts empty and is created on the start tap. showQuestion fills it for option
     * questions, so this has to run before the first question is shown.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new NpsLinearLayoutManager(this, this, OrientationHelper.VERTICAL, false));
        adapter = new NpsOptionAdapter(this, this, R.layout.layout_item_nps_option, new ArrayList<NpsOption>());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Next is dimmed to half opacity while disabled and restored to full opacity when enabled.
     */
    final void setNextEnabled(boolean enabled) {
        tvNext.setEnabled(enabled);
        if (enabled) {
            tvNext.setAlpha(1f);
        } else {
            tvNext.setAlpha(0.5f);
        }
    }

    /**
     * Both the title-bar back icon and the decline text land here, and leave the screen as a
     * normal back press.
     */
    @OnClick({R.id.img_titlebar_left, R.id.tv_no})
    void onClickBack() {
        onBackPressed();
    }

    /**
     * The recycler is prepared before the presenter shows the first question, because option
     * questions fill its adapter.
     */
    @OnClick(R.id.tv_start)
    void onClickStartQ() {
        initRecyclerView();
        mLayoutNpsMain.setVisibility(View.GONE);
        presenter.showFirstQuestion();
    }

    @OnClick(R.id.tv_next)
    void onClickNextQ() {
        if (TextUtils.equals(questionType, "essay")) {
            answer = etEssay.getText().toString();
            presenter.answerQuestion(questionId, answer, "");
        } else {
            // With no option selected, answer keeps its previous value.
            if (selectedOptions.size() > 0) {
                String[] array = new String[selectedOptions.size()];
                selectedOptions.toArray(array);
                // Selections are sent as a JSON array, e.g. options a and b become ["a","b"].
                answer = new Gson().toJson(array);
            }
            String essay = "";
            // Extra text is sent only while the essay layout is visible; otherwise an empty string
            // is sent.
            if (layoutEssay.getVisibility() == View.VISIBLE) {
                essay = etEssay.getText().toString();
            }
            presenter.answerQuestion(questionId, answer, essay);
        }
        // "-1" 表示没有下一题，直接提交问卷
        if (TextUtils.equals("-1", nextQuestionId)) {
            // Submission uses the lower-case language-country tag plus the bare country, e.g. en
            // and GB give en-gb and GB.
            presenter.commitNps(sn, (language + "-" + country).toLowerCase(), country);
        } else {
            // Per-question state is cleared before the next question loads, so its answer does not
            // carry over the previous text or options.
            questionId = "";
            questionType = "";
            answer = "";
            etEssay.setText("");
            selectedOptions.clear();
            presenter.showQuestion(nextQuestionId);
        }
    }

    /**
     * Opens the privacy terms page in the in-app web view under the privacy policy title, passing
     * country and the lower-case language-country tag in the query.
     */
    @OnClick(R.id.tv_nps_policy)
    void onClickNpsPolicy() {
        String url = "https://terms.vendor.example/minisite/cloudservice/ai-life-china/terms.htm?country="
                + country + "&language="
                + (language + "-" + country).toLowerCase() + "&branchId=201&version=20210511";
        Log.i(TAG, "onClickNpsPolicy country: " + country + "  language: " + language);
        H5WebViewActivity.start(this, getString(R.string.privacy_policy), url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nps);
        ButterKnife.bind(this);

        title.setText(R.string.nps_title);

        //初始化操作
        presenter = provideWithParams(NpsPresenterImpl.class, this);

        sn = getIntent().getStringExtra("sn");
        deviceName = getIntent().getStringExtra("deviceName");
        Log.i(TAG, "sn: " + sn);
        Locale locale = getResources().getConfiguration().locale;
        country = locale.getCountry();
        language = locale.getLanguage();
        // The result comes back through showNpsInfo, or through showError, which closes the
        // screen.
        presenter.loadNpsInfo(sn);
        etEssay.setOnTouchListener(new NpsQATouchListener(this));
        etEssay.addTextChangedListener(new NpsEditTextWatcher(this));

        int currentTextColor = mTvNo.getCurrentTextColor();
        SpannableString spannableString = new SpannableString(getString(R.string.nps_policy_hint2));
        //整段文字使用与mTvNo相同的颜色
        ForegroundColorSpan span = new ForegroundColorSpan(currentTextColor);
        spannableString.setSpan(span, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Only non-Chinese languages get a separating space before the coloured policy text.
        if (!TextUtils.equals("zh", language)) {
            mTvNpsPolicy.append(" ");
        }
        mTvNpsPolicy.append(spannableString);
    }

    /**
     * Tapping outside cannot cancel the dialog. The result callbacks dismiss it through
     * LoadingDialog.getCurrent().
     */
    @Override
    public void onLoading() {
        LoadingDialog.createLoading(this).show();
        LoadingDialog.getCurrent().setCanceledOnTouchOutside(false);
    }

    /**
     * Gives one star per option with whole-star steps, reset to zero with an empty label; e.g.
     * five options give a five-star bar. RatingChangeListener receives the option list along with
     * this activity.
     */
    private void initRatingBar(final List<NpsOption> ratingStr) {
        RatingBar bar = ratingBar;
        bar.setNumStars(ratingStr.size());
        bar.setStepSize(1.0f);
        bar.setRating(0);
        tvStar.setText("");
        Log.i(TAG, "initRatingBar ratingStr: " + ratingStr.toString());
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this, ratingStr));
    }

    /**
     * Shows the end text kept from showNpsInfo, or a default success message when that text is
     * empty. Then it dismisses loading, re-enables login on the application and closes the screen.
     */
    @Override
    public void onCommitSuccess() {
        Log.d(TAG, "commitNPS commitNpsSuccess " + endDesc);
        if (TextUtils.isEmpty(endDesc)) {
            ToastUtil.showShortMessage(NpsQAActivity.this, getString(R.string.nps_commit_success));
        } else {
            ToastUtil.showShortMessage(NpsQAActivity.this, endDesc);
        }

        LoadingDialog loadingDialog = LoadingDialog.getCurrent();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        VelravikApplication.getInstance().setLoginEnabled(true);
        finish();
    }

    /**
     * Both arguments are ignored. A generic failure toast is shown and loading is dismissed, but
     * the screen stays open.
     */
    @Override
    public void showTip(String tipTitle, String tipMessage) {
        ToastUtil.showShortMessage(NpsQAActivity.this, getString(R.string.setting_fail_operation));
        LoadingDialog loadingDialog = LoadingDialog.getCurrent();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * sn and deviceName travel as intent extras that onCreate reads back.
     */
    public static void start(Context context, String sn, String deviceName) {
        Intent intent = new Intent(context, NpsQAActivity.class);
        intent.putExtra("sn", sn);
        intent.putExtra("deviceName", deviceName);
        context.startActivity(intent);
    }

    @Override
    public void showNpsInfo(NpsInfo npsInfo) {
        LoadingDialog loadingDialog = LoadingDialog.getCurrent();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        mTvNpsTitle.setText(npsInfo.getTitle());
        // Without a start text in the info, the intro falls back to the nps_desc format filled
        // with the device name.
        if (TextUtils.isEmpty(npsInfo.getStartDesc())) {
            String desc = String.format(getString(R.string.nps_desc), deviceName);
            mTvStartDesc.setText(desc);
        } else {
            mTvStartDesc.setText(npsInfo.getStartDesc());
        }
        endDesc = npsInfo.getEndDesc();

    }

    /**
     * Any load failure closes the screen. A toast appears only for a non-empty message.
     */
    @Override
    public void showError(String errorCode, String errorMsg) {
        LoadingDialog loadingDialog = LoadingDialog.getCurrent();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtil.showShortMessage(NpsQAActivity.this, errorMsg);
        }
        finish();
    }

    @Override
    public void showQuestion(QuestionInfo questionInfo, int curIndex, int totalCount) {
        questionId = questionInfo.getId();
        nextQuestionId = questionInfo.getqNextId();
        // The last position forces submission, e.g. curIndex 5 of totalCount 5 sets the next id to
        // "-1" whatever the question names.
        if (curIndex == totalCount) {
            nextQuestionId = "-1";
        }
        questionNextId = nextQuestionId;
        tvQuestion.setText(questionInfo.getQuestion());
        // The type is kept in the field for onClickNextQ and in a local for the switch. A type
        // outside the four cases changes no layout.
        String questionType = this.questionType = questionInfo.getType();
        switch (questionType) {
            // Single-choice questions hide the keyboard and the other layouts and clear the
            // selection. They fill the shared adapter only when options are non-null; multioption
            // differs only in singleChoice being false.
            case "option":
                toggleSoftInput(false, etEssay);
                recyclerView.setVisibility(View.VISIBLE);
                layoutEssay.setVisibility(View.GONE);
                layoutStar.setVisibility(View.GONE);
                singleChoice = true;
                selectedIndex = -1;
                selectedCount = 0;
                if (questionInfo.getOptions() != null) {
                    adapter.setmDatas(questionInfo.getOptions());
                    adapter.notifyDataSetChanged();
                }
                break;
            case "multioption":
                toggleSoftInput(false, etEssay);
                recyclerView.setVisibility(View.VISIBLE);
                layoutEssay.setVisibility(View.GONE);
                layoutStar.setVisibility(View.GONE);
                singleChoice = false;
                selectedIndex = -1;
                selectedCount = 0;
                if (questionInfo.getOptions() != null) {
                    adapter.setmDatas(questionInfo.getOptions());
                    adapter.notifyDataSetChanged();
                }
                break;
            // Star questions build the rating bar from the option list.
            case "star":
                toggleSoftInput(false, etEssay);
                layoutStar.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                layoutEssay.setVisibility(View.GONE);
                initRatingBar(questionInfo.getOptions());
                break;
            case "essay":
                // The essay limit becomes 1000, enforced by a length filter, and the counter
                // starts at 0/1000. The field is focused before the keyboard opens.
                maxTextLength = 1000;
                etEssay.setText("");
                etEssay.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxTextLength)});
                tvTextCount.setText(0 + "/" + maxTextLength);
                etEssay.requestFocus();
                toggleSoftInput(true, etEssay);
                layoutEssay.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                layoutStar.setVisibility(View.GONE);
                break;
        }
        required = questionInfo.isRequired();
        // Required questions show the star marker and start with next disabled. Optional ones
        // start with next enabled.
        if (required) {
            mImgIsStar.setVisibility(View.VISIBLE);
            setNextEnabled(false);
        } else {
            mImgIsStar.setVisibility(View.GONE);
            setNextEnabled(true);
        }
        if (TextUtils.equals("-1", nextQuestionId)) {
            tvNext.setText(R.string.nps_commit);
        } else {
            // Non-final steps show a step label, e.g. curIndex 2 and totalCount 5 fill nps_next
            // with "2" and "5". The last step reads as commit.
            String nextText = String.format(getString(R.string.nps_next), "" + curIndex, "" + totalCount);
            tvNext.setText(nextText);
        }
    }
}
