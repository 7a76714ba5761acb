/*
 * Opens one database handle at construction, registers itself for version changes, and lets
 * subclasses reach the handle or drop three fixed tables.
 */
package com.velravik.sdk.database;

import android.content.Context;

import com.velravik.sdk.database.xutils.exception.DbException;
import com.velravik.sdk.database.xutils.util.DbUtils;

public abstract class DbService implements DbUtils.DbUpgradeListener {
    private static final String DB_NAME = "velravik.db";
    private static final int DB_VERSION = 3;

    private DbUtils mDBUtils;

    public DbService(Context context) {
        // Passing this registers onUpgrade as the version-change callback.
        mDBUtils = DbUtils.create(context, DB_NAME, DB_VERSION, this);
    }

    public void close() {
        mDBUtils.close();
    }
    
    public void dropTable() {
        try {
            // A failure on any table skips the drops after it, and the exception is only printed.
            mDBUtils.dropTableByName("user");
            mDBUtils.dropTableByName("dbdevice");
            mDBUtils.dropTableByName("wifi_info");
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public DbUtils getDb() {
        return mDBUtils;
    }

    @Override
    public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
    }
}
