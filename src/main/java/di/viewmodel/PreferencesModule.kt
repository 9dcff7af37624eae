/*
 * Binds two settings-backed stores as component-wide singletons, each built from the Context and
 * the shared PrefsAccessor.
 */
package di.viewmodel

import android.content.Context
import app.glue.PrefsAccessor
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import mapfeature.MapFeatureToggle
import app.settings.SettingsStoreImpl
import app.onetrust.OneTrustFeatureToggle
import app.onetrust.OneTrustFeatureToggleStore

@Module
class PreferencesModule {

    /**
     * Callers receive this store through the MapFeatureToggle type, not as SettingsStoreImpl, and
     * the same single instance is reused after the first request.
     */
    @Provides
    @Singleton
    fun provideVenueGuideStore(
            context: Context, sharedPreferences: PrefsAccessor): MapFeatureToggle {
        return SettingsStoreImpl(context, sharedPreferences)
    }

    @Provides
    @Singleton
    fun provideCacheStore(
            context: Context, sharedPreferences: PrefsAccessor
    ): OneTrustFeatureToggle {

        return OneTrustFeatureToggleStore(context, sharedPreferences)
    }
}
