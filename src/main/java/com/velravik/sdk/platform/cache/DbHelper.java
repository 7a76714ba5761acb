/*
 * Opens the SDK's SQLite file at version 1, and creation builds the HuaweiIdEntity table. An
 * upgrade drops that table and recreates it, discarding every cached row.
 */
package com.velravik.sdk.platform.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The platform SDK's own SQLite database, holding the tables of the cache entities
 * ({@link HuaweiIdEntity}).
 */
public class DbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "velravik_platform.db";
    private static final int DB_VERSION = 1;

    public DbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(new HuaweiIdEntity().getSQLCreateTable());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + HuaweiIdEntity.TABLE_NAME);
        onCreate(db);
    }

    public SQLiteDatabase getDb() {
        // getWritableDatabase may create or upgrade the file on first use, so it is best called
        // off the main thread.
        return getWritableDatabase();
    }
}
