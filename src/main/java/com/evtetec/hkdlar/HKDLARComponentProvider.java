/*
 * Implemented by objects able to hand out the HKDLARComponent.
 */
package com.evtetec.hkdlar;

public interface HKDLARComponentProvider {
    HKDLARComponent getHKDLARComponent();
}
