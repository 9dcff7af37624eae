/*
 * Sets a StackActivity's time field to the supplied Time, storing null unchanged.
 */
package com.evtetec.wdpro.support.activities;

import com.evtetec.wdpro.commons.Time;

public final class StackActivity_MembersInjector {
    public static void injectTime(StackActivity instance, Time time) {
        instance.time = time;
    }
}
