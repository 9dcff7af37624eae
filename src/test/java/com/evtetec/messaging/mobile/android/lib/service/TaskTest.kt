/*
 * These tests cover how work reaches Task, TaskPreExecutor and GuestSessionService. A Task run on
 * any thread calls execute() and posts its outcome to the callback through the main looper, with a
 * thrown exception delivered as the cause of a UmError. Guest work is checked against the session
 * when it is submitted, and it is ordered behind a guest selection that is still pending.
 */
package com.evtetec.messaging.mobile.android.lib.service

import android.os.Looper
import com.evtetec.messaging.mobile.android.lib.manager.Callback
import com.evtetec.messaging.mobile.android.lib.model.guest.Guest
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError
import com.evtetec.messaging.mobile.android.lib.webService.session.NoSessionException
import com.evtetec.messaging.mobile.android.lib.webService.session.SessionHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TaskTest {

    @Test
    fun aTaskRunOnAWorkerReportsItsResultOrItsWrappedFailureOnTheMainThread() {
        val reports = mutableListOf<String>()
        val callback = object : Callback<String> {
            override fun onSuccess(response: String) {
                reports += "ok $response on main ${Looper.myLooper() == Looper.getMainLooper()}"
            }

            override fun onFailure(error: UmError) {
                reports += "failed ${error.cause?.message}"
            }
        }
        // Both tasks run on a plain thread with no looper, one after the other.
        val worker = Thread {
            object : Task<String>(callback) {
                override fun execute() = "guest-1"
            }.run()
            object : Task<String>(callback) {
                override fun execute(): String = throw IllegalStateException("no network")
            }.run()
        }
        worker.start()
        worker.join()
        // Nothing is delivered yet because the callbacks wait on Robolectric's paused main looper.
        assertTrue(reports.isEmpty())

        shadowOf(Looper.getMainLooper()).idle()
        // The reports come in the order the tasks ran, and the failure's cause is the exception
        // that execute() threw.
        assertEquals(listOf("ok guest-1 on main true", "failed no network"), reports)
    }

    @Test
    fun guestWorkIsRefusedBeforeItIsQueuedWhileNoGuestIsSelected() {
        // A fresh SessionHolder with no selection made is what the refusal relies on.
        val executor = TaskPreExecutor(TaskExecutor(), GuestSessionService(null, null, SessionHolder()))
        var ran = false
        val refused = try {
            executor.runGuestTask(object : Task<String>() {
                override fun execute(): String {
                    ran = true
                    return ""
                }
            })
            false
        } catch (e: NoSessionException) {
            true
        }
        assertTrue(refused)
        // The short wait gives any queued work a chance to run, so the check below shows the task
        // was never queued.
        Thread.sleep(50)
        assertFalse(ran)
    }

    @Test
    fun guestWorkIsQueuedBehindASelectionThatHasNotRunYet() {
        val selecting = CountDownLatch(1)
        // selectGuest blocks on the latch, so the selection stays pending until the test releases
        // it; it then returns null.
        val session = object : GuestSessionService(null, null, SessionHolder()) {
            override fun selectGuest(guestId: String): Guest? {
                selecting.await()
                return null
            }
        }
        val executor = TaskPreExecutor(TaskExecutor(), session)
        executor.runGuestSelectionTask("guest-1", null)

        val ran = CountDownLatch(1)
        executor.runGuestTask(object : Task<String>() {
            override fun execute(): String {
                ran.countDown()
                return ""
            }
        })
        // The guest task was submitted while the selection was still blocked. It must not be
        // refused, and it has to run once the selection ends.
        selecting.countDown()
        assertTrue(ran.await(5, TimeUnit.SECONDS))
    }
}
