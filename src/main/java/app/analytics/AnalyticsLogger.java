/*
 * Turns typed analytics calls into a string-keyed parameter map and sends it down one logging
 * path. The public static forms only decide which enum values go under which keys (type, type2,
 * from, to, or a caller's extra map) and then call logEvent2. logEvent2 is the one place that
 * talks to Firebase Analytics and to the app's AnalyticsSync sink. The key names are static
 * strings set once in the static initializer, so every builder reads them only after class loading
 * has finished. The overloads that take EventCategory.Companion and EventAction.Companion ignore
 * those arguments and use the DEFAULT entries instead.
 */
package app.analytics;

import app.bootstrap.AppInitializer;
import app.bootstrap.IapSetup;

import event.EventSource;
import event.AnalyticsDefaults;

import app.settings.AnalyticsSync;

import app.binding2.AppContextHolder;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.strings.StringDecoder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;


public class AnalyticsLogger {
    /**
     * Parameter keys used by every map built in this class. They are public and non-final, so any
     * reassignment elsewhere changes the keys of every later event.
     */
    public static String timeParam;
    public static String typeParam;
    public static String type2Param;
    public static String fromParam;
    public static String toParam;
    public static String reasonParam;
    /**
     * Shared instance. The static methods only dereference it before delegating and read no
     * instance state.
     */
    public static final AnalyticsLogger INSTANCE;
    /** The type and message parameters under the names the report coroutines use. */
    public static String PARAM_TYPE;
    public static String PARAM_MESSAGE;

    static {
        // These literal values are overwritten a few lines below with the decoder's results, so
        // editing a literal alone does not change the key sent at runtime.
        timeParam = "time";
        typeParam = "type";
        type2Param = "type2";
        fromParam = "from";
        toParam = "";
        reasonParam = "reason";
        timeParam = StringDecoder.decode("");
        typeParam = StringDecoder.decode("");
        type2Param = StringDecoder.decode("");
        fromParam = StringDecoder.decode("");
        toParam = StringDecoder.decode("");
        reasonParam = StringDecoder.decode("");
        StringDecoder.decode("");
        // INSTANCE is created only after the keys are set. The PARAM_ aliases copy the values that
        // typeParam and reasonParam hold at this point, so a later reassignment of either key is
        // not reflected in its alias.
        INSTANCE = new AnalyticsLogger();
        PARAM_TYPE = typeParam;
        PARAM_MESSAGE = reasonParam;
    }

    /** logEvent2 under the name most callers use. */
    public static void logEvent(String str, LinkedHashMap<String, String> logParams, EventCategory eventCategory, EventAction eventAction) {
        logEvent2(str, logParams, eventCategory, eventAction);
    }

    /** An event with a sub-action as its type and a label as its source. */
    public static void logEvent(String str, EventCategory eventCategory, EventAction eventAction, EventSubAction subAction, EventLabel eventLabel) {
        // Builds a two-entry map with the sub-action's value under the type key and the label's
        // value under the from key. Insertion order is kept, so the Bundle loop sees type before
        // from.
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put(typeParam, subAction.value);
        linkedHashMap.put(fromParam, eventLabel.value);
        logEvent2(str, linkedHashMap, eventCategory, eventAction);
    }

    /** A screen shown. */
    public static void logScreen(String str, LinkedHashMap<String, String> logParams, EventCategory eventCategory, EventAction eventAction) {
        // Screens take exactly the same path as events; only the event name the caller passes sets
        // them apart.
        logEvent2(str, logParams, eventCategory, eventAction);
    }

    /**
     * Builds the same map as logWithTypeAndType2: the first type's value goes under the type key
     * and the second type's value under type2.
     */
    public static void logDetailedEvent(String str, EventCategory eventCategory, EventAction eventAction, EventType eventType, EventType eventType2) {
        logWithTypeAndType2(str, eventCategory, eventAction, eventType, eventType2);
    }

    /**
     * Alias of logWithFrom: the label becomes the only parameter, stored under the from key.
     */
    public static void logLabeledEvent(String str, EventCategory eventCategory, EventAction eventAction, EventLabel eventLabel) {
        logWithFrom(str, eventCategory, eventAction, eventLabel);
    }

    /** logWithFrom under the name the ad host callbacks use: a label is the "from" parameter. */
    public static void logWithType(String str, EventCategory eventCategory, EventAction eventAction, EventLabel eventLabel) {
        logWithFrom(str, eventCategory, eventAction, eventLabel);
    }

