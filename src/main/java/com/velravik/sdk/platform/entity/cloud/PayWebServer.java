package com.velravik.sdk.platform.entity.cloud;

/**
 * A payment web server the platform lists for the cloud purchase pages: its base url, the page
 * path and the page version.
 */
public class PayWebServer {
    private String url;
    private String path;
    private String version;

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public String getVersion() {
        return version;
    }

    /**
     * The server's base url followed by the given path, with exactly one slash between them.
     */
    public String getUrlStringWithPath(String subPath) {
        String base = url == null ? "" : url;
        if (subPath == null || subPath.isEmpty()) {
            return base;
        }
        if (base.endsWith("/") && subPath.startsWith("/")) {
            return base + subPath.substring(1);
        }
        if (!base.endsWith("/") && !subPath.startsWith("/")) {
            return base + "/" + subPath;
        }
        return base + subPath;
    }
}
