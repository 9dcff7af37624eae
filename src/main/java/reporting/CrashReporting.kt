package reporting

import android.app.Application
import app.tracking.CrashHelper
import java.util.concurrent.ConcurrentSkipListMap

/**
 * The app's crash reporting entry point. [init] runs first in the application's onCreate and puts
 * a handler in front of the thread's default one; each [CrashHelper] registered later, under its
 * id, records an uncaught crash before the previous handler takes it.
 */
object CrashReporting {

    private val reporters = ConcurrentSkipListMap<Int, CrashHelper>()

    @Volatile
    private var installed = false

    /** Installs the crash handler once; later calls keep the one already installed. */
    @JvmStatic
    @Synchronized
    fun init(application: Application) {
        if (installed) {
            return
        }
        installed = true
        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            // A reporter that fails must not keep the crash from the previous handler.
            reporters.values.forEach { runCatching { it.recordHandledException(throwable) } }
            previousHandler?.uncaughtException(thread, throwable)
        }
    }

    /** Registers [crashHelper] under [id], in place of any reporter that the id had. */
    @JvmStatic
    fun register(id: Int, crashHelper: CrashHelper) {
        reporters[id] = crashHelper
    }
}
