/*
 * Supplies service URLs; reachability defaults to the service base URL, and the web base URL to
 * null.
 */
package com.evtetec.wdpro.commons;

public interface CommonsEnvironment {

  String getServiceBaseUrl();

  default String getReachabilityUrl() {
    return getServiceBaseUrl();
  }

  default String getWebBaseUrl() {
    return null;
  }

}
