/*
 * Tests for, or keeps only, the passes whose isActivePass is true; an empty list yields false or
 * an empty list.
 */
package com.evtetec.wdpro.mmdp.data.ext.passes

import com.evtetec.wdpro.mmdp.data.model.passes.MmdpDigitalPassInformation

fun List<MmdpDigitalPassInformation>.anyActivePass(): Boolean = any { it.isActivePass }

fun List<MmdpDigitalPassInformation>.filterActivePasses(): List<MmdpDigitalPassInformation> {
    return filter { it.isActivePass }
}
