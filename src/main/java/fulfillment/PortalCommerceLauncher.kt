package fulfillment

import android.content.Context
import android.content.Intent
import com.evtetec.commerce.hkdlcommercelib.features.order.OrderHistoryActivity

/**
 * Opens the screen of an "hkdl://fulfillment/..." link (HkdlDeepLinkHandler): "orderhistory" opens the
 * order history, on the order of the link's orderId when it names one (commerce's checkout and
 * CommerceConstants.DEEPLINK_ORDER_HISTORY_DETAIL link there); "myexperience" opens the guest's
 * experience for the link's transactionId (the order-status card and the payment-success page link
 * there). Any other path opens the order history list.
 */
object PortalCommerceLauncher {
    private const val PATH_ORDER_HISTORY = "orderhistory"
    private const val PATH_MY_EXPERIENCE = "myexperience"
    private const val MY_EXPERIENCE_ACTIVITY = "com.evtetec.hkdlfulfillment.view.myexperience.MyExperienceActivity"

    fun createIntent(context: Context, path: String?, params: Map<String, String?>): Intent {
        val entryPoint = params["entryPoint"]
        if (path == PATH_MY_EXPERIENCE) {
            // Same extras as MyExperienceActivity.createIntent: the transaction always, the entry point when given.
            val intent = Intent().setClassName(context, MY_EXPERIENCE_ACTIVITY)
                .putExtra("transactionId", params["transactionId"])
            entryPoint?.let { intent.putExtra("entryPoint", it) }
            return intent
        }
        if (path == PATH_ORDER_HISTORY) {
            // The app's own order history, whose list opens the order's detail when "orderId" is set.
            return com.evtetec.hkdlfulfillment.order.OrderHistoryActivity.newIntent(context, params["orderId"])
        }
        return Intent(context, OrderHistoryActivity::class.java)
    }
}
