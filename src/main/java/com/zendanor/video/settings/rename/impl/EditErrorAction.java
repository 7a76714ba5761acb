package com.zendanor.video.settings.rename.impl;

import g.d.b_2;

class EditErrorAction implements b_2<Throwable> {

    final DeviceRenamerImpl parent;

    EditErrorAction(DeviceRenamerImpl parent) {
        this.parent = parent;
    }

    /**
     * Uses the same " -" prefix format as SetDeviceNameCallback failures.
     */
    @Override
    public void call(Throwable throwable) {
        parent.view.onRenameFailed(" -" + throwable.getMessage());
    }
}
