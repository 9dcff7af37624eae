/*
 * Resolves strings by key; lookupOrEmpty returns an empty string for every tag unless an
 * implementation overrides it.
 */
package app.crypto;

public interface StringResolver {
    default String lookupOrEmpty(String varTag) {
        return "";
    }

    String lookup(String str);
}
