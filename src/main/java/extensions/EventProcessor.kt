/*
 * Maps one Event to another, and may throw InterruptedException or ExecutionException.
 */
package extensions

import com.adobe.marketing.mobile.Event
import java.util.concurrent.ExecutionException

interface EventProcessor {
    @Throws(InterruptedException::class, ExecutionException::class)
    fun processEvent(event: Event): Event
}
