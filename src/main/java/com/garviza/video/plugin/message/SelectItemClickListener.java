/*
 * Handles a tap on one tag row. It stores that row's label and position on the adapter's fragment,
 * redraws the old and new rows, and passes the label and both positions to the fragment's filter
 * listener if one is set.
 */
package com.garviza.video.plugin.message;

import android.view.View;

class SelectItemClickListener implements View.OnClickListener {
  final IconTextAdapter adapter;
  final int position;

  SelectItemClickListener(IconTextAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    adapter.fragment.allTagLabel = adapter.labels[position];
    int old = adapter.fragment.selectedTagPosition;
    adapter.fragment.selectedTagPosition = position;
    // Both rows are redrawn so the old one loses its highlight; tapping the row already selected
    // redraws that row twice.
    adapter.notifyItemChanged(old);
    adapter.notifyItemChanged(adapter.fragment.selectedTagPosition);
    if (adapter.fragment.filterListener != null) {
      adapter.fragment.filterListener.onLoadRequested(adapter.fragment.allTagLabel, old, position);
    }
  }
}
