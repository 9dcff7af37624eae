/*
 * Holds the AR API base URL, the AR CDN base URL and the environment name, and returns them
 * through the HKDLAREnvironment getters. With no setters shown, a default-constructed instance
 * returns null from all three getters.
 */
package com.evtetec.hkdlar.di;

import com.evtetec.hkdlar.di.interfaces.HKDLAREnvironment;

public class HKDLAREnvironmentModel implements HKDLAREnvironment {

  private String arApiBaseUrl;

  private String arCdnBaseUrl;

  private String envName;

  public HKDLAREnvironmentModel() {
  }

  /**
   * Copies the three string references; a null argument throws NullPointerException.
   */
  public HKDLAREnvironmentModel(HKDLAREnvironmentModel hkdlarEnvironmentModel) {
    this.arApiBaseUrl = hkdlarEnvironmentModel.arApiBaseUrl;
    this.arCdnBaseUrl = hkdlarEnvironmentModel.arCdnBaseUrl;
    this.envName = hkdlarEnvironmentModel.envName;
  }

  @Override
  public String getARAPIBaseUrl() {
    return arApiBaseUrl;
  }

  @Override
  public String getARCDNBaseUrl() {
    return arCdnBaseUrl;
  }

  @Override
  public String getEnvName() {
    return envName;
  }
}
