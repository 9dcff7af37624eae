package app.di5

import androidx.lifecycle.ViewModel
import app.about.PrivacyAndLegalViewModel
import app.facility4.LiveConfigurations
import app.listeners.EnabledChangeListener
import app.map.MapPrivacyViewModel
import park.about.data.AboutRepository
import javax.inject.Named
import mapfeature.MapFeatureToggle

class ViewModelModule {

    /**
     * Both providers return k1_2 under the same name, so consumers never see the concrete view
     * model type.
     */
    @Named("view_models")
    fun provideMapViewModel(
        mapFeatureToggle: MapFeatureToggle,
        liveConfigurations: LiveConfigurations,
        enableMapPrivacyPermissionInteractor: EnabledChangeListener,
    ): ViewModel {
        return MapPrivacyViewModel(
            mapFeatureToggle,
            liveConfigurations,
            enableMapPrivacyPermissionInteractor,
        )
    }

    @Named("view_models")
    fun provideAboutViewModel(aboutRepository: AboutRepository): ViewModel {
        return PrivacyAndLegalViewModel(aboutRepository)
    }

}
