/*
 * Stores plain objects as SQLite rows by reflecting over their fields, through one
 * SQLiteOpenHelper. Every public operation is synchronized on the instance and first calls
 * ensureTable, which creates the class's table once per instance and remembers its name in
 * createdTables. columns() supplies the field list for the CREATE statement, for the ContentValues
 * of save and update, and for mapping query cursors back to objects. put and read convert between
 * field values and SQLite storage. While onUpgrade runs, upgradingDb holds the database being
 * upgraded, so the listener can call back into this object.
 */
package com.velravik.sdk.database.xutils.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velravik.sdk.database.xutils.exception.DbException;
import com.velravik.sdk.database.xutils.sqlite.Selector;
import com.velravik.sdk.database.xutils.sqlite.WhereBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stores plain objects in SQLite: one table per class, named after the class in lower case, one
 * column per field of a simple type (numbers, booleans, strings). A field named "id" or "_id" of
 * type int or long is the auto-increment key. Tables are created on first use; values are always
 * bound as arguments.
 */
public class DbUtils {

    /**
     * Called from the helper's onUpgrade with this DbUtils, so the listener can drop or rewrite
     * tables through the normal methods.
     */
    public interface DbUpgradeListener {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }

    private final SQLiteOpenHelper helper;
    /**
     * Names of the tables this instance has already ensured, so CREATE TABLE runs once per table;
     * dropTableByName removes a name, and the next use recreates that table.
     */
    private final Set<String> createdTables = new HashSet<>();
    /**
     * Non-null only while onUpgrade runs. writableDb returns it during that time, because calling
     * getWritableDatabase from inside the helper's own upgrade re-enters the helper, which
     * SQLiteOpenHelper rejects.
     */
    private SQLiteDatabase upgradingDb;

