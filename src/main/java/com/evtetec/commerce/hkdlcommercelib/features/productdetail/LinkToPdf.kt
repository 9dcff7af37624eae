package com.evtetec.commerce.hkdlcommercelib.features.productdetail

/** Whether a link's path (query and fragment aside) names a PDF file. */
internal fun String.isLinkToPdf(): Boolean =
    substringBefore('#').substringBefore('?').endsWith(".pdf", ignoreCase = true)
