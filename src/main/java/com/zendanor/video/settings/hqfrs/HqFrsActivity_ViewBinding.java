/*
 * Binds HqFrsActivity's switch, face list, empty view and status layout by resource id, and routes
 * clicks on the back title to the activity. The one-argument constructor uses the window's decor
 * view as the lookup root. unbind nulls the fields and detaches the back click listener, and it
 * can run only once.
 */
package com.zendanor.video.settings.hqfrs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class HqFrsActivity_ViewBinding implements Unbinder {
  private HqFrsActivity target;

  private View backView;

  @UiThread
  public HqFrsActivity_ViewBinding(HqFrsActivity target) {
    // The decor view spans the whole window, so the ids in the activity's content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HqFrsActivity_ViewBinding(final HqFrsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type.
    target.hqStb = Utils.findRequiredViewAsType(source, R.id.velravik_setting_hq_stb, "field 'hqStb'", Switch.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_faceuser, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.mEmpty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmpty_view'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_hqfrs_status, "field 'linearLayout'", LinearLayout.class);
    // The back view is kept in backView so unbind can detach its click listener.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClickBack'");
    backView = view;
    // BackClickListener receives both this binding and the activity target.
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    HqFrsActivity target = this.target;
    // A second unbind finds target null and throws instead of touching the cleared views.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.hqStb = null;
    target.mRecyclerView = null;
    target.mEmpty_view = null;
    target.linearLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
