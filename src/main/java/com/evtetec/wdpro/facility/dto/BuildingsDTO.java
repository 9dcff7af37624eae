package com.evtetec.wdpro.facility.dto;

/**
 * A building of a facility in the facility service's data; the app reads none of its values.
 */
public class BuildingsDTO {
}
