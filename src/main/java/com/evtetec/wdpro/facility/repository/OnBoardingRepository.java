/*
 * Supplies the data model for the dashboard onboarding module.
 */
package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.facility.model.DashboardOnBoardingModule;

public interface OnBoardingRepository {

    DashboardOnBoardingModule getOnBoardingModuleData();
}
