package app.di5

import com.evtetec.wdpro.ma.support.core.vm.ViewModelKey
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel
import app.about.PrivacyAndLegalViewModel
import app.actionsheet.DynamicActionSheetViewModel
import app.facility4.LiveConfigurations
import app.listeners.EnabledChangeListener
import app.map.MapPrivacyViewModel
import park.about.data.AboutRepository
import javax.inject.Named
import mapfeature.MapFeatureToggle

@Module
class ViewModelModule {

    /**
     * Both providers return k1_2 under the same name, so consumers never see the concrete view
     * model type.
     */
    @IntoMap
    @ViewModelKey(MapPrivacyViewModel::class)
    @Named("view_models")
    @Provides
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

    @IntoMap
    @ViewModelKey(PrivacyAndLegalViewModel::class)
    @Named("view_models")
    @Provides
    fun provideAboutViewModel(aboutRepository: AboutRepository): ViewModel {
        return PrivacyAndLegalViewModel(aboutRepository)
    }

    @IntoMap
    @ViewModelKey(DynamicActionSheetViewModel::class)
    @Named("view_models")
    @Provides
    fun provideActionSheetViewModel(viewModel: DynamicActionSheetViewModel): ViewModel {
        return viewModel
    }

}
