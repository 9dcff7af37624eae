/*
 * Namespaced string constants: the feature key used for config lookups, and the AR world
 * identifiers that the deep-link resolver compares against config values.
 */
package com.evtetec.hkdlar.utils

interface HKDLARConstants {

    interface Feature {
        companion object {
            const val HKDLAR = "hkdlar"

        }
    }

    interface ARWorld {
        companion object {
            const val FROZEN = "frozen"
            const val DUFFY = "duffy"
            const val FROZEN_1ST_ANNIVERSART = "frozen1stAnniversary"
            const val FROZEN_EVENT_1 = "frozenEvent1"
            const val FROZEN_EVENT_2 = "frozenEvent2"
            const val MAGICAL_HEADBAND = "magicalHeadband"
            const val KAI_TAK_EVENT =  "kaiTakEvent"
        }
    }

}
