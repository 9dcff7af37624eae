/*
 * Holds everything needed to show one order as a single immutable value: identifiers, status,
 * totals, buyer details, items, discounts and prebuilt display models for the notice bar and
 * label-content columns. Nothing is computed here; callers supply every field, and nullable ones
 * such as email, the QR code strings and the important note may be absent.
 */
package com.evtetec.commerce.hkdlcommercelib.models.ui

import android.graphics.drawable.Drawable

import com.evtetec.commerce.hkdlcommercelib.models.enums.OrderStatus
import com.evtetec.commerce.hkdlcommercelib.models.responses.OrderDiscount
import com.evtetec.hkdluilib.view.labelcontent.LabelContentListDisplayModel
import com.evtetec.hkdluilib.view.noticebar.NoticeBarDisplayModel

import kotlin.Triple

import java.util.Date

/**
 * As a data class, equals, hashCode and copy cover every constructor field, including the Drawable
 * and display models, so equality depends on how those types compare; price and originalPrice are
 * separate Doubles with no check between them.
 */
data class OrderDetailModel(
    val salesChannel: String,
    val orderId: String,
    val orderCode: String?,
    val galaxyOrderId: String?,
    val status: OrderStatus,
    val price: Double,
    val itemCount: Int,
    val firstName: String,
    val lastName: String,
    val email: String?,
    val orderItems: List<OrderProduct>,
    val referenceNo: String,
    val createdDatetime: Date,
    val disclaimerDisplayModel: NoticeBarDisplayModel?,
    val qrCodeUrl: String?,
    val qrCodeValidTill: String?,
    val qrCodePanelTitle: String?,
    val qrCodePanelSubtitle: String?,
    val amountCalColumnDisplayModel: LabelContentListDisplayModel,
    val userInfoColumnDisplayModel: LabelContentListDisplayModel,
    val tncTitle: CharSequence,
    val tncIcon: Drawable?,
    val tncPageTitle: String,
    val tncList: List<Triple<String, String, String>>,
    val importantNoteTitle: CharSequence?,
    val importantNoteContent: CharSequence?,
    val discounts: List<OrderDiscount>,
    val originalPrice: Double,
)
