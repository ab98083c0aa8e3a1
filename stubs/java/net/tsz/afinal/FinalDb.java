// Small working replacement for the unserved Afinal FinalDb: stores plain beans in SQLite, one table per class,
// one column per field, "id" as the autoincrement key. Where/orderBy strings come from the caller.
package net.tsz.afinal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FinalDb {

    private static final String TAG = "FinalDb";
    private static final Map<String, SQLiteOpenHelper> HELPERS = new HashMap<>();
    private static final Set<String> CREATED = Collections.synchronizedSet(new HashSet<>());

    private final String dbName;
    private final SQLiteOpenHelper helper;
    private final boolean debug;

    private FinalDb(String dbName, SQLiteOpenHelper helper, boolean debug) {
        this.dbName = dbName;
        this.helper = helper;
        this.debug = debug;
    }

    public static FinalDb create(Context context, String dbName, boolean debug) {
        SQLiteOpenHelper helper;
        synchronized (HELPERS) {
            helper = HELPERS.get(dbName);
            if (helper == null) {
                helper = new SQLiteOpenHelper(context.getApplicationContext(), dbName, null, 1) {
                    @Override
                    public void onCreate(SQLiteDatabase db) {
                    }

                    @Override
                    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                };
                HELPERS.put(dbName, helper);
            }
        }
        return new FinalDb(dbName, helper, debug);
    }

    public void save(Object entity) {
        Field id = idField(entity.getClass());
        ContentValues values = values(entity);
        try {
            if (id != null && id.get(entity) != null && ((Number) id.get(entity)).longValue() != 0) {
                values.put("id", ((Number) id.get(entity)).longValue());
            }
            long rowId = db(entity.getClass()).insertOrThrow(table(entity.getClass()), null, values);
            log("save " + table(entity.getClass()) + " id=" + rowId);
            // The new row id is written back into the entity's int or long id field here; Afinal's
            // save only inserts the row, and only saveBindId sets the id.
            if (id != null) {
                Class<?> t = id.getType();
                if (t == int.class || t == Integer.class) {
                    id.set(entity, (int) rowId);
                } else if (t == long.class || t == Long.class) {
                    id.set(entity, rowId);
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void update(Object entity) {
        Field id = idField(entity.getClass());
        if (id == null) {
            throw new IllegalArgumentException(entity.getClass().getName() + " has no id field");
        }
        try {
            String key = String.valueOf(id.get(entity));
            int rows = db(entity.getClass()).update(table(entity.getClass()), values(entity), "id = ?", new String[]{key});
            log("update " + table(entity.getClass()) + " id=" + key + " rows=" + rows);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void update(Object entity, String where) {
        int rows = db(entity.getClass()).update(table(entity.getClass()), values(entity), where, null);
        log("update " + table(entity.getClass()) + " where " + where + " rows=" + rows);
    }

    public void deleteByWhere(Class<?> clazz, String where) {
        int rows = db(clazz).delete(table(clazz), where, null);
        log("delete " + table(clazz) + " where " + where + " rows=" + rows);
    }

    public void deleteAll(Class<?> clazz) {
        deleteByWhere(clazz, null);
    }

    public <T> List<T> findAllByWhere(Class<T> clazz, String where) {
        return findAllByWhere(clazz, where, null);
    }

    public <T> List<T> findAllByWhere(Class<T> clazz, String where, String orderBy) {
        List<T> list = new ArrayList<>();
        try (Cursor c = db(clazz).query(table(clazz), null, where, null, null, null, orderBy)) {
            while (c.moveToNext()) {
                T item = clazz.getDeclaredConstructor().newInstance();
                for (Field f : fields(clazz)) {
                    int index = c.getColumnIndex(f.getName());
                    if (index >= 0) {
                        read(c, index, f, item);
                    }
                }
                list.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        log("find " + table(clazz) + " where " + where + " order " + orderBy + " -> " + list.size());
        return list;
    }

    private SQLiteDatabase db(Class<?> clazz) {
        SQLiteDatabase db = helper.getWritableDatabase();
        String table = table(clazz);
        if (!CREATED.contains(dbName + "/" + table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(clazz)) {
                if (!f.getName().equals("id")) {
                    sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
                }
            }
            db.execSQL(sql.append(')').toString());
            CREATED.add(dbName + "/" + table);
        }
        return db;
    }

    private static String table(Class<?> clazz) {
        // The table name is the class's simple name in this stub, whereas Afinal, for a class
        // without a Table annotation, uses the full class name with dots replaced by underscores.
        return clazz.getSimpleName();
    }

    private static Field idField(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals("id")) {
                return f;
            }
        }
        return null;
    }

    // Instance fields of the class and its superclasses whose type maps to a column.
    private static List<Field> fields(Class<?> clazz) {
        List<Field> list = new ArrayList<>();
        for (Class<?> k = clazz; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || sqlType(f.getType()) == null) {
                    continue;
                }
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class) return "INTEGER";
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) return "REAL";
        if (t == byte[].class) return "BLOB";
        return null;
    }

    // All mapped fields but the key.
    private static ContentValues values(Object entity) {
        ContentValues v = new ContentValues();
        try {
            for (Field f : fields(entity.getClass())) {
                String n = f.getName();
                Object o = f.get(entity);
                if (n.equals("id")) continue;
                if (o == null) v.putNull(n);
                else if (o instanceof String) v.put(n, (String) o);
                else if (o instanceof Boolean) v.put(n, (Boolean) o ? 1 : 0);
                else if (o instanceof Double || o instanceof Float) v.put(n, ((Number) o).doubleValue());
                else if (o instanceof Number) v.put(n, ((Number) o).longValue());
                else if (o instanceof byte[]) v.put(n, (byte[]) o);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return v;
    }

    private static void read(Cursor c, int i, Field f, Object item) throws IllegalAccessException {
        Class<?> t = f.getType();
        if (c.isNull(i)) {
            if (!t.isPrimitive()) f.set(item, null);
            return;
        }
        if (t == String.class) f.set(item, c.getString(i));
        else if (t == int.class || t == Integer.class) f.set(item, c.getInt(i));
        else if (t == long.class || t == Long.class) f.set(item, c.getLong(i));
        else if (t == boolean.class || t == Boolean.class) f.set(item, c.getInt(i) != 0);
        else if (t == double.class || t == Double.class) f.set(item, c.getDouble(i));
        else if (t == float.class || t == Float.class) f.set(item, c.getFloat(i));
        else if (t == byte[].class) f.set(item, c.getBlob(i));
    }

    private void log(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }
}
