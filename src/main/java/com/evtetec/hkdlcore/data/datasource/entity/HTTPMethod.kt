/*
 * Lists the four HTTP methods GET, POST, PUT and DELETE.
 */
package com.evtetec.hkdlcore.data.datasource.entity

enum class HTTPMethod {
    GET,
    POST,
    PUT,
    DELETE
}
