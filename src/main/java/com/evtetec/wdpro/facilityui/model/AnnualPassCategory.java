package com.evtetec.wdpro.facilityui.model;

/**
 * Represents category items for the Annual Pass
 */
public interface AnnualPassCategory extends Comparable {

}
