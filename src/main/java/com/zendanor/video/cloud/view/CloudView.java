/*
 * View contract the cloud presenter's callbacks drive: showing the list, showing an error message
 * and ending loading.
 */
package com.zendanor.video.cloud.view;

import com.zendanor.video.mvp.view.BaseView;
import com.zendanor.video.cloud.model.CloudInfo;

import java.util.List;

public interface CloudView extends BaseView {

    void showError(String msg);

    void hideLoading();

    void showCloudInfos(List<CloudInfo> cloudInfos);
}
