package app.di;

import com.evtetec.commerce.hkdlcommercelib.di.HKDLCommerceComponent;
import com.evtetec.hkdlar.HKDLARComponent;
import com.evtetec.hkdlcore.di.HKDLCoreComponent;
import com.evtetec.hkdlprofile.di.HKDLProfileComponent;
import com.evtetec.hkdlreservation.HKDLReservationComponent;
import com.evtetec.wdpro.hkdl.HKDLApplication;

import app.di4.ParkAppComponent;
import app.resources.CommonResources;
import dagger.android.AndroidInjector;

import javax.inject.Singleton;

@Singleton
public interface AppComponent2 extends AndroidInjector<dagger.android.support.DaggerApplication>, ParkAppComponent {

    CommonResources getAppFeatureComponent();

    /**
     * Fills the injectable members of the application instance passed in.
     */
    void inject(HKDLApplication hkdlApplication);

    HKDLARComponent getHKDLARComponent();

    HKDLCommerceComponent getHKDLCommerceComponent();

    HKDLCoreComponent getHKDLCoreComponent();

    HKDLProfileComponent getHKDLProfileUiComponent();

    HKDLReservationComponent getHKDLReservationComponent();

}
