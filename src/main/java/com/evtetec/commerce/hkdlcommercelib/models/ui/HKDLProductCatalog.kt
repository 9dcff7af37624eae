/*
 * Holds one product for the commerce screens and derives its display data: POI lists are read from
 * the first item only, the price becomes styled text, and the product detail page is assembled as
 * an ordered list of sections. Parceling is written by hand, so writeToParcel and
 * CREATOR.createFromParcel must keep the same field order and the same presence markers. Top-level
 * helpers turn important-detail keys into text items. They also turn POI lists into entities
 * grouped by type or limited to shows, skipping any POI whose facility data lacks a required
 * field.
 */
package com.evtetec.commerce.hkdlcommercelib.models.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import app.zalnotix.TypefaceSpan2
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.domain.PoiInformationEntity
import com.evtetec.commerce.hkdlcommercelib.domain.ShowInformationSummaryEntity
import com.evtetec.commerce.hkdlcommercelib.domain.entity.ProductDiscountPrice
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.OnePlatformImportantDetail
import com.evtetec.commerce.hkdlcommercelib.extensions.DisneyFont
import com.evtetec.commerce.hkdlcommercelib.extensions.asCommerceComponent
import com.evtetec.commerce.hkdlcommercelib.extensions.getFont
import com.evtetec.commerce.hkdlcommercelib.extensions.hhmma
import com.evtetec.commerce.hkdlcommercelib.extensions.readableDuration
import com.evtetec.commerce.hkdlcommercelib.extensions.toHKD
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlfulfillment.domain.entity.POILocationsForSales
import com.evtetec.hkdlfulfillment.domain.entity.ProductDetail
import kotlinx.parcelize.parcelableCreator

/**
 * Parcelable product model whose computed properties all start from the first entry of items. Any
 * new constructor field must be added at matching positions in writeToParcel and createFromParcel,
 * or every later field will be read from the wrong bytes.
 */
