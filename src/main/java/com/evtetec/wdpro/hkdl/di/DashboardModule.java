/*
 * Supplies the dashboard's dependencies: card sources under the shared "DashboardSources" name, a
 * disk cache, database-backed repositories and a few managers. Most card-source methods hand back
 * the source they are given unchanged. The today's-info, park-entry and featured-happenings
 * sources are instead built or wrapped here from the context, resources, deep links or a proxy
 * factory. Factory classes such as DashboardModule_ProvideLoginSourceFactory call these methods
 * with what their providers yield and reject a null return. The storage methods look up databases
 * by name through DBManager, and the two repositories use the same database name.
 */
package com.evtetec.wdpro.hkdl.di;

import android.content.Context;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.config.Vendomatic;
import com.evtetec.wdpro.commons.deeplink.DeepLinkBrivaNia;
import com.evtetec.wdpro.commons.monitor.LocationManagerMonitor;
import com.evtetec.wdpro.commons.utils.AppVersionUtils;
import com.evtetec.wdpro.dash.couchbase.DBManager;
import com.evtetec.wdpro.dash.couchbase.Database;
import com.evtetec.wdpro.dash.dao.CBDashboardDao;
import com.evtetec.wdpro.dash.dao.CBMobileNetworkDAO;
import com.evtetec.wdpro.facility.repository.DashboardRepository;
import com.evtetec.wdpro.facility.repository.FacilityRepository;
import com.evtetec.wdpro.facility.repository.MobileNetworkRepository;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.manager.BrivaNiaManager;
import com.evtetec.wdpro.hkdl.dashboard.ctas.dashboard.manager.HKDLGuestStageManager;
import com.evtetec.wdpro.hkdl.settings.HKDLCouchBaseChannel;
import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.park.R;
import com.evtetec.wdpro.park.analytics.AnalyticsUtil;
import com.evtetec.wdpro.park.dashboard.CBDashboardCache;
import com.evtetec.wdpro.park.dashboard.DashboardCache;
import com.evtetec.wdpro.park.dashboard.manager.MobileOrderManager;
import com.evtetec.wdpro.park.dashboard.module.onboarding.GuestStageManager;
import com.evtetec.wdpro.park.dashboard.sources.CountdownSource;
import com.evtetec.wdpro.park.dashboard.sources.DashboardOrderingSource;
import com.evtetec.wdpro.park.dashboard.sources.DoubleCardSource;
import com.evtetec.wdpro.park.dashboard.sources.FeaturedHappeningsSource;
import com.evtetec.wdpro.park.dashboard.sources.BriteRelSource;
import com.evtetec.wdpro.park.dashboard.sources.LoginSource;
import com.evtetec.wdpro.park.dashboard.sources.MultiVideoSource;
import com.evtetec.wdpro.park.dashboard.sources.ParkEntrySource;
import com.evtetec.wdpro.park.dashboard.sources.TodaysInfoSource;
import com.evtetec.wdpro.park.dashboard.sources.VideoSource;
import com.evtetec.wdpro.support.dashboard.CardItem;
import com.evtetec.wdpro.support.dashboard.CardSource;
import com.squareup.picasso.Transformation;

import java.util.List;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Has no fields, so each method's result depends only on its arguments and the methods can be
 * called in any order.
 */
public class DashboardModule {

        /**
         * Uses the "dashboard.60900" database, separate from the "finder.60900" one the
         * repositories use. It passes that database's inner handle (database.getDatabase()) rather
         * than the Database wrapper to CBDashboardCache, tagged with the DASHBOARD card feature.
         */
        @Named("DashboardCache")
        @Singleton
        public DashboardCache provideDashboardDiskCache(DBManager dbManager) {
            Database database = dbManager.getDatabase("dashboard.60900");
            return new CBDashboardCache(database.getDatabase(), CardItem.Feature.DASHBOARD);
        }

        @Named("DashboardSources")
        CardSource provideTodaysInfoSource(BrivaNiaManager brivaNiaManager, Context context,
                                           Time time, FacilityRepository facilityRepository,
                                           LocationManagerMonitor locationManagerMonitor, FacilityConfig facilityConfig,
                                           AnalyticsUtil analyticsUtil) {
            // Both deep links are passed by position, SHOWTIMES before BRIVANIA. Keep that order
            // if this call is edited.
            return new TodaysInfoSource(brivaNiaManager, context, time, DeepLinkBrivaNia.SHOWTIMES.getLink(),
                    DeepLinkBrivaNia.BRIVANIA.getLink(), facilityRepository, locationManagerMonitor,
                    facilityConfig, analyticsUtil);
        }

