/*
 * Shows the guest's virtual queue positions as a scrolling column of text lines and buttons,
 * rebuilt on each GetPositionsEvent the bus delivers. onCreate injects the dependencies and
 * registers with the bus, onResume asks the manager for positions, and onGetPositions draws the
 * answer; onDestroy ends the subscription. Each button starts the stack activity for a result,
 * passing a flow code and, for a position, its hash.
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
import com.evtetec.wdpro.virtualqueue.core.manager.event.GetPositionsEvent
import com.evtetec.wdpro.virtualqueue.service.model.Position
import com.evtetec.wdpro.virtualqueue.service.model.Queue
import com.squareup.otto.StickyEventBus
import com.squareup.otto.Subscribe
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * My queues: the guest's positions, each with its queue, party and the way on (leave, or redeem once the
 * party is called), and the join button; with [VirtualQueueConstants.FLOW_DETAIL] only the position that
 * the link names (its positionIdHash). The list is asked again when the screen comes back.
 */
class VirtualQueueFoundationActivity : FragmentActivity() {

    @Inject lateinit var virtualQueueManager: VirtualQueueManager
    @Inject lateinit var bus: StickyEventBus

    private lateinit var content: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate so bus and virtualQueueManager are set before this method
        // uses them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        content = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(content) })
        // Stays registered until onDestroy, so an event that arrives while the screen is paused
        // still redraws the list.
        bus.register(this)
    }

    override fun onResume() {
        super.onResume()
        // Asked on every resume, so the list refreshes after the stack activity returns; the
        // answer comes back as a GetPositionsEvent.
        virtualQueueManager.getPositions()
    }

    override fun onDestroy() {
        bus.unregister(this)
        super.onDestroy()
    }

    private fun text(line: String) = content.addView(TextView(this).apply { text = line })

    /**
     * A null position adds no hash extra, as for the join button.
     */
    private fun button(label: String, flow: Int, position: Position? = null) = content.addView(Button(this).apply {
        text = label
        setOnClickListener {
            val intent = VirtualQueueStackActivity.createIntent(this@VirtualQueueFoundationActivity)
                .putExtra(VirtualQueueConstants.FLOW_PARAM, flow)
            position?.let { intent.putExtra(VirtualQueueConstants.POSITION_ID_HASH_PARAM, it.positionIdHash) }
            startActivityForResult(intent, VirtualQueueConstants.REQUEST_FROM_MY_QUEUES)
        }
    })

    @Subscribe
    fun onGetPositions(event: GetPositionsEvent) {
        // Cleared first so each event replaces the list instead of adding to it.
        content.removeAllViews()
        val response = event.payload
        if (!event.isSuccess || response == null) {
            text(ERROR)
            return
        }
        // Without FLOW_PARAM the flow is FLOW_MY_QUEUES and every position is kept; with
        // FLOW_DETAIL and hash "h1", only positions whose positionIdHash is "h1" remain.
        val detail = intent.getIntExtra(VirtualQueueConstants.FLOW_PARAM, VirtualQueueConstants.FLOW_MY_QUEUES) == VirtualQueueConstants.FLOW_DETAIL
        val hash = intent.getStringExtra(VirtualQueueConstants.POSITION_ID_HASH_PARAM)
        val positions = response.positions.filter { !detail || it.positionIdHash == hash }
        if (positions.isEmpty()) {
            text(NO_QUEUES)
        }
        positions.forEach { position ->
            val queue = response.getQueueById(position.queueId) ?: Queue()
            text(queue.name)
            position.guestIds.forEach { text(it) }
            // Only a summoned party is offered redeem; every shown position gets the leave button.
            if (position.isSummoned) {
                text(CALLED)
                button(REDEEM, VirtualQueueConstants.FLOW_REDEEM, position)
            }
            button(LEAVE, VirtualQueueConstants.FLOW_LEAVE_PARTY, position)
        }
        // In detail flow the join button is left out.
        if (!detail) {
            button(JOIN, VirtualQueueConstants.FLOW_JOIN_QUEUE)
        }
    }

    companion object {
        private const val ERROR = "Your queues are not available now."
        private const val NO_QUEUES = "You are in no virtual queue."
        private const val CALLED = "Your party is called: go to the entrance."
        private const val REDEEM = "Redeem"
        private const val LEAVE = "Leave queue"
        private const val JOIN = "Join a queue"

        fun createIntent(context: Context): Intent = Intent(context, VirtualQueueFoundationActivity::class.java)
    }
}
