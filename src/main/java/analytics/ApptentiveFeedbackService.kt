/*
 * Wraps the Apptentive SDK behind FeedbackService. initialize reads the key and signature from the
 * app's build config and registers the application with Apptentive. The other three methods
 * forward person data and engagement events straight to the static Apptentive API. If either
 * credential is empty, the problem is recorded through CrashHelper and registration is skipped.
 */
package analytics

import android.app.Application
import android.content.Context
import apptentive.com.android.feedback.Apptentive
import apptentive.com.android.feedback.ApptentiveConfiguration
import app.settings.ApptentiveBuildConfig
import app.tracking.CrashHelper
import com.evtetec.wdpro.commons.AppConfig
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import javax.inject.Inject

@Instrumented
class ApptentiveFeedbackService @Inject constructor(
    private val context: Context,
    private val parkAppConfiguration: AppConfig,
    private val crashHelper: CrashHelper
) : FeedbackService {

    override fun initialize(application: Application) {
        // The cast throws ClassCastException when the build config is not an
        // ApptentiveBuildConfig.
        val apptentiveConfig = parkAppConfiguration.getBuildConfig() as ApptentiveBuildConfig

        LogInstrumentation.i("buildVariantConfig", apptentiveConfig.buildVariantConfig)
        println("buildVariantConfig: ${apptentiveConfig.buildVariantConfig}")

        // An empty key is reported as a handled exception and registration stops here. The
        // signature check below works the same way.
        if (apptentiveConfig.appTemptiveKey.isEmpty()) {
            crashHelper.recordHandledException(NullPointerException("apptentiveConfig.getAppTemptiveKey() is null, class ${ApptentiveFeedbackService::class.java.name}"))
            return
        }

        if (apptentiveConfig.appTemptiveSignature.isEmpty()) {
            crashHelper.recordHandledException(NullPointerException("apptentiveConfig.getAppTemptiveSignature() is null, class ${ApptentiveFeedbackService::class.java.name}"))
            return
        }

        val configuration = ApptentiveConfiguration(
            apptentiveConfig.appTemptiveKey,
            apptentiveConfig.appTemptiveSignature
        )
        apptentiveConfig.appTemptiveKey.takeLast(4)
        // Encrypted storage is switched on only for release builds. Other builds keep the
        // configuration's default.
        if (parkAppConfiguration.isRelease) {
            configuration.shouldEncryptStorage = true
        }
        Apptentive.register(application, configuration)
    }

    override fun removeCustomPersonData(key: String) {
        Apptentive.removeCustomPersonData(key)
    }

    override fun addCustomPersonData(key: String, value: String) {
        Apptentive.addCustomPersonData(key, value)
    }

    override fun engage(action: String, customData: Map<String, Any>) {
        // The third argument of engage is always passed as null.
        Apptentive.engage(action, customData, null)
    }
}
