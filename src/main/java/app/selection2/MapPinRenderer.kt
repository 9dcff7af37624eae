/*
 * Turns pin models into Android views for a map and returns each view with a string key that names
 * what it draws. The four pin layouts are inflated once, in the constructor, and rebound on every
 * call. As a result, createPin and createClusterPin hand back the same View objects each time, and
 * a caller must use one view before asking for the next. Binding a pin picks a layout and may
 * replace its background with a gradient-tinted copy of a drawable. It then colors the text and
 * fills in labels or icon-font glyphs. Both public methods build the key in one shared buffer,
 * which each call clears first.
 */
package app.selection2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Bitmap.createBitmap
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

import app.dashboard.res.DrawableResources
import app.dashboard.res.FontResources
import app.dashboard.res.LayoutIds
import app.dashboard.res.StringResources
import app.dashboard.res.ViewIds

import fonts.FontHelper

import app.media.ImageLoader
import app.ui.cta.parseColor

import finder.map.MapPinModel
import finder.map.PinType

import javax.inject.Inject

@Instrumented
class MapPinRenderer
@Inject constructor(
    private val mContext: Context
) {
    // Each pin layout is inflated once, without a parent, and reused for every pin of its kind.
    private val mWaitTimePinView: View
    private val mItemPinView: View
    private val mClusterPinView: View
    private val mRecommenderPinView: View

    // These views are kept so that the fonts set in init stay on them; the number view and the
    // label view both live in the wait-time layout.
    private val mClusterNumberTextView: TextView
    private val mNumberTextView: TextView
    private val mLabelTextView: TextView

    init {

        val layoutInflater = LayoutInflater.from(mContext)

        mWaitTimePinView = layoutInflater.inflate(LayoutIds.map_waittime_pin, null)
        mItemPinView = layoutInflater.inflate(LayoutIds.map_item_pin, null)
        mClusterPinView = layoutInflater.inflate(LayoutIds.map_cluster_pin, null)
        mRecommenderPinView = layoutInflater.inflate(LayoutIds.map_item_with_text_pin, null)

        mClusterNumberTextView = mClusterPinView.findViewById(ViewIds.txt_number) as TextView
        mNumberTextView = mWaitTimePinView.findViewById(ViewIds.txt_number) as TextView
        mLabelTextView = mWaitTimePinView.findViewById(ViewIds.txt_label) as TextView
        mNumberTextView.setTypeface(FontHelper.getNumberTypeface(mContext), Typeface.BOLD)
        mLabelTextView.setTypeface(FontHelper.getLabelTypeface(mContext))
    }

    // Copies the bitmap into a mutable ARGB_8888 one, then paints a full rectangle over it with
    // SRC_IN. Each pixel keeps the original's alpha but takes the gradient's color, so the
    // drawable's shape is recolored. The gradient runs from the top-right corner to the
    // bottom-left corner and clamps beyond them.
    private fun createGradientBitmap(
        originalBitmap: Bitmap,
        gradientStartColor: String?,
        gradientEndColor: String?
    ): Bitmap {
        val width = originalBitmap.width
        val height = originalBitmap.height
        val mutBitmap = createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val mutBitmapAsCanvas = android.graphics.Canvas(mutBitmap)
        mutBitmapAsCanvas.drawBitmap(originalBitmap, 0f, 0f, null)


        val paint = Paint()
        // If either color string fails to parse, no shader is set, and the rectangle is drawn in
        // the paint's default color instead.
        paint.shader = gradientStartColor?.parseColor()?.let { startColor ->
            gradientEndColor?.parseColor()?.let { endColor ->
                LinearGradient(
                    width.toFloat(),
                    /* y0 = */ 0F,
                    /* x1 = */ 0F,
                    /* y1 = */ height.toFloat(),
                    /* color0 = */ startColor,
                    /* color1 = */ endColor,
                    /* tileMode = */ Shader.TileMode.CLAMP
                )
            }
        }

        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        mutBitmapAsCanvas.drawRect(
            /* left = */ 0F,
            /* top = */ 0F,
            /* right = */ width.toFloat(),
            /* bottom = */ height.toFloat(),
            /* paint = */ paint
        )

        return mutBitmap
    }

    @Suppress("DEPRECATION")
    private fun setPinBackground(pinBackgroundGradientStart: String?, pinBackgroundGradientEnd: String?,
                                 resource: Int,
                                 view: ViewGroup) {
        // The view's background is replaced only when both colors are given; otherwise the
        // background is left untouched.
        if (pinBackgroundGradientStart != null && pinBackgroundGradientEnd != null) {
            val originalBitmap = BitmapFactoryInstrumentation.decodeResource(mContext.resources, resource)

            view.background = BitmapDrawable(
                mContext.resources, createGradientBitmap(
                    originalBitmap,
                    pinBackgroundGradientStart,
                    pinBackgroundGradientEnd
                )
            )
        }
    }

    // A null color leaves every view unchanged. A color string that doesn't parse skips each view
    // through return@forEach.
    private fun applyTextColor(iconColor: String?, vararg views: TextView) {
        views.forEach {
            iconColor?.let { color ->
                it.setTextColor(color.parseColor() ?: return@forEach)
            }
        }
    }

    private fun bindItemPin(it: MapPinModel) {
        val pinBackgroundGradientStart = it.pinBackgroundGradientStart
        val pinBackgroundGradientEnd = it.pinBackgroundGradientEnd

        setPinBackground(
            pinBackgroundGradientStart,
            pinBackgroundGradientEnd,
            DrawableResources.bkg_facility_pin,
            mItemPinView.findViewById(ViewIds.pin_container)
        )

        applyTextColor(
            it.iconColor,
            mItemPinView.findViewById(ViewIds.img_facility_type)
        )

        setIconText(mItemPinView.findViewById(ViewIds.img_facility_type), it.iconId)
    }

    private fun bindRecommenderPin(it: MapPinModel) {
        val pinBackgroundGradientStart = it.pinBackgroundGradientStart
        val pinBackgroundGradientEnd = it.pinBackgroundGradientEnd

        setPinBackground(
            pinBackgroundGradientStart,
            pinBackgroundGradientEnd,
            DrawableResources.map_pin_curved,
            mRecommenderPinView.findViewById(ViewIds.pin_container)
        )

        // The icon and the title share the same iconColor.
        applyTextColor(
            it.iconColor,
            mRecommenderPinView.findViewById(ViewIds.img_facility_type),
            mRecommenderPinView.findViewById(ViewIds.title)
        )

        setIconText(mRecommenderPinView.findViewById(ViewIds.img_facility_type), it.iconId)
        mRecommenderPinView.findViewById<TextView>(ViewIds.title).text = it.pinLabel
    }

    // Example: "41" parses to 65 and shows as "A", if isHexString accepts it. A hex string too
    // long for an Int gives null text. The icon font is set on every call, for glyphs and plain
    // text alike.
    private fun setIconText(textView: TextView, value: String?) {
        // Hex values are code points of the icon font; other values are shown as they are
        textView.text = value?.let { iconId ->
            if (ImageLoader.isHexString(iconId)) iconId.toIntOrNull(16)?.toChar()?.toString()
            else iconId
        }

        textView.typeface = ResourcesCompat.getFont(mContext, FontResources.peptasia)
    }

    private fun bindWaitTimePin(it: MapPinModel) {
        val pinBackgroundGradientStart = it.pinBackgroundGradientStart
        val pinBackgroundGradientEnd = it.pinBackgroundGradientEnd

        setPinBackground(
            pinBackgroundGradientStart,
            pinBackgroundGradientEnd,
            DrawableResources.bkg_infowindow,
            mWaitTimePinView.findViewById(ViewIds.view_waittime)
        )

        applyTextColor(
            it.iconColor,
            mNumberTextView,
            mLabelTextView
        )

        mNumberTextView.text = it.pinLabel
        mLabelTextView.setText(StringResources.common_min_wait)
    }

    // Shared by both public methods. Each call clears it before appending, and the returned key is
    // taken with toString.
    private val tempCacheKey = StringBuffer()
    private var showFacilityPin: Boolean = false

    fun createPin(item: MapPinItem<MapPinModel>): Pair<View?, String> {

        val mapPinModel: MapPinModel? = item.item
        val cacheKey = tempCacheKey.apply { setLength(0) }

        // Without a model there is no view, and the key is the cleared buffer.
        mapPinModel ?: return Pair<View?, String>(null, cacheKey.toString())
        val pinView: View
        var hasWaitTime = false

        // Every wait-time entry in the list is bound into the one wait-time view, so the last
        // entry wins on screen while the key collects all of them. For example, labels "15" then
        // "30" give the key "wait15wait30", with "30" shown.
        item.items?.forEach {
            if (it.pinType == PinType.WaitTimePin) {
                bindWaitTimePin(it)
                cacheKey.append("wait").append(it.pinLabel)
                hasWaitTime = true
            }
        }

        // Wait-time entries in the list take precedence over the model's own pin type.
        if (hasWaitTime) {
            pinView = mWaitTimePinView
        } else if (mapPinModel.pinType == PinType.WaitTimePin) {
            bindWaitTimePin(mapPinModel)
            cacheKey.append("wait").append(mapPinModel.pinLabel)
            pinView = mWaitTimePinView
        } else if (
            !showFacilityPin && mapPinModel.pinType != PinType.WaitTimePin && !mapPinModel.pinLabel.isNullOrEmpty()
        ) {
            // This branch is taken for a labelled model that is not a wait-time pin while
            // showFacilityPin is false. For example, label "Open" and icon "abc" give the key
            // "typeOpenabc".
            bindRecommenderPin(mapPinModel)
            // The key names what the pin draws, its label and icon (the model holds no recommendation type).
            cacheKey.append("type").append(mapPinModel.pinLabel).append(mapPinModel.iconId)
            pinView = mRecommenderPinView
        } else {
            // Item pin key: "type", then the marker below when the item is visible, then
            // facilityType and iconId.
            cacheKey.append("type")
            if (item.isVisibleIn(mContext)) {
                cacheKey.append("IxriMexDistinct")
                // This writes into the model itself, so the replaced iconId stays for later calls
                // even when the item is no longer visible.
                mapPinModel.iconId = "e302"
            }
            bindItemPin(mapPinModel)
            cacheKey.append(mapPinModel.facilityType).append(mapPinModel.iconId)
            pinView = mItemPinView
        }

        return Pair<View?, String>(pinView, cacheKey.toString())
    }

    fun createClusterPin(
        size: Int,
        gradientStartColor: String?,
        gradientEndColor: String?,
        pinIconColor: String?
    ): Pair<View, String> {

        val cacheKey = tempCacheKey.apply { setLength(0) }
        setPinBackground(
            gradientStartColor,
            gradientEndColor,
            DrawableResources.bkg_cluster_pin,
            mClusterPinView.findViewById(ViewIds.view_cluster)
        )
        applyTextColor(pinIconColor, mClusterNumberTextView)
        mClusterNumberTextView.text = size.toString()
        // Only the size goes into the key, so 12 gives "clusterSize12". Clusters of equal size but
        // different colors get the same key.
        cacheKey.append("clusterSize").append(size)
        return Pair<View, String>(mClusterPinView, cacheKey.toString())
    }
}
