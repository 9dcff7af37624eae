/*
 * Yields the NFC-disabled dialog's analytics helper. A general AnalyticsHelper from the provider
 * goes to the module's method, whose result becomes the dialog-specific helper. The factory holds
 * no state beyond the module and provider set in the constructor, and create() is just shorthand
 * for that constructor.
 */
package com.evtetec.wdpro.mmdp.manage.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.mmdp.nfc.ui.MmdpNfcDisabledDialogAnalyticsHelper;

import javax.inject.Provider;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

public final class MmdpManagePassesNfcDisabledDialogModule_ProvideNfcAnalyticsHelper$mmdp_lib_releaseFactory implements Factory<MmdpNfcDisabledDialogAnalyticsHelper> {
    private final Provider<AnalyticsHelper> analyticsHelperProvider;
    private final MmdpManagePassesNfcDisabledDialogModule module;

    @Override
    public MmdpNfcDisabledDialogAnalyticsHelper get() {
        // The general helper is obtained at call time, so building this factory does not force the
        // analytics dependency to be created.
        return provideNfcAnalyticsHelper$mmdp_lib_release(this.module, this.analyticsHelperProvider.get());
    }

    public MmdpManagePassesNfcDisabledDialogModule_ProvideNfcAnalyticsHelper$mmdp_lib_releaseFactory(MmdpManagePassesNfcDisabledDialogModule mmdpManagePassesNfcDisabledDialogModule, Provider<AnalyticsHelper> provider) {
        this.module = mmdpManagePassesNfcDisabledDialogModule;
        this.analyticsHelperProvider = provider;
    }

    public static MmdpManagePassesNfcDisabledDialogModule_ProvideNfcAnalyticsHelper$mmdp_lib_releaseFactory create(MmdpManagePassesNfcDisabledDialogModule mmdpManagePassesNfcDisabledDialogModule, Provider<AnalyticsHelper> provider) {
        return new MmdpManagePassesNfcDisabledDialogModule_ProvideNfcAnalyticsHelper$mmdp_lib_releaseFactory(mmdpManagePassesNfcDisabledDialogModule, provider);
    }

    /**
     * A null from the module's method becomes a NullPointerException here rather than being
     * injected.
     */
    public static MmdpNfcDisabledDialogAnalyticsHelper provideNfcAnalyticsHelper$mmdp_lib_release(MmdpManagePassesNfcDisabledDialogModule mmdpManagePassesNfcDisabledDialogModule, AnalyticsHelper analyticsHelper) {
        return Preconditions.checkNotNullFromProvides(mmdpManagePassesNfcDisabledDialogModule.provideNfcAnalyticsHelper$mmdp_lib_release(analyticsHelper));
    }
}
