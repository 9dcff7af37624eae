/*
 * Supplies the data models for three health screens: the advisory screen, the guidelines screen
 * and the thank-you screen, with one getter each.
 */
package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.facility.model.HealthAdvisoryModel;
import com.evtetec.wdpro.facility.model.HealthGuidelines;
import com.evtetec.wdpro.facility.model.ThankYouModel;

public interface HealthCheckRepository {

    HealthAdvisoryModel getDataForHealthAdvisoryScreen();

    HealthGuidelines getDataForHealthGuidelinesScreen();

    ThankYouModel getDataForThankYouScreen();
}
