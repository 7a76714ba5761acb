/*
 * Reads error code text from files packaged in the app's assets. listNames keeps the files in an
 * asset directory whose names start with ec_, then the code type, an underscore and the language.
 * For a code type whose toString is T and language L, the prefix is ec_T_L. It returns paths
 * relative to the assets root, and getErrorCode opens one such path and passes a reader to the
 * inherited getResult.
 */
package com.velravik.sdk.errorcode.file;

import android.content.Context;
import android.content.res.AssetManager;

import com.velravik.sdk.errorcode.db.ErrorCode;
import com.velravik.sdk.utils.LogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class GetAssetFile extends GetDirFile {


    @Override
    public String getErrorCode(Context context, String fileName, ErrorCode errorCode) {
        String result = null;
        try {
            AssetManager am = context.getAssets();
            // A missing or unreadable file is printed and yields null, so FileParser moves on to
            // the next name.
            InputStream is = am.open(fileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            result = getResult(reader, fileName, errorCode);

        } catch (IOException e) {
            e.printStackTrace();

        }
        return result;
    }

    @Override
    public List<String> listNames(String dir, ErrorCode errorCode, Context context) {

        String codeType = errorCode.getCodeType().toString();
        String lan = errorCode.getLanguageType();
        String fileFilter = "ec_" + codeType + "_" + lan;
        List<String> fileList = new ArrayList<>();
        String[] files = null;
        try {
            // A failed listing leaves files null, which gives an empty list rather than an
            // exception.
            files = context.getAssets().list(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (files != null) {
            for (String fileName : files) {
                // startsWith also accepts longer names, so with prefix ec_T_L both ec_T_L.txt and
                // ec_T_L_2.txt match.
                if (fileName.startsWith(fileFilter)) {
                    LogUtil.d("ErrorCode", "read file " + fileName);
                    // The directory is prefixed because AssetManager.open resolves names from the
                    // assets root.
                    fileList.add(dir + File.separator + fileName);
                }
            }
        }
        return fileList;
    }

}
