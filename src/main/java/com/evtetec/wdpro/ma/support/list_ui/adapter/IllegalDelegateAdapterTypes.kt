/*
 * Exception naming a delegate adapter whose type parameters do not fit its list adapter.
 */
package com.evtetec.wdpro.ma.support.list_ui.adapter

class IllegalDelegateAdapterTypes(adapterClass: String) : Exception(
        "Delegate adapter $adapterClass has incorrect type parameters. " +
                "Expected parameters are subclasses of ViewHolder and MmdpListAdapterItem"
)
