/*
 * Two keys without fields: HumorAnimUrls at ordinal 0, IdleAnimUrls at 1.
 */
package com.evtetec.wdpro.virtualqueue.themer

enum class VQSpecialAnimUrlType {
    HumorAnimUrls,
    IdleAnimUrls
}
