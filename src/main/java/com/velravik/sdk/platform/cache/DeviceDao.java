/*
 * Provides storage, lookup and removal of DbDevice rows keyed by their deviceid column, using the
 * database handle that DbService exposes through getDb(). One shared instance is built lazily from
 * the Velravik builder's context. saveOrUpdateDevice looks a device up by id and then inserts it
 * or rewrites four of its columns. getDeviceById returns either the stored row or a new, unsaved
 * object carrying only the id. Database errors are caught and logged here, and lookups report them
 * as null.
 */
package com.velravik.sdk.platform.cache;

import android.content.Context;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.database.DbService;
import com.velravik.sdk.database.xutils.exception.DbException;
import com.velravik.sdk.database.xutils.sqlite.Selector;
import com.velravik.sdk.database.xutils.sqlite.WhereBuilder;

import java.util.List;

/** <strong>提供{@link DbDevice}的增删查改</strong>
 */
public class DeviceDao extends DbService {

    /**
     * Marked volatile so the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
    private static volatile DeviceDao mInstance;

    public DeviceDao(Context context) {
        super(context);
    }

    /**
     * The first call needs Velravik.get().getBuilder() to supply a context; every later call
     * returns that same instance without locking.
     */
    public static DeviceDao getInstance() {
        if (mInstance == null) {
            synchronized (DeviceDao.class) {
                if (mInstance == null) {
                    mInstance = new DeviceDao(Velravik.get().getBuilder().getContext());
                }
            }
        }
        return mInstance;
    }

    private void save(DbDevice dbAccount) {
        try {
            getDb().save(dbAccount);
        } catch (DbException e) {
            e.printStackTrace();
            Log.e("DBEXCEPTION", e.getMessage());
        }
    }

    /**
     * Rows are matched on deviceid, and only likeName, template, euid and orientation are written,
     * so the stored row's other columns keep their old values. A DbException is printed and
     * otherwise ignored.
     */
    private void update(DbDevice dbAccount) {
        try {
            getDb().update(dbAccount,
                    WhereBuilder.b("deviceid", "=", dbAccount.getDeviceid()),
                    "likeName", "template", "euid", "orientation");
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void deleteDevice(String deviceid) {
        try {
            getDb().delete(DbDevice.class,
                    WhereBuilder.b("deviceid", "=", deviceid));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the query throws, so a null result means an error.
     */
    public List<DbDevice> findAllDevice() {
        try {
            return getDb().findAll(DbDevice.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null both when no row matches and when the query throws, so callers cannot tell the
     * two apart.
     */
    public DbDevice findDeviceById(String deviceid) {
        try {
            Log.d("DbDevice", "findFirst");
            return getDb().findFirst(Selector.from(DbDevice.class).where("deviceid",
                    "=", deviceid));
        } catch (DbException e) {
            e.printStackTrace();
            Log.d("DbDevice", e.getLocalizedMessage());
        }

        return null;
    }

    /**
     * Never returns null; a device created here exists only in memory until it is passed to
     * saveOrUpdateDevice.
     */
    public DbDevice getDeviceById(String deviceid) {
        //try to find this db device
        DbDevice dbDevice = null;
        try {
            Log.d("DbDevice", "findFirst");
            dbDevice = getDb().findFirst(Selector.from(DbDevice.class).where("deviceid",
                    "=", deviceid));
        } catch (DbException e) {
            e.printStackTrace();
            Log.d("DbDevice", e.getLocalizedMessage());
        }

        //find none, create one
        if (dbDevice == null) {
            Log.d("DbDevice", "device == null");
            dbDevice = new DbDevice();
            dbDevice.setDeviceid(deviceid);
        } else {
            Log.d("DbDevice", "device != null");
        }

        return dbDevice;
    }

    /**
     * A null device is ignored. Because findDeviceById also returns null on a query error, such an
     * error sends the device down the save path.
     */
    public void saveOrUpdateDevice(DbDevice dbDevice) {
        if (dbDevice == null) {
            return;
        }
        DbDevice tempDb;
        tempDb = findDeviceById(dbDevice.getDeviceid());
        if (tempDb == null) {
            Log.d("DbDevice", "saveOrUpdateDevice save");
            save(dbDevice);
            return;
        } else {
            Log.d("DbDevice", "saveOrUpdateDevice update");
            update(dbDevice);
        }
    }

}
