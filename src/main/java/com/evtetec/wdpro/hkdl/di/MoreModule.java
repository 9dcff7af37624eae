/*
 * Supplies the repositories and feature item provider for the more screen. Each repository method
 * opens the same named database from DBManager and wraps it in a Couchbase DAO bound to a
 * different HKDLCouchBaseChannel. The third method passes the HKDL implementation through
 * unchanged as the generic MoreFeatureItemsProvider interface.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.dash.couchbase.DBManager;
import com.evtetec.wdpro.dash.couchbase.Database;
import com.evtetec.wdpro.dash.dao.CBTeldeRiaDAO;
import com.evtetec.wdpro.dash.dao.CBLinkToAccountDAO;
import com.evtetec.wdpro.facility.repository.TeldeRiaRepository;
import com.evtetec.wdpro.facility.repository.LinkToAccountRepository;
import com.evtetec.wdpro.hkdl.HKDLMoreFeatureItemsProvider;
import com.evtetec.wdpro.hkdl.settings.HKDLCouchBaseChannel;
import com.evtetec.wdpro.park.morescreen.interfaces.MoreFeatureItemsProvider;

import javax.inject.Singleton;

public class MoreModule {

    @Singleton
    TeldeRiaRepository provideDashboardRepository(final DBManager dbManager) {
        // provideLinkToAccountRepository asks for this same database name, so both DAOs read one
        // database and are kept apart only by their channel.
        Database finderDatabase = dbManager.getDatabase("finder.60900");

        return new CBTeldeRiaDAO(finderDatabase, HKDLCouchBaseChannel.FEATURE_MENU);
    }

    @Singleton
    LinkToAccountRepository provideLinkToAccountRepository(final DBManager dbManager) {
        Database finderDatabase = dbManager.getDatabase("finder.60900");
        return new CBLinkToAccountDAO(finderDatabase, HKDLCouchBaseChannel.LINK_TO_ACCOUNT_CHANNEL);
    }

    @Singleton
    public MoreFeatureItemsProvider provideMoreFeatureActionProvider(final HKDLMoreFeatureItemsProvider
                                                                                        moreFeatureItemsProvider) {
        return moreFeatureItemsProvider;
    }

}