    /** logDefault under the name the launch screen uses. */
    public static void track(AnalyticsLogger obj, String str, EventCategory eventCategory, EventAction eventAction, EventType eventType, EventLabel eventLabel) {
        logDefault(obj, str, eventCategory, eventAction, eventType, eventLabel);
    }

    /**
     * Puts the type's value under the type key and the label's value under the from key, via
     * logWithParams with no extra map. A null obj throws NullPointerException here, before
     * anything is logged.
     */
    public static void logDefault(AnalyticsLogger obj, String str, EventCategory eventCategory, EventAction eventAction, EventType eventType, EventLabel eventLabel) {
        obj.getClass();
        logWithParams(str, eventCategory, eventAction, eventType, eventLabel, null);
    }

    /** logDefault for the callers that do not pass the instance. */
    public static void logDefault(String str, EventCategory eventCategory, EventAction eventAction, EventType eventType, EventLabel eventLabel) {
        // Passing INSTANCE means this form never fails the null check on obj.
        logDefault(INSTANCE, str, eventCategory, eventAction, eventType, eventLabel);
    }

    // Logs to Firebase, then forwards the event to the app's own analytics.
    public static void logEvent2(String str, LinkedHashMap<String, String> logParams, EventCategory eventCategory, EventAction eventAction) {
        // Any exception raised while building the Bundle or calling Firebase is caught and
        // printed, so the forward to AnalyticsSync below still runs. Exceptions after this block
        // are not caught and reach the caller.
        try {
            Bundle bundle = new Bundle();
            // A null map gives an empty Bundle. Otherwise every key is copied with its String
            // value, in the map's insertion order.
            if (logParams != null) {
                ArrayList arrayList = new ArrayList(logParams.keySet());
                for (int i2 = 0; i2 < arrayList.size(); i2++) {
                    String str2 = (String) arrayList.get(i2);
                    bundle.putString(str2, logParams.get(str2));
                    StringDecoder.decode("");
                    if (i2 != arrayList.size() - 1) {
                        StringDecoder.decode("");
                    } else {
                        StringDecoder.decode("");
                    }
                }
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
            }
            AppContextHolder.INSTANCE.getClass();
            // FirebaseAnalytics.getInstance needs a Context, which comes from AppContextHolder's
            // static getter. The event name str is passed to Firebase unchanged.
            FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent(str, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The sink is looked up from the app component on every call rather than cached.
        AppInitializer.helper.getClass();
        AnalyticsSync analyticsSync = IapSetup.getAppComponent().eventSink;

        EventSource eventSource;
        // Maps the action by ordinal: ordinals 0 to 4 give FIRST to FIFTH and anything higher
        // gives DEFAULT. For example, ordinal 2 gives THIRD and ordinal 6 gives DEFAULT.
        // Reordering EventAction's entries changes this mapping, and a null eventAction throws
        // NullPointerException here.
        switch (eventAction.ordinal()) {
            case 0:
                eventSource = EventSource.FIRST;
                break;
            case 1:
                eventSource = EventSource.SECOND;
                break;
            case 2:
                eventSource = EventSource.THIRD;
                break;
            case 3:
                eventSource = EventSource.FOURTH;
                break;
            case 4:
                eventSource = EventSource.FIFTH;
                break;
            default:
                eventSource = EventSource.DEFAULT;
                break;
        }

        AnalyticsDefaults analyticsDefaults;
        // Maps the category the same way over ten ordinals: 0 to 9 give FIRST to TENTH and 10 or
        // more give DEFAULT. For example, ordinal 9 gives TENTH.
        switch (eventCategory.ordinal()) {
            case 0:
                analyticsDefaults = AnalyticsDefaults.FIRST;
                break;
            case 1:
                analyticsDefaults = AnalyticsDefaults.SECOND;
                break;
            case 2:
                analyticsDefaults = AnalyticsDefaults.THIRD;
                break;
            case 3:
                analyticsDefaults = AnalyticsDefaults.FOURTH;
                break;
            case 4:
                analyticsDefaults = AnalyticsDefaults.FIFTH;
                break;
            case 5:
                analyticsDefaults = AnalyticsDefaults.SIXTH;
                break;
            case 6:
                analyticsDefaults = AnalyticsDefaults.SEVENTH;
                break;
            case 7:
                analyticsDefaults = AnalyticsDefaults.EIGHTH;
                break;
            case 8:
                analyticsDefaults = AnalyticsDefaults.NINTH;
                break;
            case 9:
                analyticsDefaults = AnalyticsDefaults.TENTH;
                break;
            default:
                analyticsDefaults = AnalyticsDefaults.DEFAULT;
                break;
        }

        analyticsSync.getClass();
        // Forwards the caller's map, which may be null, rather than the Bundle. The last two
        // arguments are fixed at null and false.
        AnalyticsSync.Companion.sendEvent(analyticsSync, str, eventSource, analyticsDefaults, (LinkedHashMap) logParams, null, false);
    }

    // The forms Kotlin callers use with the class names EventCategory and EventAction passed as
    // values: those stand for the DEFAULT entries.
    public static void logEvent(String str, LinkedHashMap<String, String> logParams, EventCategory.Companion eventCategory, EventAction.Companion eventAction) {
        logEvent2(str, logParams, EventCategory.DEFAULT, EventAction.DEFAULT);
    }

    public static void logEvent2(String str, LinkedHashMap<String, String> logParams, EventCategory.Companion eventCategory, EventAction.Companion eventAction) {
        logEvent2(str, logParams, EventCategory.DEFAULT, EventAction.DEFAULT);
    }

    /**
     * Passes the label through unchanged but substitutes the DEFAULT category and action.
     */
    public static void logWithFrom(String str, EventCategory.Companion eventCategory, EventAction.Companion eventAction, EventLabel eventLabel) {
        logWithFrom(str, EventCategory.DEFAULT, EventAction.DEFAULT, eventLabel);
    }

    /**
     * With an EventType argument, this call resolves to the EventType form of logWithType below,
     * not to the EventLabel form.
     */
    public static void logWithType(String str, EventCategory.Companion eventCategory, EventAction.Companion eventAction, EventType eventType) {
        logWithType(str, EventCategory.DEFAULT, EventAction.DEFAULT, eventType);
    }

    /**
     * One-entry map holding the label's value under the from key.
     */
    public static void logWithFrom(String str, EventCategory eventCategory, EventAction eventAction, EventLabel eventLabel) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put(fromParam, eventLabel.value);
        INSTANCE.getClass();
        logEvent2(str, linkedHashMap, eventCategory, eventAction);
    }

    /**
     * The from key gets the label's value and the to key gets the type's value, in that insertion
     * order.
     */
    public static void logWithFromAndTo(String str, EventCategory eventCategory, EventAction eventAction, EventLabel eventLabel, EventType eventType) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put(fromParam, eventLabel.value);
        linkedHashMap.put(toParam, eventType.value);
        INSTANCE.getClass();
        logEvent2(str, linkedHashMap, eventCategory, eventAction);
    }

