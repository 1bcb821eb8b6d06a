/*
 * Maps plain Java objects to SQLite rows by reflection. table() creates a class's table on first
 * use and returns its name, fields() supplies the cached column list, and toValues and fromCursor
 * convert between an object and a row. Rows are keyed by an int field named _id, which save fills
 * in after an insert. For a class without that field, getId gives 0, so update(Object) and delete
 * match _id 0.
 */
package net.ot24.et.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stores plain objects in SQLite: a table a class, made on first use, its columns the fields of the
 * class and its superclasses, and the int field _id the key.
 */
public class DB {

	private static final String ID = "_id";
	/**
	 * Shared by all DB instances; if two threads build a class's list at once, the later put
	 * replaces an equal list.
	 */
	private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<Class<?>, List<Field>>();

	private final SQLiteDatabase db;
	/**
	 * Classes whose CREATE statement this instance has already run; only the synchronized table()
	 * touches it.
	 */
	private final Set<Class<?>> tables = new HashSet<Class<?>>();

	private DB(Context context, String name, int version) {
		db = new OpenHelper(context, name, version).getWritableDatabase();
	}

	/**
	 * Opens the app's database; a null name opens the default one.
	 */
	public static DB getInstance(Context context, int version, String name) {
		return new DB(context, name == null ? "et.db" : name, version);
	}

	/**
	 * Inserts the object, or replaces the row that has its _id, and sets the _id it got.
	 */
	public void save(Object o) {
		ContentValues values = toValues(o);
		// An _id of zero or less drops the column so AUTOINCREMENT assigns the next key. A
		// positive _id with CONFLICT_REPLACE overwrites the row with that key, or inserts under
		// that key if none exists.
		if (getId(o) <= 0) {
			values.remove(ID);
		}
		long id = db.insertWithOnConflict(table(o.getClass()), null, values,
				SQLiteDatabase.CONFLICT_REPLACE);
		// insertWithOnConflict returns -1 on failure, and then the object's _id stays as it was.
		if (id != -1) {
			setId(o, (int) id);
		}
	}

	public void update(Object o) {
		ContentValues values = toValues(o);
		values.remove(ID);
		db.update(table(o.getClass()), values, ID + " = ?",
				new String[] { String.valueOf(getId(o)) });
	}

	/**
	 * Updates every row that the where-clause matches with the object's fields, _id aside.
	 */
	public void update(Object o, String where) {
		ContentValues values = toValues(o);
		values.remove(ID);
		// The where-clause goes in as raw SQL with no bound arguments; a null clause updates every
		// row.
		db.update(table(o.getClass()), values, where, null);
	}

	public void delete(Object o) {
		db.delete(table(o.getClass()), ID + " = ?",
				new String[] { String.valueOf(getId(o)) });
	}

	/**
	 * A null where-clause deletes all rows.
	 */
	public void deleteByWhere(Class<?> c, String where) {
		db.delete(table(c), where, null);
	}

	public <T> List<T> findAll(Class<T> c) {
		return findAllByWhere(c, null);
	}

	/**
	 * Rows in the order they were saved; an empty list when none match.
	 */
	public <T> List<T> findAllByWhere(Class<T> c, String where) {
		return query(c, where, null);
	}

	/**
	 * The row with this _id, or null.
	 */
	public <T> T findById(Object id, Class<T> c) {
		List<T> list = query(c, ID + " = ?", new String[] { String.valueOf(id) });
		return list.isEmpty() ? null : list.get(0);
	}

	private <T> List<T> query(Class<T> c, String where, String[] args) {
		List<T> result = new ArrayList<T>();
		// Ordering by _id gives insertion order for AUTOINCREMENT keys. The finally block closes
		// the cursor even when building an object throws.
		Cursor cursor = db.query(table(c), null, where, args, null, null, ID);
		try {
			while (cursor.moveToNext()) {
				result.add(fromCursor(c, cursor));
			}
		} finally {
			cursor.close();
		}
		return result;
	}

	/**
	 * The table's name, made the first time the class is used.
	 */
	private synchronized String table(Class<?> c) {
		// E.g. class com.a.Note gives the table com_a_Note.
		String name = c.getName().replace('.', '_');
		// Set.add is false for a class already seen, so CREATE runs once per class per instance.
		// IF NOT EXISTS covers tables left from earlier runs, and such a table keeps the columns
		// it was made with.
		if (tables.add(c)) {
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
					.append(name).append(" (").append(ID)
					.append(" INTEGER PRIMARY KEY AUTOINCREMENT");
			for (Field f : fields(c)) {
				if (!f.getName().equals(ID)) {
					sql.append(", ").append(f.getName()).append(' ')
							.append(columnType(f.getType()));
				}
			}
			db.execSQL(sql.append(')').toString());
		}
		return name;
	}

