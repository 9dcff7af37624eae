package com.evtetec.id.android.activities;

import com.evtetec.id.android.processor.DIDInternalElement;

import java.util.Map;

/**
 * The server response to the load request
 * 
 */
@DIDInternalElement
class DIDWebViewLoadResponse {

	/**
	 * payload is null whenever modified is false. responseHeaders is stored as given, without a
	 * copy.
	 */
	private String payload;
	private boolean modified;
	private Map<String, String> responseHeaders;

	protected DIDWebViewLoadResponse(Map<String, String> responseHeaders, String payload, boolean modified) {
		this.responseHeaders = responseHeaders;
		this.payload = payload;
		this.modified = modified;
	}
	
	/**
	 * Get the html payload
	 * 
	 * @return the payload
	 */
	protected String getPayload() {
		return payload;
	}

	/**
	 * The header response from the last server hit
	 * 
	 * @return the server response headers
	 */
	protected Map<String, String> getResponseHeaders() {
		return responseHeaders;
	}

    /**
     * Check if the resource has been modified since the last request
     * 
     * @return true if modified or false otherwise
     */
    protected boolean isModified() {
        return modified;
    }
}
