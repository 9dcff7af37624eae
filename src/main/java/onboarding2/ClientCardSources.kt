/*
 * Holds the injected map of named card-source wrappers, looks one up by key, and refreshes all of
 * them with the same constraints.
 */
package onboarding2

import com.evtetec.wdpro.support.dashboard.Constraints
import kotlinx.coroutines.coroutineScope
import javax.inject.Inject
import javax.inject.Named

open class ClientCardSources @Inject constructor(@Named("ClientCardSourceMap") val sources:Map<String,@JvmSuppressWildcards ClientCardSourceWrapper>){

    open fun getSource(key:String) : ClientCardSourceWrapper {
        // getValue throws NoSuchElementException when the key is absent.
        return sources.getValue(key)
    }

    open suspend fun refresh(constraints:Constraints){
        coroutineScope {
            // Wrappers refresh one after another, and each call suspends until it finishes.
            sources.values.forEach {
                it.refresh(constraints)
            }
        }
    }

    open fun getAllSources() : Map<String, ClientCardSourceWrapper> = sources
}
