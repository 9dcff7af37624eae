/*
 * Parses structured content JSON into a node tree, builds views from that tree with a visitor, and
 * adds the resulting view group to a container that must be set beforehand. The handler is also
 * the visitor's percent-width setter, so it resizes that same container. After a successful load,
 * it notifies the container operations and sets an accessibility description on the container.
 */
package app.resources3

import android.content.Context
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.action2.ActionParser
import app.listeners.QuickRepliesActionClickListener
import app.listeners.StructuredContentActionClickListener
import app.logging.StructuredContentLogEntry
import app.logging.StructuredContentLogger
import app.nodes.RootViewNode
import app.nodes.ViewNode
import app.nodes.list.ListViewNode
import app.view.builder.PercentWidthSetter
import app.view.builder.StructuredContentContainerOperations
import app.view.builder.ViewBuilderVisitor
import org.json.JSONObject

internal class StructuredContentHandler (
    private val context : Context,
    private val actionClickListener : StructuredContentActionClickListener?,
    private val quickRepliesListener: QuickRepliesActionClickListener?,
    private val containerOperations : StructuredContentContainerOperations?
) : PercentWidthSetter {

    companion object {
        private const val TAG = "StructuredContentHandler"
    }

    /**
     * Must be set through setContainer before load is called, or load throws.
     */
    private var container : ConstraintLayout? = null
    /**
     * Holds the root from the most recent parse and is replaced on each load.
     */
    private var data : RootViewNode? = null

    override fun setPercentWidth(percent: Float) {
        StructuredContentLogger.debug(TAG, "Setting up percent width of structured content container")

        val params = container?.layoutParams as ConstraintLayout.LayoutParams
        // A value of 0.8 makes the container take 80% of its constrained width, and requestLayout
        // applies the change.
        params.matchConstraintPercentWidth = percent
        container?.requestLayout()
    }

    fun validate(structuredContentData : JSONObject?) : Boolean =
        ActionParser.validate(structuredContentData)

    fun load(structuredContentData: JSONObject?) {

        // This check sits outside the try, so the exception reaches the caller instead of being
        // logged and swallowed.
        if (this.container == null) {
            throw IllegalArgumentException("Cannot load Structured Content data. Missing layout container")
        }

        try {
            this.data = ActionParser.parse(structuredContentData)

            val viewBuilderVisitor = ViewBuilderVisitor(this.context, this.actionClickListener, this.containerOperations, this)
            this.quickRepliesListener?.apply { viewBuilderVisitor.setQuickRepliesListener(this) }

            this.data?.accept(viewBuilderVisitor)
            this.container?.addView(viewBuilderVisitor.viewGroup)
            this.containerOperations?.onLoaded()

            container?.let {
                // A custom description is built only when parsing gave data and there is no quick
                // replies listener; otherwise the view group's own description is reused.
                val contentDescription = if (data != null && quickRepliesListener == null) {
                    buildContentDescription(data as ViewNode, viewBuilderVisitor.viewGroup)
                } else {
                    viewBuilderVisitor.viewGroup.contentDescription
                }

                it.contentDescription = contentDescription
            }
        }
        catch (e: Exception) {
            // If parsing or view building fails, the error is only logged, and both addView and
            // onLoaded are skipped.
            StructuredContentLogger.error(TAG, "Failed to load structured content: $e")
        }

    }

    /**
     * A list with, say, 3 items is described by its item count. An empty list, or any other node
     * type, uses the view group's description, or an empty string if it has none.
     */
    private fun buildContentDescription(childNode: ViewNode, parentViewGroup: ViewGroup) = when(childNode) {
        is ListViewNode -> childNode.items.size.let { count ->
            when {
                count < 1 -> {
                    context.getString(R.string.structured_content_description, parentViewGroup.contentDescription ?: "")
                }

                else -> {
                    context.getString(R.string.structured_content_count, count)
                }
            }
        }

        else -> context.getString(R.string.structured_content_description, parentViewGroup.contentDescription ?: "")
    }

    fun setContainer(container: ConstraintLayout) {
        this.container = container
    }

    fun log(structuredContentLog: StructuredContentLogEntry) {
        StructuredContentLogger.log(structuredContentLog)
    }
}
