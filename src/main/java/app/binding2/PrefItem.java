/*
 * Wraps one SharedPreferences entry: a key and a default whose runtime type decides which typed
 * getter or putter is used. The preferences object is resolved lazily on first access, and save,
 * load and the Kotlin delegate methods all go through that single instance. saveTo and loadFrom
 * use the same file with a key the caller gives.
 */
package app.binding2;

import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;

public final class PrefItem {
    /**
     * Its class (Integer, Float, Long, Boolean or String) fixes the type that load reads; any
     * other class, or null, makes load throw IllegalArgumentException.
     */
    public final Object defaultValue;
    public final String key;
    /**
     * Lazy, so the preferences file is opened only when the item is first read or written, not
     * when it is built.
     */
    public final Lazy prefs$delegate;

    public PrefItem(String key, Object defaultValue, int variant) {
        // The variant selects which preferences file backs this item.
        switch (variant) {
            // Only variant 1 uses PrefsProvider(25); any other value, 0 included, uses
            // PrefsProvider(9).
            case 1:
                this.key = key;
                this.defaultValue = defaultValue;
                this.prefs$delegate = LazyKt.lazy(new PrefsProvider(25));
                return;
            default:
                this.key = key;
                this.defaultValue = defaultValue;
                this.prefs$delegate = LazyKt.lazy(new PrefsProvider(9));
                return;
        }
    }

    /** An entry of the default preferences, for the callers that name the context holder first. */
    public PrefItem(AppContextHolder holder, String key, Object defaultValue) {
        this(key, defaultValue, 0);
    }

    /**
     * Picks the putter by the value's runtime class, independent of defaultValue; a Double, a null
     * or any other type throws before anything is written.
     */
    public void save(Object value) {
        SharedPreferences.Editor edit = ((SharedPreferences) this.prefs$delegate.getValue()).edit();
        String str = this.key;
        if (value instanceof Integer) {
            edit.putInt(str, ((Number) value).intValue());
        } else if (value instanceof Float) {
            edit.putFloat(str, ((Number) value).floatValue());
        } else if (value instanceof Long) {
            edit.putLong(str, ((Number) value).longValue());
        } else if (value instanceof Boolean) {
            edit.putBoolean(str, ((Boolean) value).booleanValue());
        } else if (value instanceof String) {
            edit.putString(str, (String) value);
        } else {
            throw new IllegalArgumentException();
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a failed disk write is not reported here.
        edit.apply();
    }

    /** Saves the unit system's code (the name the unit page's binding calls). */
    public void setUnitSystem(Object value) {
        save(value);
    }

    /**
     * The getter follows defaultValue's type, and defaultValue is also the result when the key is
     * absent; e.g. a default of Integer 0 with no stored entry returns 0.
     */
    public Object load() {
        SharedPreferences prefs = (SharedPreferences) this.prefs$delegate.getValue();
        Object obj = this.defaultValue;
        String str = this.key;
        if (obj instanceof Integer) {
            return Integer.valueOf(prefs.getInt(str, ((Number) obj).intValue()));
        }
        if (obj instanceof Float) {
            return Float.valueOf(prefs.getFloat(str, ((Number) obj).floatValue()));
        }
        if (obj instanceof Long) {
            return Long.valueOf(prefs.getLong(str, ((Number) obj).longValue()));
        }
        if (obj instanceof Boolean) {
            return Boolean.valueOf(prefs.getBoolean(str, ((Boolean) obj).booleanValue()));
        }
        if (obj instanceof String) {
            return prefs.getString(str, (String) obj);
        }
        throw new IllegalArgumentException();
    }

    /**
     * Same dispatch as load, but the key and default come from the arguments, so this item's own
     * key and defaultValue are ignored.
     */
    public Object loadFrom(Object defValue, String key) {
        SharedPreferences prefs = (SharedPreferences) this.prefs$delegate.getValue();
        if (defValue instanceof Integer) {
            return Integer.valueOf(prefs.getInt(key, ((Number) defValue).intValue()));
        }
        if (defValue instanceof Float) {
            return Float.valueOf(prefs.getFloat(key, ((Number) defValue).floatValue()));
        }
        if (defValue instanceof Long) {
            return Long.valueOf(prefs.getLong(key, ((Number) defValue).longValue()));
        }
        if (defValue instanceof Boolean) {
            return Boolean.valueOf(prefs.getBoolean(key, ((Boolean) defValue).booleanValue()));
        }
        if (defValue instanceof String) {
            return prefs.getString(key, (String) defValue);
        }
        throw new IllegalArgumentException();
    }

    /** saveTo under the name the install-referrer callback uses. */
    public void put(Object value, String key) {
        saveTo(value, key);
    }

    /**
     * Writes under the given key with the same type rules as save, including the throw for
     * unsupported types.
     */
    public void saveTo(Object value, String key) {
        SharedPreferences.Editor edit = ((SharedPreferences) this.prefs$delegate.getValue()).edit();
        if (value instanceof Integer) {
            edit.putInt(key, ((Number) value).intValue());
        } else if (value instanceof Float) {
            edit.putFloat(key, ((Number) value).floatValue());
        } else if (value instanceof Long) {
            edit.putLong(key, ((Number) value).longValue());
        } else if (value instanceof Boolean) {
            edit.putBoolean(key, ((Boolean) value).booleanValue());
        } else if (value instanceof String) {
            edit.putString(key, (String) value);
        } else {
            throw new IllegalArgumentException();
        }
        edit.apply();
    }

    /** Kotlin property delegation (`val x: Int by PrefItem(...)`): reads the stored value, as load. */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Object thisRef, KProperty<?> property) {
        // The cast is unchecked: if T does not match defaultValue's type, the ClassCastException
        // appears where the caller uses the result, not here.
        return (T) load();
    }

    /** Kotlin property delegation of a var: stores the value, as save. */
    public void setValue(Object thisRef, KProperty<?> property, Object value) {
        save(value);
    }
}
