/*
 * Three lowercase states, loading, success and failure, for common-resource handling.
 */
package com.evtetec.hkdlcore.di.managers

enum class CommonResourceStatus {
  loading,
  success,
  failure
}
