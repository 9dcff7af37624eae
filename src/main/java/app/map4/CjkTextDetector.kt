/*
 * Scans a string one Unicode code point at a time and reports whether any of them is CJK.
 * Ideographs are found with the platform's ideographic check, and kana and hangul by matching
 * fixed lists of Unicode blocks.
 */
package app.map4

/**
 * Checks whether the string contains Chinese ideographs, Japanese kana or Korean hangul.
 */
fun String.containsCjk(): Boolean {
    var mutableOffset = 0
    while (mutableOffset < this.length) {
        val codePoint = Character.codePointAt(this, mutableOffset)
        if (Character.isIdeographic(codePoint) || isJapaneseKana(codePoint) || isKoreanHangul(codePoint)) {
            return true
        }
        // Advancing by charCount rather than by 1 steps over both halves of a surrogate pair, so a
        // supplementary ideograph is tested as one code point.
        mutableOffset += Character.charCount(codePoint)
    }
    // An empty string, or one with no matching code point, returns false.
    return false
}

private val JAPANASE_KANA_BLOCKS = listOf(Character.UnicodeBlock.HIRAGANA,
    Character.UnicodeBlock.KATAKANA,
    Character.UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS
)

private val KOREA_HANGUL_BLOCKS = listOf(Character.UnicodeBlock.HANGUL_JAMO,
    Character.UnicodeBlock.HANGUL_COMPATIBILITY_JAMO,
    Character.UnicodeBlock.HANGUL_SYLLABLES)

private fun isJapaneseKana(codePoint: Int): Boolean {
    return JAPANASE_KANA_BLOCKS.contains(Character.UnicodeBlock.of(codePoint))
}

private fun isKoreanHangul(codePoint: Int): Boolean {
    return KOREA_HANGUL_BLOCKS.contains(Character.UnicodeBlock.of(codePoint))
}
