/*
 * Supplies service endpoints and client settings for one environment. It implements several
 * library environment interfaces, so a single object can serve each module its URLs. There are no
 * setters, and the no-arg constructor leaves every field null, so values come from however the
 * object gets filled. The copy constructor duplicates another Environment's settings and attaches
 * a given locale. getSite is a constant, while getLanguage and getRegion read from that locale.
 */
package com.evtetec.wdpro.park.settings;

import com.evtetec.wdpro.commons.CommonsEnvironment;
import com.evtetec.wdpro.facility.i18n.DisneyLocale;
import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.httpclient.authentication.AuthEnvironment;
import com.evtetec.wdpro.photopass_plus.urls.PhotoPassPlusEnvironment;
import com.evtetec.wdpro.service.model.ProfileEnvironment;
import com.evtetec.wdpro.ticket_sales_lib.business.urls.TicketSalesEnvironment;
import com.evtetec.wdpro.vendomatic.model.RemoteConfigEnvironment;

public class Environment implements CommonsEnvironment, FacilityEnvironment, AuthEnvironment, PhotoPassPlusEnvironment,
                                    ProfileEnvironment, TicketSalesEnvironment, RemoteConfigEnvironment {

    private String languageCode;
    private String authzClientid;
    private String serviceBaseUrl;
    private String profileServiceBaseUrl;
    private String apimExpandServiceUrl;
    private String assemblyServiceUrl;
    private String tickeratorSessionServiceUrl;
    private String bookingServiceUrl;
    private String productFinderUrl;
    private String grxUrl;
    private String authzServiceUrl;
    private String photoPassServiceUrl;
    private String photoPassV2ServiceUrl;
    private String ticketSalesProductServiceUrl;
    private String ticketSalesCreateOrderUrl;
    private String ticketSalesExpressCheckoutUrl;
    private String ticketSalesCancelOrderUrl;
    private String ticketSalesRemoteConfigUrl;
    private String mobileWebTicketsUrl;
    private String mobileWebPhotoPassUrl;
    private String playstoreUrl;
    private String domain;
    private String remoteConfigurationUrl;

    /**
     * Set only by the copy constructor, so an Environment built with the no-arg constructor has a
     * null locale.
     */
    private DisneyLocale locale;

    public Environment() {}

    /**
     * Copies through getters whose names do not always match the fields, for example getBookingUrl
     * for bookingServiceUrl. A new field needs a line here as well as a getter, or copies silently
     * leave it null.
     */
    public Environment(final Environment env, final DisneyLocale locale) {
        // A null env throws at this first getter call, before any field is set.
        this.languageCode = env.getLanguageCode();
        this.authzClientid = env.getAuthzClientId();
        this.serviceBaseUrl = env.getServiceBaseUrl();
        this.profileServiceBaseUrl = env.getProfileServiceBaseUrl();
        this.apimExpandServiceUrl = env.getApimExpandServiceUrl();
        this.assemblyServiceUrl = env.getAssemblyServiceUrl();
        this.tickeratorSessionServiceUrl = env.getTickeratorSessionUrl();
        this.bookingServiceUrl = env.getBookingUrl();
        this.productFinderUrl = env.getProductFinderUrl();
        this.grxUrl = env.getGrxUrl();
        this.authzServiceUrl = env.getAuthzServiceUrl();
        this.photoPassServiceUrl = env.getPhotoPassServiceUrl();
        this.photoPassV2ServiceUrl = env.getPhotoPassV2ServiceUrl();
        this.ticketSalesProductServiceUrl = env.getTicketSalesProductServiceUrl();
        this.ticketSalesCreateOrderUrl = env.getTicketSalesCreateOrderUrl();
        this.ticketSalesExpressCheckoutUrl = env.getTicketSalesExpressCheckoutUrl();
        this.ticketSalesCancelOrderUrl = env.getTicketSalesCancelOrderUrl();
        this.ticketSalesRemoteConfigUrl = env.getTicketSalesRemoteConfigUrl();
        this.mobileWebTicketsUrl = env.getMobileWebTicketsUrl();
        this.mobileWebPhotoPassUrl = env.getMobileWebPhotoPassPlusUrl();
        this.playstoreUrl = env.getPlaystoreUrl();
        this.remoteConfigurationUrl = env.getRemoteConfigurationUrl();
        // The locale comes from the argument, not from env, so a copy keeps every endpoint but can
        // switch locale.
        this.locale = locale;

        domain = env.getDomain();

    }


    @Override
    public String getLanguageCode() {
        return languageCode;
    }

    @Override
    public String getSite() {
        // Constant for every instance and never copied or stored, so all copies report the same
        // site.
        return "dlr";
    }

    @Override
    public String getAuthzClientId() {
        return authzClientid;
    }

    @Override
    public String getRemoteConfigurationUrl() {
        return remoteConfigurationUrl;
    }

    @Override
    public String getServiceBaseUrl() {
        return serviceBaseUrl;
    }

    /**
     * Delegates to the locale. Calling this on an instance without a locale throws a
     * NullPointerException, and getRegion below behaves the same way.
     */
    public String getLanguage() {
        return locale.getLanguage();
    }

    @Override
    public String getRegion() {
        return locale.getRegion();
    }

    @Override
    public String getApimExpandServiceUrl() {
        return apimExpandServiceUrl;
    }

    @Override
    public String getAssemblyServiceUrl() {
        return assemblyServiceUrl;
    }

    @Override
    public String getGrxUrl() {
        return grxUrl;
    }

    @Override
    public String getProfileServiceBaseUrl() {
        return profileServiceBaseUrl;
    }

    @Override
    public String getAuthzServiceUrl() {
        return authzServiceUrl;
    }

    public String getPhotoPassServiceUrl() {
        return photoPassServiceUrl;
    }

    public String getPhotoPassV2ServiceUrl() {
        return photoPassV2ServiceUrl;
    }

    public String getTicketSalesProductServiceUrl() {
        return ticketSalesProductServiceUrl;
    }

    public String getTicketSalesCreateOrderUrl() {
        return ticketSalesCreateOrderUrl;
    }

    public String getTicketSalesExpressCheckoutUrl() {
        return ticketSalesExpressCheckoutUrl;
    }

    public String getTicketSalesCancelOrderUrl() {
        return ticketSalesCancelOrderUrl;
    }

    public String getTicketSalesRemoteConfigUrl() {
        return ticketSalesRemoteConfigUrl;
    }

    @Override
    public String getMobileWebTicketsUrl() {
        return mobileWebTicketsUrl;
    }

    @Override
    public String getMobileWebPhotoPassPlusUrl() {
        // Returns mobileWebPhotoPassUrl; the getter name ends in PhotoPassPlus even though the
        // field name does not.
        return mobileWebPhotoPassUrl;
    }

    @Override
    public String getPlaystoreUrl() {
        return playstoreUrl;
    }

    public String getTickeratorSessionUrl() {
        // Backed by tickeratorSessionServiceUrl, which the copy constructor reads through this
        // getter.
        return tickeratorSessionServiceUrl;
    }

    public String getProductFinderUrl() {
        return productFinderUrl;
    }

    public String getBookingUrl() {
        return bookingServiceUrl;
    }

    @Override
    public String getDomain() {
        // domain is copied separately after the locale in the copy constructor, but it is still
        // taken from env like the other fields.
        return domain;
    }

}
