/*
 * Lets several unrelated jobs travel as one Callable type: the constructor fixes kind and target,
 * and call casts target to the type that kind expects and returns that job's result.
 */
package app.init;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieResult;
import config.ConfigHolder;
import app.core.StreamDecoder;

import androidx.work.impl.utils.IdGenerator;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsException;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import kotlin.Lazy;

/** Runs one of several tasks on {@code target}, chosen by {@code kind}. */
public final class SwitchCallable implements Callable {
    public final int kind;
    /**
     * Its runtime type must match kind; a mismatch surfaces only when call runs, as a
     * ClassCastException.
     */
    public final Object target;

    public SwitchCallable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object call() throws FirebaseInstallationsException, IOException {
        // Each case returns directly, so exactly one job runs per call and nothing is cached
        // between calls.
        switch (this.kind) {
            case 0:
                return ConfigHolder.load((ConfigHolder) this.target);
            case 1:
                return StreamDecoder.decode((ByteArrayInputStream) this.target, null);
            case 2:
                return new LottieResult((LottieComposition) this.target);
            case 3:
                return ((IdGenerator) this.target).nextAlarmManagerId();
            case 4:
                return ((FirebaseInstallations) this.target).delete();
            case 5:
                return ((RemoteConfigComponent) this.target).getDefault();
            case 6:
                return ((ConfigStorageClient) this.target).read();
            // Covers every kind outside 0 to 6, negatives included, so any such kind needs a Lazy
            // target.
            default:
                return com.vungle.ads.internal.II_2.EE((Lazy) this.target);
        }
    }
}
