/*
 * Builds BannerFactory objects for any message type and matching BannerMessagesDataSource, drawing
 * a FragmentActivity, a Lifecycle, the data source and a CrashHelper from four providers. The
 * class carries the same two type parameters as BannerFactory, and the static create and
 * newInstance methods repeat their bounds so callers can fix them by inference.
 */
package com.evtetec.wdpro.ma.support.banner;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import com.evtetec.wdpro.ma.support.banner.datasource.BannerMessagesDataSource;

import javax.inject.Provider;

import app.tracking.CrashHelper;

/**
 * DataSource must be a BannerMessagesDataSource of the same MessageType, which keeps the source's
 * messages and the banner factory's message type in step.
 */
public final class BannerFactory_Factory<MessageType extends BaseBannerMessageType, DataSource extends BannerMessagesDataSource<MessageType>> implements Factory<BannerFactory<MessageType, DataSource>> {
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<DataSource> errorContentDataSourceProvider;
    private final Provider<CrashHelper> crashHelperProvider;
    private final Provider<androidx.lifecycle.Lifecycle> lifecycleProvider;

    @Override
    public BannerFactory<MessageType, DataSource> get() {
        // Arguments follow the BannerFactory constructor order (activity, lifecycle, data source,
        // crash helper), which differs from the order in which the fields are declared; all four
        // are fetched again on every call.
        return newInstance(this.activityProvider.get(), this.lifecycleProvider.get(), this.errorContentDataSourceProvider.get(), this.crashHelperProvider.get());
    }

    public BannerFactory_Factory(Provider<FragmentActivity> activityProvider, Provider<androidx.lifecycle.Lifecycle> lifecycleProvider, Provider<DataSource> errorContentDataSourceProvider, Provider<CrashHelper> crashHelperProvider) {
        this.activityProvider = activityProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.errorContentDataSourceProvider = errorContentDataSourceProvider;
        this.crashHelperProvider = crashHelperProvider;
    }

    public static <MessageType extends BaseBannerMessageType, DataSource extends BannerMessagesDataSource<MessageType>> BannerFactory_Factory<MessageType, DataSource> create(Provider<FragmentActivity> activityProvider, Provider<androidx.lifecycle.Lifecycle> lifecycleProvider, Provider<DataSource> errorContentDataSourceProvider, Provider<CrashHelper> crashHelperProvider) {
        return new BannerFactory_Factory<>(activityProvider, lifecycleProvider, errorContentDataSourceProvider, crashHelperProvider);
    }

    public static <MessageType extends BaseBannerMessageType, DataSource extends BannerMessagesDataSource<MessageType>> BannerFactory<MessageType, DataSource> newInstance(FragmentActivity activity, androidx.lifecycle.Lifecycle lifecycle, DataSource errorContentDataSource, CrashHelper crashHelper) {
        return new BannerFactory<>(activity, lifecycle, errorContentDataSource, crashHelper);
    }
}
