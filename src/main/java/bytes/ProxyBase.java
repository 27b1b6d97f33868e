/*
 * Abstract BaseComponent subclass whose constructor passes null to the superclass.
 */
package bytes;

import core.BaseComponent;

public abstract class ProxyBase extends BaseComponent {
    protected ProxyBase() {
        super(null);
    }
}
