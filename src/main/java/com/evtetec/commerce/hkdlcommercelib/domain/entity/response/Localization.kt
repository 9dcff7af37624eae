package com.evtetec.commerce.hkdlcommercelib.domain.entity.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 *  localization('en-US', 'zh-HK', 'zh-CN', 'ja-JP', 'ko-KR', 'th-TH', 'ms-MY', 'id-ID')
 *  localization  available localizations for a particular value of a variable
 *  @param internalPrintingText internal printing text
 *  @param nameEn name English
 *  @param nameTc name traditional Chinese
 *  @param nameSc name simple Chinese
 *  @param nameJa name Japanese
 *  @param nameKo name Korean
 *  @param nameTh name Thai
 *  @param nameMs name Malay
 *  @param nameId name indonesian
 *
 */
@Parcelize
data class Localization(
    val internalPrintingText: String?,
    val nameEn: String?,
    val nameTc: String?,
    val nameSc: String?,
    val nameJa: String?,
    val nameKo: String?,
    val nameTh: String?,
    val nameMs: String?,
    val nameId: String?
) : Parcelable
