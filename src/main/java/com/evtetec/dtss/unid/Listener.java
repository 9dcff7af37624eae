package com.evtetec.dtss.unid;

/**
 * What a Session reports after it has sent the UNID to the web service.
 */
public interface Listener {
    void webServiceCallSucceeded(UnauthenticatedId unauthenticatedId);

    void webServiceCallFailed(String reason);
}
