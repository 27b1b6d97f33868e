package app.bootstrap;

/**
 * ComponentFactory under the name most lazy holders use: new ServiceFactory(n) builds what
 * ComponentFactory(n) builds.
 */
public class ServiceFactory extends ComponentFactory {
    public ServiceFactory(int providerIndex) {
        super(providerIndex);
    }
}
