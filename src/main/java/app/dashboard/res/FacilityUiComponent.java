package app.dashboard.res;

import android.content.Context;

import dagger.Module;
import dagger.Provides;
import dagger.Subcomponent;
import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.commons.ParkAppConfiguration;
import com.evtetec.wdpro.commons.config.Vendomatic;
import com.evtetec.wdpro.commons.monitor.NetworkMonitor;
import com.evtetec.wdpro.commons.utils.AppVersionUtils;
import com.evtetec.wdpro.facility.business.MenuApiClientImpl;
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

    /**
     * The facility UI's data manager for the dining-menu screen, behind the proxy that runs its lookups off the main
     * thread and posts their events. This graph holds only the menus' collaborators of that older manager (the menus
     * client and the remote settings); its finder repositories, search and schedule clients, configs and sorter are the
     * legacy graph's (com.evtetec.wdpro.hkdl.HKDLModule), which this graph does not hold: only lookupMenusForFacility runs.
     */
    @Module
    abstract class FacilityUIManagerModule {
        @Provides
        public static FacilityUIManager provideFacilityUIManager(ProxyFactory proxyFactory, Context context, MenuApiClientImpl menuApiClient,
                                                                 ParkAppConfiguration parkAppConfiguration, AppVersionUtils appVersionUtils) {
            Vendomatic vendomatic = new Vendomatic(context, parkAppConfiguration, null, null, appVersionUtils);
            return proxyFactory.createProxy(new FacilityUIManagerImpl(context, null, null, null, null, null, null, null, menuApiClient,
                    null, null, null, null, null, vendomatic, null, null, parkAppConfiguration));
        }
    }
}
