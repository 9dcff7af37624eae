/*
 * Shows one page of the user's purchases, keeping only those whose active flag fits the page's
 * status: active ones for available, inactive ones for any other status. The status and a
 * listingsId arrive through the arguments set by create. The purchase list lives in a view model
 * scoped to the activity, so every page filters the same data. The empty view's button opens
 * OnePlatformActivity with that listingsId. A login result either refetches the purchases or
 * closes the activity.
 */
package com.evtetec.commerce.hkdlcommercelib.features.mypurchase.list

import androidx.recyclerview.widget.RecyclerView
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.fragment.app.activityViewModels
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceEmptyViewBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.replaceViews
import com.evtetec.commerce.hkdlcommercelib.extensions.set
import com.evtetec.commerce.hkdlcommercelib.features.base.BaseRecyclerViewFragment
import com.evtetec.commerce.hkdlcommercelib.features.mypurchase.MyPurchaseViewModel
import com.evtetec.commerce.hkdlcommercelib.features.oneplatform.OnePlatformActivity
import com.evtetec.commerce.hkdlcommercelib.models.enums.IntentRequest
import com.evtetec.commerce.hkdlcommercelib.models.ui.DPAItemUsageStatus
import com.evtetec.commerce.hkdlcommercelib.models.ui.emptyStatus
import com.evtetec.hkdlcore.extensions.MarginDecoration
import com.evtetec.hkdlcore.extensions.gone
import com.evtetec.hkdlcore.extensions.replaceItemDecorations
import com.evtetec.hkdlcore.extensions.visibleGone
import com.evtetec.hkdlcore.utilities.EnumBundle
import com.evtetec.hkdlcore.utilities.toBundle
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils

class MyPurchasePagerFragment : BaseRecyclerViewFragment() {

  /// Properties

  private val myPurchaseViewModel: MyPurchaseViewModel by activityViewModels()

  /**
   * Lazy, so status is read from the arguments only on first use, after create has set them.
   */
  private val adapter: MyPurchaseItemAdapter by lazy {
    MyPurchaseItemAdapter(status, myPurchaseViewModel)
  }

  override fun getAdapter(): RecyclerView.Adapter<*> = adapter

  /**
   * Read from the bundle that create builds with status.toBundle(::status).
   */
  internal val status: DPAItemUsageStatus by EnumBundle()

  /// Fragment lifecycle

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initUI()
  }

  override fun observeViewModel() {
    super.observeViewModel()

    myPurchaseViewModel.observe({ it.myPurchase }, this) { list ->
      list ?: return@observe
      // With three purchases of which two are active, the available page shows two and the other
      // page shows one.
      val items = if (status == DPAItemUsageStatus.available) {
        list.filter { it.active }
      } else {
        list.filter { !it.active }
      }
      adapter.submit(items)
      // The empty view appears only when the filtered list is empty, even if the full list is not.
      binding.loEmpty.visibleGone(items.isEmpty())
    }
  }

  override fun onIntentLauncherResult(result: ActivityResult, requestCode: Int) {
    super.onIntentLauncherResult(result, requestCode)

    // The request code is matched against the enum ordinal. An unknown code yields null and falls
    // into the empty else branch.
    when (IntentRequest.values().firstOrNull { it.ordinal == requestCode }) {
      IntentRequest.login -> {
        activity?.apply {
          // After returning from login, a signed-in user triggers a fetch with the true flag;
          // otherwise the hosting activity is closed.
          if (HKDLProfileUtils.isLoggedIn(requireContext())) {
            myPurchaseViewModel.dispatch(MyPurchaseViewModel.Input.Fetch, true)
          } else {
            finish()
          }
        }
      }
      else -> {

      }
    }
  }

  /// Public

  companion object {
    fun create(status: DPAItemUsageStatus, listingsId: String) = MyPurchasePagerFragment().apply {
      arguments = status.toBundle(::status).apply { putString("listingsId", listingsId) }
    }
  }

  override fun getAnalyticsPageName(): String {
    return ""
  }

  /// Private

  private fun initUI() {
    binding.loEmpty.replaceViews(CommerceEmptyViewBinding.inflate(layoutInflater).apply {
      set(status.emptyStatus())
      btnAction.setOnClickListener {
        myPurchaseViewModel.analyticsTracker.trackAction(
            null,
            "ShopNow",
            mapOf("link.category" to "MyPurchases")
        )
        activity?.finish()

        val intent = Intent(context, OnePlatformActivity::class.java)
        val bundle = Bundle()
        // The listingsId given to create is passed on as an extra to the new activity.
        val listingsId = arguments?.getString("listingsId")
        bundle.putString("listingsId", listingsId)
        intent.putExtras(bundle)
        context?.startActivity(intent)
      }
      // The button is hidden right after its listener is set, so the click path runs only if
      // something shows it again.
      btnAction.gone()
    }.root)

    // margin_xlarge gives the top padding and the gap below each item; margin_normal gives the
    // side and bottom padding.
    resources.getDimensionPixelOffset(R.dimen.margin_xlarge).also { verticalSpacing ->
      resources.getDimensionPixelOffset(R.dimen.margin_normal).also { horizontalSpacing ->
        binding.recyclerView.setPadding(horizontalSpacing, verticalSpacing, horizontalSpacing, horizontalSpacing)
        // Lets items scroll through the padded area instead of being clipped at it.
        binding.recyclerView.clipToPadding = false
        binding.recyclerView.replaceItemDecorations(MarginDecoration(bottom = verticalSpacing))
      }
    }
  }
}
