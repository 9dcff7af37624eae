/*
 * Keeps weak references to presentations keyed by their key, so the cache never keeps one alive on
 * its own. Adding a presentation under a key that is already present replaces the earlier entry.
 */
package app.presentation

import java.lang.ref.WeakReference
import ua.Presentation

class PresentationCache {
    companion object {
        private val instanceLazy = lazy { PresentationCache() }
        val instance get() = instanceLazy.value
    }

    private val presentations = mutableMapOf<String, WeakReference<Presentation<*>>>()

    val livePresentations: List<Presentation<*>>
        get() {
            // Entries whose referent has been collected are pruned on each read, before the live
            // ones are returned in insertion order.
            presentations.filter { it.value.get() == null }.let { deadPresentations ->
                deadPresentations.forEach { presentations.remove(it.key) }
            }
            return presentations.map { it.value.get() }.filterNotNull()
        }

    fun remove(presentation: Presentation<*>) {
        // Removal is by key alone, so it removes whatever presentation currently holds that key.
        presentations.remove(presentation.key)
    }

    fun add(presentation: Presentation<*>) {
        presentations[presentation.key] = WeakReference(presentation)
    }
}
