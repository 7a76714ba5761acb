package com.velravik.sdk.errorcode.file;

import android.content.Context;

import com.velravik.sdk.errorcode.db.ErrorCode;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.List;

/**
 * A folder of error code files, one "code=text" entry a line.
 */
public abstract class GetDirFile {

    /**
     * The text of errorCode in fileName, or null.
     */
    public abstract String getErrorCode(Context context, String fileName, ErrorCode errorCode);

    /**
     * The files of dir that may hold errorCode.
     */
    public abstract List<String> listNames(String dir, ErrorCode errorCode, Context context);

    /**
     * Reads reader to the line "number=text" of errorCode and returns its text; null when no line
     * matches. The reader is closed.
     */
    protected String getResult(BufferedReader reader, String fileName, ErrorCode errorCode) throws IOException {
        String key = String.valueOf(errorCode.getCodeNum());
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                int eq = line.indexOf('=');
                if (eq > 0 && line.substring(0, eq).trim().equals(key)) {
                    return line.substring(eq + 1).trim();
                }
            }
            return null;
        } finally {
            reader.close();
        }
    }
}
