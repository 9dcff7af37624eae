/*
 * Wraps a ClientCardSource and caches two flags from its enrollment status. refresh fetches the
 * status for the constraints' on-property value, and isEnabled and isOptedIn then report that
 * result until the next refresh.
 */
package onboarding2

import com.evtetec.wdpro.support.dashboard.Constraints
import com.evtetec.wdpro.support.dashboard.module.onboarding.ClientCardSource
import kotlinx.coroutines.coroutineScope
import javax.inject.Inject

open class ClientCardSourceWrapper @Inject constructor(open val clientCardSource:ClientCardSource) {

    protected open var _isEnabled:Boolean = false

    protected open var _isOptedIn:Boolean = false

    open val isEnabled:Boolean
        get() = _isEnabled

    open val isOptedIn:Boolean
        get() = _isOptedIn

    open suspend fun refresh(constraints: Constraints){

        coroutineScope {

            with(clientCardSource){
                val status = fetchStatus(constraints.onProperty)

                // Any status other than DISABLED counts as enabled, and both flags stay false
                // until refresh runs.
                _isEnabled = (status != ClientCardSource.EnrollmentStatus.DISABLED)
                _isOptedIn = (status == ClientCardSource.EnrollmentStatus.COMPLETED)
            }
        }

    }
}
