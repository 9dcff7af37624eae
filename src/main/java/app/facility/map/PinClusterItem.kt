/*
 * Groups the MapPinModels shown at one map spot into a single cluster item that can also be
 * parcelled or serialised. Position, displayed item and pin colours all come from the first model,
 * which the public constructor copies from the given ImmutableList. Parcelling writes and reads
 * the list, bitmap and three colours in a fixed order through writeToParcel, the private Parcel
 * constructor and CREATOR.
 */
package app.facility.map

import android.content.Context
import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import app.glue.GeoPoint
import app.selection2.MapPinItem
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.model.LatLng
import com.evtetec.wdpro.baidu.clusterutil.clustering.ClusterItem
import com.google.common.collect.ImmutableList
import finder.map.MapPinModel
import java.io.Serializable

class PinClusterItem : Parcelable, ClusterItem, Serializable, MapPinItem<MapPinModel> {
    private var pinItems: ArrayList<MapPinModel>? = null
    private var bitmap: Bitmap? = null
    var pinGradientColorStart: String? = null
        private set
    var pinGradientColorEnd: String? = null
        private set
    var pinIconColor: String? = null
        private set

    constructor(items: ImmutableList<MapPinModel>?, bitmap: Bitmap) {
        // A null list leaves pinItems empty and all three colours null.
        val itemsSize = items?.size ?: 0
        this.pinItems = ArrayList(itemsSize)
        if (items != null) {
            this.pinItems?.addAll(items)
            val firstOrNull = this.pinItems?.firstOrNull()
            firstOrNull?.let { item ->
                this.pinIconColor = item.iconColor
                this.pinGradientColorStart = item.pinBackgroundGradientStart
                this.pinGradientColorEnd = item.pinBackgroundGradientEnd
            }
        }
        this.bitmap = bitmap
    }

    /**
     * Reads must follow writeToParcel's order: items, bitmap, then the colours.
     */
    private constructor(input: Parcel) {
        this.pinItems = input.readSerializable() as ArrayList<MapPinModel>?
        this.bitmap = input.readParcelable(PinClusterItem::class.java.classLoader)
        this.pinIconColor = input.readString()
        this.pinGradientColorStart = input.readString()
        this.pinGradientColorEnd = input.readString()
    }

    /**
     * A single model is not selectable; two or more are.
     */
    override fun isSelectable(): Boolean = pinItems != null && pinItems!!.size > 1

    override fun getPinStyle(): GeoPoint? {
        val latLng = position
        return GeoPoint(latLng.latitude, latLng.longitude)
    }

    override fun isVisibleIn(context: Context): Boolean {
        if (pinItems != null) {
            // Compares each model's iconId with the first: ids [a, a, b] return true at index 2,
            // while a single model or identical ids return false. The context is not read.
            for (i in 1 until pinItems!!.size) {
                if (pinItems!!.first().iconId != pinItems!![i].iconId) {
                    return true
                }
            }
        }
        return false
    }

    override val item: MapPinModel?
        get() = if (pinItems != null) {
            pinItems!!.firstOrNull()
        } else null

    override fun describeContents(): Int {
        return 0
    }

    override fun getBitmapDescriptor(): BitmapDescriptor? {
        // Builds a new descriptor on each call; nothing is cached here.
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    override val items: List<MapPinModel>?
        get() = pinItems

    override fun getPosition(): LatLng {
        // An empty or null list makes latLng null, so the !! below throws NullPointerException;
        // getPinStyle inherits this.
        val latLng = if (pinItems != null && pinItems!!.size > 0) LatLng(pinItems!!.first().latitude, pinItems!!.first().longitude) else null
        return latLng!!
    }

    override fun getTitle(): String? {
        return null
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(pinItems)
        dest.writeParcelable(bitmap, flags)
        dest.writeString(pinIconColor)
        dest.writeString(pinGradientColorStart)
        dest.writeString(pinGradientColorEnd)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PinClusterItem> = object : Parcelable.Creator<PinClusterItem> {

            override fun createFromParcel(input: Parcel): PinClusterItem {
                return PinClusterItem(input)
            }

            override fun newArray(size: Int): Array<PinClusterItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
