/*
 * Lets an owner hand out its HKDLReservationComponent to callers needing it.
 */
package com.evtetec.hkdlreservation;

public interface HKDLReservationComponentProvider {
    HKDLReservationComponent getHKDLReservationComponent();
}
