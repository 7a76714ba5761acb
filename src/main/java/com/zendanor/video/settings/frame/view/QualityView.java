/*
 * Callbacks a quality presenter uses to show the stored quality, confirm a set, or report an
 * error.
 */
package com.zendanor.video.settings.frame.view;

import com.zendanor.video.mvp.view.BaseView;

public interface QualityView extends BaseView {

  void onQualitySet(int quality);

  void showQuality(int quality);

  void onError(String msg);
}
