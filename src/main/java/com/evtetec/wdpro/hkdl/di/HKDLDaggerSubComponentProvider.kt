/*
 * Combines the AR and unified messaging component provider interfaces into one type for dependency
 * injection.
 */
package com.evtetec.wdpro.hkdl.di

import com.evtetec.wdpro.hkdl_ar_lib.ARComponentProvider
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessagingComponentProvider

interface HKDLDaggerSubComponentProvider : ARComponentProvider, RefUnifyMessagingComponentProvider
