/*
 * Process-wide singleton that resolves the app's service domains to IPs through an HTTP DNS
 * endpoint. start reloads the endpoint URLs from config, builds an OkHttp client and launches an
 * Rx chain that queries the main URL, then the fallback URLs in order until one answers.
 * DnsErrorAction routes the outcome to onParseSuccess or onParseFailed. The first success stores
 * the domain-to-IP map, adds fixed keys for the CMS, policy and blob hosts, sets the state and
 * notifies callbacks, and the getters read that map. The pipeline step classes read and update the
 * package-private fields directly.
 */
package com.velravik.sdk.dns.resolver;

import androidx.annotation.NonNull;

import app.DeviceLogReportCache;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.config.DanaConfigException;
import com.velravik.sdk.config.DanaConfigManager;
import com.velravik.sdk.http.okhttp.okhttpclient.OkHttpClientFactory;
import com.velravik.sdk.http.okhttp.okhttpclient.OkHttpClientType;
import com.velravik.sdk.utils.LogUtil;

import okhttp3.OkHttpClient;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

public class DnsResolver {

    private static final String TAG = "NewDnsManager";

    private static final String HTTPS_PREFIX = "https://";
    private static final String HTTP_PREFIX = "http://";
    private static final String QUERY_PATH = "/query";
    private static final String HTTPS_PORT = ":443";
    private static final String HTTP_PORT = ":80";
    private static final String HTTP_ALT_PORT = ":8080";

    /**
     * Built in loadHosts from the configured HTTP DNS host; this is the first URL the pipeline
     * tries.
     */
    private String mainUrl;
    /**
     * Three URLs on the configured HTTP DNS IP, queried in list order, and only when the main URL
     * fails.
     */
    List<String> fallbackUrls;
    /**
     * Recorded as the log user name while the main URL is queried.
     */
    String mainHost;
    /**
     * Configured HTTP DNS IP; recorded as the log user name while the fallbacks are queried.
     */
    String baseHost;
    private List<String> unusedHosts;
    /**
     * Rebuilt by initHttpClient on each start; every query step reads it when it runs.
     */
    OkHttpClient httpClient;
    DeviceLogReportCache logCache = DeviceLogReportCache.getInstance();

    private static volatile DnsResolver instance;
    /**
     * Created lazily in addCallback. It is copy-on-write, so notifyCallbacks can iterate while
     * callbacks are added or removed.
     */
    private CopyOnWriteArrayList<DnsResultCallback> callbacks;

    /**
     * Null until the first success of a run. start resets it, and while it is set onParseSuccess
     * ignores further results.
     */
    private Map<String, String> resultMap; // 域名-IP
    private ExecutorService executor;

    public static final int STATE_IDLE = 0;
    public static final int STATE_PARSING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAILED = 3;
    /**
     * Holds one of the STATE_ constants. runParse moves it to PARSING, and the result handlers
     * move it to SUCCESS or FAILED.
     */
    private int state = STATE_IDLE;
    /**
     * Incremented by each query step and reset to 0 by DnsErrorAction and DnsCompleteAction.
     */
    int attemptCount = 0;


    private DnsResolver() {
    }

    /**
     * While state is PARSING, a second call returns without starting another pipeline.
     */
    private void runParse() {

        if (state == STATE_PARSING) {
            return;
        }
        final long startTime = System.currentTimeMillis();

        state = STATE_PARSING;
        // Every outcome leaves this chain as an error, wrapped by MainFallbackMapper or
        // DnsResultToErrorMapper, so DnsErrorAction receives the result. firstOrDefault stops at
        // the first fallback that returns non-null, and yields null if all of them fail. Example:
        // the main URL fails, the first fallback fails and the second answers; the third is not
        // queried, and onParseSuccess gets the second fallback's map if that map is non-null.
        Observable
                .just(mainUrl)
                .map(new BackupDnsParser(this))
                .flatMap(new MainFallbackMapper(this))
                .map(new MainDnsParser(this))
                .firstOrDefault(null, new DnsResultNotNullFilter(this))
                .flatMap(new DnsResultToErrorMapper(this))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(
                        new DnsNextAction(this),
                        new DnsErrorAction(this, startTime),
                        new DnsCompleteAction(this));
    }

    /**
     * Clears the previous result so the next success is accepted, then reloads the URLs and
     * rebuilds the client.
     */
    private void initHttpClient() {
        resultMap = null;
        loadHosts();
        // The factory's default client plus a logging interceptor whose logger discards its
        // output.
        httpClient = OkHttpClientFactory.create(OkHttpClientType.DEFAULT).newBuilder()
                .addInterceptor(new okhttp3.logging.HttpLoggingInterceptor(new DnsRequestListener(this)))
                .build();
    }

