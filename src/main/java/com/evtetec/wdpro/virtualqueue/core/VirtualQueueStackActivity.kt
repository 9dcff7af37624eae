/*
 * A plain scrolling column of text rows and buttons over VirtualQueueManager. onCreate reads the
 * flow and queue id from the intent and makes one manager call. Its answer arrives on the bus at
 * one @Subscribe handler, which redraws the column, and a button there may start the next call or
 * finish the screen.
 */
package com.evtetec.wdpro.virtualqueue.core

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evtetec.wdpro.virtualqueue.core.manager.VirtualQueueManager
import com.evtetec.wdpro.virtualqueue.core.manager.event.GetMyDayEvent
import com.evtetec.wdpro.virtualqueue.core.manager.event.GetPositionsEvent
import com.evtetec.wdpro.virtualqueue.core.manager.event.JoinQueueEvent
import com.evtetec.wdpro.virtualqueue.core.manager.event.LeaveQueueEvent
import com.evtetec.wdpro.virtualqueue.service.model.GetPositionsResponse
import com.evtetec.wdpro.virtualqueue.service.model.Queue
import com.squareup.otto.StickyEventBus
import com.squareup.otto.Subscribe
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * The virtual queue's flows, started by a link or a screen with the flow in [VirtualQueueConstants.FLOW_PARAM]:
 * join (the park's queues when no queue is given, then the party of the queue, then the confirmation), the
 * confirmation of a join answered elsewhere, leave and redeem (a position named by its positionIdHash), and the
 * hub (the park's queues to join). Each answer of the manager comes on the bus.
 */
class VirtualQueueStackActivity : FragmentActivity() {

    @Inject lateinit var virtualQueueManager: VirtualQueueManager
    @Inject lateinit var bus: StickyEventBus

    private lateinit var content: LinearLayout
    private var flow = 0
    /**
     * Starts as the intent's queue id and changes when a queue is chosen from the list, which
     * decides what onGetMyDay draws.
     */
    private var queueId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so both fields are set before any restored state or
        // later step uses them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        content = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(content) })
        // Registered before the manager call below, so the answer's event has this screen as
        // subscriber; onDestroy unregisters it.
        bus.register(this)
        // A missing flow extra means join; any flow other than confirmation, leave or redeem falls
        // to the getMyDay branch below.
        flow = intent.getIntExtra(VirtualQueueConstants.FLOW_PARAM, VirtualQueueConstants.FLOW_JOIN_QUEUE)
        queueId = intent.getStringExtra(VirtualQueueConstants.QUEUE_ID_PARAM)
        when (flow) {
            // Shows the position passed in the intent without any call; a missing extra leaves the
            // column empty.
            VirtualQueueConstants.FLOW_CONFIRMATION ->
                (intent.getSerializableExtra(VirtualQueueConstants.QUEUE_POSITION_PARAM) as GetPositionsResponse?)?.let { showConfirmation(it) }
            // Leave and redeem load every position and find the link's one in onGetPositions;
            // other flows ask getMyDay for the intent's park, which may be null.
            VirtualQueueConstants.FLOW_LEAVE_PARTY, VirtualQueueConstants.FLOW_REDEEM -> virtualQueueManager.getPositions()
            else -> virtualQueueManager.getMyDay(intent.getStringExtra(VirtualQueueConstants.PARK_ID_PARAM))
        }
    }

    override fun onDestroy() {
        bus.unregister(this)
        super.onDestroy()
    }

    private fun show(vararg lines: String) {
        content.removeAllViews()
        lines.forEach { line -> content.addView(TextView(this).apply { text = line }) }
    }

    private fun button(label: String, onClick: () -> Unit) {
        content.addView(Button(this).apply {
            text = label
            setOnClickListener { onClick() }
        })
    }

    /** The park's queues (select queue, hub), or the party of the chosen queue with its join button. */
    @Subscribe
    fun onGetMyDay(event: GetMyDayEvent) {
        val day = event.payload
        if (!event.isSuccess || day == null) {
            show(ERROR)
            return
        }
        // A queue id that is absent, or not among the day's queues, shows the queue list instead;
        // e.g. queueId "q9" with queues [q1, q2] lists q1 and q2.
        val queue = queueId?.let { day.getQueueById(it) }
        if (queue == null) {
            show(SELECT_QUEUE)
            // A tap stores the chosen id and reruns this handler on the same event, so the party
            // view comes from the already loaded day without a new call.
            day.queues.forEach { item -> button(item.name) { queueId = item.queueId; onGetMyDay(event) } }
            return
        }
        val guestIds = day.guests.map { it.guestId }
        show(queue.name, PARTY, *guestIds.toTypedArray())
        button(JOIN) { virtualQueueManager.joinQueue(queue.queueId, guestIds) }
    }

    @Subscribe
    fun onJoinQueue(event: JoinQueueEvent) {
        val response = event.successResponse
        if (response == null) {
            show(JOIN_ERROR)
            return
        }
        // RESULT_OK is set as soon as the join succeeds, so the caller sees it even if the guest
        // leaves before tapping Done.
        setResult(RESULT_OK)
        showConfirmation(response)
    }

    private fun showConfirmation(response: GetPositionsResponse) {
        // Only the first position is shown; with none the method returns and the column keeps what
        // it had.
        val position = response.positions.firstOrNull() ?: return
        val queue = response.getQueueById(position.queueId) ?: Queue()
        show(JOINED, queue.name, *position.guestIds.toTypedArray())
        button(DONE) { finish() }
    }

    /** The position of the link, to leave or to show at the entrance once its party is called. */
    @Subscribe
    fun onGetPositions(event: GetPositionsEvent) {
        val response = event.payload
        val hash = intent.getStringExtra(VirtualQueueConstants.POSITION_ID_HASH_PARAM)
        // The link's positionIdHash picks the position; a missing extra matches nothing, as every
        // Position holds a non-null hash.
        val position = response?.positions?.firstOrNull { it.positionIdHash == hash }
        if (!event.isSuccess || response == null || position == null) {
            show(NO_POSITION)
            return
        }
        val queue = response.getQueueById(position.queueId) ?: Queue()
        // Leave offers the button whatever the position's state; redeem shows the code only once
        // isSummoned is true.
        if (flow == VirtualQueueConstants.FLOW_LEAVE_PARTY) {
            show(queue.name, *position.guestIds.toTypedArray())
            button(LEAVE) { virtualQueueManager.leaveQueue(position.positionIdHash) }
        } else if (position.isSummoned) {
            show(queue.name, REDEEM, position.positionIdHash, *position.guestIds.toTypedArray())
        } else {
            show(queue.name, NOT_CALLED)
        }
    }

    @Subscribe
    fun onLeaveQueue(event: LeaveQueueEvent) {
        if (!event.isSuccess) {
            show(LEAVE_ERROR)
            return
        }
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        private const val ERROR = "The virtual queues are not available now."
        private const val SELECT_QUEUE = "Choose a queue"
        private const val PARTY = "Your party"
        private const val JOIN = "Join queue"
        private const val JOIN_ERROR = "You could not join this queue."
        private const val JOINED = "You have joined the queue"
        private const val DONE = "Done"
        private const val NO_POSITION = "This place in the queue is no longer held."
        private const val LEAVE = "Leave queue"
        private const val LEAVE_ERROR = "You could not leave this queue."
        private const val REDEEM = "Show this code at the entrance"
        private const val NOT_CALLED = "Your party has not been called yet."

        fun createIntent(context: Context): Intent = Intent(context, VirtualQueueStackActivity::class.java)
    }
}
