package com.evtetec.wdpro.photopasslib.data;

/**
 * The order in which the gallery lists media by capture date. FilterState stores it by ordinal.
 */
public enum SortOrder {
    NewestFirst,
    OldestFirst
}
