package app.bootstrap;

/**
 * The AdLoader2 factory under the name most lazy holders use: new ServiceFactory(n) builds what
 * AdLoader2(n) builds.
 */
public class ServiceFactory extends AdLoader2 {
    public ServiceFactory(int providerIndex) {
        super(providerIndex);
    }
}
