/*
 * Contributes ViewModel instances to a Dagger map qualified with @Named("view_models"), with each
 * entry keyed by the class given in @ViewModelKey. Some methods construct the view model from
 * injected dependencies. Others take an instance Dagger can already build and return it unchanged,
 * so that instance's own injection decides its arguments. None of the methods carries a scope
 * annotation. Keys must be unique within the map, and a second binding for the same class makes
 * the Dagger graph fail to build.
 */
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
import account.link.LinkingViewModelImpl
import android.content.Context
import app.lorletra.PermissionsFtueViewModel
import app.zalnotix.FtueViewModel
import app.zalnotix.PermissionSettingsRouter
import app.zalnotix.halfstack.HalfStackViewModel
import app.zalnotix.permissions.PermissionFlowViewModel
import checklist.ChecklistViewModel
import dashboard.MoreViewModel
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.facility.feature.permissions.PermissionsRepository
import com.evtetec.wdpro.park.hubcampaign.HubCampaignViewModel
import ftue.StepByStepViewModel
import linking.LinkingHubTabViewModel
import mapfeature.MapFeatureToggle
import app.badging.BadgeCounterViewModel
import com.evtetec.wdpro.commons.AppConfig
import com.google.common.collect.ImmutableList
import support.bottombar.BottomBarItem
import support.bottombar.BottomBarViewModel

@Module
class ViewModelModule {

    @IntoMap
    @ViewModelKey(MapPrivacyViewModel::class)
    @Named("view_models")
    @Provides
    fun provideMapViewModel(
        mapFeatureToggle: MapFeatureToggle,
        liveConfigurations: LiveConfigurations,
        enableMapPrivacyPermissionInteractor: EnabledChangeListener,
    ): ViewModel {
        // The EnabledChangeListener binding is passed in the slot for the map privacy permission
        // interactor.
        return MapPrivacyViewModel(
            mapFeatureToggle,
            liveConfigurations,
            enableMapPrivacyPermissionInteractor,
        )
    }

    /**
     * The bottom bar (support.bottombar.BottomNavigationFragment, under FinderActivity's tabs) over
     * FinderModule's tabs, built as di.viewmodel.ViewModelsModule builds it.
     */
    @IntoMap
    @ViewModelKey(BottomBarViewModel::class)
    @Named("view_models")
    @Provides
    fun provideMenuViewModel(
        items: List<BottomBarItem>,
        analyticsHelper: AnalyticsHelper,
        badgeCounterViewModel: BadgeCounterViewModel,
        parkAppConfiguration: AppConfig,
    ): ViewModel {
        // ImmutableList.copyOf takes a snapshot, so later changes to the injected list never reach
        // the view model, and it throws if the list contains a null element.
        return BottomBarViewModel(ImmutableList.copyOf(items), analyticsHelper, badgeCounterViewModel, parkAppConfiguration)
    }

    @IntoMap
    @ViewModelKey(PrivacyAndLegalViewModel::class)
    @Named("view_models")
    @Provides
    fun provideAboutViewModel(aboutRepository: AboutRepository): ViewModel {
        // Built directly, so AboutRepository is the only dependency this entry needs from the
        // graph.
        return PrivacyAndLegalViewModel(aboutRepository)
    }

    @IntoMap
    @ViewModelKey(DynamicActionSheetViewModel::class)
    @Named("view_models")
    @Provides
    fun provideActionSheetViewModel(viewModel: DynamicActionSheetViewModel): ViewModel {
        // A pass-through entry: the map key must match the type returned, or lookups by class
        // would yield the wrong view model.
        return viewModel
    }

    /**
     * The permission flow (FtueActivity and its fragments) gets its view models from the same map;
     * they are built as di.viewmodel.ViewModelsModule builds them.
     */
    @IntoMap
    @ViewModelKey(FtueViewModel::class)
    @Named("view_models")
    @Provides
    fun provideOnboardingViewModel(repository: PermissionsRepository): ViewModel {
        // FtueViewModel gets only the permissions repository, unlike the other permission-flow
        // view models below, which also take the settings router and analytics.
        return FtueViewModel(repository)
    }

