package com.evtetec.id.android;

/**
 * The answer of DIDSession.getInlineNewsletters: the campaign's newsletter details, or the error
 * (with the HTTP status when the guest could not be refreshed).
 */
public class GetInlineNewslettersCallbackData {
    private final int statusCode;
    private final NewsletterDetails newsletterDetails;
    private final DIDException error;

    public GetInlineNewslettersCallbackData(NewsletterDetails newsletterDetails) {
        this(0, newsletterDetails, null);
    }

    public GetInlineNewslettersCallbackData(DIDException error) {
        this(0, null, error);
    }

    public GetInlineNewslettersCallbackData(int statusCode, DIDException error) {
        this(statusCode, null, error);
    }

    private GetInlineNewslettersCallbackData(int statusCode, NewsletterDetails newsletterDetails, DIDException error) {
        this.statusCode = statusCode;
        this.newsletterDetails = newsletterDetails;
        this.error = error;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public NewsletterDetails getNewsletterDetails() {
        return newsletterDetails;
    }

    public DIDException getError() {
        return error;
    }
}
