// Stand-in for the torvolia mediation SDK (com.torvolia.core.common.base): the handler that fills an
// offer's data-fetch status (its impression limits) for a request, when one is registered.
package com.torvolia.core.common.base;

import android.content.Context;

public interface DataFetchHandler {
    boolean isEnabled();

    void fillDataFetchStatus(Context context, Object offer, Object requestInfo);
}
