/*
 * Declares the Dagger component for the HKDL app, annotated @Singleton. It exposes four shared
 * sub-components (facility UI, park library, commons, profile) and injects dependencies into the
 * application, the splash activity and the guest dashboard fragment.
 */
package com.evtetec.wdpro.hkdl;

import com.evtetec.wdpro.commons.di.CommonsComponent;
import com.evtetec.wdpro.facilityui.FacilityUIComponent;
import com.evtetec.wdpro.hkdl.activities.HKDLSplashActivity;
import com.evtetec.wdpro.hkdl.fragments.GuestDashboardFragment;
import com.evtetec.wdpro.park.ParkLibComponent;
import com.evtetec.wdpro.profile_ui.di.ProfileComponent;

import javax.inject.Singleton;

/**
 * HKDL dagger component.
 */
@Singleton
public interface HKDLComponent {

  FacilityUIComponent getFacilityUIComponent();

  ParkLibComponent getParkLibComponent();

  CommonsComponent getCommonsComponent();

  ProfileComponent getProfileComponent();

  void inject( HKDLApplication hkdlApplication );

  void inject( HKDLSplashActivity hkdlSplashActivity );

  void inject(GuestDashboardFragment defaultTabMobileNavigationFragment);

}
