/*
 * Terminal handler of DnsResolver.runParse. The pipeline delivers both outcomes as errors, so this
 * action sorts them by exception type, reports a DNS resolution event built from the collected
 * logs, and tells the resolver to succeed or fail. A success exception whose DNS map is null still
 * counts as a failure.
 */
package com.velravik.sdk.dns.resolver;

import app.report.TimeAnalytics;

import com.garviza.foundation.logger.Log;
import com.velravik.libanalytics.http.enums.ActionType;
import com.velravik.libanalytics.http.enums.PeckerAction;
import com.velravik.libanalytics.http.enums.PeckerCategory;
import com.velravik.libanalytics.http.enums.PeckerType;
import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

class DnsErrorAction implements Action1<Throwable> {
    final DnsResolver resolver;
    /**
     * Start of the parse run, set in runParse; used for the elapsed time in both reports.
     */
    final long startTime;

    DnsErrorAction(DnsResolver resolver, long startTime) {
        this.resolver = resolver;
        this.startTime = startTime;
    }


    @Override
    public void call(Throwable throwable) {
        LogUtil.i("dnsParse", "throwable :" + throwable.getMessage());
        long t = System.currentTimeMillis();
        // No endpoint returned a result. The event is reported with code -4001, plus a timing
        // report with -1001 and the elapsed milliseconds.
        if (throwable instanceof DnsParseFailedException) {
            String userName = resolver.logCache.getUserName();
            String detail = resolver.logCache.joinLogs(resolver.logCache.getDnsLogs());

            Log.d("NewDnsManager", "detail: " + detail);
            resolver.logCache.reportVideoEvent(startTime,"null","null",t, PeckerType.EVENT_TYPE_LITTLE,PeckerCategory.EVENT_TYPE_GENERAL,PeckerAction.EVENT_TYPE_DNS_RESOLUTION, ActionType.NULL, 2,
                    "QueryA", null, -4001, detail,null,null, userName);
            TimeAnalytics.report("dns_parse", -1001, "dnsParse failed", System.currentTimeMillis() - startTime);

            LogUtil.i("dnsParse", "DnsParseFailedException ");
            resolver.onParseFailed("parse failed");
            LogUtil.i("dnsParse", "DnsParseFailedException end");
        } else if (throwable instanceof DnsParseSuccessException) {
            //解析域名成功，再从结果找到自己需要的域名对应的IP
            DnsParseSuccessException dnsParseSuccessException = (DnsParseSuccessException) throwable;
            // A response was parsed, but only a non-null DNS map goes to onParseSuccess; otherwise
            // the run fails and is reported with code -4002.
            if (dnsParseSuccessException.getResult().getDnsResult() != null) {
                String detail = resolver.logCache.joinLogs(resolver.logCache.getDnsLogs());
                String userName = resolver.logCache.getUserName();
                resolver.logCache.reportVideoEvent(startTime,"null","null",t, PeckerType.EVENT_TYPE_LITTLE,PeckerCategory.EVENT_TYPE_GENERAL,PeckerAction.EVENT_TYPE_DNS_RESOLUTION, ActionType.NULL, 1,
                        "QueryA", null, 0, detail, null,null, userName);
                // onParseSuccess drops this map if a result is already stored for the run.
                resolver.onParseSuccess(dnsParseSuccessException.getResult().getDnsResult());
            } else {
                //到最后还是失败了，修改状态
                resolver.onParseFailed("parse failed");
                String detail = resolver.logCache.joinLogs(resolver.logCache.getDnsLogs());
                String userName = resolver.logCache.getUserName();
                resolver.logCache.reportVideoEvent(startTime,"null","null",t, PeckerType.EVENT_TYPE_LITTLE,PeckerCategory.EVENT_TYPE_GENERAL,PeckerAction.EVENT_TYPE_DNS_RESOLUTION, ActionType.NULL, 2,
                        "QueryA", null, -4002, detail,null,null, userName);
            }
        } else {
            // Any other throwable, such as an exception thrown inside a pipeline step, only marks
            // the resolver failed and sends no report.
            resolver.onParseFailed("parse failed");
        }
        // Reset on every path through this handler, so the next run counts attempts from zero.
        resolver.attemptCount = 0;
    }
}
