/*
 * Tests equality by calling list.equals(o), so o may be null but list may not.
 */
package app.binding2;

import android.os.LocaleList;

public abstract class LocaleMatcher {

    public static boolean localeEquals(Object o, LocaleList list) {
        return list.equals(o);
    }
}
