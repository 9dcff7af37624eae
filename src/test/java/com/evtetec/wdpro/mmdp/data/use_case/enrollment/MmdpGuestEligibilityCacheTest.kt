/*
 * Runs the eligibility use case over the real cached repository, preferences cache and
 * refresh-timestamp delegate, all backed by one SharedPreferences file. The enrollment service
 * counts its calls and returns whatever answer currently holds, so a test can change the answer
 * and then see whether the next call reached the service or read the stored value. Moving the
 * stored timestamp into the past with refreshedHoursAgo is what makes an entry stale.
 */
package com.evtetec.wdpro.mmdp.data.use_case.enrollment

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.mmdp.data.cache.MmdpEnrollmentInformationPreferencesCache
import com.evtetec.wdpro.mmdp.data.endpoints.MmdpEnrollmentInformationService
import com.evtetec.wdpro.mmdp.data.model.eligibility.MmdpGuestEligibilityInformation
import com.evtetec.wdpro.mmdp.data.repositories.enrollment.MmdpCachedEligibilityInformationRepository
import com.evtetec.wdpro.mmdp.data.task.delegate.EnrollmentStatusRefreshTimeStampDelegate
import com.evtetec.wdpro.mmdp.services.models.check_for_passes.MmdpEligibilityResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/**
 * The guest's digital pass eligibility, which the enrollment precaching and the landing screen
 * read: fetched from the enrollment service at most once per time to live, otherwise read from the
 * stored answer.
 */
@RunWith(RobolectricTestRunner::class)
class MmdpGuestEligibilityCacheTest {

    private val preferences = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("mmdp_eligibility_test", Context.MODE_PRIVATE)
    private var calls = 0
    /**
     * Starts as a success of (false, true); tests replace it to detect whether a later call
     * fetched again.
     */
    private var answer: Result<MmdpEligibilityResponse> = Result.Success(MmdpEligibilityResponse(false, true))
    private val service = object : MmdpEnrollmentInformationService {
        override suspend operator fun invoke(guestIds: List<String>): Result<MmdpEligibilityResponse> {
            calls++
            return answer
        }
    }

    /**
     * Clears and commits synchronously before each test, so no stored answer or timestamp leaks
     * between tests; let { } makes the method return Unit, as JUnit requires.
     */
    @Before
    fun setUp() = preferences.edit().clear().commit().let { }

    /**
     * A null time to live leaves the use case on its own default.
     */
    private fun useCase(ttlInMillis: Long?) = MmdpGetGuestEligibilityInformationWithCacheRefreshUseCase(
        MmdpCachedEligibilityInformationRepository(service, MmdpEnrollmentInformationPreferencesCache(preferences),
            EnrollmentStatusRefreshTimeStampDelegate(preferences, KEY)),
        ttlInMillis
    )

    /**
     * Writes the refresh timestamp under KEY, the same key given to the delegate, so the use case
     * sees its last fetch as that many hours old.
     */
    private fun refreshedHoursAgo(hours: Long) =
        preferences.edit().putLong(KEY, System.currentTimeMillis() - TimeUnit.HOURS.toMillis(hours)).commit()

    /**
     * First call fetches (false, true). The second call still returns (false, true) after the
     * answer changes, proving it came from storage. Once the timestamp is 13 hours old the third
     * call refetches and returns (true, true), making two calls.
     */
    @Test
    fun eligibilityIsFetchedOnceThenReadFromTheStoredAnswerUntilItsTimeToLivePasses() {
        val useCase = useCase(null)
        assertEquals(Result.Success(MmdpGuestEligibilityInformation(false, true)), runBlocking { useCase("{G1}") })
        answer = Result.Success(MmdpEligibilityResponse(true, true))
        assertEquals(Result.Success(MmdpGuestEligibilityInformation(false, true)), runBlocking { useCase("{G1}") })
        assertEquals(1, calls)

        refreshedHoursAgo(13)

        assertEquals(Result.Success(MmdpGuestEligibilityInformation(true, true)), runBlocking { useCase("{G1}") })
        assertEquals(2, calls)
    }

    /**
     * With a 1-hour time to live and a fetch 2 hours old, no second call is made; the entry only
     * expires past four hours.
     */
    @Test
    fun aTimeToLiveShorterThanFourHoursCountsAsFourHours() {
        val useCase = useCase(TimeUnit.HOURS.toMillis(1))
        runBlocking { useCase("{G1}") }
        refreshedHoursAgo(2)

        runBlocking { useCase("{G1}") }

        assertEquals(1, calls)
    }

    /**
     * The failure is returned to the caller and not stored, so the very next call fetches again
     * and returns the new success.
     */
    @Test
    fun aFailedFetchIsHandedOnAndTriedAgainNextTime() {
        val useCase = useCase(null)
        answer = Result.Failure(IllegalStateException("service down"))

        assertTrue(runBlocking { useCase("{G1}") } is Result.Failure)

        answer = Result.Success(MmdpEligibilityResponse(true, true))
        assertEquals(Result.Success(MmdpGuestEligibilityInformation(true, true)), runBlocking { useCase("{G1}") })
        assertEquals(2, calls)
    }

    /**
     * Shared by the timestamp delegate and refreshedHoursAgo.
     */
    private companion object {
        const val KEY = "MMDP_ENROLLMENT_STATUS_REFRESH"
    }
}
