/*
 * Declares a Dagger subcomponent that injects members into SyncService; its builder inherits
 * AndroidInjector.Builder, which takes the SyncService instance to inject.
 */
package com.evtetec.wdpro.commons.di;

import com.evtetec.wdpro.commons.sync.SyncService;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the subcomponent that injects {@link SyncService}.
 */
public abstract class CommonsModule_BindSyncService {

    @Subcomponent
    public interface SyncServiceSubcomponent extends AndroidInjector<SyncService> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SyncService> {

        }
    }

}
