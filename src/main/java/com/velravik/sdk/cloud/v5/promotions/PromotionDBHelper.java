/*
 * Keeps one shared SQLite database, "promotiondb", which holds a single promotion table. Each row
 * has an auto-numbered id, a device id, an activity id and an integer day stamp. Every caller gets
 * the same helper through getInstance, and the table is created the first time the database is
 * opened.
 */
package com.velravik.sdk.cloud.v5.promotions;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PromotionDBHelper extends SQLiteOpenHelper {

    public static final String DATABASE_TABLE_NAME = "promotion";
    /**
     * Drops the promotion table, and the IF EXISTS clause keeps the statement from failing when
     * the table was never created.
     */
    public static final String SQL_DELETE_ENTRIES =
            "DROP TABLE IF EXISTS " + PromotionDBHelper.DATABASE_TABLE_NAME;
    private static final int DATABASE_VERSION = 11;
    private static final String DATABASE_NAME = "promotiondb";
    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully built
     * helper.
     */
    private static volatile PromotionDBHelper mInstance = null;

    private PromotionDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    //使用单例模式，确保只有一个该类实例
    public static PromotionDBHelper getInstance(Context context) {
        // The outer check skips the lock once the helper exists, and the inner check stops two
        // threads that both saw null from each building one. After the first call, any context
        // passed in is ignored.
        if (mInstance == null) {
            synchronized (PromotionDBHelper.class) {
                if (mInstance == null) {
                    mInstance = new PromotionDBHelper(context);
                }
            }
        }
        return mInstance;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is new; happen_day is an INTEGER column, so callers
        // store their stamp as a whole number.
        String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + DATABASE_TABLE_NAME + "(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "device_id VARCHAR, " +
                "activity_id INTEGER, " +
                "happen_day INTEGER)";
        db.execSQL(SQL_CREATE_TABLE);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
