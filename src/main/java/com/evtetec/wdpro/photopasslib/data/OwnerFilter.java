package com.evtetec.wdpro.photopasslib.data;

/**
 * Whose media the gallery shows: only the guest's own, or everyone's in the guest's party.
 * FilterState stores it by ordinal.
 */
public enum OwnerFilter {
    OnlyMine,
    Everyone
}
