/*
 * Throwable that carries a parsed DNS result out of the Rx pipeline as an error. The first success
 * therefore skips the remaining steps and goes straight to DnsErrorAction.
 */
package com.velravik.sdk.dns.resolver;

import com.velravik.sdk.dns.DnsParseResult;

public class DnsParseSuccessException extends Throwable {
    private DnsParseResult result;

    public DnsParseSuccessException(String detailMessage, DnsParseResult result) {
        super(detailMessage);
        this.result = result;
    }

    public DnsParseResult getResult() {
        return result;
    }

    /**
     * backupUrl is accepted but not stored.
     */
    public DnsParseSuccessException(String detailMessage, DnsParseResult result, String backupUrl, Throwable throwable) {
        super(detailMessage, throwable);
        this.result = result;
    }
}
