/*
 * Lists four categories of animation URL, one per constant.
 */
package com.evtetec.wdpro.virtualqueue.themer

public enum class VQAnimUrlType {
    HumorAnimUrls,
    IdleAnimUrls,
    ProgressAnimUrls,
    ProgressBarAnimUrls;
}
