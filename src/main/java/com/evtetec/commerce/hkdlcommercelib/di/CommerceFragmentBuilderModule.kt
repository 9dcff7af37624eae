/*
 * Registers the commerce fragments with dagger.android so each can be member-injected. For every
 * method Dagger generates a subcomponent and an injector factory, keyed in a multibinding map by
 * the fragment class. At injection time the fragment's runtime class picks the factory, and the
 * subcomponent resolves dependencies from the component that installs this module. The methods are
 * independent, so their order does not matter, but no fragment class may appear twice or Dagger
 * reports a duplicate key.
 */
package com.evtetec.commerce.hkdlcommercelib.di

import com.evtetec.commerce.hkdlcommercelib.features.base.AnimatedNavHostFragment
import com.evtetec.commerce.hkdlcommercelib.features.base.BasePagerFragment
import com.evtetec.commerce.hkdlcommercelib.features.base.BaseRecyclerViewFragment
import com.evtetec.commerce.hkdlcommercelib.features.checkout.CheckoutFragment
import com.evtetec.commerce.hkdlcommercelib.features.collectable.CollectableDetailFragment
import com.evtetec.commerce.hkdlcommercelib.features.collectable.CollectableListFragment
import com.evtetec.commerce.hkdlcommercelib.features.dpa.detail.DPASectionDetailFragment
import com.evtetec.commerce.hkdlcommercelib.features.mypurchase.guest.GuestNamingFragment
import com.evtetec.commerce.hkdlcommercelib.features.mypurchase.guest.GuestQRCodeFragment
import com.evtetec.commerce.hkdlcommercelib.features.mypurchase.list.MyPurchaseListFragment
import com.evtetec.commerce.hkdlcommercelib.features.mypurchase.list.MyPurchasePagerFragment
import com.evtetec.commerce.hkdlcommercelib.features.mypurchase.record.DPAPurchaseRecordFragment
import com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.OnePlatformListFragment
import com.evtetec.commerce.hkdlcommercelib.features.productdetail.ProductDetailFragment
import com.evtetec.commerce.hkdlcommercelib.features.productdetail.ProductInformationSummaryFragment
import com.evtetec.commerce.hkdlcommercelib.features.textinstuction.TextInstructionFragment
import com.evtetec.commerce.hkdlcommercelib.features.voucher.VoucherFragment
import com.evtetec.commerce.hkdlcommercelib.features.voucher.camera.VoucherCameraFragment
import com.evtetec.commerce.hkdlcommercelib.features.voucher.manual.VoucherManualFragment
import com.evtetec.commerce.hkdlcommercelib.features.voucher.voucherinfo.VoucherInfoFragment
import com.evtetec.commerce.hkdlcommercelib.view.collectable.CollectableRewardFragment
import com.evtetec.commerce.hkdlcommercelib.view.genericpopup.GenericPopUpDialogFragment
import com.evtetec.commerce.hkdlcommercelib.view.textIconList.TextIconListFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The module has only abstract methods, so it is never instantiated; Dagger reads it at compile
 * time, and it takes effect only once some component lists it among its modules.
 */
@Module
abstract class CommerceFragmentBuilderModule {
    /**
     * The empty-parenthesis forms here are the same as the bare annotation: no modules are given,
     * so these fragments see only bindings inherited from the parent graph.
     */
    @ContributesAndroidInjector()
    abstract fun contributesTextIconListFragment(): TextIconListFragment

    @ContributesAndroidInjector()
    abstract fun contributesDpaSectionDetailFragment(): DPASectionDetailFragment

    @ContributesAndroidInjector()
    abstract fun contributesVoucherManualFragment(): VoucherManualFragment

    @ContributesAndroidInjector
    abstract fun contributesTextInstructionFragment(): TextInstructionFragment

    @ContributesAndroidInjector
    abstract fun contributesGuestNamingFragment(): GuestNamingFragment

    @ContributesAndroidInjector
    abstract fun contributesGuestQRCodeFragment(): GuestQRCodeFragment

    /**
     * Lookup uses the exact runtime class, so this entry covers only instances of
     * BaseRecyclerViewFragment itself; a subclass needs its own entry or its injection fails at
     * run time.
     */
    @ContributesAndroidInjector
    abstract fun contributesBaseRecyclerViewFragment(): BaseRecyclerViewFragment

    @ContributesAndroidInjector
    abstract fun contributesOnePlatformListFragment(): OnePlatformListFragment

    /**
     * Same rule as above: this entry covers only instances whose runtime class is
     * BasePagerFragment itself.
     */
    @ContributesAndroidInjector
    abstract fun contributesBasePagerFragment(): BasePagerFragment

    @ContributesAndroidInjector
    abstract fun contributesAnimatedNavHostFragment(): AnimatedNavHostFragment

    @ContributesAndroidInjector
    abstract fun contributesVoucherInfoFragment(): VoucherInfoFragment

    @ContributesAndroidInjector
    abstract fun contributesVoucherFragment(): VoucherFragment

    @ContributesAndroidInjector
    abstract fun contributesMyPurchasePagerFragment(): MyPurchasePagerFragment

    @ContributesAndroidInjector
    abstract fun contributesVoucherCameraFragment(): VoucherCameraFragment

    @ContributesAndroidInjector
    abstract fun contributesMyPurchaseListFragment(): MyPurchaseListFragment

    @ContributesAndroidInjector
    abstract fun contributesCollectableListFragment(): CollectableListFragment

    /**
     * No scope annotation is given, so every injection of CheckoutFragment creates a new
     * subcomponent, and any unscoped binding it needs is built afresh for that fragment.
     */
    @ContributesAndroidInjector
    abstract fun contributesCheckoutFragment(): CheckoutFragment

    @ContributesAndroidInjector
    abstract fun contributesDpaPurchaseRecordFragment(): DPAPurchaseRecordFragment

    @ContributesAndroidInjector
    abstract fun contributesProductDetailFragment(): ProductDetailFragment

    @ContributesAndroidInjector
    abstract fun contributesCollectableDetailFragment(): CollectableDetailFragment

    @ContributesAndroidInjector
    abstract fun contributesProductInformationSummaryFragment(): ProductInformationSummaryFragment

    @ContributesAndroidInjector
    abstract fun contributesGenericPopUpDialogFragment(): GenericPopUpDialogFragment

    @ContributesAndroidInjector
    abstract fun contributesCollectableRewardFragment(): CollectableRewardFragment

    /**
     * The fully qualified names below keep the commerce and fulfillment OrderHistoryListFragment
     * and OrderHistoryDetailFragment apart; they share simple names but are distinct classes, so
     * each gets its own map key.
     */
    @ContributesAndroidInjector
    abstract fun contributesOrderHistoryListFragment(): com.evtetec.commerce.hkdlcommercelib.features.order.list.OrderHistoryListFragment

    @ContributesAndroidInjector
    abstract fun contributesOrderHistoryDetailFragment(): com.evtetec.commerce.hkdlcommercelib.features.order.detail.OrderHistoryDetailFragment

    /**
     * Registering these fulfillment fragments here makes them injectable from this graph even
     * though they live in another package.
     */
    @ContributesAndroidInjector
    abstract fun contributesFulfillmentOrderHistoryListFragment(): com.evtetec.hkdlfulfillment.order.list.OrderHistoryListFragment

    @ContributesAndroidInjector
    abstract fun contributesFulfillmentOrderHistoryDetailFragment(): com.evtetec.hkdlfulfillment.order.detail.OrderHistoryDetailFragment
}
