package reflection;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty1;

/**
 * Builds the property reference a delegated Kotlin property is known by (what the compiler puts
 * in a class's $$delegatedProperties array).
 */
public final class PropertyRefFactory {
    private PropertyRefFactory() {
    }

    public static KProperty1 createProperty(Class owner, String name, String signature) {
        return Reflection.property1(new PropertyReference1Impl(owner, name, signature, 0));
    }
}
