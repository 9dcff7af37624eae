package app.start

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GooglePlayServicesUtilLight
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.plugins.PackagePropertiesLoader
import java.lang.reflect.Method
import java.net.URL
import java.util.Properties

/**
 * Runs a test as Android starts the app on a phone with Play services ([PlayServicesOnDevice]): the stand-ins are up
 * first (once per run, [StandIns]), then the application that the manifest names, in a new process: the singletons that the app sets once a process (WorkManager's instance,
 * Picasso's, the application that AndroidX's view-model factory keeps, the default FirebaseApp) are dropped before the test and after it (tests share one Robolectric sandbox, and so its statics). The
 * other tests keep the plain application that robolectric.properties gives them; this runner reads those properties
 * without it.
 */
class StartRunner(testClass: Class<*>) : RobolectricTestRunner(testClass,
    defaultInjector().bind(PackagePropertiesLoader::class.java, ManifestApplication::class.java).build()) {

    init {
        standIns
    }

    /**
     * A test reaches the runner's stand-ins ([standIns]): the sandbox loads no copy of them (or of their servers'
     * classes), which would start a second set on the same ports; nor of org.json, which their calls take and answer.
     */
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquireClass("app.start.StartRunnerKt")
            .doNotAcquireClass("app.start.StandIns").doNotAcquirePackage("parkapi").doNotAcquirePackage("syncgateway").doNotAcquirePackage("umapi")
            .doNotAcquirePackage("org.json").build()

    /** Every test of the runner runs on a device with Play services. */
    override fun getExtraShadows(method: FrameworkMethod): Array<Class<*>> = super.getExtraShadows(method) + PlayServicesOnDevice::class.java

    /**
     * Robolectric's native graphics take the system fonts from the first "fonts/" on the class path, and the app's
     * package `fonts` comes before the runtime's font files: while the test's Android starts, "fonts/" is the runtime's.
     * Then the unified-messaging stand-in is up (the first test starts it, in its Android: [StandIns.messaging]).
     */
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val thread = Thread.currentThread()
        val loader = thread.contextClassLoader
        newProcess(loader)
        thread.contextClassLoader = object : ClassLoader(loader) {
            override fun getResource(name: String): URL? =
                loader.getResources(name).toList().firstOrNull { name == "fonts/" && it.protocol == "jar" } ?: loader.getResource(name)
        }
        try {
            super.beforeTest(sandbox, method, bootstrappedMethod)
        } finally {
            thread.contextClassLoader = loader
        }
        standIns.messaging
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        super.afterTest(method, bootstrappedMethod)
        newProcess(Thread.currentThread().contextClassLoader)
    }

    private fun newProcess(sandbox: ClassLoader) {
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        // a class that nothing has used yet holds no instance (and is not to be loaded before Android is set up)
        fun unused(type: Class<*>) = unsafe.javaClass.getMethod("shouldBeInitialized", Class::class.java).invoke(unsafe, type) == true
        for ((type, fields) in mapOf("androidx.work.impl.WorkManagerImpl" to listOf("sDefaultInstance", "sDelegatedInstance"),
                "com.squareup.picasso.Picasso" to listOf("singleton"),
                "com.evtetec.id.android.DIDForeground" to listOf("instance"),
                "androidx.lifecycle.ViewModelProvider\$AndroidViewModelFactory" to listOf("_instance"))) {
            val singleton = Class.forName(type, false, sandbox)
            if (unused(singleton)) continue
            fields.forEach { singleton.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
        }
        // and the default FirebaseApp that FirebaseInitProvider made
        Class.forName("com.google.firebase.FirebaseApp", false, sandbox).takeUnless { unused(it) }?.getMethod("clearInstancesForTest")?.invoke(null)
    }

    class ManifestApplication : PackagePropertiesLoader() {
        override fun getConfigProperties(packageName: String): Properties? =
            super.getConfigProperties(packageName)?.let { Properties().apply { putAll(it); remove("application") } }
    }
}

/** The device of these tests has Play services. */
@Implements(GooglePlayServicesUtilLight::class)
class PlayServicesOnDevice {
    companion object {
        @JvmStatic
        @Implementation
        fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int) = ConnectionResult.SUCCESS
    }
}

/** The stand-ins that the started app reaches (started once a run, before the first started-app test). */
val standIns by lazy { StandIns() }
