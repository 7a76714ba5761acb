package com.zendanor.video.device.videotype;

import com.garviza.video.plugin.R;
import com.zendanor.video.cloud.CloudInfoHelper;
import com.zendanor.video.cloud.model.CloudInfo;

/**
 * Creates and shows the cloud banner once, if the fragment is still attached.
 */
class CloudCreateViewRunnable implements Runnable {
    final CloudAndSdFragment fragment;
    final CloudInfo cloudProduct;

    CloudCreateViewRunnable(CloudAndSdFragment fragment, CloudInfo cloudProduct) {
        this.fragment = fragment;
        this.cloudProduct = cloudProduct;
    }

    @Override
    public void run() {
        // The viewController check limits the banner to one creation. A detached fragment has no
        // activity, so nothing is created.
        if (fragment.viewController == null && fragment.getActivity() != null) {
            fragment.viewController = CloudInfoHelper.createBanner(
                    fragment.getActivity(), cloudProduct, fragment.device,
                    R.id.rl_video_top, false);
            fragment.viewController.show();
        }
    }
}
