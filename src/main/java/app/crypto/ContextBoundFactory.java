/*
 * Builds an EncryptedAssetReader for dependency injection: get() takes a Context from the stored
 * provider and passes it to newInstance, which constructs a new reader on every call rather than
 * reusing one.
 */
package app.crypto;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextBoundFactory implements Factory<EncryptedAssetReader> {
    private final Provider<Context> contextProvider;

    public ContextBoundFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextBoundFactory create(Provider<Context> contextProvider) {
        return new ContextBoundFactory(contextProvider);
    }

    public static EncryptedAssetReader newInstance(Context context) {
        return new EncryptedAssetReader(context);
    }

    @Override // javax.inject.Provider
    public EncryptedAssetReader get() {
        return newInstance(this.contextProvider.get());
    }
}
