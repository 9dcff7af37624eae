package app.di4;

import dagger.Subcomponent;
import com.evtetec.wdpro.facilityui.fragments.MenuListFragmentLanding;

/**
 * Injects MenuListFragmentLanding.LoadingFragment (its BaseFragment members) for dagger-android.
 * The Builder's type argument must stay MenuListFragmentLanding.LoadingFragment, matching this
 * injector.
 */
@Subcomponent
public interface MenuLoadingFragmentSubcomponent extends dagger.android.AndroidInjector<MenuListFragmentLanding.LoadingFragment> {

    @Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<MenuListFragmentLanding.LoadingFragment> {
    }
}
