/*
 * Shows the repeat-plan options as a single-choice list and returns the chosen RepeatBean to the
 * screen that started it. The caller's bean arrives as an Intent extra, and applyRepeatBean maps
 * it to the row to highlight. showPlans, the RepeatPlanView callback, builds the list adapter
 * around that row. Tapping a preset row sets repeatBean and closes the screen. Tapping the custom
 * row opens SelectWeekActivity, and its result comes back through onActivityResult. Every finish,
 * back included, posts RESULT_OK with the current repeatBean.
 */
package com.zendanor.video.settings.repeat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.velravik.sdk.device.constant.Weekday;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.settings.TimeZoneAdapter;
import com.zendanor.video.settings.ItemSelectListener;
import com.zendanor.video.settings.repeat.model.RepeatBean;
import com.zendanor.video.settings.repeat.options.OptionsLoader;
import com.zendanor.video.settings.repeat.options.RepeatPlanLoader;
import com.zendanor.video.settings.repeat.selectweek.SelectWeekActivity;

import java.io.Serializable;
import java.util.List;

public class RepeatPlanSelectActivity extends BaseActivity implements RepeatPlanView,ItemSelectListener{

  protected static final String deviceIdExtraKey = RepeatPlanSelectActivity.class.getName() + ".KEY_DEVICE_ID";
  /**
   * The class name is used as a prefix. The same key carries the incoming bean in start and the
   * outgoing bean in finish.
   */
  public static final String repeatBeanExtraKey = RepeatPlanSelectActivity.class.getName() + ".KEY_REPEAT_BEAN";

  @BindView(R.id.repeat_plan_select_lv)
  protected ListView repeatPlanLv;
  @BindView(R.id.tv_titlebar_title)
  TextView tvTitle;

  protected OptionsLoader presenter;
  protected RepeatBean repeatBean;
  /**
   * Row index in this class: 0 once, 1 everyday, 2 workday, 3 weekend, 4 custom.
   */
  protected int selectedPosition;

  /**
   * Keeps the last custom week set, so tapping the custom row again reopens the picker with those
   * days.
   */
  protected RepeatBean customRepeatBean = RepeatBean.custom();

  private void selectEveryday() {
    repeatBean = RepeatBean.everyday();
  }

  private void loadRepeatBean() {
    Intent intent = getIntent();
    if (intent == null) {
      finish();
    }

    // With no extra, the result defaults to the everyday preset.
    Serializable bean = intent.getSerializableExtra(repeatBeanExtraKey);

    if (bean != null) {
      repeatBean = (RepeatBean) bean;
      applyRepeatBean(repeatBean);
    } else {
      selectEveryday();
    }
  }

  public static void start(Activity activity, int requstCode, RepeatBean bean) {
    Intent intent = new Intent(activity, RepeatPlanSelectActivity.class);
    if (bean != null) {
      intent.putExtra(repeatBeanExtraKey, bean);
    }
    activity.startActivityForResult(intent, requstCode);
  }
  public static void startWithoutOnce(Activity activity, int requstCode, RepeatBean bean) {
    Intent intent = new Intent(activity, RepeatPlanSelectWithOutOnceActivity.class);
    if (bean != null) {
      intent.putExtra(repeatBeanExtraKey, bean);
    }
    activity.startActivityForResult(intent, requstCode);
  }

  /**
   * Passes this activity as the ItemSelectListener, so row taps reach onItemChosen.
   * selectedPosition decides which row is highlighted at first.
   */
  @Override
  public void showPlans(List<String> list) {
    repeatPlanLv.setAdapter(new TimeZoneAdapter(this,list,selectedPosition,this));

  }
  @Override
  public void finish() {
    Intent intent = new Intent();
    // The extra is attached on every close path, so the caller always gets RESULT_OK, even when
    // nothing was changed.
    intent.putExtra(repeatBeanExtraKey, repeatBean);
    setResult(RESULT_OK, intent);
    super.finish();
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 91 is the request code that onItemChosen passes to SelectWeekActivity.start.
    if (requestCode == 91) {
      if (resultCode == RESULT_OK && data != null) {
        Serializable bean = data.getSerializableExtra(SelectWeekActivity.repeatBeanExtraKey);
        if (bean != null && bean instanceof RepeatBean) {
          customRepeatBean = (RepeatBean) bean;
          // applyRepeatBean also replaces repeatBean and may move selectedPosition. For example,
          // picking Saturday and Sunday in the week picker highlights the weekend row. The screen
          // stays open, so the result is sent on a later finish.
          applyRepeatBean(customRepeatBean);
          isLightColor(selectedPosition);
        }
      }
    }
  }

  @OnClick(R.id.img_titlebar_left)
  void onClickBack() {
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_repeat_plan_select);
    // Binds the views before the title is set. loadRepeatBean runs before the loader is created,
    // so selectedPosition is already known when showPlans builds the adapter.
    ButterKnife.bind(this);
    loadRepeatBean();
    tvTitle.setText(R.string.repeat);
    presenter = new RepeatPlanLoader(this);
    presenter.load();
  }

  public void isLightColor(int currentPosition){
    selectedPosition = currentPosition;
    // The null checks let it be called before the views are bound or before showPlans has set an
    // adapter.
    if (repeatPlanLv != null&&repeatPlanLv.getAdapter()!=null){
      ((TimeZoneAdapter)repeatPlanLv.getAdapter()).setSelectedIndex(selectedPosition);
    }
  }

  @Override
  public void onItemChosen(View v, String value, int position) {
    selectedPosition = position;
    // The custom row does not close the screen. It opens the week picker seeded with the last
    // custom days.
    if (selectedPosition==4) {
      repeatBean = customRepeatBean;
      SelectWeekActivity.start(this, 91, repeatBean);
    }else {
      if (selectedPosition==0) {
        repeatBean = RepeatBean.once();
      }
      if (selectedPosition==1) {
        repeatBean = RepeatBean.everyday();
      }else if (selectedPosition==2) {
        repeatBean = RepeatBean.workday();
      }else if(selectedPosition==3){
        repeatBean = RepeatBean.weekend();
      }
      // Any row other than 0 to 4 leaves repeatBean unchanged and still closes.
      finish();
    }
  }


  protected void applyRepeatBean(RepeatBean bean) {
    repeatBean = bean;

    // A null or empty week is the once plan, so it maps to row 0.
    if (bean.getWeek() != null && !bean.getWeek().isEmpty()) {
      List<Weekday> weeks = bean.getWeek();

      // The masks for everyday, workday and weekend are distinct, and isCustom excludes all three.
      // So exactly one of these assignments runs. For example, [Saturday, Sunday] gives row 3.
      if (RepeatBean.isEveryday(weeks)) {
        selectedPosition = 1;
      }
      if (RepeatBean.isWorkday(weeks)) {
        selectedPosition = 2;
      }
      if (RepeatBean.isWeekend(weeks)) {
        selectedPosition = 3;
      }
      if (RepeatBean.isCustom(weeks)) {
        selectedPosition = 4;
        customRepeatBean = bean;
      }

    } else {
      selectedPosition = 0;
    }

  }

}
