package app.di4;

import dagger.Subcomponent;
import com.evtetec.wdpro.facilityui.activities.MenuListDiningActivity;

/**
 * Injects MenuListDiningActivity (its BaseActivity members) for dagger-android. The Builder's type
 * argument must stay MenuListDiningActivity, matching this injector.
 */
@Subcomponent
public interface MenuListDiningActivitySubcomponent extends dagger.android.AndroidInjector<MenuListDiningActivity> {

    @Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<MenuListDiningActivity> {
    }
}
