/*
 * Second lookup tier, which queries the error code database and initializes it with this parser's
 * context on every call. An empty string from the query is normalized to null.
 */
package com.velravik.sdk.errorcode.db;

import android.content.Context;
import android.text.TextUtils;

import com.velravik.sdk.errorcode.parser.ErrorCodeParser;

public class DBParser extends ErrorCodeParser{

    public DBParser(Context context) {
        super(context);
    }

    @Override
    public String getString(ErrorCode errorCode) {
        ErrorCodePortDb.init(mContext);
        String result = ErrorCodePortDb.getInstance().queryErrorCode(errorCode);
        if (!TextUtils.isEmpty(result)) {
            return result;
        }
        return null;
    }
}
