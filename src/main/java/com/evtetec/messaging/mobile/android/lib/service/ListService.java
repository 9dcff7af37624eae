/*
 * Wraps the two list endpoints of ListWebService. Each method gets the service from the factory,
 * runs the call synchronously on the calling thread with execute(), passes the response to
 * handleHttpError and returns the body of what that returns.
 */
package com.evtetec.messaging.mobile.android.lib.service;

import com.evtetec.messaging.mobile.android.lib.config.SettingsProvider;
import com.evtetec.messaging.mobile.android.lib.manager.UMListSearchFilter;
import com.evtetec.messaging.mobile.android.lib.model.list.BuList;
import com.evtetec.messaging.mobile.android.lib.model.list.BuListPage;
import com.evtetec.messaging.mobile.android.lib.webService.WebServiceFactory;
import com.evtetec.messaging.mobile.android.lib.webService.list.ListWebService;

import java.io.IOException;

import retrofit2.Response;

import static com.evtetec.messaging.mobile.android.lib.util.ResponseUtils.handleException;
import static com.evtetec.messaging.mobile.android.lib.util.ResponseUtils.handleHttpError;

public class ListService {
    private WebServiceFactory webServiceFactory;
    private SettingsProvider settingsProvider;

    public ListService(WebServiceFactory webServiceFactory, SettingsProvider settingsProvider) {
        this.webServiceFactory = webServiceFactory;
        this.settingsProvider = settingsProvider;
    }

    /**
     * All four request values come straight from the filter's fields, so the filter must be
     * non-null and already filled in.
     */
    public BuListPage getFilteredList(UMListSearchFilter filter) {
        ListWebService webService = webServiceFactory.getWebService(ListWebService.class);

        try {
            Response<BuListPage> response = webService.getFilteredList(filter.offset, filter.tag, filter.limit, filter.includeBuProps).execute();
            // The body is read only after handleHttpError has seen the response, so an HTTP error
            // status is dealt with there instead of yielding a body.
            return handleHttpError(response).body();
        } catch (IOException e) {
            handleException(e);
        }

        // Reached only when handleException returns without throwing for an IOException.
        return null;
    }

    public BuList getListById(String listId) {
        ListWebService webService = webServiceFactory.getWebService(ListWebService.class);

        try {
            Response<BuList> response = webService.getListById(listId).execute();
            return handleHttpError(response).body();
        } catch (IOException e) {
            handleException(e);
        }

        return null;
    }
}
