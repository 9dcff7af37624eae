/*
 * Checks which view and cache key MapPinRenderer.createPin answers for a pin item. A pin with
 * wait-time children gets a wait-time view keyed by every child, and a lone labelled pin gets a
 * recommender view. Pins of one kind share one reused view.
 */
package app.selection2

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.dashboard.res.ViewIds
import app.glue.GeoPoint
import finder.map.MapPinModel
import finder.map.PinType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MapPinRendererTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val renderer = MapPinRenderer(context)

    /**
     * Only the label, the type and the two gradient colours vary; the id is built from the label.
     */
    private fun pin(label: String?, type: PinType, start: String? = null, end: String? = null) =
        MapPinModel(22.31, 114.04, "id-$label", "e302", label, null, type, null, null, "#FFFFFF", start, end, "attraction")

    /**
     * A minimal MapPinItem: children left null means a pin without sub-pins.
     */
    private fun item(main: MapPinModel, children: List<MapPinModel>? = null) = object : MapPinItem<MapPinModel> {
        override val item = main
        override val items = children
        override fun isSelectable() = true
        override fun getPinStyle(): GeoPoint? = null
        override fun isVisibleIn(context: Context) = false
    }

    @Test
    fun waitTimeChildrenMakeAWaitTimePinShowingTheLastAndKeyedByAllWhileALabelledPinIsARecommenderPinOnItsGradient() {
        val (waitView, waitKey) = renderer.createPin(item(pin("Castle", PinType.RecommenderPin),
            listOf(pin("15", PinType.WaitTimePin), pin("30", PinType.WaitTimePin))))
        // The key joins "wait" and each child's label in order, while the number shown is the last
        // child's.
        assertEquals("wait15wait30", waitKey)
        assertEquals("30", waitView!!.findViewById<TextView>(ViewIds.txt_number).text.toString())

        val (recommenderView, recommenderKey) = renderer.createPin(item(pin("Ride", PinType.RecommenderPin, "#FF0000", "#0000FF")))
        // The key is "type", then the label, then the model's "e302" string.
        assertEquals("typeRidee302", recommenderKey)
        assertEquals("Ride", recommenderView!!.findViewById<TextView>(ViewIds.title).text.toString())
        // the curved pin's shape, recoloured with the pin's gradient
        assertTrue(recommenderView.findViewById<View>(ViewIds.pin_container).background is BitmapDrawable)

        // A second recommender pin, with no gradient colours, still gets the first view back.
        val (again, _) = renderer.createPin(item(pin("Show", PinType.RecommenderPin)))
        // one view per pin kind, rebound for each pin
        assertSame(recommenderView, again)
        assertEquals("Show", again!!.findViewById<TextView>(ViewIds.title).text.toString())
    }
}
