/*
 * Dagger factory that builds a new DatabaseHelper from the injected Context on each get call.
 * newInstance builds one directly from a ready Context.
 */
package app.database.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseHelperFactory implements Factory<DatabaseHelper> {
    private final Provider<Context> contextProvider;

    public DatabaseHelperFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public DatabaseHelper get() {
        // The Context provider is resolved on every call, and each call constructs a fresh helper.
        return newInstance(this.contextProvider.get());
    }

    public static DatabaseHelperFactory create(Provider<Context> contextProvider) {
        return new DatabaseHelperFactory(contextProvider);
    }

    public static DatabaseHelper newInstance(Context context) {
        return new DatabaseHelper(context);
    }
}