    @IntoMap
    @ViewModelKey(HalfStackViewModel::class)
    @Named("view_models")
    @Provides
    fun provideLocationViewModel(viewModel: HalfStackViewModel): ViewModel {
        // Despite the method name, the entry is keyed and typed as HalfStackViewModel and returned
        // as injected.
        return viewModel
    }

    @IntoMap
    @ViewModelKey(PermissionFlowViewModel::class)
    @Named("view_models")
    @Provides
    fun provideBluetoothViewModel(
        repository: PermissionsRepository,
        ftueActionHelper: PermissionSettingsRouter,
        analyticsHelper: AnalyticsHelper,
    ): ViewModel {
        // Despite the method name, this builds PermissionFlowViewModel. It takes the same three
        // dependencies as StepByStepViewModel below.
        return PermissionFlowViewModel(repository, ftueActionHelper, analyticsHelper)
    }

    @IntoMap
    @ViewModelKey(PermissionsFtueViewModel::class)
    @Named("view_models")
    @Provides
    fun provideGuidanceViewModel(
        context: Context,
        repository: PermissionsRepository,
        ftueActionHelper: PermissionSettingsRouter,
        analyticsHelper: AnalyticsHelper,
    ): ViewModel {
        // Of the permission-flow view models, only this one also receives a Context.
        return PermissionsFtueViewModel(context, repository, ftueActionHelper, analyticsHelper)
    }

    @IntoMap
    @ViewModelKey(StepByStepViewModel::class)
    @Named("view_models")
    @Provides
    fun provideNotificationViewModel(
        repository: PermissionsRepository,
        ftueActionHelper: PermissionSettingsRouter,
        analyticsHelper: AnalyticsHelper,
    ): ViewModel {
        // Despite the method name, this builds StepByStepViewModel from the same repository,
        // router and analytics helper.
        return StepByStepViewModel(repository, ftueActionHelper, analyticsHelper)
    }

    @IntoMap
    @ViewModelKey(LinkingViewModelImpl::class)
    @Named("view_models")
    @Provides
    fun provideLinkingViewModel(viewModel: LinkingViewModelImpl): ViewModel {
        // Passes through the LinkingViewModelImpl that Dagger constructs.
        return viewModel
    }

    @IntoMap
    @ViewModelKey(LinkingHubTabViewModel::class)
    @Named("view_models")
    @Provides
    internal fun provideLinkingHubTabViewModel(viewModel: LinkingHubTabViewModel): ViewModel {
        // internal limits the method to this Kotlin module, and Dagger's generated factory in the
        // same module can still call it.
        return viewModel
    }

    @IntoMap
    @ViewModelKey(HubCampaignViewModel::class)
    @Named("view_models")
    @Provides
    fun provideHubCampaignViewModel(viewModel: HubCampaignViewModel): ViewModel {
        // Passes through the HubCampaignViewModel that Dagger constructs.
        return viewModel
    }

    @IntoMap
    @ViewModelKey(ChecklistViewModel::class)
    @Named("view_models")
    @Provides
    fun provideChecklistViewModel(viewModel: ChecklistViewModel): ViewModel {
        // Passes through the ChecklistViewModel that Dagger constructs.
        return viewModel
    }

    /** The More tab's view model, which FinderActivity's tabs, the dashboard and the More screen ask for. */
    @IntoMap
    @ViewModelKey(MoreViewModel::class)
    @Named("view_models")
    @Provides
    fun provideMoreViewModel(viewModel: MoreViewModel): ViewModel {
        // As with the other pass-through entries, MoreViewModel's own injection supplies its
        // dependencies.
        return viewModel
    }

}
