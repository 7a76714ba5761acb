/*
 * Gives simple insert, query, update and delete calls over the promotion table, with rows matched
 * by device id together with activity id. The constructor takes the shared helper and opens its
 * writable database once, and every method reuses that handle. Each method returns quietly, or
 * returns an empty list, when the handle is null. A Promotion's yyyyMMddHH field is stored in and
 * read from the happen_day column.
 */
package com.velravik.sdk.cloud.v5.promotions;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class PromotionDBManager {

    private SQLiteDatabase db;
    private PromotionDBHelper helper;

    public PromotionDBManager(Context context) {
        helper = PromotionDBHelper.getInstance(context);
        // The first open on a device runs the helper's onCreate, so the table exists before any
        // method here uses db.
        db = helper.getWritableDatabase();
    }

    /**
     * 关闭数据库
     */
    public void closeDB() {
        if (db == null) return;
        // db keeps the closed handle afterwards, and the helper is shared by every manager.
        db.close();
    }

    /**
     * 删除数据库内容
     */
    public void delete(Promotion promotion) {
        if (db == null) return;
        // Selection arguments are strings, so the activity id is turned into text; device "A" with
        // activity 7 binds {"A", "7"}, and every row matching both values is removed.
        db.delete(PromotionDBHelper.DATABASE_TABLE_NAME, "device_id = ? and activity_id = ?", new String[]{promotion.deviceId, String.valueOf(promotion.activityId)});
    }

    /**
     * 向数据库添加单条数据
     */
    public void insert(Promotion promotion) {
        if (db == null) return;
        ContentValues cv = new ContentValues();
        cv.put("device_id", promotion.deviceId);
        cv.put("activity_id", promotion.activityId);
        cv.put("happen_day", promotion.yyyyMMddHH);
        // Nothing here checks for an existing device and activity pair, so inserting the same
        // promotion twice leaves two rows.
        db.insert(PromotionDBHelper.DATABASE_TABLE_NAME, null, cv);
    }

    /**
     * 向数据库添加多条数据
     */
    public void insert(List<Promotion> list) {
        if (db == null) return;
        // The loop runs in one transaction, so all rows commit together. If an exception leaves
        // the loop early, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls the batch back.
        db.beginTransaction();
        try {
            for (Promotion promotion : list) {
                ContentValues cv = new ContentValues();
                cv.put("device_id", promotion.deviceId);
                cv.put("activity_id", promotion.activityId);
                cv.put("happen_day", promotion.yyyyMMddHH);
                db.insert(PromotionDBHelper.DATABASE_TABLE_NAME, null, cv);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 查询所有数据
     */
    public List<Promotion> query() {
        List<Promotion> promotions = new ArrayList<>();
        if (db == null) return promotions;
        // Reads every row; the _id column is not copied into the Promotion.
        Cursor cursor = db.rawQuery("SELECT * FROM " + PromotionDBHelper.DATABASE_TABLE_NAME, null);
        while (cursor.moveToNext()) {
            Promotion promotion = new Promotion();
            // Columns are found by name, so the order of columns in the table does not matter
            // here.
            promotion.deviceId = cursor.getString(cursor.getColumnIndex("device_id"));
            promotion.activityId = cursor.getInt(cursor.getColumnIndex("activity_id"));
            promotion.yyyyMMddHH = cursor.getInt(cursor.getColumnIndex("happen_day"));
            promotions.add(promotion);
        }
        cursor.close();

        return promotions;
    }

    /**
     * 根据设备查询
     */
    public List<Promotion> queryByDeviceId(String deviceId) {
        List<Promotion> promotions = new ArrayList<>();
        if (db == null) return promotions;
        String sql = "SELECT * FROM " + PromotionDBHelper.DATABASE_TABLE_NAME + " WHERE device_id = ?";
        // The device id is bound as an argument rather than pasted into the SQL text.
        Cursor cursor = db.rawQuery(sql, new String[]{deviceId});
        while (cursor.moveToNext()) {
            Promotion promotion = new Promotion();
            promotion.deviceId = cursor.getString(cursor.getColumnIndex("device_id"));
            promotion.activityId = cursor.getInt(cursor.getColumnIndex("activity_id"));
            promotion.yyyyMMddHH = cursor.getInt(cursor.getColumnIndex("happen_day"));
            promotions.add(promotion);
        }
        cursor.close();

        return promotions;
    }

    /**
     * 根据deviceId,activityId更新happenDay
     */
    public void update(Promotion promotion) {
        if (db == null) return;
        ContentValues cv = new ContentValues();
        cv.put("happen_day", promotion.yyyyMMddHH);
        // Changes only happen_day, on every row matching both ids; when no row matches, nothing is
        // updated and no row is added.
        db.update(PromotionDBHelper.DATABASE_TABLE_NAME, cv, "device_id = ? and activity_id = ?", new String[]{promotion.deviceId, String.valueOf(promotion.activityId)});
    }
}
