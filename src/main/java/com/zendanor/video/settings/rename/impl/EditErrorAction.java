/*
 * Reports an alias-service error to the view as a failure whose text is the error message prefixed
 * with " -".
 */
package com.zendanor.video.settings.rename.impl;

import rx.functions.Action1;

class EditErrorAction implements Action1<Throwable> {

    final DeviceRenamerImpl parent;

    EditErrorAction(DeviceRenamerImpl parent) {
        this.parent = parent;
    }

    @Override
    public void call(Throwable throwable) {
        parent.view.onRenameFailed(" -" + throwable.getMessage());
    }
}
