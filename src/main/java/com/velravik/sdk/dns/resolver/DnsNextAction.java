/*
 * onNext handler of the DNS pipeline. It only logs, because results reach DnsErrorAction as
 * errors.
 */
package com.velravik.sdk.dns.resolver;

import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

class DnsNextAction implements Action1<Object> {
    final DnsResolver resolver;

    DnsNextAction(DnsResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public void call(Object o) {
        LogUtil.i("dnsParse", "next o = " + o);
    }
}
