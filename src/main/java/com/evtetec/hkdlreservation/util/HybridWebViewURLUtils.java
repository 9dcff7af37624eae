/*
 * Resolves a reservation navigation target from the HKDL config and reports it through a callback.
 * The lookup runs inside a change listener registered on the config repository, so the result is
 * delivered from the listener rather than returned.
 */
package com.evtetec.hkdlreservation.util;

import android.content.Context;

import com.evtetec.hkdlcore.couchbase.HKDLConfigInfoHelper;
import com.evtetec.hkdlcore.couchbase.Navigation;
import com.evtetec.hkdlcore.di.managers.HKDLCoreManager;
import com.evtetec.hkdlreservation.constants.HKDLConfigInfoSdkConstants;
import com.evtetec.hkdlreservation.helper.ReservationWebViewAPIInterface;

import java.util.HashMap;
import java.util.Map;

public class HybridWebViewURLUtils {

  private static String TAG = HybridWebViewURLUtils.class.getSimpleName();
  /**
   * The path parameter of getWebViewURL shadows this field, so that method never reads or writes
   * it.
   */
  public static String path="";
  public static Map<String,String> urlMap=new HashMap<>();


  /**
   * Looks up the reservation navigation entry in the HKDL config and passes its type and value to the callback.
   */
  public static void getWebViewURL(HKDLCoreManager coreManager, Context context, String path, String reservationId, ReservationWebViewAPIInterface reservationWebViewAPI) {
    // The listener receives the config as a list and checks whether it is empty; when it is not,
    // only the first element is used.
    coreManager.getConfigInfoRepository().getHkdlConfig().addChangeListener(result -> {
      if(!result.isEmpty()) {
        HKDLConfigInfoHelper hkdlConfigInfoHelper = new HKDLConfigInfoHelper(result.get(0));
        // With a reservation id the key gets a .poi suffix, so path dining with an id gives
        // dining.poi; without an id the bare path is used.
        String key =  reservationId != null ? (path +".poi") : path;
        Navigation navigation = hkdlConfigInfoHelper.getHkdlConfigNavigation(HKDLConfigInfoSdkConstants.Reservation.getField(), key, reservationId);

        if(navigation != null) {
          String type = navigation.getType();
          // Every double-quote character is stripped from the value, so a stored value of "abc"
          // with its quotes becomes abc.
          String value = navigation.getValue().replace("\"","");
          reservationWebViewAPI.onSuccess(type, value);
        } else {
          // A missing navigation entry and an empty config both end in the same failure message.
          reservationWebViewAPI.onFailure("HKDL Config invalid");
        }
      } else {
        reservationWebViewAPI.onFailure("HKDL Config invalid");
      }
    });
  }
}
