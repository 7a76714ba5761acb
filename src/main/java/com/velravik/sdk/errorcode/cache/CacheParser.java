/*
 * Keeps recently resolved error codes in memory as the first lookup tier. update stores an entry
 * keyed by code number in a 20-entry LRU cache that is created on first use. getString returns the
 * stored text only when the cached entry equals the requested one. Entries that share a number but
 * differ under equals therefore count as misses.
 */
package com.velravik.sdk.errorcode.cache;

import android.content.Context;
import android.text.TextUtils;
import android.util.LruCache;

import com.velravik.sdk.errorcode.db.ErrorCode;
import com.velravik.sdk.errorcode.parser.ErrorCodeParser;

public class CacheParser extends ErrorCodeParser{

    public CacheParser(Context context) {
        super(context);
    }

    @Override
    public String getString(ErrorCode errorCode) {
        if(mCache!=null){
            ErrorCode temErrorCode = mCache.get(errorCode.getCodeNum());
            // An empty stored text also counts as a miss, so the caller goes on to the slower
            // tiers.
            if(temErrorCode!=null && temErrorCode.equals(errorCode)){
                String result = temErrorCode.getCodeString();
                if(!TextUtils.isEmpty(result)){
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * Stays null until the first update, so getString returns null before anything has been
     * stored.
     */
    LruCache<Integer,ErrorCode> mCache ;

    public void update(ErrorCode errorCode){
        synchronized (this){
            if(mCache==null){
                mCache = new LruCache<>(20);
            }
            mCache.put(errorCode.getCodeNum(), errorCode);
        }

    }

}