    /**
     * Starts the map with type and from, then copies every entry of the optional extra map on top.
     * An extra entry with the type or from key replaces that value, because LinkedHashMap.put
     * overwrites the value but keeps the first insertion position. A null extra map adds nothing.
     */
    public static void logWithParams(String str, EventCategory eventCategory, EventAction eventAction, EventType eventType, EventLabel eventLabel, LinkedHashMap linkedHashMap) {
        LinkedHashMap linkedHashMap2 = new LinkedHashMap<>();
        linkedHashMap2.put(typeParam, eventType.value);
        linkedHashMap2.put(fromParam, eventLabel.value);
        if (linkedHashMap != null) {
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                linkedHashMap2.put(entry.getKey(), entry.getValue());
            }
        }
        INSTANCE.getClass();
        logEvent2(str, linkedHashMap2, eventCategory, eventAction);
    }

    /**
     * One-entry map holding the type's value under the type key.
     */
    public static void logWithType(String str, EventCategory eventCategory, EventAction eventAction, EventType eventType) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put(typeParam, eventType.value);
        INSTANCE.getClass();
        logEvent2(str, linkedHashMap, eventCategory, eventAction);
    }


    /**
     * Two entries, inserted type first and then type2, each holding the value of its own
     * EventType.
     */
    public static void logWithTypeAndType2(String str, EventCategory eventCategory, EventAction eventAction, EventType eventType, EventType eventType2) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put(typeParam, eventType.value);
        linkedHashMap.put(type2Param, eventType2.value);
        INSTANCE.getClass();
        logEvent2(str, linkedHashMap, eventCategory, eventAction);
    }
}
