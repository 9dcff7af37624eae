/*
 * Declares sources for health guidelines, the health advisory and the thank-you model, each
 * returned as a single object.
 */
package app.facility.data;

import com.evtetec.wdpro.facility.model.HealthAdvisoryModel;
import com.evtetec.wdpro.facility.model.HealthGuidelines;
import com.evtetec.wdpro.facility.model.ThankYouModel;

public interface HealthSource
{
    HealthGuidelines getHealthGuidelines();

    HealthAdvisoryModel getHealthAdvisory();

    ThankYouModel getThankYou();
}
