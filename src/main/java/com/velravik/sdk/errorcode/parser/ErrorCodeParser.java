package com.velravik.sdk.errorcode.parser;

import android.content.Context;

import com.velravik.sdk.errorcode.db.ErrorCode;

/**
 * One source of error code texts (cache, database or files).
 */
public abstract class ErrorCodeParser {

    protected final Context mContext;

    public ErrorCodeParser(Context context) {
        this.mContext = context;
    }

    /**
     * The text of errorCode from this source, or null/empty when it has none.
     */
    public abstract String getString(ErrorCode errorCode);
}
