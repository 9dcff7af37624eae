/*
 * Lists eight network domain constants, among them NONE and EMPTY.
 */
package com.evtetec.hkdlcore.data.datasource.entity

enum class NetworkDomain {
    NONE,
    EMPTY,
    PROFILE,
    UDS,
    UDS_SVC,
    WEBC_STORE,
    COMMON_RESOURCE,
    A2S_SVC
}
