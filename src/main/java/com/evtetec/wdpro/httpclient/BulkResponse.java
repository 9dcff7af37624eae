package com.evtetec.wdpro.httpclient;

public class BulkResponse {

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
