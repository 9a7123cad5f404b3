// Stand-in for xUtils 2 DbUtils: a table per entity class (a column per simple field) in the default "xUtils.db".
package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbUtils {
    private static final Map<Class<?>, String> SQL_TYPES = new HashMap<>();
    static {
        for (Class<?> t : new Class<?>[]{int.class, Integer.class, long.class, Long.class, boolean.class, Boolean.class})
            SQL_TYPES.put(t, "INTEGER");
        for (Class<?> t : new Class<?>[]{float.class, Float.class, double.class, Double.class})
            SQL_TYPES.put(t, "REAL");
        SQL_TYPES.put(String.class, "TEXT");
    }
    private static final Map<String, DbUtils> opened = new HashMap<>();

    private final SQLiteDatabase db;
    private final Map<Class<?>, List<Field>> tables = new HashMap<>();

    private DbUtils(SQLiteDatabase db) {
        this.db = db;
    }

    /** The default config: "xUtils.db" in the context's database dir, as in xUtils. */
    public static DbUtils create(Context context) {
        return create(new DaoConfig(context));
    }

    private static synchronized DbUtils create(DaoConfig config) {
        String path = config.context.getDatabasePath(config.dbName).getPath();
        DbUtils dbUtils = opened.get(path);
        if (dbUtils == null || !dbUtils.db.isOpen()) {
            dbUtils = new DbUtils(config.context.openOrCreateDatabase(config.dbName, Context.MODE_PRIVATE, null));
            opened.put(path, dbUtils);
        }
        return dbUtils;
    }

    @SuppressWarnings("unchecked")
    public <T> T findFirst(Selector selector) throws DbException {
        try {
            List<Field> fields = table(selector.entityType);
            String sql = "SELECT * FROM " + name(selector.entityType)
                    + (selector.where == null ? "" : " WHERE " + selector.where) + " LIMIT 1";
            try (Cursor cursor = db.rawQuery(sql, selector.args)) {
                if (!cursor.moveToFirst()) return null;
                Constructor<?> constructor = selector.entityType.getDeclaredConstructor();
                constructor.setAccessible(true);
                Object entity = constructor.newInstance();
                for (Field f : fields) {
                    int i = cursor.getColumnIndex(f.getName());
                    if (!cursor.isNull(i)) f.set(entity, read(cursor, i, f.getType()));
                }
                return (T) entity;
            }
        } catch (RuntimeException | ReflectiveOperationException e) {
            throw new DbException(e);
        }
    }

    /** Inserts every column except an auto-increment id. */
    public void save(Object entity) throws DbException {
        try {
            List<Field> cols = new ArrayList<>();
            for (Field f : table(entity.getClass())) if (!isAutoId(f)) cols.add(f);
            db.execSQL("INSERT INTO " + name(entity.getClass()) + " (" + join(cols, "%") + ") VALUES ("
                    + join(cols, "?") + ")", values(entity, cols));
        } catch (RuntimeException | IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    /** Rewrites every column of the row with the entity's id; the id must be set. */
    public void update(Object entity) throws DbException {
        try {
            Field id = null;
            List<Field> cols = new ArrayList<>();
            for (Field f : table(entity.getClass())) if (isId(f)) id = f; else cols.add(f);
            if (id == null || id.get(entity) == null)
                throw new DbException("this entity[" + entity.getClass() + "]'s id value is null");
            String sql = "UPDATE " + name(entity.getClass()) + " SET " + join(cols, "%=?") + " WHERE " + id.getName() + "=?";
            cols.add(id);
            db.execSQL(sql, values(entity, cols));
        } catch (RuntimeException | IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    public void deleteAll(Class<?> entityType) throws DbException {
        try {
            table(entityType);
            db.execSQL("DELETE FROM " + name(entityType));
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    /** The stored fields of the class (creating its table on first use). */
    private List<Field> table(Class<?> type) {
        List<Field> fields = tables.get(type);
        if (fields != null) return fields;
        fields = new ArrayList<>();
        for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || !SQL_TYPES.containsKey(f.getType())) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        StringBuilder cols = new StringBuilder();
        for (Field f : fields) {
            cols.append(cols.length() > 0 ? ", " : "").append(f.getName()).append(' ').append(SQL_TYPES.get(f.getType()))
                    .append(isAutoId(f) ? " PRIMARY KEY AUTOINCREMENT" : isId(f) ? " PRIMARY KEY" : "");
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS " + name(type) + " (" + cols + ")");
        tables.put(type, fields);
        return fields;
    }

    private static String name(Class<?> type) {
        return type.getName().replace('.', '_');
    }

    private static boolean isId(Field f) {
        return f.getName().equals("id") || f.getName().equals("_id");
    }

    private static boolean isAutoId(Field f) {
        Class<?> t = f.getType();
        return isId(f) && (t == int.class || t == Integer.class || t == long.class || t == Long.class);
    }

    /** Each field as `each` with % replaced by its column name, comma separated. */
    private static String join(List<Field> fields, String each) {
        StringBuilder sb = new StringBuilder();
        for (Field f : fields) sb.append(sb.length() > 0 ? ", " : "").append(each.replace("%", f.getName()));
        return sb.toString();
    }

    private static Object[] values(Object entity, List<Field> fields) throws IllegalAccessException {
        Object[] values = new Object[fields.size()];
        for (int i = 0; i < values.length; i++) values[i] = fields.get(i).get(entity);
        return values;
    }

    private static Object read(Cursor cursor, int i, Class<?> t) {
        if (t == String.class) return cursor.getString(i);
        if (t == int.class || t == Integer.class) return cursor.getInt(i);
        if (t == long.class || t == Long.class) return cursor.getLong(i);
        if (t == boolean.class || t == Boolean.class) return cursor.getInt(i) != 0;
        if (t == float.class || t == Float.class) return cursor.getFloat(i);
        return cursor.getDouble(i);
    }

    /**
     * dbDir, dbVersion and dbUpgradeListener are kept but never read, and create(DaoConfig) is
     * private, so the database always opens as xUtils.db in the context's database directory with
     * no version check or onUpgrade call; xUtils instead opens it in dbDir when one is set and
     * calls the listener when the stored version differs.
     */
    public static class DaoConfig {
        private final Context context;
        private String dbName = "xUtils.db";
        private String dbDir;
        private int dbVersion = 1;
        private DbUpgradeListener dbUpgradeListener;

        public DaoConfig(Context context) {
            this.context = context;
        }

        public void setDbDir(String dbDir) {
            this.dbDir = dbDir;
        }

        public void setDbName(String dbName) {
            this.dbName = dbName;
        }

        public void setDbVersion(int dbVersion) {
            this.dbVersion = dbVersion;
        }

        public void setDbUpgradeListener(DbUpgradeListener dbUpgradeListener) {
            this.dbUpgradeListener = dbUpgradeListener;
        }
    }

    public interface DbUpgradeListener {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }
}
