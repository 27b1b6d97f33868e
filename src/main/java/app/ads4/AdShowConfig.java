/*
 * Keeps three integer counters, one each for the "in", "na" and banner ad kinds, in preference
 * entries, each handled by its own PrefItem. Each getter loads its item's key, passing the item's
 * default, and unboxes the result to int. Each setter boxes the int and saves it under the same
 * key. All three entries share a default of zero.
 */
package app.ads4;

import app.binding2.PrefItem;

import app.dialog.DataUtils;

import app.bootstrap.ServiceFactory;

import reflection.PropertyRefFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KProperty;

public final class AdShowConfig {
    /**
     * The getters index this array in a fixed order: 0 is "in", 1 is "na" and 2 is banner.
     */
    public static final KProperty[] delegatedProperties = {
            PropertyRefFactory.createProperty(AdShowConfig.class, "spAdInShowNum", "getSpAdInShowNum()I"),
            PropertyRefFactory.createProperty(AdShowConfig.class, "spAdNaShowNum", "getSpAdNaShowNum()I"),
            PropertyRefFactory.createProperty(AdShowConfig.class, "spAdBannerShowNum", "getSpAdBannerShowNum()I")
    };
    public static final DataUtils Companion = new DataUtils(29, (byte) 0);
    /**
     * The value is built on first access only, and SYNCHRONIZED mode makes concurrent first
     * callers share one instance.
     */
    public static final Lazy lazyHolder = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new ServiceFactory(27)
    );
    public final PrefItem inShowNumPref;
    public final PrefItem naShowNumPref;
    public final PrefItem bannerShowNumPref;

    public AdShowConfig() {
        // This one boxed zero is the default for all three entries.
        Integer num = 0;
        this.inShowNumPref = new PrefItem("spAdInShowNum", num, 1);
        this.naShowNumPref = new PrefItem("spAdNaShowNum", num, 1);
        this.bannerShowNumPref = new PrefItem("spAdBannerShowNum", num, 1);
    }

    public final int getSpAdInShowNum2() {
        KProperty<?> property = delegatedProperties[0];
        PrefItem pref = this.inShowNumPref;
        // The cast goes through Number, so any numeric stored type unboxes to int, while a
        // non-numeric value throws ClassCastException.
        return ((Number) pref.loadFrom(pref.defaultValue, pref.key)).intValue();
    }

    public final int getSpAdBannerShowNum2() {
        KProperty<?> property = delegatedProperties[2];
        PrefItem pref = this.bannerShowNumPref;
        return ((Number) pref.loadFrom(pref.defaultValue, pref.key)).intValue();
    }

    public final int getSpAdNaShowNum2() {
        KProperty<?> property = delegatedProperties[1];
        PrefItem pref = this.naShowNumPref;
        return ((Number) pref.loadFrom(pref.defaultValue, pref.key)).intValue();
    }

    public final void setSpAdInShowNum2(int value) {
        PrefItem pref = this.inShowNumPref;
        // The value is saved under the same key that getSpAdInShowNum2 loads.
        pref.saveTo(Integer.valueOf(value), pref.key);
    }

    public final void setSpAdBannerShowNum2(int value) {
        PrefItem pref = this.bannerShowNumPref;
        pref.saveTo(Integer.valueOf(value), pref.key);
    }

    public final void setSpAdNaShowNum2(int value) {
        PrefItem pref = this.naShowNumPref;
        pref.saveTo(Integer.valueOf(value), pref.key);
    }
}
