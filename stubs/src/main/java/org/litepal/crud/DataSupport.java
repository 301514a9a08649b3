// Stand-in for LitePal: crud.DataSupport. Rows are stored in SQLite (database litepal.db of the application),
// one table per entity class named after it, one column per instance field, plus the row id.
// The application is the one given to LitePal.initialize.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;
import org.litepal.util.BaseUtility;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class DataSupport {

    private static SQLiteDatabase sDatabase;
    private static Context sDatabaseContext;
    private static final Set<Class<?>> sCreatedTables = new HashSet<>();

    private long baseObjId;

    public DataSupport() {
    }

    protected long getBaseObjId() {
        return baseObjId;
    }

    /**
     * Inserts the row the first time (assigning its id), updates it afterwards.
     */
    public boolean save() {
        SQLiteDatabase db = database(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(getClass())) {
                putValue(values, BaseUtility.changeCase(field.getName()), field.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (baseObjId > 0) {
            return db.update(tableName(getClass()), values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
        }
        long id = db.insert(tableName(getClass()), null, values);
        if (id > 0) {
            baseObjId = id;
        }
        return id > 0;
    }

    /**
     * Deletes this row; returns the number of rows deleted (0 if it was never saved).
     */
    public int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        // Only this entity's table is touched; the library also clears rows in associated tables
        // that depend on this one.
        int deleted = database(getClass()).delete(tableName(getClass()), "id = ?", new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return deleted;
    }

    /**
     * All rows (no ids given) or the rows with the given ids, built through the no-argument constructor.
     */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        String selection = null;
        String[] args = null;
        if (ids != null && ids.length > 0) {
            StringBuilder builder = new StringBuilder("id in (");
            args = new String[ids.length];
            for (int i = 0; i < ids.length; i++) {
                builder.append(i == 0 ? "?" : ", ?");
                args[i] = String.valueOf(ids[i]);
            }
            selection = builder.append(")").toString();
        }
        List<T> result = new ArrayList<>();
        Cursor cursor = database(modelClass).query(tableName(modelClass), null, selection, args, null, null, "id");
        try {
            List<Field> fields = fields(modelClass);
            while (cursor.moveToNext()) {
                T row = modelClass.newInstance();
                ((DataSupport) row).baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                for (Field field : fields) {
                    readValue(cursor, field, row);
                }
                result.add(row);
            }
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * conditions[0] is the where clause, the rest its '?' arguments. Returns the number of rows deleted.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String where = conditions != null && conditions.length > 0 ? conditions[0] : null;
        String[] args = null;
        if (conditions != null && conditions.length > 1) {
            args = new String[conditions.length - 1];
            System.arraycopy(conditions, 1, args, 0, args.length);
        }
        return database(modelClass).delete(tableName(modelClass), where, args);
    }

    private static String tableName(Class<?> modelClass) {
        return BaseUtility.changeCase(modelClass.getSimpleName());
    }

    /** Instance fields of the entity and its superclasses below DataSupport. */
    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Annotations such as LitePal's @Column are not read here, so their ignore,
                // unique, nullable or default-value settings have no effect.
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                        && columnType(field.getType()) != null) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /**
     * Only these types get columns; fields of other types the library stores, such as
     * java.util.Date or char, and association fields are skipped without error.
     */
    private static String columnType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        } else if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        } else if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        return null;
    }

    private static void putValue(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Boolean) {
            values.put(column, ((Boolean) value) ? 1 : 0);
        } else if (value instanceof Number) {
            if (value instanceof Float || value instanceof Double) {
                values.put(column, ((Number) value).doubleValue());
            } else {
                values.put(column, ((Number) value).longValue());
            }
        } else {
            values.put(column, value.toString());
        }
    }

    private static void readValue(Cursor cursor, Field field, Object row) throws IllegalAccessException {
        int index = cursor.getColumnIndexOrThrow(BaseUtility.changeCase(field.getName()));
        Class<?> type = field.getType();
        if (cursor.isNull(index)) {
            if (!type.isPrimitive()) {
                field.set(row, null);
            }
        } else if (type == String.class) {
            field.set(row, cursor.getString(index));
        } else if (type == int.class || type == Integer.class) {
            field.set(row, cursor.getInt(index));
        } else if (type == long.class || type == Long.class) {
            field.set(row, cursor.getLong(index));
        } else if (type == short.class || type == Short.class) {
            field.set(row, cursor.getShort(index));
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(row, cursor.getInt(index) != 0);
        } else if (type == float.class || type == Float.class) {
            field.set(row, cursor.getFloat(index));
        } else {
            field.set(row, cursor.getDouble(index));
        }
    }

    /** Opens litepal.db of the initialized application (again after a new initialize) and creates the entity's table on first use. */
    private static synchronized SQLiteDatabase database(Class<?> modelClass) {
        Context context = LitePal.getContext();
        if (sDatabase == null || !sDatabase.isOpen() || sDatabaseContext != context) {
            // The name is fixed here, while the library takes the database name and version from
            // litepal.xml and builds every mapped table from it.
            sDatabase = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
            sDatabaseContext = context;
            sCreatedTables.clear();
        }
        // Tables are created here on an entity's first use and never altered, so a field added
        // later has no column; the library upgrades tables when the litepal.xml version rises.
        if (sCreatedTables.add(modelClass)) {
            StringBuilder sql = new StringBuilder("create table if not exists ").append(tableName(modelClass))
                    .append(" (id integer primary key autoincrement");
            for (Field field : fields(modelClass)) {
                sql.append(", ").append(BaseUtility.changeCase(field.getName())).append(' ').append(columnType(field.getType()));
            }
            sDatabase.execSQL(sql.append(")").toString());
        }
        return sDatabase;
    }
}
