/*
 * Throwable that signals no DNS endpoint returned a result; raised by DnsResultToErrorMapper and
 * handled in DnsErrorAction.
 */
package com.velravik.sdk.dns.resolver;

public class DnsParseFailedException extends Throwable {
    public DnsParseFailedException(String detailMessage) {
        super(detailMessage);
    }

    public DnsParseFailedException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
