/*
 * SQLite-backed store of error texts keyed by kind, number and language, kept as a single
 * process-wide instance. init must run before getInstance, which throws otherwise; queryErrorCode
 * then reads one text. The primary key on the three key columns matches ErrorCode.equals, so each
 * code has at most one row.
 */
package com.velravik.sdk.errorcode.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local table of error code texts: kind, number, language and text.
 */
public class ErrorCodePortDb extends SQLiteOpenHelper {

    private static final String DB_NAME = "velravik_error_code.db";
    private static final int DB_VERSION = 1;
    static final String TABLE = "error_code";

    private static volatile ErrorCodePortDb instance;

    private ErrorCodePortDb(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Double-checked creation on the volatile field. Later calls, even with another context, keep
     * the first instance, and the application context is held so that no activity is retained.
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (ErrorCodePortDb.class) {
                if (instance == null) {
                    instance = new ErrorCodePortDb(context.getApplicationContext());
                }
            }
        }
    }

    public static ErrorCodePortDb getInstance() {
        if (instance == null) {
            throw new IllegalStateException("ErrorCodePortDb.init(context) was not called");
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE
                + " (code_type TEXT NOT NULL, code_num INTEGER NOT NULL, language TEXT NOT NULL, code_string TEXT,"
                + " PRIMARY KEY (code_type, code_num, language))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and all its rows before recreating it empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * The stored text of errorCode, or null when there is none.
     */
    public String queryErrorCode(ErrorCode errorCode) {
        // Values are bound as arguments rather than spliced into the SQL: the kind as its toString
        // text and the number as a decimal string.
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"code_string"},
                "code_type = ? AND code_num = ? AND language = ?",
                new String[]{String.valueOf(errorCode.getCodeType()), String.valueOf(errorCode.getCodeNum()), errorCode.getLanguageType()},
                null, null, null);
        try {
            // At most one row can match the key. With none, moveToFirst is false and null is
            // returned, and the finally block closes the cursor on both paths.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
