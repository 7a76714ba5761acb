/*
 * Resolves an error code's text by trying three tiers in order: the in-memory cache, then the
 * database, then asset files under error_code. Each tier is created lazily the first time it is
 * needed. Any non-empty answer is written into the errorCode object and stored in the cache, so
 * later calls for an equal code stop at the first tier.
 */
package com.velravik.sdk.errorcode.parser;

import android.content.Context;
import android.text.TextUtils;

import com.velravik.sdk.errorcode.cache.CacheParser;
import com.velravik.sdk.errorcode.db.DBParser;
import com.velravik.sdk.errorcode.db.ErrorCode;
import com.velravik.sdk.errorcode.file.FileParser;
import com.velravik.sdk.errorcode.file.GetAssetFile;

public class CodeParserCDF extends ErrorCodeParser {

    public CodeParserCDF(Context context) {
        super(context);
    }

    volatile CacheParser cacheParser;

    ErrorCodeParser fileParser;
    volatile ErrorCodeParser dbParser;

    @Override
    public String getString(ErrorCode errorCode) {
        // Double-checked creation: the volatile field lets threads that already see a parser skip
        // the lock.
        if(cacheParser==null){
            synchronized (this){
                if(cacheParser==null){
                    cacheParser = new CacheParser(mContext);
                }
            }
        }
        String result =cacheParser.getString(errorCode);
        if( TextUtils.isEmpty(result)&&dbParser==null){
            synchronized(this){
                if(dbParser==null){
                    dbParser = new DBParser(mContext);
                }
            }
            result = dbParser.getString(errorCode);
        }
        // Inside the lock, an empty result is sent to the database and then, if still empty, to
        // the asset files. Holding the lock means only one caller at a time reaches these tiers.
        synchronized (this){
            if(TextUtils.isEmpty(result)){
                result = dbParser.getString(errorCode);
                if(TextUtils.isEmpty(result)){
                    if(fileParser==null  &&fileParser==null)
                    fileParser = new FileParser(mContext,"error_code",new GetAssetFile());
                    result = fileParser.getString(errorCode);
                }
            }

        }
        // An empty result is returned uncached, so a code with no text anywhere goes through every
        // tier on each call.
        if(!TextUtils.isEmpty(result)){
            errorCode.setCodeString(result);
            cacheParser.update(errorCode);
        }

        return result;
    }


}
