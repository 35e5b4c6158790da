// Part of the LiteOrm stand-in (com.litesuits.orm): how one entity class maps to its table, read from its annotations.
package com.litesuits.orm;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteProgram;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class EntityTable {
    private static final Map<Class<?>, EntityTable> CACHE = new ConcurrentHashMap<>();

    final Class<?> type;
    final String name;
    /** Every stored field; the key is among them. */
    final List<Property> properties = new ArrayList<>();
    final Property key;
    final AssignType assignType;

    static final class Property {
        final Field field;
        final String column;

        Property(Field field, String column) {
            this.field = field;
            this.column = column;
        }

        Object get(Object entity) {
            try {
                return field.get(entity);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        void set(Object entity, Object value) {
            try {
                field.set(entity, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        String sqlType() {
            Class<?> t = field.getType();
            if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                    || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class || t == Boolean.class) {
                return "INTEGER";
            }
            if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
                return "REAL";
            }
            if (t == byte[].class) {
                return "BLOB";
            }
            return "TEXT";
        }

        /** Reads this column of the cursor's current row into the entity. */
        void read(Cursor cursor, Object entity) {
            int i = cursor.getColumnIndex(column);
            if (i < 0) {
                return;
            }
            Class<?> t = field.getType();
            if (cursor.isNull(i)) {
                if (!t.isPrimitive()) {
                    set(entity, null);
                }
                return;
            }
            Object value;
            if (t == int.class || t == Integer.class) {
                value = cursor.getInt(i);
            } else if (t == long.class || t == Long.class) {
                value = cursor.getLong(i);
            } else if (t == short.class || t == Short.class) {
                value = cursor.getShort(i);
            } else if (t == byte.class || t == Byte.class) {
                value = (byte) cursor.getInt(i);
            } else if (t == boolean.class || t == Boolean.class) {
                value = cursor.getInt(i) != 0;
            } else if (t == float.class || t == Float.class) {
                value = cursor.getFloat(i);
            } else if (t == double.class || t == Double.class) {
                value = cursor.getDouble(i);
            } else if (t == byte[].class) {
                value = cursor.getBlob(i);
            } else if (t == char.class || t == Character.class) {
                String s = cursor.getString(i);
                value = s.isEmpty() ? '\0' : s.charAt(0);
            } else if (t.isEnum()) {
                value = enumValue(t, cursor.getString(i));
            } else if (t == String.class) {
                value = cursor.getString(i);
            } else {
                throw new IllegalArgumentException("unsupported field type " + t.getName() + " for column " + column);
            }
            set(entity, value);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private static Object enumValue(Class<?> t, String name) {
            return Enum.valueOf((Class) t, name);
        }
    }

    static EntityTable of(Class<?> type) {
        EntityTable table = CACHE.get(type);
        if (table == null) {
            table = new EntityTable(type);
            CACHE.put(type, table);
        }
        return table;
    }

    private EntityTable(Class<?> type) {
        this.type = type;
        Table table = type.getAnnotation(Table.class);
        this.name = table != null && table.value().length() > 0 ? table.value() : type.getName().replace('.', '_');
        Property keyProperty = null;
        AssignType keyAssign = null;
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || field.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                field.setAccessible(true);
                Column column = field.getAnnotation(Column.class);
                Property property = new Property(field, column != null ? column.value() : field.getName());
                PrimaryKey primaryKey = field.getAnnotation(PrimaryKey.class);
                if (primaryKey != null && keyProperty == null) {
                    keyProperty = property;
                    keyAssign = primaryKey.value();
                }
                properties.add(property);
            }
        }
        if (keyProperty == null) {
            throw new IllegalArgumentException(type.getName() + " has no @PrimaryKey field");
        }
        this.key = keyProperty;
        this.assignType = keyAssign;
    }

    String createTableSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name).append(" (");
        sql.append(key.column).append(' ').append(key.sqlType()).append(" PRIMARY KEY");
        if (assignType == AssignType.AUTO_INCREMENT) {
            sql.append(" AUTOINCREMENT");
        }
        for (Property p : properties) {
            if (p != key) {
                sql.append(", ").append(p.column).append(' ').append(p.sqlType());
            }
        }
        return sql.append(')').toString();
    }

    /** True when the key is numbered by the database and this entity has none yet. */
    boolean lacksGeneratedKey(Object entity) {
        if (assignType != AssignType.AUTO_INCREMENT) {
            return false;
        }
        Object value = key.get(entity);
        return value == null || (value instanceof Number && ((Number) value).longValue() <= 0);
    }

    void setGeneratedKey(Object entity, long rowId) {
        Class<?> t = key.field.getType();
        if (t == int.class || t == Integer.class) {
            key.set(entity, (int) rowId);
        } else if (t == long.class || t == Long.class) {
            key.set(entity, rowId);
        }
    }

    ContentValues toValues(Object entity, boolean withKey) {
        ContentValues values = new ContentValues();
        for (Property p : properties) {
            if (p == key && !withKey) {
                continue;
            }
            put(values, p.column, p.get(entity));
        }
        return values;
    }

    static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            values.put(column, ((Number) value).intValue());
        } else if (value instanceof Long) {
            values.put(column, (Long) value);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(column, ((Number) value).doubleValue());
        } else if (value instanceof byte[]) {
            values.put(column, (byte[]) value);
        } else if (value instanceof Enum) {
            values.put(column, ((Enum<?>) value).name());
        } else {
            values.put(column, value.toString());
        }
    }

    /** Binds a value to a "?" of a statement or query, keeping its SQLite type (1-based index). */
    static void bind(SQLiteProgram program, int index, Object value) {
        if (value == null) {
            program.bindNull(index);
        } else if (value instanceof Boolean) {
            program.bindLong(index, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            program.bindDouble(index, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            program.bindLong(index, ((Number) value).longValue());
        } else if (value instanceof byte[]) {
            program.bindBlob(index, (byte[]) value);
        } else if (value instanceof Enum) {
            program.bindString(index, ((Enum<?>) value).name());
        } else {
            program.bindString(index, value.toString());
        }
    }

    /**
     * Makes an empty entity to fill from a row: the no-argument constructor when there is one, else the
     * constructor with the fewest parameters, given zeros, false and nulls (the row then overwrites the fields).
     */
    Object newInstance() {
        Constructor<?>[] constructors = type.getDeclaredConstructors();
        Arrays.sort(constructors, Comparator.comparingInt(Constructor::getParameterCount));
        RuntimeException failure = null;
        // a constructor that refuses null text is tried again with empty text
        for (boolean emptyText : new boolean[]{false, true}) {
            for (Constructor<?> constructor : constructors) {
                Class<?>[] params = constructor.getParameterTypes();
                Object[] args = new Object[params.length];
                for (int i = 0; i < params.length; i++) {
                    args[i] = emptyText && params[i] == String.class ? "" : defaultValue(params[i]);
                }
                try {
                    constructor.setAccessible(true);
                    return constructor.newInstance(args);
                } catch (ReflectiveOperationException | RuntimeException e) {
                    failure = new IllegalStateException("cannot create " + type.getName(), e);
                }
            }
        }
        throw failure != null ? failure : new IllegalStateException("no constructor in " + type.getName());
    }

    private static Object defaultValue(Class<?> t) {
        if (!t.isPrimitive()) {
            return null;
        }
        if (t == boolean.class) {
            return false;
        }
        if (t == char.class) {
            return '\0';
        }
        if (t == long.class) {
            return 0L;
        }
        if (t == float.class) {
            return 0f;
        }
        if (t == double.class) {
            return 0d;
        }
        if (t == byte.class) {
            return (byte) 0;
        }
        if (t == short.class) {
            return (short) 0;
        }
        return 0;
    }
}
