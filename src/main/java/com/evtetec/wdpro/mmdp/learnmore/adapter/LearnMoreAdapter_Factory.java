/*
 * Creates LearnMoreAdapter instances from a Provider of a map of ViewHolderDelegate values keyed
 * by Integer. Each get() fetches the map and passes it to the adapter constructor through
 * newInstance.
 */
package com.evtetec.wdpro.mmdp.learnmore.adapter;

import dagger.internal.Factory;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

import java.util.Map;

import javax.inject.Provider;

public final class LearnMoreAdapter_Factory implements Factory<LearnMoreAdapter> {
    /**
     * The map is passed on unchanged. Whether two adapters share one map depends on what this
     * provider returns.
     */
    private final Provider<Map<Integer, ViewHolderDelegate<?, ?>>> delegateAdapterMapProvider;

    public LearnMoreAdapter_Factory(Provider<Map<Integer, ViewHolderDelegate<?, ?>>> delegateAdapterMapProvider) {
        this.delegateAdapterMapProvider = delegateAdapterMapProvider;
    }

    @Override
    public LearnMoreAdapter get() {
        return newInstance(delegateAdapterMapProvider.get());
    }

    public static LearnMoreAdapter_Factory create(Provider<Map<Integer, ViewHolderDelegate<?, ?>>> delegateAdapterMapProvider) {
        return new LearnMoreAdapter_Factory(delegateAdapterMapProvider);
    }

    public static LearnMoreAdapter newInstance(Map<Integer, ViewHolderDelegate<?, ?>> delegateAdapterMap) {
        return new LearnMoreAdapter(delegateAdapterMap);
    }
}
