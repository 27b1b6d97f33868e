package app.binding2;

import app.strings.StringDecoder;

import kotlin.jvm.functions.Function0;

/**
 * Opens the preferences file behind a PrefItem: variant 9 is the app's default file, 25 the
 * helper file. ComponentFactory cases 9 and 25 build their preferences here too.
 */
public final class PrefsProvider implements Function0 {
    public final int providerIndex;

    public PrefsProvider(int providerIndex) {
        this.providerIndex = providerIndex;
    }

    @Override
    public final Object invoke() {
        if (this.providerIndex == 25) {
            return AppContextHolder.getContext().getSharedPreferences("Blood_PressureHelperSp", 0);
        }
        return AppContextHolder.getContext().getSharedPreferences(StringDecoder.decode(""), 0);
    }
}
