/*
 * Supplies AdobeCampaignController instances to Dagger: get() takes a SubscriptionManager from the
 * stored provider and passes it to newInstance, which calls the constructor.
 */
package app.injection2;

import javax.inject.Provider;

import dagger.internal.Factory;
import app.marketing.SubscriptionManager;

public final class AdobeCampaignTrackerFactory implements Factory<AdobeCampaignController> {
    private final Provider<SubscriptionManager> mobileAdobeCampaignHelperProvider;

    public AdobeCampaignTrackerFactory(Provider<SubscriptionManager> provider) {
        this.mobileAdobeCampaignHelperProvider = provider;
    }

    public static AdobeCampaignTrackerFactory create(Provider<SubscriptionManager> provider) {
        return new AdobeCampaignTrackerFactory(provider);
    }

    public static AdobeCampaignController newInstance(SubscriptionManager mobileAdobeCampaignHelper) {
        return new AdobeCampaignController(mobileAdobeCampaignHelper);
    }

    @Override // javax.inject.Provider
    public AdobeCampaignController get() {
        // Each call asks the provider again and builds a new controller; nothing is cached in this
        // factory.
        return newInstance(this.mobileAdobeCampaignHelperProvider.get());
    }
}
