package com.evtetec.wdpro.httpclient;

public class BulkResponse {

  private int status;

  private BulkResponseBody body;

  public int getStatusCode() {
    return status;
  }

  /**
   * The decoded answer of this request, or null when it had no body.
   */
  public Object getPayload() {
    return body == null ? null : body.response;
  }

  public static class BulkResponseBody {

    /**
     * Stores the decoded payload as Object. Callers must cast it to the request's payloadClass.
     */
    private Object response;

    public BulkResponseBody(Object response) {
      this.response = response;
    }
  }


}
