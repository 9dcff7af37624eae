/*
 * Builds two repositories over the "finder.81202" database, one for the feature menu and one for
 * the link-to-account channel, and binds two interfaces to injected classes. All four bindings are
 * @Singleton, so each is made once per owning component.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import javax.inject.Singleton;

import app.config3.MobileFeature;
import app.dashboard.store.TeldeRiaRepository;
import app.dashboard.store.LinkToAccountRepository;
import app.facility.data.TeldeRiaSource;
import app.facility.data.LinkToAccountSource;
import app.telderia.TeldeRiaContract;
import app.injection2.MoreTeldeRiaViewModel;
import app.support.NullSupplier;
import app.support.ThrowingSupplier;
import app.sync.DatabaseManager;
import app.sync.DatabaseSyncManager;

@Module
public class TeldeRiaModule2 {

    @Singleton
    @Provides
    TeldeRiaSource provideTeldeRiaDao(DatabaseManager databaseManager) {
        final DatabaseSyncManager syncManager = databaseManager.getDatabase("finder.81202");
        return new TeldeRiaRepository(syncManager, MobileFeature.FEATURE_MENU);
    }

    @Singleton
    @Provides
    LinkToAccountSource provideLinkToAccountSource(DatabaseManager databaseManager) {
        final DatabaseSyncManager syncManager = databaseManager.getDatabase("finder.81202");
        return new LinkToAccountRepository(syncManager, MobileFeature.LINK_TO_ACCOUNT_CHANNEL);
    }

    @Singleton
    @Provides
    public TeldeRiaContract provideTeldeRiaContract(MoreTeldeRiaViewModel model) {
        // Scoping this pass-through caches the returned model, so every TeldeRiaContract request
        // in the component gets the same MoreTeldeRiaViewModel.
        return model;
    }

    @Singleton
    @Provides
    ThrowingSupplier provideThrowingSupplier(NullSupplier nullSupplier) {
        // Requests for ThrowingSupplier receive the injected NullSupplier.
        return nullSupplier;
    }

}
