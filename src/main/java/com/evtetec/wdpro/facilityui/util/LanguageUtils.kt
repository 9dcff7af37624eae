/*
 * Tells whether a string holds CJK text by walking it one Unicode code point at a time. Each code
 * point is checked as an ideograph or against the listed kana and Hangul blocks.
 */
package com.evtetec.wdpro.facilityui.util

private val JAPANASE_KANA_BLOCKS : List<Character.UnicodeBlock> = listOf(Character.UnicodeBlock.HIRAGANA, Character.UnicodeBlock.KATAKANA, Character.UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS)

private val KOREA_HANGUL_BLOCKS : List<Character.UnicodeBlock> = listOf(Character.UnicodeBlock.HANGUL_JAMO, Character.UnicodeBlock.HANGUL_COMPATIBILITY_JAMO, Character.UnicodeBlock.HANGUL_SYLLABLES)

fun String.containsAsianCharacters(): Boolean {
    var i = 0
    // Stepping by charCount keeps a surrogate pair together, so a supplementary ideograph is
    // tested once as a whole code point. An empty string skips the loop and returns false.
    while (i < this.length) {
        val codePoint = Character.codePointAt(this, i)
        if (Character.isIdeographic(codePoint) || isJapaneseKana(codePoint) || isKoreanHangul(codePoint)) {
            return true
        }
        i += Character.charCount(codePoint)
    }
    return false
}
private fun isJapaneseKana(codePoint: Int): Boolean {
        return JAPANASE_KANA_BLOCKS.contains(Character.UnicodeBlock.of(codePoint))
}
private fun isKoreanHangul(codePoint: Int): Boolean {
        return KOREA_HANGUL_BLOCKS.contains(Character.UnicodeBlock.of(codePoint))
}
