/*
 * Declares a source for the dashboard onboarding module.
 */
package app.facility.data;

import com.evtetec.wdpro.facility.model.DashboardOnBoardingModule;

public interface DashboardOnBoardingSource
{
    DashboardOnBoardingModule getOnBoardingModule();
}
