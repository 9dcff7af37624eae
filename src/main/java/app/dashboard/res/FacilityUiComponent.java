package app.dashboard.res;

import dagger.Module;
import dagger.Provides;
import dagger.Subcomponent;
import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.commons.monitor.NetworkMonitor;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManagerImpl;
import com.evtetec.wdpro.facilityui.views.BrivaNiaHeader;
import com.evtetec.wdpro.midichlorian.ProxyFactory;

import app.facility.map2.FinderHomeFragment;
import app.viewmodel.FacilityTypeSelectorFragment;
import app.facility.map2.FacilityConfig;
import app.melnetix.MelneTixAdapter;
import app.beldelin.BeldeLinBottomSheet;
import app.infowindow.InfoWindow2;
import app.infowindow.FinderInfoWindowDialogFragment;
import app.infowindow.MapConfiguration;
import app.facility.FacilityTypeResolver;

/**
 * Fills the fields of the listed fragments, adapters and views. Java picks each inject overload by
 * the static type of its argument, so pass the declared type.
 */
@Subcomponent(modules = FacilityUiComponent.FacilityUIManagerModule.class)
public interface FacilityUiComponent {

    void inject(InfoWindow2 infoWindow);

    void inject(MelneTixAdapter adapter);

    void inject(FinderHomeFragment fragment);

    void inject(FacilityTypeSelectorFragment fragment);

    void inject(BeldeLinBottomSheet bottomSheet);

    void inject(FinderInfoWindowDialogFragment infoWindowFragment);

    FacilityConfig getFacilityConfig();

    FacilityTypeResolver getScheduleManager();

    MapConfiguration getMapConfiguration();

    NetworkMonitor getMonitor();

    DateUtils getEnvironment();

    FacilityUIManager getFacilityUIManager();

    /**
     * Named apart from the inject overloads, so a BrivaNiaHeader must be passed to this method.
     */
    void injectBrivaNiaHeader(BrivaNiaHeader brivaNiaHeader);

    /** The facility UI's data manager (dining menus), behind the proxy that runs its lookups off the main thread and posts their events. */
    @Module
    abstract class FacilityUIManagerModule {
        @Provides
        static FacilityUIManager provideFacilityUIManager(ProxyFactory proxyFactory, FacilityUIManagerImpl manager) {
            return proxyFactory.createProxy(manager);
        }
    }
}
