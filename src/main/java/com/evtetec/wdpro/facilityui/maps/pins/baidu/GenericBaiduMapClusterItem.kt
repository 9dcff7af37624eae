/*
 * Bundles a list of pins and one pre-rendered bitmap into a single marker entry for a Baidu map
 * clustering library. The public constructor copies the pins and takes the icon and gradient
 * colors from the first pin. The map position also comes from the first pin. Instances can pass
 * through a Parcel, where writeToParcel and the private parcel constructor must handle the fields
 * in the same order.
 */
package com.evtetec.wdpro.facilityui.maps.pins.baidu

import android.content.Context
import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.model.LatLng
import com.evtetec.wdpro.baidu.clusterutil.clustering.ClusterItem
import com.google.common.collect.ImmutableList
import pins.PinItem
import geo.GeoPoint
import pinlist.PinItemCollection
import java.io.Serializable
import java.util.ArrayList

class GenericBaiduMapClusterItem : Parcelable, ClusterItem, Serializable,
    PinItemCollection<PinItem> {

    private var pinItems: ArrayList<PinItem>? = null
    private var bitmap: Bitmap? = null
    var pinIconColor: String? = null
        private set
    var pinGradientColorStart: String? = null
        private set
    var pinGradientColorEnd: String? = null
        private set

    constructor(items: ImmutableList<PinItem>?, bitmap: Bitmap) {
        // A null input list gives an empty list rather than a null one, so later calls see a size
        // of 0.
        this.pinItems = ArrayList(items?.size ?: 0)
        items?.apply { pinItems?.addAll(items) }

        // Colors are taken from the first pin of the cluster
        items?.firstOrNull()?.apply {
            this@GenericBaiduMapClusterItem.pinIconColor = pinIconColor
            this@GenericBaiduMapClusterItem.pinGradientColorStart = pinGradientColorStart
            this@GenericBaiduMapClusterItem.pinGradientColorEnd = pinGradientColorEnd
        }

        this.bitmap = bitmap
    }

    private constructor(parcel: Parcel) {
        this.pinItems = parcel.readSerializable() as ArrayList<PinItem>?
        this.bitmap =
            parcel.readParcelable(GenericBaiduMapClusterItem::class.java.classLoader)
        this.pinIconColor = parcel.readString()
        this.pinGradientColorStart = parcel.readString()
        this.pinGradientColorEnd = parcel.readString()
    }

    override fun isCluster(): Boolean {
        // Two or more pins count as a cluster; one pin, no pins or a null list do not.
        return this.pinItems?.let { it.size > 1 } == true
    }

    override fun getLocation(): GeoPoint? {
        // Built from getPosition, so it fails in the same cases that getPosition does.
        return with(position) {
            GeoPoint(
                latitude,
                longitude
            )
        }
    }

    override fun getBitmapDescriptor(): BitmapDescriptor? {
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    override fun getItems(): MutableList<PinItem>? {
        return pinItems
    }

    override fun hasMixedItems(context: Context): Boolean {
        pinItems?.let {
            // Each later pin's id is compared with the first pin's id. For ids a, a, b the loop
            // returns true at the third pin, while zero or one pin falls through to false.
            for (i in 1 until it.size) {
                if (it.first().id != it[i].id) {
                    return true
                }
            }
        }
        return false
    }

    override fun getItem(): PinItem? {
        // first() throws NoSuchElementException when the list is empty.
        return pinItems?.first()
    }

    override fun getTitle(): String? = null

    override fun getPosition(): LatLng {
        // The inner return leaves getPosition directly with the first pin's coordinates. An empty
        // or null list makes the let yield null, and the !! then throws NullPointerException.
        return pinItems?.let {
            if (it.size > 0) {
                return LatLng(it[0].latitude, it[0].longitude)
            }
            null
        }!!
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the read order in the parcel constructor: pin list first, then
     * bitmap, then the icon and gradient colors.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(pinItems)
        dest.writeParcelable(bitmap, flags)
        dest.writeString(pinIconColor)
        dest.writeString(pinGradientColorStart)
        dest.writeString(pinGradientColorEnd)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenericBaiduMapClusterItem> =
            object : Parcelable.Creator<GenericBaiduMapClusterItem> {
                override fun createFromParcel(parcel: Parcel): GenericBaiduMapClusterItem {
                    return GenericBaiduMapClusterItem(parcel)
                }

                override fun newArray(size: Int): Array<GenericBaiduMapClusterItem?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
