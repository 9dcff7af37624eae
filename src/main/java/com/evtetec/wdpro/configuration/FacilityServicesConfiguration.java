/*
 * Exposes one coordinate system choice, drawn from three enum constants.
 */
package com.evtetec.wdpro.configuration;

public interface FacilityServicesConfiguration {

  public static enum CoordinateSystemType {
    WGS,
    GCJ,
    BD
  }
  
  CoordinateSystemType getCoordinateSystemType();
}
