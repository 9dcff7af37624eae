/*
 * Defines empty-state variants, each pairing a drawable with mutable title, content and optional
 * action strings.
 */
package com.evtetec.hkdlprofile.weblogin

import com.evtetec.hkdlprofile.R

enum class EmptyStatus(val drawableID: Int, var title: String, var content: String, var action: String? = null) {
    SystemError(R.drawable.inside_out_wondering, "general_error.title.backend.text", "general_error.paragraph.backend.text", "btn.system_error.btn.text");
}
