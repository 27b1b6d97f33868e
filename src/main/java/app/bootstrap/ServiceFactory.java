package app.bootstrap;

/**
 * The AdLoader2 factory under the name most lazy holders use: new ServiceFactory(n) builds what
 * AdLoader2(n) builds.
 */
public class ServiceFactory extends AdLoader2 {
    public ServiceFactory(int providerIndex) {
        super(providerIndex);
    }

    /** The app's default preferences (AdLoader2 case 9). */
    public static Object getInstance() {
        return new AdLoader2(9).invoke();
    }
}
