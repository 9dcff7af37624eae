/*
 * Forwards validation, loading, container setup and logging to one StructuredContentHandler built
 * from the same context and listeners. Call setContainer before load, because the handler throws
 * if it has no container.
 */
package app.resources3

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import app.listeners.QuickRepliesActionClickListener
import app.listeners.StructuredContentActionClickListener
import app.logging.StructuredContentLogEntry
import app.view.builder.StructuredContentContainerOperations
import org.json.JSONObject

internal class StructuredContentFacade (
    context: Context,
    structuredContentActionClickListener: StructuredContentActionClickListener?,
    quickRepliesActionClickListener: QuickRepliesActionClickListener?,
    structuredContentContainerOperations: StructuredContentContainerOperations?
) {

    /**
     * There is one handler per facade, so the container passed to setContainer is the one that a
     * later load uses.
     */
    private val handler = StructuredContentHandler(
        context,
        structuredContentActionClickListener,
        quickRepliesActionClickListener,
        structuredContentContainerOperations
    )

    /**
     * The return type is nullable, but the handler's validate returns a non-null Boolean.
     */
    fun validate(structuredContentData: JSONObject?): Boolean? =
        this.handler.validate(structuredContentData)

    fun load(structuredContentData: JSONObject?) {
        this.handler.load(structuredContentData)
    }

    fun setContainer(structuredContentContainer: ConstraintLayout) {
        this.handler.setContainer(structuredContentContainer)
    }

    fun log(structuredContentLog: StructuredContentLogEntry) {
        structuredContentLog.let {
            this.handler.log(it)
        }
    }
}
