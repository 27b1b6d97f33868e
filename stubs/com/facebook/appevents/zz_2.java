// Stand-in for the Facebook SDK app events (com.facebook.android:facebook-core): its app-events logger
// (R8 name zz_2). There is no Facebook service here; every logger adds its events to one list kept in
// memory. Only the members the app calls.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

public final class zz_2 {
    private static final List<Logged> EVENTS = new ArrayList<>();

    private final String applicationId;

    public zz_2(Context context, String applicationId) {
        this.applicationId = applicationId;
    }

    /** Logs eventName with a value to sum and its parameters. */
    public void LLL(String eventName, double valueToSum, Bundle params) {
        add(new Logged(eventName, valueToSum, params));
    }

    /** Logs eventName with its parameters (null for none). */
    public void uu(String eventName, Bundle params) {
        add(new Logged(eventName, null, params));
    }

    /** Logs a purchase of amount in currency; implicit purchases are the SDK's own. */
    public void CC(BigDecimal amount, Currency currency, Bundle params, boolean implicit) {
        Bundle values = params == null ? new Bundle() : new Bundle(params);
        values.putString("fb_currency", currency.getCurrencyCode());
        add(new Logged(implicit ? "fb_mobile_purchase_implicit" : "fb_mobile_purchase", amount.doubleValue(), values));
    }

    private void add(Logged event) {
        synchronized (EVENTS) {
            EVENTS.add(event);
        }
    }

    private static final class Logged {
        final String name;
        final Double valueToSum;
        final Bundle params;

        Logged(String name, Double valueToSum, Bundle params) {
            this.name = name;
            this.valueToSum = valueToSum;
            this.params = params == null ? null : new Bundle(params);
        }
    }
}