    private DbUtils(Context context, String dbName, int dbVersion, final DbUpgradeListener listener) {
        // The application context is used, so the helper does not hold on to an Activity.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), dbName, null, dbVersion) {
            // Creates nothing here; each table is created on its first use by ensureTable.
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                if (listener != null) {
                    // Set before the call and cleared in finally, so even a listener that throws
                    // leaves later calls using the helper's own database.
                    upgradingDb = db;
                    try {
                        listener.onUpgrade(DbUtils.this, oldVersion, newVersion);
                    } finally {
                        upgradingDb = null;
                    }
                }
            }
        };
    }

    public static DbUtils create(Context context, String dbName, int dbVersion, DbUpgradeListener listener) {
        return new DbUtils(context, dbName, dbVersion, listener);
    }

    public void close() {
        helper.close();
    }

    /**
     * Drops the table and removes it from createdTables, so the next operation on that class
     * recreates it from the class's current fields. The name must be the lower-case form that
     * tableName produces, or the createdTables entry stays.
     */
    public synchronized void dropTableByName(String tableName) throws DbException {
        try {
            writableDb().execSQL("DROP TABLE IF EXISTS \"" + tableName + "\"");
            createdTables.remove(tableName);
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    /**
     * Inserts entity as a new row. An id field that is null or 0 is left out so SQLite assigns the
     * key, and the new row id is then written back; for example, saving with id 0 into row 7
     * leaves entity.id = 7. A non-zero id is inserted as given.
     */
    public synchronized void save(Object entity) throws DbException {
        Class<?> type = entity.getClass();
        SQLiteDatabase db = ensureTable(type);
        ContentValues values = new ContentValues();
        Field idField = idField(type);
        for (Field field : columns(type).values()) {
            if (field == idField && isUnset(entity, field)) {
                continue;
            }
            put(values, field, entity);
        }
        // SQLiteDatabase.insert reports failure by returning -1 instead of throwing, hence the
        // explicit check.
        long rowId = db.insert(tableName(type), null, values);
        if (rowId == -1) {
            throw new DbException("insert into " + tableName(type) + " failed");
        }
        // The id is checked again after the insert; for an int id the long row id is narrowed by
        // setId.
        if (idField != null && isUnset(entity, idField)) {
            setId(entity, idField, rowId);
        }
    }

    /**
     * Writes the given columns (all when none are named) of entity to the rows matching where.
     */
    public synchronized void update(Object entity, WhereBuilder where, String... updateColumns) throws DbException {
        // Matching no rows is not an error, because the affected-row count from db.update is not
        // returned.
        Class<?> type = entity.getClass();
        SQLiteDatabase db = ensureTable(type);
        ContentValues values = values(entity, updateColumns);
        // An empty clause is passed as null, which SQLite treats as no WHERE, so a WhereBuilder
        // without terms updates every row of the table.
        String clause = where == null ? null : where.toSql();
        db.update(tableName(type), values, clause == null || clause.isEmpty() ? null : clause,
                where == null ? null : where.getArgs());
    }

    /**
     * Writes the given columns (all when none are named) of entity to its own row, found by its id.
     */
    public synchronized void update(Object entity, String... updateColumns) throws DbException {
        // Delegates to the where-based update with the condition id = current id; a null Integer
        // or Long id becomes IS NULL through WhereBuilder.
        Field idField = idField(entity.getClass());
        if (idField == null) {
            throw new DbException(entity.getClass().getName() + " has no id column");
        }
        Object id = get(entity, idField);
        update(entity, WhereBuilder.b(idField.getName(), "=", id), updateColumns);
    }

    /**
     * Deletes the matching rows; a null or empty where deletes every row, and the table is created
     * first if it did not exist.
     */
    public synchronized void delete(Class<?> type, WhereBuilder where) throws DbException {
        SQLiteDatabase db = ensureTable(type);
        String clause = where == null ? null : where.toSql();
        db.delete(tableName(type), clause == null || clause.isEmpty() ? null : clause,
                where == null ? null : where.getArgs());
    }

    /**
     * Reads every row of the type's table into new instances, with no filter and no limit.
     */
    public synchronized <T> List<T> findAll(Class<T> type) throws DbException {
        return query(type, null, -1);
    }

    public synchronized <T> List<T> findAll(Selector selector) throws DbException {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) selector.getEntityType();
        return query(type, selector.getWhereBuilder(), -1);
    }

    /**
     * The first matching row, or null.
     */
    public synchronized <T> T findFirst(Selector selector) throws DbException {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) selector.getEntityType();
        // The limit of 1 becomes SQL LIMIT 1, so at most one row is read.
        List<T> list = query(type, selector.getWhereBuilder(), 1);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Builds one entity per row through the no-argument constructor. Result columns are matched to
     * fields by name, and a column with no such field or with SQL NULL leaves the field at its
     * constructor value. A limit of 0 or less means no LIMIT.
     */
    private <T> List<T> query(Class<T> type, WhereBuilder where, int limit) throws DbException {
        SQLiteDatabase db = ensureTable(type);
        String clause = where == null ? null : where.toSql();
        Cursor cursor = db.query(tableName(type), null, clause == null || clause.isEmpty() ? null : clause,
                where == null ? null : where.getArgs(), null, null, null, limit > 0 ? String.valueOf(limit) : null);
        List<T> result = new ArrayList<>();
        try {
            Map<String, Field> columns = columns(type);
            while (cursor.moveToNext()) {
                T entity = newInstance(type);
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    Field field = columns.get(cursor.getColumnName(i));
                    if (field != null && !cursor.isNull(i)) {
                        read(cursor, i, field, entity);
                    }
                }
                result.add(entity);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * When no column names are given, every column except the id is written, so the key is never
     * overwritten. Named columns are written as given, including the id if it is named, and an
     * unknown name throws before anything is written.
     */
    private ContentValues values(Object entity, String... updateColumns) throws DbException {
        Map<String, Field> columns = columns(entity.getClass());
        ContentValues values = new ContentValues();
        if (updateColumns == null || updateColumns.length == 0) {
            Field idField = idField(entity.getClass());
            for (Field field : columns.values()) {
                if (field != idField) {
                    put(values, field, entity);
                }
            }
        } else {
            for (String column : updateColumns) {
                Field field = columns.get(column);
                if (field == null) {
                    throw new DbException(entity.getClass().getSimpleName() + " has no column " + column);
                }
                put(values, field, entity);
            }
        }
        return values;
    }

    /**
     * Returns the database under upgrade when there is one; see upgradingDb.
     */
    private SQLiteDatabase writableDb() {
        return upgradingDb != null ? upgradingDb : helper.getWritableDatabase();
    }

    /**
     * Returns the writable database after making sure the type's table exists. The CREATE
     * statement lists the fields in the order columns() returns them, typed by sqlType, with the
     * id field as PRIMARY KEY AUTOINCREMENT; IF NOT EXISTS makes the statement harmless when the
     * table is already on disk. Existing tables are not altered, so a field added to a class has
     * no column until its table is dropped and recreated.
     */
    private SQLiteDatabase ensureTable(Class<?> type) throws DbException {
        SQLiteDatabase db;
        try {
            db = writableDb();
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
        String table = tableName(type);
        if (createdTables.contains(table)) {
            return db;
        }
        Field idField = idField(type);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table).append("\" (");
        boolean first = true;
        for (Map.Entry<String, Field> entry : columns(type).entrySet()) {
            if (!first) {
                sql.append(", ");
            }
            first = false;
            sql.append('"').append(entry.getKey()).append("\" ").append(sqlType(entry.getValue().getType()));
            if (entry.getValue() == idField) {
                sql.append(" PRIMARY KEY AUTOINCREMENT");
            }
        }
        sql.append(')');
        // If first is still true, no field qualified as a column; the check throws before any SQL
        // runs.
        if (first) {
            throw new DbException(type.getName() + " has no column");
        }
        try {
            db.execSQL(sql.toString());
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
        // Recorded only after CREATE succeeds, so a failed creation is tried again on the next
        // call.
        createdTables.add(table);
        return db;
    }

    /**
     * Lower-cases the simple name with Locale.US, so the table name does not depend on the device
     * locale. Classes with the same simple name in different packages map to the same table.
     */
    static String tableName(Class<?> type) {
        return type.getSimpleName().toLowerCase(java.util.Locale.US);
    }

    /**
     * Collects stored fields from the class up through its superclasses, stopping before Object.
     * Static, transient, synthetic and unsupported fields are skipped, and when a superclass
     * declares a name already taken, the subclass field wins. Fields are made accessible so
     * private ones can be read and written.
     */
    private static Map<String, Field> columns(Class<?> type) {
        Map<String, Field> map = new LinkedHashMap<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || sqlType(field.getType()) == null || map.containsKey(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                map.put(field.getName(), field);
            }
        }
        return map;
    }

    private static Field idField(Class<?> type) {
        Map<String, Field> columns = columns(type);
        // id is tried before _id. A field with one of these names but no integer type is not a
        // key; for example, a String id is stored as an ordinary TEXT column.
        for (String name : new String[]{"id", "_id"}) {
            Field f = columns.get(name);
            if (f != null && (f.getType() == int.class || f.getType() == long.class
                    || f.getType() == Integer.class || f.getType() == Long.class)) {
                return f;
            }
        }
        return null;
    }

    /**
     * Maps Java types to SQLite column types; null marks a type that is not stored at all, and
     * columns() relies on this to skip such fields.
     */
    private static String sqlType(Class<?> t) {
        if (t == int.class || t == long.class || t == short.class || t == byte.class || t == boolean.class
                || t == Integer.class || t == Long.class || t == Short.class || t == Byte.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == float.class || t == double.class || t == Float.class || t == Double.class) {
            return "REAL";
        }
        if (t == String.class || t == char.class || t == Character.class) {
            return "TEXT";
        }
        return null;
    }

    private static Object get(Object entity, Field field) throws DbException {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    /**
     * Treats null or 0 as no id assigned yet. The Number cast holds because idField accepts only
     * integer types.
     */
    private static boolean isUnset(Object entity, Field field) throws DbException {
        Object v = get(entity, field);
        return v == null || ((Number) v).longValue() == 0;
    }

    /**
     * Converts the long row id to the field's type, because Field.set does not narrow a Long into
     * an int field.
     */
    private static void setId(Object entity, Field field, long id) throws DbException {
        try {
            Class<?> t = field.getType();
            if (t == int.class || t == Integer.class) {
                field.set(entity, (int) id);
            } else {
                field.set(entity, id);
            }
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    /**
     * Converts a field value into a ContentValues entry: booleans as 1 or 0, like
     * WhereBuilder.toArg, short, byte and int as int, float as double, and the remaining stored
     * types, String and char, as text.
     */
    private static void put(ContentValues values, Field field, Object entity) throws DbException {
        Object v = get(entity, field);
        String key = field.getName();
        if (v == null) {
            values.putNull(key);
        } else if (v instanceof Boolean) {
            values.put(key, ((Boolean) v) ? 1 : 0);
        } else if (v instanceof Integer || v instanceof Short || v instanceof Byte) {
            values.put(key, ((Number) v).intValue());
        } else if (v instanceof Long) {
            values.put(key, (Long) v);
        } else if (v instanceof Float || v instanceof Double) {
            values.put(key, ((Number) v).doubleValue());
        } else {
            values.put(key, String.valueOf(v));
        }
    }

    /**
     * Does the reverse of put, chosen by the declared field type. A stored boolean is true for any
     * non-zero value, and an empty string read into a char field gives '\0'.
     */
    private static void read(Cursor cursor, int i, Field field, Object entity) throws DbException {
        Class<?> t = field.getType();
        try {
            if (t == int.class || t == Integer.class) {
                field.set(entity, cursor.getInt(i));
            } else if (t == long.class || t == Long.class) {
                field.set(entity, cursor.getLong(i));
            } else if (t == short.class || t == Short.class) {
                field.set(entity, cursor.getShort(i));
            } else if (t == byte.class || t == Byte.class) {
                field.set(entity, (byte) cursor.getInt(i));
            } else if (t == boolean.class || t == Boolean.class) {
                field.set(entity, cursor.getInt(i) != 0);
            } else if (t == float.class || t == Float.class) {
                field.set(entity, cursor.getFloat(i));
            } else if (t == double.class || t == Double.class) {
                field.set(entity, cursor.getDouble(i));
            } else if (t == char.class || t == Character.class) {
                String s = cursor.getString(i);
                field.set(entity, s.isEmpty() ? '\0' : s.charAt(0));
            } else {
                field.set(entity, cursor.getString(i));
            }
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    /**
     * Uses the no-argument constructor even when it is private; for a class without one, every
     * query fails with DbException.
     */
    private static <T> T newInstance(Class<T> type) throws DbException {
        try {
            java.lang.reflect.Constructor<T> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (Exception e) {
            throw new DbException(e);
        }
    }
}
