/*
 * Binds the FileExplore screen's views to its fields and attaches four click listeners, using
 * ButterKnife's Utils lookups, which throw when a required id is missing or has the wrong type.
 * The constructor fills the target's fields and also keeps each clickable view in a field of its
 * own so that unbind can detach its listener later. unbind nulls every bound field and listener
 * and works once per binding, because a second call throws.
 */
package com.zendanor.video.localfile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class FileExplore_ViewBinding implements Unbinder {
  private FileExplore target;
  private View backView;
  private View selectAllView;
  private View deleteView;
  private View editFilesView;

  @UiThread
  public FileExplore_ViewBinding(FileExplore target) {
    // The target's window decor view is the lookup root, so every id below must exist somewhere in
    // that window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileExplore_ViewBinding(FileExplore target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    View view;
    // Each clickable view is found once as a plain View, cast to its field type, kept in a binding
    // field and then given its listener; the kept reference is what unbind clears.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // The listener is given both this binding and the target.
    view.setOnClickListener(new FileExploreBackClickListener(this,target));
    target.mPopupBar = Utils.findRequiredView(source, R.id.popup_bar, "field 'mPopupBar'");
    target.titlebar = Utils.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    view = Utils.findRequiredView(source, R.id.select_all, "field 'mSelectAllBtn' and method 'onClick'");
    target.mSelectAllBtn = Utils.castView(view, R.id.select_all, "field 'mSelectAllBtn'", RelativeLayout.class);
    selectAllView = view;
    view.setOnClickListener(new FileExploreSelectAllClickListener(this,target));
    target.mImgSelectAll = Utils.findRequiredViewAsType(source, R.id.img_select_all, "field 'mImgSelectAll'", ImageView.class);
    target.mTestSelectAll = Utils.findRequiredViewAsType(source, R.id.text_select_all, "field 'mTestSelectAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'mDeleteBtn' and method 'onClick'");
    target.mDeleteBtn = Utils.castView(view, R.id.delete, "field 'mDeleteBtn'", RelativeLayout.class);
    deleteView = view;
    view.setOnClickListener(new FileExploreDeleteClickListener(this,target));
    target.mSelectNumTv = Utils.findRequiredViewAsType(source, R.id.select_num, "field 'mSelectNumTv'", TextView.class);
    target.llGalleryNoFile = Utils.findRequiredViewAsType(source, R.id.ll_gallery_no_file, "field 'llGalleryNoFile'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_files_tv, "field 'tvEditFile' and method 'onClick'");
    target.tvEditFile = Utils.castView(view, R.id.edit_files_tv, "field 'tvEditFile'", TextView.class);
    editFilesView = view;
    view.setOnClickListener(new FileExploreEditFilesClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    FileExplore target = this.target;
    // Clearing target first marks the binding as spent, so a repeated call fails here instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mBack = null;
    target.mPopupBar = null;
    target.titlebar = null;
    target.mSelectAllBtn = null;
    target.mImgSelectAll = null;
    target.mTestSelectAll = null;
    target.mDeleteBtn = null;
    target.mSelectNumTv = null;
    target.llGalleryNoFile = null;
    target.tvEditFile = null;

    // Listeners are removed through the kept view references, because the target's matching fields
    // were already nulled above.
    backView.setOnClickListener(null);
    backView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    editFilesView.setOnClickListener(null);
    editFilesView = null;
  }
}
