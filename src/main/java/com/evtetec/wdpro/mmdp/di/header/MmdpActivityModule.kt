/*
 * Turns the AppCompatActivity and Navigator passed in into bindings for the flow activities and
 * their fragments: the activity's Lifecycle and the activity itself under banner and connectivity
 * qualifiers, system and NFC adapters, a coroutine scope and IO dispatcher, and
 * interface-to-implementation bindings. No method here is scoped, so Dagger calls the matching
 * method again for each injection point. The module keeps a reference to the activity, so any
 * component built from it is tied to that activity's lifetime.
 */
package com.evtetec.wdpro.mmdp.di.header

import android.content.Context
import android.net.ConnectivityManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

import com.evtetec.wdpro.valdelio.Navigator
import com.evtetec.wdpro.ma.support.banner.di.BannerOwnerLifecycle
import com.evtetec.wdpro.ma.support.banner.di.BannerParentActivity
import com.evtetec.wdpro.ma.support.connectivity.di.NetworkConnectivityStatusNotifierLifecycle
import com.evtetec.wdpro.ma.support.core.AppCoroutineScope
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import com.evtetec.wdpro.mmdp.common.model.FlowType
import com.evtetec.wdpro.mmdp.common.navigation.ScreenNavigationHelper
import com.evtetec.wdpro.mmdp.data.repositories.content.partyselection.MmdpPartySelectionContentRepository
import com.evtetec.wdpro.mmdp.data.repositories.nfc.MmdpInMemoryNfcDisabledAlertEligibilityRepository
import com.evtetec.wdpro.mmdp.data.repositories.nfc.MmdpNfcDisabledAlertEligibilityRepository
import com.evtetec.wdpro.mmdp.di.annotations.MmdpAppCoroutineScope
import com.evtetec.wdpro.mmdp.di.annotations.MmdpDispatcherIO
import com.evtetec.wdpro.mmdp.domain.repository.MmdpDeviceNfcCharacteristics
import com.evtetec.wdpro.mmdp.nfc.MmdpNfcCharacteristicsAdapter
import com.evtetec.wdpro.mmdp.partyselection.mapper.MmdpScreenVariationMapper

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import dagger.Module
import dagger.Provides

/**
 * This module is to be used by activities that contain header elements. It provides injectable
 * dependencies used by the Activity that holds the Mmdp flows.
 */
@Module
class MmdpActivityModule(
    private val activity: AppCompatActivity,
    private val navigator: Navigator
) {

    // The hosting activity is expected to implement ScreenNavigationHelper.
    @JvmName("providesNavigationProvider\$mmdp_lib_release")
    @Provides
    internal fun providesNavigationProvider(): ScreenNavigationHelper = activity as ScreenNavigationHelper

    /**
     * Unscoped, so each injection point gets its own new in-memory repository, and state written
     * through one is not seen through another.
     */
    @JvmName("provideNfcDialogEligibility\$mmdp_lib_release")
    @Provides
    internal fun provideNfcDialogEligibility(): MmdpNfcDisabledAlertEligibilityRepository =
        MmdpInMemoryNfcDisabledAlertEligibilityRepository()

    /**
     * Returns the AppCoroutineScope object itself, so every consumer under this qualifier shares
     * one scope that does not end with the activity.
     */
    @MmdpAppCoroutineScope
    @JvmName("provideAppCoroutineScope\$mmdp_lib_release")
    @Provides
    internal fun provideAppCoroutineScope(): AppCoroutineScope = AppCoroutineScope

    /**
     * Only a CoroutineDispatcher requested with the MmdpDispatcherIO qualifier is bound here; an
     * unqualified one is not.
     */
    @MmdpDispatcherIO
    @JvmName("provideDispatcherIO\$mmdp_lib_release")
    @Provides
    internal fun provideDispatcherIO(): CoroutineDispatcher = Dispatchers.IO

    /**
     * Hands out the same Navigator instance that was passed to the constructor on every request.
     */
    @JvmName("provideNavigator\$mmdp_lib_release")
    @Provides
    internal fun provideNavigator(): Navigator =
        navigator

    /**
     * Consumers qualified with NetworkConnectivityStatusNotifierLifecycle receive the hosting
     * activity's own Lifecycle.
     */
    @NetworkConnectivityStatusNotifierLifecycle
    @Provides
    fun provideConnectionStatusNotifierLifecycle(): Lifecycle = activity.lifecycle

    /**
     * A separate qualifier for the banner code, bound to the same activity Lifecycle as the
     * connectivity binding above.
     */
    @BannerOwnerLifecycle
    @JvmName("provideBannerLifecycleOwner\$mmdp_lib_release")
    @Provides
    internal fun provideBannerLifecycleOwner(): Lifecycle {
        // The activity's Lifecycle object, shared with the connectivity binding above.
        return activity.lifecycle
    }

    /**
     * AppCompatActivity is a FragmentActivity, so the activity is returned as is under the banner
     * qualifier.
     */
    @BannerParentActivity
    @JvmName("provideBannerParentActivity\$mmdp_lib_release")
    @Provides
    internal fun provideBannerParentActivity(): FragmentActivity {
        // The stored activity reference itself.
        return activity
    }

    /**
     * Unscoped, so the service is looked up again on each injection.
     */
    @Provides
    fun provideConnectivityManager(): ConnectivityManager {
        // The system service is fetched from the activity's Context and cast to
        // ConnectivityManager.
        return activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * Each request wraps the activity in a new adapter that answers the NFC capability and enabled
     * questions.
     */
    @JvmName("provideNfcDeviceCharacteristics\$mmdp_lib_release")
    @Provides
    internal fun provideNfcDeviceCharacteristics(): MmdpDeviceNfcCharacteristics =
        MmdpNfcCharacteristicsAdapter(activity)

    /**
     * Exposes the concrete mapper, which Dagger must be able to build, as the mapper from FlowType
     * to ScreenVariation.
     */
    @JvmName("provideScreenVariationMapper\$mmdp_lib_release")
    @Provides
    internal fun provideScreenVariationMapper(
        screenVariationMapper: MmdpScreenVariationMapper
    ): ModelMapper<FlowType, MmdpPartySelectionContentRepository.ScreenVariation> = screenVariationMapper
}
