/*
 * Declares a source that returns an AnalyticsPayload through getProvider.
 */
package app.facility.data;

import facility.AnalyticsPayload;

public interface ProviderSource
{
    AnalyticsPayload getProvider();
}
