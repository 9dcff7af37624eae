/*
 * Maps an opacity spec to a result type chosen by the implementation.
 */
package com.evtetec.wdpro.ma.view_commons.opacity

interface MAOpacitySpecTransformer<T> {

    fun transform(spec: MAOpacitySpec): T
}
