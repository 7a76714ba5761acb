/*
 * Wires NpsQAActivity's annotated view fields and click handlers to the views in its inflated
 * layout. The constructor looks up each required id, casts it to the field's type and attaches a
 * separate debouncing listener to each clickable view. Those clickable views are kept in fields so
 * that unbind, after nulling the activity's view fields, can detach their listeners.
 */
package com.garviza.video.plugin.c314.nps;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.widget.PluginEditTextCompat;

public class NpsQAActivity_ViewBinding implements Unbinder {
  private NpsQAActivity target;

  private View npsPolicyView;

  private View noView;

  private View startView;

  private View nextView;

  private View backView;

  @UiThread
  public NpsQAActivity_ViewBinding(NpsQAActivity target) {
    // The one-argument form searches the activity window's decor view, so it must run after
    // setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NpsQAActivity_ViewBinding(NpsQAActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted description names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'title'", TextView.class);
    target.mLayoutNpsMain = Utils.findRequiredViewAsType(source, R.id.layout_nps_main, "field 'mLayoutNpsMain'", LinearLayout.class);
    target.mTvNpsTitle = Utils.findRequiredViewAsType(source, R.id.tv_nps_title, "field 'mTvNpsTitle'", TextView.class);
    target.mTvStartDesc = Utils.findRequiredViewAsType(source, R.id.tv_start_desc, "field 'mTvStartDesc'", TextView.class);
    // A view that is both a field and a click target is found once, cast separately and then
    // stored for unbind. Its description names both the field and the handler for error messages.
    view = Utils.findRequiredView(source, R.id.tv_nps_policy, "field 'mTvNpsPolicy' and method 'onClickNpsPolicy'");
    target.mTvNpsPolicy = Utils.castView(view, R.id.tv_nps_policy, "field 'mTvNpsPolicy'", TextView.class);
    npsPolicyView = view;
    // Each clickable view gets its own listener holding this binding and the target.
    view.setOnClickListener(new PolicyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'mTvNo' and method 'onClickBack'");
    target.mTvNo = Utils.castView(view, R.id.tv_no, "field 'mTvNo'", TextView.class);
    noView = view;
    view.setOnClickListener(new NoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'mTvStart' and method 'onClickStartQ'");
    target.mTvStart = Utils.castView(view, R.id.tv_start, "field 'mTvStart'", TextView.class);
    startView = view;
    view.setOnClickListener(new StartClickListener(this, target));
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mImgIsStar = Utils.findRequiredViewAsType(source, R.id.img_is_star, "field 'mImgIsStar'", ImageView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.etEssay = Utils.findRequiredViewAsType(source, R.id.et_essay, "field 'etEssay'", PluginEditTextCompat.class);
    target.tvTextCount = Utils.findRequiredViewAsType(source, R.id.tv_text_count, "field 'tvTextCount'", TextView.class);
    target.layoutEssay = Utils.findRequiredViewAsType(source, R.id.layout_essay, "field 'layoutEssay'", RelativeLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.layoutStar = Utils.findRequiredViewAsType(source, R.id.layout_star, "field 'layoutStar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClickNextQ'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new NextClickListener(this, target));
    // The back icon has no field, only a handler, so only its view is stored. BackClickListener
    // forwards its taps to onClickBack.
    view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    NpsQAActivity target = this.target;
    // Calling unbind twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound view field on the activity is nulled, so the activity stops holding the views.
    target.title = null;
    target.mLayoutNpsMain = null;
    target.mTvNpsTitle = null;
    target.mTvStartDesc = null;
    target.mTvNpsPolicy = null;
    target.mTvNo = null;
    target.mTvStart = null;
    target.mNestedScrollView = null;
    target.mImgIsStar = null;
    target.tvQuestion = null;
    target.recyclerView = null;
    target.etEssay = null;
    target.tvTextCount = null;
    target.layoutEssay = null;
    target.ratingBar = null;
    target.tvStar = null;
    target.layoutStar = null;
    target.tvNext = null;

    // Removing the listeners means the stored views no longer hold the listener objects, which
    // reference both this binding and the activity.
    npsPolicyView.setOnClickListener(null);
    npsPolicyView = null;
    noView.setOnClickListener(null);
    noView = null;
    startView.setOnClickListener(null);
    startView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
