/*
 * Looks up an error code's text in files. The GetDirFile strategy lists candidate files under mDir
 * for the code, and each file is read in order until one yields non-empty text. The first hit is
 * logged and returned. If nothing matches, the result is null for an empty list, otherwise
 * whatever the last file gave, which may be empty.
 */
package com.velravik.sdk.errorcode.file;

import android.content.Context;
import android.text.TextUtils;

import com.velravik.sdk.errorcode.db.ErrorCode;
import com.velravik.sdk.errorcode.parser.ErrorCodeParser;
import com.velravik.sdk.utils.LogUtil;

import java.util.List;

public class FileParser extends ErrorCodeParser {


    GetDirFile mDirFile;
    String mDir;

    public FileParser(Context context, String dirName, GetDirFile dirFile) {
        super(context);
        mDirFile = dirFile;
        mDir = dirName;
    }

    @Override
    public String getString(ErrorCode errorCode) {
        List<String> fileList = mDirFile.listNames(mDir, errorCode, mContext);
        String result = null;
        if (fileList != null) {
            for (String name : fileList) {
                result = mDirFile.getErrorCode(mContext, name, errorCode);
                if (!TextUtils.isEmpty(result)) {
                    LogUtil.d("ErrorCode", "get result from file ：" + errorCode.getCodeNum() + " = " + result);
                    return result;
                }
            }
        }
        return result;
    }
}
