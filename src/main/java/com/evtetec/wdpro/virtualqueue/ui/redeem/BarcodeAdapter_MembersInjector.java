/*
 * Wires a BarcodeAdapter with four collaborators: image utils, linked-guest utils, facility utils
 * and a QRCodeHelper from this same package. The providers are captured at construction.
 * injectMembers resolves each one and passes the result to a static setter that assigns the
 * adapter field directly, so the adapter must expose those fields to this package.
 */
package com.evtetec.wdpro.virtualqueue.ui.redeem;

import com.evtetec.wdpro.virtualqueue.ui.common.FacilityUtils;
import com.evtetec.wdpro.virtualqueue.ui.common.LinkedGuestUtils;
import com.evtetec.wdpro.virtualqueue.ui.common.PicassoUtils;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BarcodeAdapter_MembersInjector implements MembersInjector<BarcodeAdapter> {
  private final Provider<PicassoUtils> picassoUtilsProvider;

  private final Provider<LinkedGuestUtils> linkedGuestUtilsProvider;

  private final Provider<FacilityUtils> facilityUtilsProvider;

  /**
   * Unlike the other three providers, this one supplies a type declared in this package rather
   * than in ui.common.
   */
  private final Provider<QRCodeHelper> qrCodeHelperProvider;

  public BarcodeAdapter_MembersInjector(Provider<PicassoUtils> picassoUtilsProvider,
      Provider<LinkedGuestUtils> linkedGuestUtilsProvider,
      Provider<FacilityUtils> facilityUtilsProvider, Provider<QRCodeHelper> qrCodeHelperProvider) {
    this.picassoUtilsProvider = picassoUtilsProvider;
    this.linkedGuestUtilsProvider = linkedGuestUtilsProvider;
    this.facilityUtilsProvider = facilityUtilsProvider;
    this.qrCodeHelperProvider = qrCodeHelperProvider;
  }

  public static MembersInjector<BarcodeAdapter> create(
      Provider<PicassoUtils> picassoUtilsProvider,
      Provider<LinkedGuestUtils> linkedGuestUtilsProvider,
      Provider<FacilityUtils> facilityUtilsProvider, Provider<QRCodeHelper> qrCodeHelperProvider) {
    return new BarcodeAdapter_MembersInjector(picassoUtilsProvider, linkedGuestUtilsProvider, facilityUtilsProvider, qrCodeHelperProvider);
  }

  @Override
  public void injectMembers(BarcodeAdapter instance) {
    // The QR code helper is resolved last. If an earlier get throws, the adapter keeps only the
    // fields set before that call and gets no qrCodeHelper from this pass.
    injectPicassoUtils(instance, picassoUtilsProvider.get());
    injectLinkedGuestUtils(instance, linkedGuestUtilsProvider.get());
    injectFacilityUtils(instance, facilityUtilsProvider.get());
    injectQrCodeHelper(instance, qrCodeHelperProvider.get());
  }

  public static void injectFacilityUtils(BarcodeAdapter instance, FacilityUtils facilityUtils) {
    instance.facilityUtils = facilityUtils;
  }

  public static void injectLinkedGuestUtils(BarcodeAdapter instance,
      LinkedGuestUtils linkedGuestUtils) {
    instance.linkedGuestUtils = linkedGuestUtils;
  }

  public static void injectPicassoUtils(BarcodeAdapter instance, PicassoUtils picassoUtils) {
    instance.picassoUtils = picassoUtils;
  }

  /**
   * Calling one setter alone, such as this one, replaces that field and leaves the other three as
   * they were.
   */
  public static void injectQrCodeHelper(BarcodeAdapter instance, QRCodeHelper qrCodeHelper) {
    instance.qrCodeHelper = qrCodeHelper;
  }

}
