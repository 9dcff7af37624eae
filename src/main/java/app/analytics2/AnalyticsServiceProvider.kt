/*
 * Wraps the AnalyticsService from h_2.instance in an InstanceHolder object for internal access.
 */
package app.analytics2

import app.common.InstanceHolder
import com.evdedex.infra.h_2

abstract class AnalyticsServiceProvider {

    internal object ServiceHolder : InstanceHolder<AnalyticsService>(analyticsService)

    companion object {

        private val analyticsService: AnalyticsService = h_2.instance.analyticsService
    }
}
