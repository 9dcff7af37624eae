/*
 * Declares the app's singleton-scoped Dagger component, which combines the subcomponent-provider
 * and park base component contracts with AndroidInjector<DaggerApplication> and exposes the estamp
 * UI and profile components through two accessors.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.hkdl.estamp.ui.di.HKDLEStampUIComponent;
import com.evtetec.hkdlprofile.di.HKDLProfileComponent;
import com.evtetec.wdpro.park.ParkAppBaseDaggerComponent;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

import javax.inject.Singleton;

@Singleton
public interface HKDLComponent extends HKDLDaggerSubComponentProvider, ParkAppBaseDaggerComponent, AndroidInjector<DaggerApplication> {
    HKDLEStampUIComponent getHKDLEStampUIComponent();

    HKDLProfileComponent getHKDLProfileUiComponent();
}
