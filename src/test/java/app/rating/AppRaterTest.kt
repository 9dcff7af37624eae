/*
 * Drives AppRater.shouldPrompt with explicit times. Each rater() builds a fresh AppRater, so
 * launch counts and the remind and done times carry over only through the activity's prefs, which
 * the tests also write through PrefsStore.
 */
package app.rating

import android.app.Activity
import app.glue.PrefsStore
import com.evtetec.wdpro.analytics.AnalyticsHelper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppRaterTest {

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val analytics = Proxy.newProxyInstance(
        AnalyticsHelper::class.java.classLoader, arrayOf(AnalyticsHelper::class.java)
    ) { _, _, _ -> null } as AnalyticsHelper

    // The settings FinderActivity starts the rater with.
    private fun rater() = AppRater.with(activity, "rate us", analytics)
        .setDaysUntilPrompt(7)
        .setLaunchesUntilPrompt(0)
        .setDaysBeforeReset(365)
        .setMinimumLaunches(3)
        .setDaysBeforeRemind(7)

    /**
     * The extra second makes day(0) 1000 ms rather than zero; day(7) is 604,801,000.
     */
    private fun day(n: Long) = TimeUnit.DAYS.toMillis(n) + 1_000L

    @Test
    fun promptsOnlyOnceTheMinimumLaunchesAndDaysHavePassed() {
        assertFalse(rater().shouldPrompt(day(0)))
        assertFalse(rater().shouldPrompt(day(1)))
        assertFalse(rater().shouldPrompt(day(6)))
        // This is the fourth launch, exactly seven days after day(0), so the wait counts as
        // passed.
        assertTrue(rater().shouldPrompt(day(7)))
    }

    @Test
    fun laterWaitsTheRemindDays() {
        repeat(3) { rater().shouldPrompt(day(0)) }
        PrefsStore.putLong(activity, AppRater.KEY_REMIND_TIME, day(8))
        assertFalse(rater().shouldPrompt(day(10)))
        // day(15) is exactly seven days after the remind time day(8); day(10) is only two days
        // after it.
        assertTrue(rater().shouldPrompt(day(15)))
    }

    @Test
    fun anAnswerKeepsThePromptAwayUntilTheResetThenCountingStartsAgain() {
        repeat(3) { rater().shouldPrompt(day(0)) }
        PrefsStore.putLong(activity, AppRater.KEY_DONE_TIME, day(8))
        assertFalse(rater().shouldPrompt(day(300)))
        // day(373) is 365 days after the answer: the prompt is still refused, but counting
        // restarts, so the third launch after it, at day 381, prompts.
        assertFalse(rater().shouldPrompt(day(373)))
        assertFalse(rater().shouldPrompt(day(381)))
        assertTrue(rater().shouldPrompt(day(381)))
    }
}