data class HKDLProductCatalog(
    var signature: String,
    val productId: String,
    val productCode: String,
    val productType: String,
    val productSubType: String,
    val productTag: List<String>?,
    val productName: String,
    val productDescription: String,
    val productDetail: ProductDetail,
    val imageURL: String,
    val additionalImageURLs: List<String>?,
    val unitPrice: Double,
    val displayOrder: Int,
    val maxQtyAllowedPerOrder: Int,
    val items: List<Item>,

    val tncUrl: String? = null,
    val cancelPolicyUrl: String? = null,

    var thumbnailURL: String,

    val unit: String?,
    val poiLocationsForSales: List<POILocationsForSales>?,
    val analyticsKey: String?,
    var discountPrice: ProductDiscountPrice? = null,
) : Parcelable {

    /**
     * Null when items is empty, so every POI-derived property below falls back to empty, false or
     * null in that case.
     */
    val item: Item?
        get() = items.firstOrNull()

    // True when there is no item or the item holds at most one POI
    val isSinglePOIOrNull: Boolean = item?.itemDetail?.poiList?.size?.let { it <= 1 } ?: true

    /**
     * Returns the only POI when isSinglePOIOrNull holds, or null when there are several. It is
     * also null when the item, its POI list, or the list's first entry is missing.
     */
    val singlePOIOrNull: POIInfo?
        get() = if (isSinglePOIOrNull) item?.itemDetail?.poiList?.firstOrNull() else null

    /**
     * Only POIs typed ATTRACTION; POIs with another type or a null type end up in neither this
     * list nor shows.
     */
    val attractions: List<POIInfo>
        get() = item?.itemDetail?.poiList?.filter {
            it.type == POIType.ATTRACTION
        } ?: emptyList()

    /**
     * Only POIs typed SHOW, in the POI list's own order; an absent item or POI list gives an empty
     * list.
     */
    val shows: List<POIInfo>
        get() = item?.itemDetail?.poiList?.filter {
            it.type == POIType.SHOW
        } ?: emptyList()

    /**
     * A null hasSelectableTimeslot counts as false, so one POI with true is enough and a missing
     * POI list gives false.
     */
    val isContainValidTimeslot: Boolean
        get() = this.item?.itemDetail?.poiList?.let { poiList ->
            poiList.any {
                it.hasSelectableTimeslot ?: false
            }
        } ?: false

    /**
     * Exact, case-sensitive comparison against the product type string.
     */
    fun isProductTypeFood(): Boolean = productType == "FOOD_AND_BEVERAGE"

    /**
     * Package items for the detail page are built only when the item has two or more POIs. The
     * attraction group always comes before the show group, and an empty group is dropped. For
     * example, two attractions and no shows give a single Package wrapping the attraction group.
     */
    private fun toSectionPackages(): List<DPADetailSectionItem> =
        if (isSinglePOIOrNull) {
            emptyList()
        } else {
            listOf(
                DPAPackageItem.Attraction(attractions),
                DPAPackageItem.Show(shows),
            ).filter {
                // Drops a group with no POIs so the page never shows an empty package block.
                it.items.isNotEmpty()
            }.fold(mutableListOf<DPADetailSectionItem>()) { acc, item ->
                acc.add(DPADetailSectionItem.Package(item))
                acc
            }
        }

    /**
     * Builds the price label as the formatted price followed by the localized suffix. The price
     * part is large, heavy and bold, while the suffix is smaller in the roman face. One colour
     * span runs from the first character to the last.
     */
    fun priceSpan(context: Context): SpannedString {
        val priceSpan: SpannedString
        val spannableStringBuilder = SpannableStringBuilder()
        val greyColor = ContextCompat.getColor(context, R.color.hyperion_slate_900)
        spannableStringBuilder.let {
            // Color covers the whole text; bold, heavy font and large size cover only the price
            val colorStart = it.length
            // The builder is still empty here, so these start offsets are all 0 and the price
            // spans cover exactly the appended price text.
            val boldStart = it.length
            val heavyFontSpan = TypefaceSpan2(DisneyFont.Heavy.getFont(context) ?: Typeface.DEFAULT)
            val heavyFontStart = it.length
            val largeSizeSpan = AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen.font_size_16))
            // Reused below for the suffix, so it must be reset to the current length before the
            // second append.
            var spanStart = it.length
            it.append(
                context.localize("price_hkd").replace("{{price}}", unitPrice.toHKD(context.asCommerceComponent().commonResourceManager.featureConfig.decimalPlace), false)
            )
            // INCLUSIVE_EXCLUSIVE keeps the suffix appended next from inheriting the price's
            // large, heavy and bold styling.
            it.setSpan(largeSizeSpan, spanStart, it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            it.setSpan(heavyFontSpan, heavyFontStart, it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            it.setSpan(StyleSpan(Typeface.BOLD), boldStart, it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            val romanFontSpan = TypefaceSpan2(DisneyFont.Roman.getFont(context) ?: Typeface.DEFAULT)
            val romanFontStart = it.length
            val smallSizeSpan = AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen.font_size_14))
            spanStart = it.length
            it.append(context.localize("dpa_listing_page_price"))
            it.setSpan(smallSizeSpan, spanStart, it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            it.setSpan(romanFontSpan, romanFontStart, it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // Applied last so that it spans both the price and the suffix, from offset 0 to the
            // final length.
            it.setSpan(ForegroundColorSpan(greyColor), colorStart, it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // Freezes the styled text into an immutable copy for the caller.
            priceSpan = SpannedString(it)
        }
        return priceSpan
    }

    /**
     * Section order is: package include, showtime, important details, how to use, cancellation,
     * then terms. In purchase mode the first two are skipped. A null cancelPolicy or tnc omits
     * that section, but an empty string still adds one.
     */
    fun productDetailSection(
        context: Context,
        isPurchase: Boolean = false,
        importantDetails: Map<String, OnePlatformImportantDetail> = mapOf(),
        poiListCount: Int? = 0,
        howToUseDeeplink: String? = null,
        cancelPolicy: String?,
        tnc: String?,
    ): List<DPADetailSection> =
        mutableListOf<DPADetailSection>().apply {
            if (!isPurchase) {
                val packages = toSectionPackages()
                // A null poiListCount, or a count of 0 or 1, hides the package section even when
                // packages were built.
                if (packages.isNotEmpty() && poiListCount != null && poiListCount > 1) {
                    // Inserted at index 0, so it stays first ahead of the later sections.
                    add(
                        0,
                        DPADetailSection(
                            title = context.localize("dpa_detail_page_package_include"),
                            content = item?.itemDetail?.productInclude.orEmpty(),
                            remarks = context.localize("dpa_detail_page_required_book"),
                            items = packages,
                            type = DPADetailSectionType.PACKAGE_INCLUDE
                        )
                    )
                }

                // Adds one Showtime item per SHOW POI, in POI-list order.
                if (shows.isNotEmpty()) {
                    add(
                        DPADetailSection(
                            title = context.localize("attraction_description_showtime"),
                            content = context.localize("attraction_description_showtime_content"),
                            remarks = context.localize("attraction_description_showtime_remark"),
                            items = shows.map { DPADetailSectionItem.Showtime(it) },
                            type = DPADetailSectionType.SHOWTIME,
                        )
                    )
                }
            }
            // Null keys are skipped. A key only yields an item when convertToSectionItem finds it
            // in importantDetails with a non-blank title or description key.
            val importantDetailList = productDetail.importantDetails ?: listOf()
            val validItems = importantDetailList.mapNotNull { it?.let { key -> convertToSectionItem(key, context, importantDetails) } }
            // The section appears only when at least one key converts; otherwise no empty
            // important-details block is shown.
            if (importantDetailList.isNotEmpty() && validItems.isNotEmpty()) {
                add(
                    DPADetailSection(
                        title = context.localize("dpa_important_details_title"),
                        content = context.localize("dpa_important_details_description"),
                        items = importantDetailList.mapNotNull {
                            it?.let { key -> convertToSectionItem(key, context, importantDetails) }
                        },
                        type = DPADetailSectionType.IMPORTANT_DETAIL
                    )
                )
            }
            // Only the presence of a non-blank deeplink matters here. The section carries just a
            // title, and the link itself is not stored in it.
            if(!howToUseDeeplink.isNullOrBlank())
                    add(
                        DPADetailSection(
                            title = context.localize("dpa_how_to_use_title"),
                            content = "",
                            items = listOf(),
                            type = DPADetailSectionType.HOW_TO_USE
                        )
                    )
            // isTNC = false separates this ADDITIONAL section from the terms section, which shares
            // the same type.
            if (cancelPolicy != null) {
                add(
                    DPADetailSection(
                        title = context.localize("dpa_detail_page_cancellation"),
                        content = cancelPolicy,
                        isTNC = false,
                        type = DPADetailSectionType.ADDITIONAL
                    )
                )
            }
            if (tnc != null) {
                add(
                    DPADetailSection(
                        title = context.localize("dpa_detail_page_tnc"),
                        content = tnc,
                        isTNC = true,
                        type = DPADetailSectionType.ADDITIONAL
                    )
                )
            }
        }

    override fun describeContents(): Int = 0

    /**
     * Nullable lists of POI locations and the discount price are preceded by 1 or 0 to mark
     * presence. Lists are prefixed with their size, so a null list and an empty list stay
     * distinct.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(signature)
        parcel.writeString(productId)
        parcel.writeString(productCode)
        parcel.writeString(productType)
        parcel.writeString(productSubType)
        parcel.writeStringList(productTag)
        parcel.writeString(productName)
        parcel.writeString(productDescription)
        // Written with no presence marker, so productDetail can never be null here and is read
        // back unconditionally.
        productDetail.writeToParcel(parcel, flags)
        parcel.writeString(imageURL)
        parcel.writeStringList(additionalImageURLs)
        parcel.writeDouble(unitPrice)
        parcel.writeInt(displayOrder)
        parcel.writeInt(maxQtyAllowedPerOrder)
        // The count comes first so the reader knows how many Item records follow.
        parcel.writeInt(items.size)
        items.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(tncUrl)
        parcel.writeString(cancelPolicyUrl)
        parcel.writeString(thumbnailURL)
        parcel.writeString(unit)
        this.poiLocationsForSales?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (poiLocationsForSales in it) {
                poiLocationsForSales.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(analyticsKey)
        // The 1 or 0 written here must match the non-zero check in createFromParcel.
        if (discountPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            discountPrice!!.writeToParcel(parcel, flags)
        }

    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Each non-null String read uses
     * !!, so a null in the parcel throws a NullPointerException instead of building a partial
     * product.
     */
    companion object CREATOR : Parcelable.Creator<HKDLProductCatalog> {
        override fun createFromParcel(parcel: Parcel): HKDLProductCatalog {
            val signature = parcel.readString()!!
            val productId = parcel.readString()!!
            val productCode = parcel.readString()!!
            val productType = parcel.readString()!!
            val productSubType = parcel.readString()!!
            // writeStringList writes a length of -1 for a null list, and createStringArrayList
            // turns that back into null.
            val productTag: List<String>? = parcel.createStringArrayList()
            val productName = parcel.readString()!!
            val productDescription = parcel.readString()!!
            val productDetail = ProductDetail.createFromParcel(parcel)
            val imageURL = parcel.readString()!!
            val additionalImageURLs: List<String>? = parcel.createStringArrayList()
            val unitPrice = parcel.readDouble()
            val displayOrder = parcel.readInt()
            val maxQtyAllowedPerOrder = parcel.readInt()
            val size = parcel.readInt()
            val items = ArrayList<Item>(size)
            for (i in 0 until size) {
                // Each Item is read through its generated parcelize creator, matching the unmarked
                // writeToParcel calls used when writing.
                items.add(i, parcelableCreator<Item>().createFromParcel(parcel))
            }
            val tncUrl = parcel.readString()
            val cancelPolicyUrl = parcel.readString()
            val thumbnailURL = parcel.readString()!!
            val unit = parcel.readString()
            // A 0 flag restores null. Any other value means a size and that many POI locations
            // follow.
            val poiLocationsForSales = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val poiLocationsForSales = ArrayList<POILocationsForSales>(size)
                for (i in 0 until size) {
                    poiLocationsForSales.add(i, POILocationsForSales.createFromParcel(parcel))
                }
                poiLocationsForSales
            }
            val analyticsKey = parcel.readString()
            var discountPrice : ProductDiscountPrice? = null
            // Any non-zero flag means a discount price record follows.
            if (parcel.readInt() != 0) {
                discountPrice = parcelableCreator<ProductDiscountPrice>().createFromParcel(parcel)
            }
            return HKDLProductCatalog(
                signature = signature,
                productId = productId,
                productCode = productCode,
                productType = productType,
                productSubType = productSubType,
                productTag = productTag,
                productName = productName,
                productDescription = productDescription,
                productDetail = productDetail,
                imageURL = imageURL,
                additionalImageURLs = additionalImageURLs,
                unitPrice = unitPrice,
                displayOrder = displayOrder,
                maxQtyAllowedPerOrder = maxQtyAllowedPerOrder,
                items = items,
                tncUrl = tncUrl,
                cancelPolicyUrl = cancelPolicyUrl,
                thumbnailURL = thumbnailURL,
                unit = unit,
                poiLocationsForSales = poiLocationsForSales,
                analyticsKey = analyticsKey,
                discountPrice = discountPrice
            )
        }

        override fun newArray(size: Int): Array<HKDLProductCatalog?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Returns null when the map is null, the key is absent, the stored value is null, or both its
 * title key and description key are blank. Otherwise it localizes each non-blank key and uses an
 * empty string for a blank one. For example, titleKey "a" with a blank description key gives
 * NormalText(localize("a"), "").
 */
fun convertToSectionItem(importantDetailsKey: String, context: Context, importantDetails: Map<String, OnePlatformImportantDetail>?): DPADetailSectionItem? {
    return importantDetails?.run {
        if (containsKey(importantDetailsKey)) {
            val importantDetail = get(importantDetailsKey)
            importantDetail?.let {
                if (it.titleKey.isBlank() && it.descriptionKey.isBlank()) {
                    null
                } else {
                    val title = if(it.titleKey.isBlank()) "" else context.localize(it.titleKey)
                    val content = if(it.descriptionKey.isBlank()) "" else context.localize(it.descriptionKey)
                    DPADetailSectionItem.NormalText(title, content)
                }
            }
        } else {
            null
        }
    }
}

/**
 * Copies the response POIInfo into the UI POIInfo by position, so the argument order must follow
 * that constructor's parameter order.
 */
private fun com.evtetec.commerce.hkdlcommercelib.models.responses.POIInfo.getPoiInfoFromResponse() = POIInfo(
    name, poiCode, facilityId, type, timeslot, displayOrder, hasSelectableTimeslot
)

/**
 * Groups POIs by type and drops the group whose type is null. Keys become lowercase enum names
 * sorted alphabetically, so SHOW and ATTRACTION give "attraction" before "show". Each group is
 * ordered by displayOrder, and POIs that fail toPoiInformationEntity are removed.
 */
fun List<POIInfo>.mapToPoiInformationEntityList(context: Context) = groupBy { poi -> poi.type }
    .mapNotNull { if (it.key == null) null else it.key to it.value }.toMap()
    .mapKeys { it.key!!.name.lowercase() }
    .toSortedMap { key1, key2 -> key1.compareTo(key2) }
    .mapValues { typeEntry -> typeEntry.value
        .filter { poi -> poi.type?.name?.lowercase() == typeEntry.key }
        .sortedBy { it.displayOrder }
    }
    .mapValues { typeEntry -> typeEntry.value
        .mapNotNull { poiInfo -> poiInfo.toPoiInformationEntity(context) }
    }

/**
 * Only SHOW POIs are kept, sorted by displayOrder, and any that cannot form a summary are dropped.
 * The sequence evaluates lazily and runs once at toList.
 */
fun List<POIInfo>.mapToShowInformationSummaryEntityList(context: Context) =
    asSequence().filter { poi -> poi.type == POIType.SHOW }
        .sortedBy { poi -> poi.displayOrder }
        .map { poiInfo -> poiInfo.toShowInformationSummaryEntity(context) }
        .filterNotNull()
        .toList()

/**
 * Returns null when facility info, the POI type, the detail image, the location details or the
 * name is missing. Inside run, unqualified names resolve on the facility info result before the
 * POI.
 */
@SuppressLint("VisibleForTests")
private fun POIInfo.toPoiInformationEntity(context: Context) = facilityInfo(context)?.run {
    // Qualified with this@toPoiInformationEntity so the POI's own type is used rather than a
    // member of the run receiver.
    this@toPoiInformationEntity.type?.name?.lowercase()?.let { type ->
        detailImageUrl?.let { img ->
            locations?.detailsFromList?.let { loc ->
                name?.let { nme ->
                    PoiInformationEntity(
                        poiCode,
                        type,
                        img,
                        loc,
                        nme,
                        if (this@toPoiInformationEntity.type != POIType.SHOW || duration == null) null else duration?.readableDuration()
                    )
                }
            }
        }
    }
}

/**
 * Non-show POIs return null straight away. A show also needs facility info, an image, location
 * details, a name and a readable duration. An empty schedule still produces an entity, with an
 * empty nextShowTime string.
 */
@SuppressLint("VisibleForTests")
private fun POIInfo.toShowInformationSummaryEntity(context: Context) =
    if (type != POIType.SHOW) null else facilityInfo(context)?.run {
        // The schedule result becomes the receiver here, so joinToString below joins its entries.
        // Each entry's date is formatted with hhmma and the times are separated by ", ".
        facilitySchedules(context).run {
            detailImageUrl?.let { img ->
                locations?.detailsFromList?.let { loc ->
                    name?.let { nme ->
                        duration?.readableDuration()?.let { duration ->
                            joinToString(", ") { sch -> sch.date.hhmma() }.let { nextShowTime ->
                                ShowInformationSummaryEntity(
                                    poiCode, img, nme, loc, duration, nextShowTime
                                )
                            }
                        }
                    }
                }
            }
        }
    }
