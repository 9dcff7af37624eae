/*
 * Builds OkHttpClientAdapter instances for Dagger. Each get call takes a client from the provider,
 * runs the constructor, and then applies member injection to the new object before returning it.
 */
package com.evtetec.wdpro.httpclient;

import com.squareup.okhttp.OkHttpClient;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class OkHttpClientAdapter_Factory implements Factory<OkHttpClientAdapter> {

    private final MembersInjector<OkHttpClientAdapter> membersInjector;
    private final javax.inject.Provider<OkHttpClient> clientProvider;

    public OkHttpClientAdapter_Factory(final MembersInjector<OkHttpClientAdapter> membersInjector, final javax.inject.Provider<OkHttpClient> clientProvider) {
        // These asserts run only when Java assertions are enabled. Otherwise a null argument is
        // stored and fails later, inside get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
    }

    @Override
    public OkHttpClientAdapter get() {
        OkHttpClientAdapter instance = new OkHttpClientAdapter(clientProvider.get());
        // Member injection runs after construction, so injected fields are still unset while the
        // constructor runs.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<OkHttpClientAdapter> create(
            final MembersInjector<OkHttpClientAdapter> membersInjector, final javax.inject.Provider<OkHttpClient> clientProvider) {
        return new OkHttpClientAdapter_Factory(membersInjector, clientProvider);
    }

}
