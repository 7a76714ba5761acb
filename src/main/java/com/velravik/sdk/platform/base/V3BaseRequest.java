/*
 * Adds a request timestamp and a session key built from the cached user's account name and
 * password. The four-argument constructor sets dana_time before it builds the key, because the
 * hashed text includes cmd, request_id, dana_time and the password. The key therefore depends on
 * the exact millisecond of construction.
 */
package com.velravik.sdk.platform.base;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.utils.MD5Util;

public abstract class V3BaseRequest extends BaseRequest {

    public String session_key;			//用户session_key
    public long dana_time;				//请求时间，单位：毫秒


    public V3BaseRequest(String cmd) {
        this(cmd, 0);
    }

    protected String createSessionKey(String userAccountName, String userPassword) {
        // For example, cmd "c", request_id 42, dana_time 1000 and password "p" give "c421000p"
        // before hashing. The result is the account name, the hash and the API type number,
        // separated by single spaces.
        String hashSource = cmd + request_id + dana_time + userPassword;
        return userAccountName + " " + MD5Util.MD5Hash(hashSource) + " " + Velravik.get().getBuilder().getApiType().getNum();

    }


    public V3BaseRequest(String cmd, int request_id) {
        this(cmd, request_id, 0, 0);
    }

    public V3BaseRequest(String cmd, int page, int page_size) {
        this(cmd, 0, page, page_size);
    }

    public V3BaseRequest(String cmd, int request_id, int page, int page_size) {
        super(cmd, request_id, page, page_size);
        session_key = "";
        dana_time = System.currentTimeMillis();
        // Needs UserCache to hold a user. Its account name and password are read once, here.
        UserCache cache = UserCache.getCache();
        session_key = createSessionKey(cache.getUser().getUserAccountName(), cache.getUser().getUserPassword());

    }
}
