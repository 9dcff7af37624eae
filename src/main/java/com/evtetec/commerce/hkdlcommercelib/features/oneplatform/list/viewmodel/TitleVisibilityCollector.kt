/*
 * Converts an optional text into a view visibility: VISIBLE when the text is non-null and not
 * blank, GONE otherwise.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.viewmodel

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class TitleVisibilityCollector(private val downstream: FlowCollector<Int>) : FlowCollector<String?> {
  override suspend fun emit(value: String?) {
    // An empty string or one with only whitespace gives GONE, just as null does.
    val isVisible = value != null && !value.isBlank()
    downstream.emit(if (isVisible) View.VISIBLE else View.GONE)
  }
}
