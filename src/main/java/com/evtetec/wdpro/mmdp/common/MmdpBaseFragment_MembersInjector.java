/*
 * Fills the baseHeaderActions field of an existing MmdpBaseFragment. injectMembers fetches a value
 * from the provider on every call and writes it through the static injectBaseHeaderActions.
 */
package com.evtetec.wdpro.mmdp.common;

import dagger.MembersInjector;

import com.evtetec.wdpro.mmdp.common.viewmodel.HeaderActions;

import javax.inject.Provider;

public final class MmdpBaseFragment_MembersInjector implements MembersInjector<MmdpBaseFragment> {
    private final Provider<HeaderActions> baseHeaderActionsProvider;

    public MmdpBaseFragment_MembersInjector(Provider<HeaderActions> baseHeaderActionsProvider) {
        this.baseHeaderActionsProvider = baseHeaderActionsProvider;
    }

    @Override
    public void injectMembers(MmdpBaseFragment instance) {
        injectBaseHeaderActions(instance, this.baseHeaderActionsProvider.get());
    }

    public static MembersInjector<MmdpBaseFragment> create(Provider<HeaderActions> baseHeaderActionsProvider) {
        return new MmdpBaseFragment_MembersInjector(baseHeaderActionsProvider);
    }

    /**
     * A plain field write: baseHeaderActions must be reachable from this package, and any earlier
     * value is overwritten.
     */
    public static void injectBaseHeaderActions(MmdpBaseFragment instance, HeaderActions baseHeaderActions) {
        instance.baseHeaderActions = baseHeaderActions;
    }
}
