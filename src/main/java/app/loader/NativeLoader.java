package app.loader;

/**
 * Called before the first packet class is used, to load native code the packets need. The packet
 * classes of this app are plain Java and ship no native library, so there is nothing to load.
 */
public final class NativeLoader {
    private NativeLoader() {
    }

    public static void load() {
    }
}
