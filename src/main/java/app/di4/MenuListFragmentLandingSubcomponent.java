package app.di4;

import dagger.Subcomponent;
import com.evtetec.wdpro.facilityui.fragments.MenuListFragmentLanding;

/**
 * Injects MenuListFragmentLanding (its BaseFragment members) for dagger-android. The Builder's type
 * argument must stay MenuListFragmentLanding, matching this injector.
 */
@Subcomponent
public interface MenuListFragmentLandingSubcomponent extends dagger.android.AndroidInjector<MenuListFragmentLanding> {

    @Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<MenuListFragmentLanding> {
    }
}
