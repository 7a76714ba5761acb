package com.velravik.libanalytics.http.net.core;

import java.util.Collections;
import java.util.Map;

/**
 * Cache metadata of responses. The analytics requests are never cached; a response only carries
 * its Entry (what its headers say about caching).
 */
public interface Cache {

    class Entry {
        public byte[] data;
        public String etag;
        public long serverDate;
        public long ttl;
        public Map<String, String> responseHeaders = Collections.emptyMap();

        public boolean isExpired() {
            return ttl < System.currentTimeMillis();
        }
    }
}
