/*
 * Supplies deep-link wiring as a Dagger module: an empty list of park-location deep links, and a
 * singleton navigation provider named default_deep_link_navigation_provider that maps known links
 * to IntentNavigationEntry objects. Most links map to fixed intents built once, when the provider
 * is created. The dining-reserve and AR links map to lambdas that build their intent when the
 * link's URI arrives. The notification-settings entry is chosen by the device's API level.
 */
package com.evtetec.wdpro.hkdl.di;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.evtetec.hkdl.estamp.ui.StampConfiguration;
import com.evtetec.wdpro.valdelio.IntentNavigationEntry;
import com.evtetec.wdpro.commons.deeplink.BaseDeepLinkNavigationProvider;
import com.evtetec.wdpro.commons.deeplink.DeepLinkDashboard;
import com.evtetec.wdpro.commons.deeplink.DeepLinkDeviceSettings;
import com.evtetec.wdpro.commons.deeplink.DeepLinkDining;
import com.evtetec.wdpro.commons.deeplink.DeepLinkHKDLEstamp;
import com.evtetec.wdpro.commons.deeplink.DeepLinkMagicAR;
import com.evtetec.wdpro.commons.deeplink.DeepLinkMoreScreen;
import com.evtetec.wdpro.commons.deeplink.DeepLinkNavigationProvider;
import com.evtetec.wdpro.hkdl.cta.CallDialogActivity;
import com.evtetec.wdpro.hkdl_ar_lib.activities.ARMainActivity;
import com.evtetec.wdpro.hkdl_ar_lib.data.Constants;
import com.evtetec.wdpro.park.activities.FinderActivity;
import com.evtetec.wdpro.park.deeplink.DeepLinkParkLocation;

import dagger.Module;
import dagger.Provides;

import java.util.Collections;
import java.util.List;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class DeepLinkModule {
    @Provides
    @Singleton
    List<DeepLinkParkLocation> provideDeepLinkParkLocation() {
        // Collections.emptyList() is immutable, so anything that tries to add locations to this
        // singleton list gets UnsupportedOperationException.
        return Collections.emptyList();
    }

    @Provides
    @Singleton
    @Named("default_deep_link_navigation_provider")
    DeepLinkNavigationProvider provideDefaultNavigationProvider(Context context, final StampConfiguration stampConfiguration) {
        BaseDeepLinkNavigationProvider navigationProvider = new BaseDeepLinkNavigationProvider();

        // Both FinderActivity entries use the same intent factory and differ only in the extra
        // they add: MORE_FRAGMENT with 4, and DASHBOARD_FRAGMENT with 0.
        navigationProvider.register(DeepLinkMoreScreen.MORE_SCREEN.getLink(),
                new IntentNavigationEntry.Builder(FinderActivity.createIntent(context, false)
                        .putExtra("MORE_FRAGMENT", 4))
                        .build());
        navigationProvider.register(DeepLinkDashboard.DASHBOARD.getLink(),
                new IntentNavigationEntry.Builder(FinderActivity.createIntent(context, false)
                        .putExtra("DASHBOARD_FRAGMENT", 0))
                        .build());
        // Unlike the fixed entries, this lambda runs for each incoming link. It copies the link's
        // URI into a Bundle under the key "uri", so CallDialogActivity receives it as a parcelable
        // extra.
        navigationProvider.register(DeepLinkDining.RESERVE.getLink(), uri -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable("uri", uri);
            return new IntentNavigationEntry.Builder(new Intent(context, CallDialogActivity.class).putExtras(bundle)).build();
        });
        // The estamp entry comes from StampConfiguration and is cast to IntentNavigationEntry. If
        // a different entry type is returned, the cast throws ClassCastException while the
        // provider is being created.
        navigationProvider.register(DeepLinkHKDLEstamp.HKDL_ESTAMP_HOME.getLink(),
                (IntentNavigationEntry) stampConfiguration.getStampNavEntriesBuilderProvider().getStampActivityNavigationEntry(context, ""));
        navigationProvider.register(DeepLinkDeviceSettings.DEVICE_SETTINGS.getLink(), new IntentNavigationEntry.Builder(new Intent(android.provider.Settings.ACTION_SETTINGS)).singleTop().build());
        // The app-details entry targets this app through a package: URI built from the Context's
        // package name.
        navigationProvider.register(DeepLinkDeviceSettings.APP_SETTINGS.getLink(), new IntentNavigationEntry.Builder(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .addCategory(Intent.CATEGORY_DEFAULT)
                .setData(Uri.parse("package:" + context.getPackageName()))).singleTop().build());
        navigationProvider.register(DeepLinkDeviceSettings.LOCATION_SETTINGS.getLink(), new IntentNavigationEntry.Builder(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)).singleTop().build());
        // The AR intent is built for each link and tagged with the DetailsPG entry point under the
        // key AREntryPoint. The incoming URI itself is not used.
        navigationProvider.register(DeepLinkMagicAR.MAGIC_AR.getLink(), uri -> {
            Intent intent = ARMainActivity.newInstance(context);
            intent.putExtra("AREntryPoint", Constants.AREntryPoint.DetailsPG);
            return new IntentNavigationEntry.Builder(intent).build();
        });
        // Notification settings need a different intent depending on API level. From O onward, the
        // app is named with EXTRA_APP_PACKAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            navigationProvider.register(DeepLinkDeviceSettings.NOTIFICATION_SETTINGS.getLink(), new IntentNavigationEntry.Builder(new Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, context.getPackageName())).singleTop().build());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Between Lollipop and O, the same action is used, with app_package and app_uid extras
            // instead.
            navigationProvider.register(DeepLinkDeviceSettings.NOTIFICATION_SETTINGS.getLink(), new IntentNavigationEntry.Builder(new Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .setAction(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra("app_package", context.getPackageName())
                    .putExtra("app_uid", context.getApplicationInfo().uid))
                    .singleTop().build());
        } else {
            // Below Lollipop, the entry falls back to the app-details screen, the same intent as
            // the APP_SETTINGS entry.
            navigationProvider.register(DeepLinkDeviceSettings.NOTIFICATION_SETTINGS.getLink(), new IntentNavigationEntry.Builder(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .addCategory(Intent.CATEGORY_DEFAULT)
                    .setData(Uri.parse("package:" + context.getPackageName())))
                    .singleTop().build());
        }

        // The provider is returned fully registered. Because the binding is @Singleton, these
        // registrations run once per component.
        return navigationProvider;
    }
}
