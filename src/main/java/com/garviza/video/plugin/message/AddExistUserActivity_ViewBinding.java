/*
 * Connects AddExistUserActivity to its layout in the Butter Knife style. The constructor finds the
 * list, the empty text and the title by id and assigns them to the activity's fields. It then
 * attaches click listeners to the hint text and the back arrow and keeps both of those views.
 * unbind reverses all of this once.
 */
package com.garviza.video.plugin.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class AddExistUserActivity_ViewBinding implements Unbinder {
  private AddExistUserActivity target;

  /**
   * Kept only so unbind can detach the hint text's click listener.
   */
  private View view2131297848;

  /**
   * Kept only so unbind can detach the back arrow's click listener.
   */
  private View view2131296927;

  @UiThread public AddExistUserActivity_ViewBinding(AddExistUserActivity target) {
    // Searches from the window's decor view, so setContentView must already have run, as it does
    // in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public AddExistUserActivity_ViewBinding(final AddExistUserActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView =
        Utils.findRequiredViewAsType(source, R.id.recyclerview_faceuser, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.mEmpty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmpty_view'", TextView.class);
    target.msgTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'msgTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_exist_face_hint, "method 'existUserHint'");
    view2131297848 = view;
    view.setOnClickListener(new ExistUserHintClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
    view2131296927 = view;
    view.setOnClickListener(new BackClickListener(this,target));
  }

  @Override
  @CallSuper public void unbind() {
    AddExistUserActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmpty_view = null;
    target.msgTitle = null;

    view2131297848.setOnClickListener(null);
    view2131297848 = null;
    view2131296927.setOnClickListener(null);
    view2131296927 = null;
  }
}
