/*
 * Builds MACustomizeColorDelegateAdapter instances for Dagger. get() pulls a listener from the
 * stored provider and hands it to newInstance, while create and newInstance let callers build the
 * factory or the adapter directly.
 */
package com.evtetec.wdpro.ma.support.colorpicker.adapter.delegates;

import dagger.internal.Factory;

import com.evtetec.wdpro.ma.support.colorpicker.view.MAColorCustomizeView;

import javax.inject.Provider;

public final class MACustomizeColorDelegateAdapter_Factory implements Factory<MACustomizeColorDelegateAdapter> {
    private final Provider<MAColorCustomizeView.Listener> listenerProvider;

    public MACustomizeColorDelegateAdapter_Factory(Provider<MAColorCustomizeView.Listener> listenerProvider) {
        this.listenerProvider = listenerProvider;
    }

    public static MACustomizeColorDelegateAdapter_Factory create(Provider<MAColorCustomizeView.Listener> listenerProvider) {
        return new MACustomizeColorDelegateAdapter_Factory(listenerProvider);
    }

    public static MACustomizeColorDelegateAdapter newInstance(MAColorCustomizeView.Listener listener) {
        return new MACustomizeColorDelegateAdapter(listener);
    }

    @Override
    public MACustomizeColorDelegateAdapter get() {
        // The provider is asked again on every get() call, so whether adapters share one listener
        // depends on how that provider is scoped.
        return newInstance(this.listenerProvider.get());
    }
}
