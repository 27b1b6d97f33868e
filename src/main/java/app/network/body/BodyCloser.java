/*
 * Response body converter that discards the body: it closes any non-null body and always returns
 * null, so callers get no value, only the release of the body.
 */
package app.network.body;

import kotlin.io.CloseableKt;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.Nullable;

public final class BodyCloser implements BodyConverter {
    @Override
    public Object convert(Object value) {
        // Bridge for the untyped interface method; a value that is not a ResponseBody throws
        // ClassCastException here.
        return convert((ResponseBody) value);
    }

    // Closes the body and yields no value.
    @Nullable
    public Void convert(@Nullable ResponseBody body) {
        // A null body is skipped and the result is null.
        if (body != null) {
            try {
                body.close();
            } catch (Throwable e) {
                // If close fails, the failure is rethrown after closeFinally closes the body again
                // with that throwable as cause, recording any second failure as suppressed on it.
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(body, e);
                }
            }
            // After a successful close, closeFinally closes the body once more with no cause.
            CloseableKt.closeFinally(body, null);
        }
        return null;
    }
}
