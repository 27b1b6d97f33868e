/*
 * Holds the repeating Timer that AppInitializer.initialize cancels and replaces on each call, plus
 * two long-valued preference items that both default to 0.
 */
package app.bootstrap;

import reflection.PropertyRefFactory;

import java.util.Timer;

import kotlin.reflect.KProperty;

import app.binding2.PrefItem;

import app.strings.StringDecoder;

public final class ScheduleState {
    public static final KProperty[] propertyRefs = {PropertyRefFactory.createProperty(ScheduleState.class, StringDecoder.decode(""),
            StringDecoder.decode("")),
            PropertyRefFactory.createProperty(ScheduleState.class, StringDecoder.decode(""), StringDecoder.decode(""))};
    /**
     * Null until AppInitializer.initialize stores a new Timer here after cancelling the previous
     * one.
     */
    public Timer timer;
    public final PrefItem firstRunPref;
    public final PrefItem lastRunPref;

    public ScheduleState() {
        Long zero = 0L;
        String firstRunKey = StringDecoder.decode("");
        firstRunPref = new PrefItem(firstRunKey, zero, 1);
        String lastRunKey = StringDecoder.decode("");
        lastRunPref = new PrefItem(lastRunKey, zero, 1);
    }
}
