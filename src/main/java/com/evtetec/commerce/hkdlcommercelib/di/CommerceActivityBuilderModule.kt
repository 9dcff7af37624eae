/*
 * Registers each commerce activity with dagger.android so that, when an activity asks to be
 * injected, Dagger finds a generated subcomponent for its exact class. That subcomponent fills the
 * activity's @Inject members from the bindings of whichever component installs this module. Each
 * abstract method only declares a return type; the annotation processor generates the subcomponent
 * and its injector factory and adds the factory to a map keyed by activity class.
 */
package com.evtetec.commerce.hkdlcommercelib.di

import com.evtetec.commerce.hkdlcommercelib.features.base.BaseNavHostActivity
import com.evtetec.commerce.hkdlcommercelib.features.card.MagicAccessCardWebActivity
import com.evtetec.commerce.hkdlcommercelib.features.checkout.CheckoutActivity
import com.evtetec.commerce.hkdlcommercelib.features.checkout.payment.webview.WebPaymentActivity
import com.evtetec.commerce.hkdlcommercelib.features.collectable.CollectableActivity
import com.evtetec.commerce.hkdlcommercelib.features.mypurchase.MyPurchaseActivity
import com.evtetec.commerce.hkdlcommercelib.features.oneplatform.OnePlatformActivity
import com.evtetec.commerce.hkdlcommercelib.features.order.OrderHistoryActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**        Commerce Lib Dependency injection          */

@Module
abstract class CommerceActivityBuilderModule {
    /**
     * Empty parentheses are the same as the bare annotation: no modules are added, so this
     * activity sees only parent bindings.
     */
    @ContributesAndroidInjector()
    abstract fun contributesBaseNavHostActivity(): BaseNavHostActivity

    @ContributesAndroidInjector
    abstract fun contributesWebPaymentActivity(): WebPaymentActivity

    @ContributesAndroidInjector
    abstract fun contributesMyPurchaseActivity(): MyPurchaseActivity

    @ContributesAndroidInjector
    abstract fun contributesMagicAccessCardWebActivity(): MagicAccessCardWebActivity

    @ContributesAndroidInjector
    abstract fun contributesCollectableActivity(): CollectableActivity

    @ContributesAndroidInjector
    abstract fun contributesOnePlatformActivity(): OnePlatformActivity

    @ContributesAndroidInjector
    abstract fun contributesCheckoutActivity(): CheckoutActivity

    @ContributesAndroidInjector
    abstract fun contributesOrderHistoryActivity(): OrderHistoryActivity

    /**
     * Fully qualified because its simple name clashes with the imported commerce
     * OrderHistoryActivity; the two classes differ, so each gets its own map key.
     */
    @ContributesAndroidInjector
    abstract fun contributesFulfillmentOrderHistoryActivity(): com.evtetec.hkdlfulfillment.order.OrderHistoryActivity
}