    /**
     * If the config manager throws, fields assigned before the failure keep their new values and
     * the rest keep their earlier ones, which are null on the first run.
     */
    private void loadHosts() {
        try {
            mainUrl = HTTPS_PREFIX + DanaConfigManager.getInstance().getAppHttpDns(Velravik.get().getBuilder().getContext()) + HTTPS_PORT + QUERY_PATH;
            mainHost = DanaConfigManager.getInstance().getAppHttpDns(Velravik.get().getBuilder().getContext());
            fallbackUrls = new ArrayList<String>();
            fallbackUrls.add(HTTPS_PREFIX + DanaConfigManager.getInstance().getAppHttpDnsIp(Velravik.get().getBuilder().getContext(),"en") + HTTPS_PORT + QUERY_PATH);
            fallbackUrls.add(HTTP_PREFIX + DanaConfigManager.getInstance().getAppHttpDnsIp(Velravik.get().getBuilder().getContext(),"en") + HTTP_PORT + QUERY_PATH);
            fallbackUrls.add(HTTP_PREFIX + DanaConfigManager.getInstance().getAppHttpDnsIp(Velravik.get().getBuilder().getContext(),"en") + HTTP_ALT_PORT + QUERY_PATH);

            baseHost = DanaConfigManager.getInstance().getAppHttpDnsIp(Velravik.get().getBuilder().getContext(),"en");
        } catch (DanaConfigException e) {
            e.printStackTrace();
        }
    }

    /**
     * Double-checked locking on the class, with the volatile instance field.
     */
    public static DnsResolver getInstance() {
        if (instance == null) {
            synchronized (DnsResolver.class) {
                if (instance == null) {
                    instance = new DnsResolver();
                }
            }
        }
        return instance;
    }


    /**
     * 域名解析成功
     */
    public synchronized void onParseSuccess(@NonNull Map<String, String> result) {
        // The first result wins: if a map is already stored for this run, this call is dropped
        // without notifying callbacks or changing the state.
        if (resultMap != null) {
            LogUtil.i(TAG, " DnsParse Successed and give up results ");
            return;
        } else
            LogUtil.i(TAG, " DnsParse success, result :" + result);

        // Keeps the caller's map itself, so the fixed keys put below also appear in the map handed
        // to callbacks.
        resultMap = result;
        try {
            // Adds fixed keys that point at the IPs resolved for the configured API, policy (under
            // two keys) and blob domains. For example, if the API domain resolved to ip-a,
            // getCmsHost later returns ip-a. A config exception leaves the remaining keys unset
            // but still finishes as a success, and any other exception marks the run failed.
            resultMap.put("video-cms.ictun.com",result.get(DanaConfigManager.getInstance().getAppApi(Velravik.get().getBuilder().getContext())));
            resultMap.put("video-policy.ictun.com",result.get(DanaConfigManager.getInstance().getAppPolicy(Velravik.get().getBuilder().getContext())));
            resultMap.put("app-conn-policy.ictun.com",result.get(DanaConfigManager.getInstance().getAppPolicy(Velravik.get().getBuilder().getContext())));
            resultMap.put("app-blob.ictun.com",result.get(DanaConfigManager.getInstance().getAppBlob(Velravik.get().getBuilder().getContext())));
        } catch (DanaConfigException e) {
            e.printStackTrace();
        } catch (Exception e){
            LogUtil.i(TAG," DnsParse Exception ");
            e.printStackTrace();
            onParseFailed("parse failed");
            return;
        }

        LogUtil.s("RemoteControlService", "loading-dingwei DnsParse success ");
        // Set before notifying, so callbacks that call getState see SUCCESS.
        state = STATE_SUCCESS;
        // Runs on the thread that delivered the result, with this object's lock held.
        notifyCallbacks(result);
    }

    /**
     * Null before the first success of a run.
     */
    public Map<String, String> getResultMap() {
        return resultMap;
    }

    public int getState() {
        return state;
    }

    /**
     * Calling it during a run replaces the URLs and the client and clears the result, but runParse
     * then returns without starting a second pipeline.
     */
    public void start() {
        initHttpClient();
        runParse();
    }

    /**
     * Only records the failure. Callbacks are not notified, so callers learn of it through
     * getState.
     */
    public synchronized void onParseFailed(String errMsg) {
        LogUtil.s(TAG, " loading-dingwei DnsParse failed :" + errMsg);

        state = STATE_FAILED;
    }

    /**
     * Null is ignored, and a callback added twice is notified twice.
     */
    public synchronized void addCallback(DnsResultCallback callback) {
        if (callback == null) return;

        if (callbacks == null) {
            callbacks = new CopyOnWriteArrayList<>();
        }
        callbacks.add(callback);
    }

    /**
     * Not synchronized. It reads the field once and iterates the copy-on-write snapshot, so a
     * callback may remove itself during notification.
     */
    public void notifyCallbacks(Map<String, String> result) {
        CopyOnWriteArrayList<DnsResultCallback> callbacks = this.callbacks;
        if (callbacks != null) {
            for (DnsResultCallback callback : callbacks) {
                callback.onResult(result);
            }
        }
    }

    /**
     * Empty string before any success. After success it returns the IP stored under the blob key,
     * or null if that key is absent.
     */
    public String getBlobHost() {
        Map<String, String> resultMap = this.resultMap;
        if (resultMap != null) {
            return resultMap.get("app-blob.ictun.com");
        }
        return "";
    }

    public synchronized void removeCallback(DnsResultCallback callback) {
        if (callback == null) return;

        if (callbacks != null) {
            callbacks.remove(callback);
        }
    }

    /**
     * Same lookup as getBlobHost, but under the CMS key.
     */
    public String getCmsHost() {
        Map<String, String> resultMap = this.resultMap;
        if (resultMap != null) {
            return resultMap.get("video-cms.ictun.com");
        }
        return "";
    }

    /**
     * Receives the domain-to-IP map, including the added fixed keys.
     */
    public interface DnsResultCallback {
        void onResult(Map<String, String> result);
    }


}
