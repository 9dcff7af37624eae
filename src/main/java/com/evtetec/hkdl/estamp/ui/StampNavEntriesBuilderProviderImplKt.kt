/*
 * Top-level flags that Java sees as static fields of StampNavEntriesBuilderProviderImplKt.
 */
@file:JvmName("StampNavEntriesBuilderProviderImplKt")

package com.evtetec.hkdl.estamp.ui

const val WITH_STACK_ACTIVITY = false
const val WITH_FOUNDATION_ACTIVITY = true