	/**
	 * Booleans become INTEGER 0 or 1. Types not listed, including boxed Short and Byte, enums and
	 * strings, become TEXT.
	 */
	private static String columnType(Class<?> t) {
		if (t == int.class || t == long.class || t == short.class || t == byte.class
				|| t == boolean.class || t == Integer.class || t == Long.class
				|| t == Boolean.class) {
			return "INTEGER";
		}
		if (t == float.class || t == double.class || t == Float.class || t == Double.class) {
			return "REAL";
		}
		return "TEXT";
	}

	/**
	 * The columns of a class, looked up once.
	 */
	private static List<Field> fields(Class<?> c) {
		List<Field> cached = FIELDS.get(c);
		if (cached != null) {
			return cached;
		}
		List<Field> result = new ArrayList<Field>();
		// Walks up to, but not including, Object, so the subclass's own fields come first.
		for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
			for (Field f : k.getDeclaredFields()) {
				int m = f.getModifiers();
				if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic()) {
					f.setAccessible(true);
					result.add(f);
				}
			}
		}
		FIELDS.put(c, result);
		return result;
	}

	private static ContentValues toValues(Object o) {
		ContentValues values = new ContentValues();
		try {
			for (Field f : fields(o.getClass())) {
				Object v = f.get(o);
				String name = f.getName();
				if (v == null) {
					values.putNull(name);
				} else if (v instanceof Boolean) {
					values.put(name, (Boolean) v ? 1 : 0);
				} else if (v instanceof Number) {
					// Float and Double go in as Double and every other Number as Long, e.g. 1.5f
					// is stored as 1.5.
					values.put(name, v instanceof Float || v instanceof Double
							? (Double) ((Number) v).doubleValue()
							: (Long) ((Number) v).longValue());
				} else if (v instanceof Enum) {
					values.put(name, ((Enum<?>) v).name());
				} else {
					values.put(name, v.toString());
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return values;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static <T> T fromCursor(Class<T> c, Cursor cursor) {
		try {
			// Needs a no-argument constructor of any visibility; otherwise the failure comes back
			// as IllegalStateException.
			Constructor<T> constructor = c.getDeclaredConstructor();
			constructor.setAccessible(true);
			T o = constructor.newInstance();
			for (Field f : fields(c)) {
				int i = cursor.getColumnIndex(f.getName());
				// A missing column or a NULL value leaves the field as the constructor set it.
				if (i < 0 || cursor.isNull(i)) {
					continue;
				}
				Class<?> t = f.getType();
				if (t == int.class || t == Integer.class) {
					f.set(o, cursor.getInt(i));
				} else if (t == long.class || t == Long.class) {
					f.set(o, cursor.getLong(i));
				} else if (t == short.class) {
					f.set(o, cursor.getShort(i));
				} else if (t == byte.class) {
					// The cast keeps the low 8 bits, e.g. a stored 300 reads back as 44.
					f.set(o, (byte) cursor.getInt(i));
				} else if (t == boolean.class || t == Boolean.class) {
					f.set(o, cursor.getInt(i) != 0);
				} else if (t == float.class || t == Float.class) {
					f.set(o, cursor.getFloat(i));
				} else if (t == double.class || t == Double.class) {
					f.set(o, cursor.getDouble(i));
				} else if (t.isEnum()) {
					f.set(o, Enum.valueOf((Class<Enum>) t, cursor.getString(i)));
				} else {
					f.set(o, cursor.getString(i));
				}
			}
			return o;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private static int getId(Object o) {
		Field f = idField(o.getClass());
		try {
			return f == null ? 0 : f.getInt(o);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void setId(Object o, int id) {
		Field f = idField(o.getClass());
		try {
			if (f != null) {
				f.setInt(o, id);
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Field idField(Class<?> c) {
		for (Field f : fields(c)) {
			if (f.getName().equals(ID)) {
				return f;
			}
		}
		return null;
	}

	private static class OpenHelper extends SQLiteOpenHelper {
		OpenHelper(Context context, String name, int version) {
			super(context, name, null, version);
		}

		/** Tables are made on first use. */
		@Override
		public void onCreate(SQLiteDatabase db) {
		}

		/**
		 * An empty onUpgrade means a new version number leaves existing tables and rows as they
		 * are.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
