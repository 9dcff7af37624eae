/*
 * Shows each guest's QR code in a horizontal list that snaps to one card at a time. The guests
 * come from the navigation arguments and are handed to GuestQRCodeAdapter when the base class
 * calls observeViewModel. While the fragment is resumed, the window is forced to full brightness.
 * The earlier value is kept in previousBrightness and written back on pause, so each onResume must
 * come before its onPause for the original value to return.
 */
package com.evtetec.commerce.hkdlcommercelib.features.mypurchase.guest

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceBaseRecyclerViewBinding
import com.evtetec.commerce.hkdlcommercelib.features.base.BaseRecyclerViewFragment
import com.evtetec.commerce.hkdlcommercelib.models.responses.MyPurchaseProductGuest
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.views.components.NavbarType

class GuestQRCodeFragment : BaseRecyclerViewFragment() {

    private val args: GuestQRCodeFragmentArgs by navArgs()

    /**
     * Rebuilt from the navigation argument array on every read, keeping the guests in argument
     * order.
     */
    private val guest: List<MyPurchaseProductGuest> get() = args.guests.toList()

    /**
     * Created on first use with only the guest count; observeViewModel then submits the guest
     * objects themselves.
     */
    private val adapter: GuestQRCodeAdapter by lazy {
        GuestQRCodeAdapter(guest.size)
    }

    /**
     * Starts at full brightness, so a restore with no earlier save leaves the screen at maximum.
     */
    private var previousBrightness: Float = MAX_BRIGHTNESS

    /**
     * With isMax true, saves the window's current brightness and then sets it to 1f. With false,
     * writes back whatever was saved. Reassigning window.attributes is what applies the change,
     * and nothing happens if the host is not an AppCompatActivity.
     */
    private fun setScreenBrightness(isMax: Boolean) {
        (activity as? AppCompatActivity)?.run {
            window.attributes = window.attributes.apply {
                screenBrightness = if (isMax){
                    previousBrightness = screenBrightness
                    MAX_BRIGHTNESS
                }else{
                    previousBrightness
                }
            }
        }
    }

    override fun getAdapter(): RecyclerView.Adapter<*> = adapter

    override fun getAnalyticsPageName(): String {
        return ""
    }

    override fun observeViewModel() {
        super.observeViewModel()
        adapter.submit(guest)
    }

    override fun onPause() {
        super.onPause()
        setScreenBrightness(false)
    }

    override fun onResume() {
        super.onResume()
        setScreenBrightness(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getHKDLToolbar().setNavbarType(NavbarType.Back(localize("my_purchases_detail_qr_code_page_title")))

        (binding as CommerceBaseRecyclerViewBinding).recyclerView.apply {
            // Makes a fling settle on a single QR card rather than stopping between cards.
            LinearSnapHelper().attachToRecyclerView(this)
            background = requireContext().getDrawable(R.drawable.qrcode_gradient_background)
            setPadding(
                resources.getDimensionPixelSize(R.dimen.margin_normal),
                resources.getDimensionPixelSize(R.dimen.margin_xxxlarge),
                resources.getDimensionPixelSize(R.dimen.margin_xxlarge),
                0
            )
            // Keeps cards drawn while they scroll through the padding area instead of clipping
            // them at its edge.
            clipToPadding = false
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        }
    }

    companion object{
        private const val MAX_BRIGHTNESS = 1f
    }
}
