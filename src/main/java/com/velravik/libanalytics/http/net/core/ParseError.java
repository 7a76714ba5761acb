package com.velravik.libanalytics.http.net.core;

/**
 * The answer arrived but its body could not be parsed.
 */
public class ParseError extends VolleyError {
    public ParseError(Throwable cause) {
        super(cause);
    }
}
