/*
 * Dagger factory for AddressAdapter: create() returns one shared factory, while get() and
 * newInstance() build a new adapter on each call.
 */
package app.finder.detail;

import dagger.internal.Factory;

public final class AddressAdapterFactory implements Factory<AddressAdapter> {

    public static AddressAdapterFactory create() {
        return SingletonHolder.getInstance();
    }

    public static AddressAdapter newInstance() {
        return new AddressAdapter();
    }

    @Override
    public AddressAdapter get() {
        return newInstance();
    }

    /**
     * The nested holder class creates the shared instance only when create() first touches it,
     * relying on JVM class initialisation.
     */
    private static final class SingletonHolder {
        private static final AddressAdapterFactory INSTANCE = new AddressAdapterFactory();

        static AddressAdapterFactory getInstance() {
            return INSTANCE;
        }
    }
}
