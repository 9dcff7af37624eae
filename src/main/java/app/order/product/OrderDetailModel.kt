package app.order.product

import android.graphics.drawable.Drawable
import com.evtetec.hkdlfulfillment.model.FulfillmentOrderDiscount
import com.evtetec.hkdlfulfillment.model.OrderStatus
import com.evtetec.hkdluilib.view.labelcontent.LabelContentListDisplayModel
import com.evtetec.hkdluilib.view.noticebar.NoticeBarDisplayModel
import java.util.Date

/**
 * 订单详情数据
 *
 * @property salesChannel 销售渠道
 * @property orderId 订单id
 * @property orderCode 订单编号
 * @property galaxyOrderId Galaxy 订单id
 * @property status 订单状态
 * @property price 订单价格
 * @property itemCount 物料数量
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

        val discounts: List<FulfillmentOrderDiscount>,
        val originalPrice: Double
)
