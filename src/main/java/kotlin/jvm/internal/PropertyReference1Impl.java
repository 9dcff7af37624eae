/*
 * Property reference that takes one receiver; reading it calls the getter with that receiver.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

public class PropertyReference1Impl extends PropertyReference {
    public PropertyReference1Impl(KDeclarationContainer owner, String name, String signature) {
        // An owner that is not a KClass sets flag 1 (top-level); the owner must be a
        // ClassBasedDeclarationContainer for the cast to succeed.
        super(CallableReference.NO_RECEIVER, ((ClassBasedDeclarationContainer) owner).getJClass(), name, signature, !(owner instanceof KClass) ? 1 : 0);
    }

    public PropertyReference1Impl(Class jClass, String name, String signature, int flags) {
        super(CallableReference.NO_RECEIVER, jClass, name, signature, flags);
    }

    @Override
    public Object get(Object receiver) {
        return getGetter().call(receiver);
    }
}
