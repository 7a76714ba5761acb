/*
 * Binds the view fields of a GalleryExplore from a root view and attaches click handlers to its
 * back, delete and select-all views. The constructor looks up every required view by id and stores
 * it on the target. unbind() later sets those fields to null and removes the three listeners.
 * Construct on the UI thread once the layout exists, and call unbind() at most once.
 */
package com.zendanor.video.localfile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class GalleryExplore_ViewBinding implements Unbinder {
  private GalleryExplore target;

  /**
   * These three views are kept here so unbind() can remove their listeners. The select-all view
   * has no field on the target, so this is its only stored reference.
   */
  private View backView;
  private View deleteView;
  private View selectAllView;

  @UiThread
  public GalleryExplore_ViewBinding(GalleryExplore target) {
    // The target's window decor view is the search root, so the layout must already be in place.
    // Otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalleryExplore_ViewBinding(final GalleryExplore target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", HackyViewPager.class);
    // The view is looked up once and then cast, so the same instance serves as the mBack field and
    // as the host of the click listener.
    View view = Utils.findRequiredView(source, R.id.back, "field 'mBack', method 'onClick', and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new GalleryExploreBackClickListener(this, target));

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mThumbGallery = Utils.findRequiredViewAsType(source, R.id.thumb_gallery, "field 'mThumbGallery'", Gallery.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", RelativeLayout.class);
    target.mThumbGalleryBottom = Utils.findRequiredViewAsType(source, R.id.thumb_gallery_bottom, "field 'mThumbGalleryBottom'", HackyGallery.class);
    target.rootSelectAll = Utils.findRequiredViewAsType(source, R.id.root_select_all, "field 'rootSelectAll'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'mDeleteBtn' and method 'onClick'");
    target.mDeleteBtn = Utils.castView(view, R.id.delete, "field 'mDeleteBtn'", RelativeLayout.class);
    deleteView = view;
    view.setOnClickListener(new GalleryExploreDeleteClickListener(this, target));

    target.mPopupBar = Utils.findRequiredViewAsType(source, R.id.popup_bar, "field 'mPopupBar'", FrameLayout.class);
    target.mIndexTv = Utils.findRequiredViewAsType(source, R.id.index, "field 'mIndexTv'", TextView.class);
    // This view is bound only for its click handler and is not stored on the target.
    view = Utils.findRequiredView(source, R.id.select_all, "method 'onClick'");
    selectAllView = view;
    view.setOnClickListener(new GalleryExploreSelectAllClickListener(this, target));

  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryExplore target = this.target;
    // The target is cleared on the first call, so a second unbind() lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    
    this.target = null;
    
    target.mViewPager = null;
    target.mBack = null;
    
    target.mTitle = null;
    target.mThumbGallery = null;
    target.mTitlebar = null;
    target.mThumbGalleryBottom = null;
    target.rootSelectAll = null;
    target.mDeleteBtn = null;
    target.mPopupBar = null;
    target.mIndexTv = null;
    
    // Each listener holds this binding and the target, so removing it stops the views from keeping
    // them reachable.
    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
  }
}
