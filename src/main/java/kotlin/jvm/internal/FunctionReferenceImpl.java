/*
 * Constructors for unbound and bound function references, each forwarding to FunctionReference.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

public class FunctionReferenceImpl extends FunctionReference {
    public FunctionReferenceImpl(int arity, KDeclarationContainer owner, String name, String signature) {
        // The owner must be a ClassBasedDeclarationContainer or the cast throws; an owner that is
        // not a KClass sets flag bit 1, marking the reference top-level.
        super(arity, CallableReference.NO_RECEIVER, ((ClassBasedDeclarationContainer) owner).getJClass(), name, signature, !(owner instanceof KClass) ? 1 : 0);
    }

    public FunctionReferenceImpl(int arity, Class jClass, String name, String signature, int flags) {
        super(arity, CallableReference.NO_RECEIVER, jClass, name, signature, flags);
    }

    public FunctionReferenceImpl(int arity, Object receiver, Class jClass, String name, String signature, int flags) {
        super(arity, receiver, jClass, name, signature, flags);
    }
}
