/*
 * Pull-to-refresh header view that inflates a layout holding a message and a Lottie loader. When a
 * refresh is being prepared, it clears the message and calls loadUrlOrDefault on the loader with a
 * null URL and true. Every other callback from the pull-to-refresh container does nothing. Theming
 * is ignored: recommenderThemer always reads null and discards writes. Views are bound from init,
 * so the lateinit fields are set before any callback can run.
 */
package queue.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.config2.RecommenderThemer
import app.lottie.loadUrlOrDefault
import app.resources2.IdResources
import app.resources2.LayoutResources
import ptrindicator.PullPositionIndicator
import com.airbnb.lottie.LottieAnimationView
import com.evtetec.wdpro.support.widget.pull_to_refresh.view.PullToRefreshContainer
import pulltorefresh.PullToRefreshUiHandler

class JoinQueueHeader @JvmOverloads constructor(context: Context) :
    FrameLayout(context), PullToRefreshUiHandler {

    var recommenderThemer: RecommenderThemer?
        get() = null
        set(value) {
            // Theming is not applied to this header
        }

    private lateinit var container: LinearLayout
    private lateinit var message: TextView
    private lateinit var loader: LottieAnimationView

    init {
        initViews()
    }

    private fun initViews() {
        // Inflated with a null root, so the layout root's own XML layout params are not applied;
        // addView then gives it FrameLayout's default params, which match the parent in both
        // directions.
        val header = inflate(context, LayoutResources.join_virtual_queue_ptr_header, null).apply {
            container = findViewById(IdResources.join_virtual_queue_ptr_header_container)
            message = findViewById(IdResources.join_virtual_queue_ptr_loading_message)
            loader = findViewById(IdResources.join_virtual_queue_ptr_loader_animation_view)
        }
        addView(header)
    }

    override fun onUIRefreshPrepare(frame: PullToRefreshContainer?) {
        message.text = null
        loader.loadUrlOrDefault(null, true)
    }

    override fun onUIRefreshBegin(frame: PullToRefreshContainer) {
        // Nothing
    }

    override fun onUIRefreshComplete(frame: PullToRefreshContainer?) {
        // nothing
    }

    override fun onUIReset(frame: PullToRefreshContainer) {
        // nothing
    }

    override fun onUIPositionChange(
        frame: PullToRefreshContainer,
        isUnderTouch: Boolean,
        status: Byte,
        ptrIndicator: PullPositionIndicator
    ) {
        // Nothing
    }
}