        /**
         * Returns the proxy that proxyFactory makes around the injected source, not the source
         * itself, so dashboard consumers work with the proxy object.
         */
        @Named("DashboardSources")
        CardSource provideFeaturedHappenings(ProxyFactory proxyFactory, FeaturedHappeningsSource source) {
            return proxyFactory.createProxy(source);
        }

        /**
         * Resources come from two R classes: the park library's R for the ticket icon, buy label
         * and magic-access icon, and the app's own R for the buy URL and the blockout CTA text.
         */
        @Named("DashboardSources")
        CardSource provideParkEntrySource(Context context, Vendomatic vendomatic, AnalyticsUtil analyticsUtil) {
            // The URL is resolved to text here, at provide time, while the other resources are
            // passed to ParkEntrySource as ids.
            String buyBaseUrl = context.getString(com.evtetec.hongkongdisneyland_goo.R.string.guest_buy_tickets_url);
            return new ParkEntrySource(context, R.string.icon_tickets, R.string.buy_tickets, buyBaseUrl,
                    R.string.icon_hkdl_magic_access,
                    com.evtetec.hongkongdisneyland_goo.R.string.dashboard_cta_magic_access_blockouts, vendomatic,
                    analyticsUtil);
        }

        /**
         * The manager built here returns null from getLastMobileOrderStatus rather than a list, so
         * anything reading it must accept null.
         */
        @Singleton
        MobileOrderManager provideMobileOrderManager() {

            return new MobileOrderManager() {
                @Override
                public List<Object> getLastMobileOrderStatus() {
                    return null;
                }
            };
        }

        /**
         * Uses the same "finder.60900" database name as provideMobileNetworkRepository. The two
         * DAOs differ in the channel they read (DASHBOARD here), and only this one also receives
         * appVersionUtils.
         */
        @Singleton DashboardRepository provideDashboardRepository(DBManager dbManager, AppVersionUtils appVersionUtils) {
            Database database = dbManager.getDatabase("finder.60900");
            return new CBDashboardDao(database, HKDLCouchBaseChannel.DASHBOARD, appVersionUtils);
        }

        @Singleton
        MobileNetworkRepository provideMobileNetworkRepository(DBManager dbManager) {
            Database database = dbManager.getDatabase("finder.60900");
            return new CBMobileNetworkDAO(database, HKDLCouchBaseChannel.MOBILE_NETWORK);
        }


        /**
         * Builds a new HKDLGuestStageManager on every call; the method keeps no instance of its
         * own.
         */
        @Singleton GuestStageManager provideGuestStageManager() {
        return new HKDLGuestStageManager();
    }

        /**
         * Returns null, so anything injected with the "dashboard_photopass_cropper" transformation
         * receives null.
         */
        @Named("dashboard_photopass_cropper")
        public Transformation provideSmartCropper() {
            return null;
        }

    /**
     * This method and the pass-through methods after it return the injected source unchanged.
     * Their only effect is to expose each source as a CardSource under the "DashboardSources"
     * name.
     */
    @Named("DashboardSources")
    CardSource provideCountdownCardSource(CountdownSource countdownSource){
        return countdownSource;
    }

    @Named("DashboardSources")
    CardSource provideDoubleCardSource(DoubleCardSource cardSource){
        return cardSource;
    }

    @Named("DashboardSources")
    CardSource provideBriteRelSource(BriteRelSource briteRelSource){
        return briteRelSource;
    }

    @Named("DashboardSources")
    CardSource provideLoginSource(LoginSource loginSource){
        return loginSource;
    }

    @Named("DashboardSources")
    CardSource provideMultiVideoSource(MultiVideoSource multiVideoSource){
        return multiVideoSource;
    }

    @Named("DashboardSources")
    CardSource provideOrderingSource(DashboardOrderingSource dashboardOrderingSource){
        return dashboardOrderingSource;
    }

    @Named("DashboardSources")
    CardSource provideVideoSource(VideoSource videoSource){
        return videoSource;
    }
}
