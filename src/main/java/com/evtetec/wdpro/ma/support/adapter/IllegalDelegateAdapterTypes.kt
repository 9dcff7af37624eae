/*
 * Exception whose message names a delegate adapter class whose type parameters don't fit the
 * expected holder and item types.
 */
package com.evtetec.wdpro.ma.support.adapter

import g40.a_2

@a_2
class IllegalDelegateAdapterTypes(adapterClass: String) : Exception(
    "Delegate adapter $adapterClass has incorrect type parameters. Expected parameters are subclasses of " +
            "ViewHolder and MmdpListAdapterItem"
)
