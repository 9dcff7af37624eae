/*
 * Dagger subcomponent injecting a BaseMapFragment; its nested factory, typed on the same fragment,
 * creates it.
 */
package app.dashboard.res;

import dagger.Subcomponent;
import app.infowindow.BaseMapFragment;

import dagger.android.AndroidInjector;

@Subcomponent
public interface ReceiptInjector extends AndroidInjector<BaseMapFragment> {

    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<BaseMapFragment> {
    }
}
