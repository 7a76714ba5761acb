/*
 * Binds AIprotocolActivity's four annotated view fields and its two click handlers to views in a
 * layout, and undoes this in unbind. The constructor looks up each view by id, then attaches
 * debouncing click listeners that call onClickOpenAi and onClickSkipAi on the activity. unbind
 * clears the fields and the listeners and may run only once.
 */
package com.garviza.video.plugin.c314.aiprotocal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class AIprotocolActivity_ViewBinding implements Unbinder {
  private AIprotocolActivity target;

  private View openAiView;

  private View skipAiView;

  @UiThread
  public AIprotocolActivity_ViewBinding(AIprotocolActivity target) {
    // The one-argument form uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AIprotocolActivity_ViewBinding(final AIprotocolActivity target, View source) {
    this.target = target;

    View view;
    // The string argument names the field or method for the error raised when a required view is
    // missing or has the wrong type.
    target.aiPage = Utils.findRequiredViewAsType(source, R.id.ai_page, "field 'aiPage'", ViewPager.class);
    target.aiDotLayout = Utils.findRequiredViewAsType(source, R.id.ai_layout_dot, "field 'aiDotLayout'", ViewGroup.class);
    target.tvAiTitle = Utils.findRequiredViewAsType(source, R.id.tv_ai_title, "field 'tvAiTitle'", TextView.class);
    target.tvAiContent = Utils.findRequiredViewAsType(source, R.id.tv_ai_content, "field 'tvAiContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_ai, "method 'onClickOpenAi'");
    // The clickable views are kept so that unbind can detach their listeners.
    openAiView = view;
    view.setOnClickListener(new OpenAiClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_skip_ai, "method 'onClickSkipAi'");
    skipAiView = view;
    view.setOnClickListener(new SkipAiClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AIprotocolActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aiPage = null;
    target.aiDotLayout = null;
    target.tvAiTitle = null;
    target.tvAiContent = null;

    openAiView.setOnClickListener(null);
    openAiView = null;
    skipAiView.setOnClickListener(null);
    skipAiView = null;
  }
}
