package com.evtetec.hkdlcore.extensions

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/** Gives the element [description] as its content description; a null description adds none. */
fun Modifier.setSemanticsDescription(description: String?): Modifier =
    if (description == null) this else semantics { contentDescription = description }
