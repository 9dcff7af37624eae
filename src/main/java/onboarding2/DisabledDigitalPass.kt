/*
 * Provides a DigitalPass whose initialize does nothing and whose enrollment status is always
 * DISABLED, whatever the request.
 */
package onboarding2

import android.content.Context
import com.evtetec.wdpro.mmdp.api.DigitalPass
import javax.inject.Inject

class DisabledDigitalPass @Inject constructor(private var context: Context) :DigitalPass{
    override fun initialize() {}

    override fun getEnrollmentStatus(request: DigitalPass.EnrollmentStatusRequest) = DigitalPass.EnrollmentStatus.DISABLED
}
