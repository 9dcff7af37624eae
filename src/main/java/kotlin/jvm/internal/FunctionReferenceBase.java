/*
 * Holds what identifies a function reference (receiver, owner class, name, signature, arity and
 * packed flags) and builds equality, hashing and text from it. Two references are equal only when
 * every one of those parts matches, and hashCode mixes the same parts, so equal references hash
 * alike. The text form comes from whichever factory Reflection selected.
 */
package kotlin.jvm.internal;

import java.io.Serializable;

public class FunctionReferenceBase implements FunctionBase, Serializable {
    protected final Object receiver;
    private final Class owner;
    private final String name;
    private final String signature;
    private final boolean isTopLevel;
    private final int arity;
    private final int flags;

    public FunctionReferenceBase(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        // The lowest bit marks a top-level declaration; the remaining bits are kept as flags.
        this.isTopLevel = (flags & 1) == 1;
        this.arity = arity;
        // Shifting drops the top-level bit: flags 5 (binary 101) gives isTopLevel true and stored
        // flags 2.
        this.flags = flags >> 1;
    }

    public int getArity() {
        return this.arity;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FunctionReferenceBase)) {
            return false;
        }
        FunctionReferenceBase that = (FunctionReferenceBase) other;
        // name and signature are dereferenced directly, so both must be non-null; receiver and
        // owner may be null.
        return this.isTopLevel == that.isTopLevel && this.arity == that.arity && this.flags == that.flags && Intrinsics.areEqual(this.receiver, that.receiver) && Intrinsics.areEqual(this.owner, that.owner) && this.name.equals(that.name) && this.signature.equals(that.signature);
    }

    public int hashCode() {
        int result = this.receiver != null ? this.receiver.hashCode() : 0;
        // 1231 and 1237 are the Boolean.hashCode values for true and false.
        return (((((((((((result * 31) + (this.owner != null ? this.owner.hashCode() : 0)) * 31) + this.name.hashCode()) * 31) + this.signature.hashCode()) * 31) + (this.isTopLevel ? 1231 : 1237)) * 31) + this.arity) * 31) + this.flags;
    }

    public String toString() {
        return Reflection.renderLambdaToString(this);
    }
}
