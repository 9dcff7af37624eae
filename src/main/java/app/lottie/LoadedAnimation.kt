/*
 * Subclasses AnimationListener without overrides; its companion keeps one position shared by the
 * whole class.
 */
package app.lottie

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class LoadedAnimation : AnimationListener() {

    companion object {
        fun setLoadedPosition(position: Int) {
            loadedPosition = position
        }

        /**
         * Starts at 0 and changes only through setLoadedPosition.
         */
        private var loadedPosition: Int = 0
    }
}
