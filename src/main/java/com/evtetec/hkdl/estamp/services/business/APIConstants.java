/*
 * Holds string constants grouped into nested interfaces by use: a header name, URL parameter
 * values, error codes and JSON keys. Interface fields are implicitly public static final.
 */
package com.evtetec.hkdl.estamp.services.business;

public interface APIConstants{

    interface Header {
        String ONE_VIEW_ENV = "X-Disney-Internal-Oneview-Env";
    }

    interface UrlParams {
        String DLR = "DLR";
        String WDW = "WDW";
    }

    interface BFFErrorCode {
        String MISSING_SESSION = "MISSING_SESSION";
        String NOT_FOUND = "Not Found";
    }


    interface JsonKeys {
        String LINK_SELF = "self";
        String HREF = "href";
        String TYPE = "type";
    }
}
