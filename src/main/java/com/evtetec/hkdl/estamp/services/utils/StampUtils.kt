/*
 * Derives a language code from the device's default locale and counts the stamp tiles left to the
 * next milestone. Both language methods lowercase the locale string and test for hk, tw and cn in
 * that order, so the first match wins and any locale without zh gives an empty string.
 */
package com.evtetec.hkdl.estamp.services.utils

import com.evtetec.hkdl.estamp.services.model.estamp.Scheme
import com.evtetec.hkdl.estamp.services.model.estamp.Tile
import java.util.Locale

class StampUtils {
    val TAG = StampUtils::class.java.simpleName
    val LANGUAGE_CHINESE_TW = "zh-TW"
    val LANGUAGE_CHINESE_HK = "zh-HK"
    val LANGUAGE_CHINESE_CN = "zh-CN"

    fun getLanguageParam(): String {
        var lang = ""
        // For example the locale zh_HK becomes zh_hk, which contains both zh and hk and so yields
        // zh-hk.
        val language = Locale.getDefault().toString().lowercase()
        if (language.contains("zh") && language.contains("hk")) {
            lang = LANGUAGE_CHINESE_HK.lowercase()
        } else if (language.contains("zh") && language.contains("tw")) {
            lang = LANGUAGE_CHINESE_TW.lowercase()
        } else if (language.contains("zh") && language.contains("cn")) {
            lang = LANGUAGE_CHINESE_CN.lowercase()
        }
        return lang
    }

    /**
     * Unlike getLanguageParam, this keeps the constants' case and maps both Hong Kong and Taiwan
     * locales to zh-TW.
     */
    fun getLanguageParam_rewardIntro(): String {
        var lang = ""
        val language = Locale.getDefault().toString().lowercase()
        if (language.contains("zh") && language.contains("hk")) {
            lang = LANGUAGE_CHINESE_TW
        } else if (language.contains("zh") && language.contains("tw")) {
            lang = LANGUAGE_CHINESE_TW
        } else if (language.contains("zh") && language.contains("cn")) {
            lang = LANGUAGE_CHINESE_CN
        }
        return lang
    }

    /**
     * Counts from the first uncollected tile up to and including the first tile at or after it
     * with a non-empty id; tiles [collected, uncollected without id, collected with id] give 2,
     * and with no such tile the result is 0.
     */
    fun getStampToNextMileStone(scheme: Scheme) : String {
        val tiles: ArrayList<Tile> = scheme.computed.tileArrayList
        var stampLeft = 0
        // stays true once the first uncollected tile has been reached
        var foundUncollected = false
        for ((index, tile) in tiles.withIndex()) {
            if (index == 0) {
                if (!tile.isCollected) {
                    foundUncollected = true
                }
            } else {
                if (!tile.isCollected) {
                    foundUncollected = true
                }
            }
            if (foundUncollected) {
                stampLeft++
                if (tile.id.isNotEmpty()) {
                    return stampLeft.toString()
                }
            }
        }
        return "0"
    }

}
