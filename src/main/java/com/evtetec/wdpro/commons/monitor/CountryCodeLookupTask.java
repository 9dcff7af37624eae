/*
 * Resolves the device's country code in a background task and stores it in preferences under
 * geolocation_country_code, where getCachedCountryCode reads it synchronously. start launches a
 * task only when location permission is granted; the task asks the LocationMonitor for a refreshed
 * location, reverse-geocodes it, and writes the first result's code. A static flag records whether
 * any lookup found an address, and DeviceLocationMonitor checks it to decide whether to request
 * another fix.
 */
package com.evtetec.wdpro.commons.monitor;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.evtetec.wdpro.commons.BaseAsyncTask;
import permission.Permission;
import permission.PermissionsKt;
import app.glue.PrefsStore;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Fetches the users current country code into persistent storage and makes it available for synchronous lookup
 */
public final class CountryCodeLookupTask extends BaseAsyncTask {

  /**
   * Only ever set to true, and only when geocoding returned an address; shared by all instances.
   */
  private static boolean hasBeenExecuted;
  private final LocationMonitor locationMonitor;
  private final Context appContext;

  private CountryCodeLookupTask(Context appContext, LocationMonitor locationMonitor) {
    this.appContext = appContext;
    this.locationMonitor = locationMonitor;
  }

  public static void start(Context appContext, LocationMonitor locationMonitor) {
    if (PermissionsKt.isGranted(appContext, Permission.LOCATION)) {
      new CountryCodeLookupTask(appContext, locationMonitor).execute();
    }
  }

  public static String getCachedCountryCode(Context context) {
    // The key must match the one written in doInBackground; this returns an empty string until a
    // lookup has stored something.
    return PrefsStore.getStringOrEmpty(context, "geolocation_country_code", "");
  }

  public static boolean hasBeenExecuted() {
    return hasBeenExecuted;
  }

  private static void setHasBeenExecuted(boolean hasBeenExecuted) {
    CountryCodeLookupTask.hasBeenExecuted = hasBeenExecuted;
  }

  @Override
  protected Void doInBackground(Object... params) {
    if (appContext == null) {
      new IllegalStateException("appContext is null");
      return null;
    }

    String countryCode = "";
    String key = "geolocation_country_code";
    // Clears the stored code first, so a missing location or a geocoder failure leaves an empty
    // value rather than an earlier country.
    PrefsStore.putString(appContext, key, countryCode);

    Location location = locationMonitor.getLocation(true);
    Geocoder geocoder = new Geocoder(appContext, Locale.US);
    List<Address> addresses = null;
    double latitude, longitude;
    try {
      if (location != null) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        addresses = geocoder.getFromLocation(latitude, longitude, 1);
        if (!(addresses == null || addresses.isEmpty())) {
          Address address = addresses.get(0);
          countryCode = address.getCountryCode();
          setHasBeenExecuted(true);
        }
        PrefsStore.putString(appContext, key, countryCode);
      }
    } catch (IOException ioEx) {
      // no op - countryCode will be an empty string
    } catch (NullPointerException ex) {
      // no op - countryCode will be an empty string
    }
    return null;
  }
}
