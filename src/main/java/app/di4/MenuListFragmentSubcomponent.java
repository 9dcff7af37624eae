package app.di4;

import dagger.Subcomponent;
import com.evtetec.wdpro.facilityui.fragments.MenuListFragment;

/**
 * Injects MenuListFragment (its BaseFragment members) for dagger-android. The Builder's type
 * argument must stay MenuListFragment, matching this injector.
 */
@Subcomponent
public interface MenuListFragmentSubcomponent extends dagger.android.AndroidInjector<MenuListFragment> {

    @Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<MenuListFragment> {
    }
}
