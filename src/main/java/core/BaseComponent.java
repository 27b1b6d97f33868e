package core;

/**
 * The base of components that hand their work on to a delegate (which may be null).
 */
public abstract class BaseComponent {
    protected final Object delegate;

    protected BaseComponent(Object delegate) {
        this.delegate = delegate;
    }
}
