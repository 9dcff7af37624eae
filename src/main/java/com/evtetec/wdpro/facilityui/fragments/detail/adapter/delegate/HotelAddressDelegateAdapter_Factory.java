/*
 * Dagger Factory for HotelAddressDelegateAdapter, which takes no dependencies; each get() or
 * provideInstance() call builds a new adapter.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import dagger.internal.Factory;

public final class HotelAddressDelegateAdapter_Factory implements Factory<HotelAddressDelegateAdapter> {
    /**
     * The factory holds no state, so create() returns this single shared instance.
     */
    private static final HotelAddressDelegateAdapter_Factory INSTANCE = new HotelAddressDelegateAdapter_Factory();

    @Override
    public HotelAddressDelegateAdapter get() {
        return provideInstance();
    }

    public static HotelAddressDelegateAdapter provideInstance() {
        return new HotelAddressDelegateAdapter();
    }

    public static HotelAddressDelegateAdapter_Factory create() {
        return INSTANCE;
    }
}
