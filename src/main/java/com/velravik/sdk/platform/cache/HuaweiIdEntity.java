/*
 * Defines a two-column table, with openid as the primary key and token beside it, and runs its DDL
 * and deletes through a new DbHelper opened on each call. getSQLCreateTable supplies the create
 * statement, while dropTable and delete execute directly.
 */
package com.velravik.sdk.platform.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.garviza.foundation.logger.Log;

public class HuaweiIdEntity {

    private static final String TABLE_SQL;

    public static final String TABLE_NAME = "HuaweiIdEntity";

    public static final String COLUMN_NAME_OPEN_ID = "openid";

    public static final String COLUMN_NAME_TOKEN = "token";

    static {
        // Built once per class load; for example it yields "create table HuaweiIdEntity (openid
        // varchar primary key,token varchar )".
        TABLE_SQL = "create table " + TABLE_NAME + " (" +
                COLUMN_NAME_OPEN_ID + " varchar primary key," +
                COLUMN_NAME_TOKEN + " varchar " +
                ")";
    }

    private String openid;
    private String token;

    public HuaweiIdEntity() {
    }

    public HuaweiIdEntity(String openid, String token) {
        this.openid = openid;
        this.token = token;
    }

    public void dropTable(Context context) {
        Log.d(TABLE_NAME, "drop:");
        SQLiteDatabase database = new DbHelper(context).getDb();
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
    }

    /**
     * Deletes the rows whose openid equals this object's openid, passed as a bind argument. Since
     * openid is the primary key, the returned count is 0 or 1.
     */
    public int delete(Context context) {
        SQLiteDatabase db = new DbHelper(context).getDb();
        int num = db.delete(TABLE_NAME, COLUMN_NAME_OPEN_ID + "=?", new String[]{openid});
        Log.d(TABLE_NAME, "delete num row :" + num);
        return num;
    }

    public String getSQLCreateTable() {
        Log.d(TABLE_NAME, TABLE_SQL);
        return TABLE_SQL;
    }

    @Override
    public String toString() {
        return "HuaweiIdEntity{" +
                "openid='" + openid + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
