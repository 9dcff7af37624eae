/*
 * Builds the app's view models for Dagger and returns each as a plain ViewModel under the
 * view_models qualifier, so consumers see only the base type. Five providers pass the same
 * PermissionsRepository, PermissionSettingsRouter and AnalyticsHelper. The router binding is a
 * singleton, so those view models share one router. None of these providers is scoped, so each
 * injection creates a new view model.
 */
package di.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import app.badging.BadgeCounterViewModel
import app.zalnotix.FtueViewModel
import app.zalnotix.halfstack.HalfStackViewModel
import app.zalnotix.override.OverrideViewModel
import app.zalnotix.permissions.PermissionFlowViewModel
import app.lorletra.PermissionsFtueViewModel
import app.zalnotix.PermissionSettingsRouter
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.commons.AppConfig
import com.evtetec.wdpro.facility.feature.permissions.PermissionsRepository
import com.google.common.collect.ImmutableList
import dagger.Module
import dagger.Provides
import ftue.StepByStepViewModel
import javax.inject.Named
import support.bottombar.BottomBarItem
import support.bottombar.BottomBarViewModel

@Module
class ViewModelsModule {

    @Provides
    @Named("view_models")
    fun provideMenuViewModel(
        items: List<BottomBarItem>,
        analyticsHelper: AnalyticsHelper,
        badgeCounterViewModel: BadgeCounterViewModel,
        parkAppConfiguration: AppConfig
    ): ViewModel {
        // ImmutableList.copyOf takes a snapshot of the injected items, so later changes to the
        // source list do not reach the bottom bar. A null element throws NullPointerException
        // here.
        return BottomBarViewModel(ImmutableList.copyOf(items), analyticsHelper, badgeCounterViewModel, parkAppConfiguration)
    }

    @Provides
    @Named("view_models")
    fun provideOnboardingViewModel(repository: PermissionsRepository): ViewModel {
        // Only the repository is passed. This FtueViewModel is the one from app.zalnotix, not the
        // no-argument class in ftue.viewmodels.
        return FtueViewModel(repository)
    }
    @Provides
    @Named("view_models")
    fun provideLocationViewModel(repository: PermissionsRepository, ftueActionHelper: PermissionSettingsRouter, analyticsHelper: AnalyticsHelper): ViewModel {
        return HalfStackViewModel(repository, ftueActionHelper, analyticsHelper)
    }
    @Provides
    @Named("view_models")
    fun provideBluetoothViewModel(repository: PermissionsRepository, ftueActionHelper: PermissionSettingsRouter, analyticsHelper: AnalyticsHelper): ViewModel {
        return PermissionFlowViewModel(repository, ftueActionHelper, analyticsHelper)

    }
    @Provides
    @Named("view_models")
    fun provideGuidanceViewModel(context: Context, repository: PermissionsRepository, ftueActionHelper: PermissionSettingsRouter, analyticsHelper: AnalyticsHelper): ViewModel {
        return PermissionsFtueViewModel(context, repository, ftueActionHelper, analyticsHelper)

    }
    @Provides
    @Named("view_models")
    fun provideNotificationViewModel(repository: PermissionsRepository, ftueActionHelper: PermissionSettingsRouter, analyticsHelper: AnalyticsHelper): ViewModel {
        return StepByStepViewModel(repository, ftueActionHelper, analyticsHelper)
    }

    @Provides
    @Named("view_models")
    fun provideOverrideViewModel(repository: PermissionsRepository, ftueActionHelper: PermissionSettingsRouter, analyticsHelper: AnalyticsHelper): ViewModel {
        return OverrideViewModel(repository, ftueActionHelper, analyticsHelper)
    }
}
