/*
 * Uploads cached GPS points to a remote service in batches, as a JobService that runs its work on
 * a coroutine in AppScope. The companion schedules or cancels one job id. onStartJob checks the
 * stored anonymous configuration, the active remote config and the feature flag, then loops: prune
 * the cache, read a batch, upload it, and delete the points that were sent. After the loop it
 * schedules itself again after the flush interval while points remain, unless the server refused
 * authorization. Injection in onCreate must run before onStartJob touches any lateinit field.
 */
package com.evtetec.wdpro.locationservices.location_regions.upload

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import auth.MagicAccessAuth as DisneyMagicAccessAuth
import com.evtetec.wdpro.httpclient.UnSuccessStatusException
import com.evtetec.wdpro.locationservices.location_core.AppScope
import com.evtetec.wdpro.locationservices.location_regions.DisneyLocationRegionFeatureFlags
import com.evtetec.wdpro.locationservices.location_regions.configuration.LocationRegionsAnonymousConfiguration
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GuestIDTypeDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GuestIdentifierDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GuestLocationsDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.single_guest_gps_locations.model.UploadSingleGuestGPSLocationsRequestParams
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ClientConfigDTO
import com.evtetec.wdpro.locationservices.location_regions.data.storage.AnonymousConfigurationSavedPrefs
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.GPSPointsCacheManager
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.RemoteConfigManager
import com.evtetec.wdpro.locationservices.location_regions.di.DisneyLocationRegionsComponentProvider
import com.evtetec.wdpro.locationservices.location_regions.domain.common.BaseServiceResponse
import com.evtetec.wdpro.locationservices.location_regions.domain.common.NetworkStatusException
import com.evtetec.wdpro.locationservices.location_regions.domain.common.Result
import com.evtetec.wdpro.locationservices.location_regions.domain.use_case.input_resource.UploadSingleGuestGPSLocationsUseCase
import com.evtetec.wdpro.locationservices.location_regions.log.DisneyLocationEvent
import com.evtetec.wdpro.locationservices.location_regions.log.DisneyLocationEventLogger
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DisneyUploadLocationJobScheduler :
    JobService(),
    CoroutineScope by AppScope {

    companion object {
        /**
         * The one id shared by cancel and enqueueWork, so scheduling again replaces any pending
         * job with this id instead of adding a second one.
         */
        private const val JOB_ID = 2035679

        /**
         * Stops a pending or running job with JOB_ID; a running job receives onStopJob.
         */
        internal fun cancel(context: Context) {
            val jobScheduler =
                context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            jobScheduler.cancel(JOB_ID)
        }

        /**
         * minimumLatency is in milliseconds, and 0 lets the job run as soon as any network is
         * available.
         */
        internal fun enqueueWork(context: Context, minimumLatency: Long = 0L) {
            val component = ComponentName(context, DisneyUploadLocationJobScheduler::class.java)

            val jobInfo = JobInfo.Builder(JOB_ID, component)
                .setMinimumLatency(minimumLatency)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .build()

            val jobScheduler =
                context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            jobScheduler.schedule(jobInfo)
        }
    }

    /**
     * Handle to the coroutine started by onStartJob, kept so onStopJob can cancel it; null before
     * the first start.
     */
    private var job: Job? = null

    @Inject
    lateinit var disneyLocationEventLogger: DisneyLocationEventLogger

    @Inject
    lateinit var gpsPointsCacheManager: GPSPointsCacheManager

    @Inject
    lateinit var disneyLocationRegionFeatureFlags: DisneyLocationRegionFeatureFlags

    @Inject
    internal lateinit var anonymousConfigurationSavedPrefs: AnonymousConfigurationSavedPrefs

    @Inject
    internal lateinit var uploadGPSUseCase: UploadSingleGuestGPSLocationsUseCase

    @Inject
    lateinit var remoteConfigManager: RemoteConfigManager

    @Inject
    lateinit var disneyMagicAccessAuth: DisneyMagicAccessAuth

    /**
     * The application must implement DisneyLocationRegionsComponentProvider, or the cast throws
     * before any field is injected.
     */
    override fun onCreate() {
        super.onCreate()
        (application as DisneyLocationRegionsComponentProvider)
            .disneyLocationRegionsComponent
            .inject(this)
    }

    /**
     * Age pruning runs first and the row limit second, so the limit counts only points that are
     * still young enough. Example: maxAgeInSeconds 3600 gives a cutoff of now minus 3,600,000 ms.
     */
    private fun pruneOldItems(activeRemoteConfig: ClientConfigDTO) {
        val deleteAllOlderThanDate = Date().time - TimeUnit.SECONDS.toMillis(activeRemoteConfig.queue.maxAgeInSeconds.toLong())
        gpsPointsCacheManager.deleteAllLocationsOlderThanDate(date = Date(deleteAllOlderThanDate))
        gpsPointsCacheManager.deleteOldestItemsThatExceedRowLimit(rowLimit = activeRemoteConfig.queue.maxSize)
    }

    /**
     * Returning true means the launched coroutine will call jobFinished later; returning false
     * tells the system there is no work and the job ends at once.
     */
    override fun onStartJob(params: JobParameters?): Boolean {
        val anonymousConfiguration = anonymousConfigurationSavedPrefs.get()
        val activeRemoteConfig = remoteConfigManager.getActiveRemoteConfig()
        if (anonymousConfiguration != null && activeRemoteConfig != null && activeRemoteConfig.enabled
            && disneyLocationRegionFeatureFlags.isEnabled()
        ) {
            job = launch {
                disneyLocationEventLogger.logEvent(DisneyLocationEvent.UploadJobStarted)
                // The rest of this run keeps using the activeRemoteConfig read above, not the
                // refreshed one.
                remoteConfigManager.refreshRemoteConfig(activeRemoteConfig.source)

                var guestLocationsDTO: GuestLocationsDTO? = pruneAndGetGuestLocation(activeRemoteConfig)

                val swid = disneyMagicAccessAuth.getSwid()
                // A non-empty SWID wins; the anonymous app id is used only when anonymous
                // uploading is enabled; otherwise the identifier is null, the loop is skipped, and
                // remaining points still trigger a reschedule.
                val guestIdentifier = if (!swid.isNullOrEmpty()) {
                    GuestIdentifierDTO(swid, guestIDTypeDTO = GuestIDTypeDTO.SWID)
                } else if (anonymousConfiguration is LocationRegionsAnonymousConfiguration.AnonymousUploadingEnabled) {
                    GuestIdentifierDTO(anonymousConfiguration.anonymousAppId, guestIDTypeDTO = GuestIDTypeDTO.ANONYMOUS_APP_ID)
                } else {
                    null
                }

                // Set only by an error result, and it blocks the reschedule below.
                var didGetServerErrorAuth = false
                // A successful upload deletes the points it sent, so the next prune-and-read
                // returns the following batch. The loop ends when the cache returns null, the
                // upload condition fails, or an upload does not succeed.
                while (guestIdentifier != null && guestLocationsDTO != null && shouldUpload(activeRemoteConfig, guestLocationsDTO)) {
                    val uploadSingleGuestGPSLocationsRequestParams = UploadSingleGuestGPSLocationsRequestParams(
                        guestIdentifier = guestIdentifier,
                        guestLocations = guestLocationsDTO,
                        source = activeRemoteConfig.source
                    )
                    val uploadResult = uploadToServer(uploadSingleGuestGPSLocationsRequestParams, guestLocationsDTO)
                    // An error result stops the loop and keeps the unsent points cached; only a
                    // 401 or 403 also cancels rescheduling.
                    if (uploadResult is Result.Error) {
                        didGetServerErrorAuth = isServiceAuthError(uploadResult)
                        break
                    }
                    // A response the service marks unsuccessful also stops the loop, and its
                    // points stay cached for the next run.
                    if (uploadResult is Result.Success && !uploadResult.data.isSuccess) {
                        break
                    }

                    guestLocationsDTO = pruneAndGetGuestLocation(activeRemoteConfig)
                }

                if (!didGetServerErrorAuth) {
                    // A non-null batch means points remain, so the job runs again after the flush
                    // interval: flushIntervalInSeconds 60 gives a 60,000 ms latency.
                    if (guestLocationsDTO != null) {
                        val delay = TimeUnit.SECONDS.toMillis(activeRemoteConfig.queue.flushIntervalInSeconds.toLong())
                        enqueueWork(applicationContext, delay)
                    } else {
                        disneyLocationEventLogger.logEvent(DisneyLocationEvent.UploadJobEmpty)
                    }
                }
                // needsReschedule is false because any follow-up run was already scheduled through
                // enqueueWork.
                jobFinished(params, false)
            }
            return true
        }
        // Reached when a configuration is missing or the feature is off; no coroutine is launched.
        return false
    }

    /**
     * Example: a NetworkStatusException with status 401 returns true, while an exception of any
     * other type gives a null status and returns false.
     */
    private fun isServiceAuthError(
        uploadResult: Result.Error<Exception>
    ): Boolean {
        val exception = uploadResult.error
        // The app's HTTP client throws a refused request as an UnSuccessStatusException; a
        // NetworkStatusException carries the status of an unsuccessful response. Any other
        // exception counts as a non-auth error.
        val statusCode = (exception as? NetworkStatusException)?.statusCode
            ?: (exception as? UnSuccessStatusException)?.statusCode
        return statusCode == 401 || statusCode == 403
    }

    /**
     * Runs on the IO dispatcher and reads at most flushSize points after pruning; a null result
     * means there is nothing to upload.
     */
    private suspend fun pruneAndGetGuestLocation(
        activeRemoteConfig: ClientConfigDTO
    ): GuestLocationsDTO? {
        return withContext(Dispatchers.IO) {
            pruneOldItems(activeRemoteConfig)
            gpsPointsCacheManager.getGuestLocation(limit = activeRemoteConfig.queue.flushSize)
        }
    }

    /**
     * Returns the use case result unchanged so the caller's loop decides whether to continue; this
     * method only logs and clears the cache.
     */
    private suspend fun uploadToServer(
        uploadSingleGuestGPSLocationsRequestParams: UploadSingleGuestGPSLocationsRequestParams,
        guestLocationsDTO: GuestLocationsDTO,
    ): Result<BaseServiceResponse, Exception> {
        val request = uploadGPSUseCase.invoke(uploadSingleGuestGPSLocationsRequestParams)
        when (request) {
            is Result.Error -> {
                // A null exception message is replaced with a fixed text so the event is always
                // logged.
                disneyLocationEventLogger.logEvent(
                    DisneyLocationEvent.FailedToUploadGPSToService(request.error.message ?: "General error without message")
                )
            }
            is Result.Success -> {
                if (request.data.isSuccess) {
                    withContext(Dispatchers.IO) {
                        // Only the uuids that were sent are deleted, so points cached while the
                        // upload ran stay queued.
                        gpsPointsCacheManager.deleteLocationsByIds(
                            guestLocationsDTO.gpsPoints.map { it.uuid }.toSet()
                        )
                    }
                    disneyLocationEventLogger.logEvent(
                        DisneyLocationEvent.SuccessUploadGPS(guestLocationsDTO.gpsPoints)
                    )
                }
            }
        }
        return request
    }

    /**
     * Returning false tells the system not to retry; the next run happens only if enqueueWork is
     * called again.
     */
    override fun onStopJob(params: JobParameters?): Boolean {
        job?.cancel()
        return false
    }
}
