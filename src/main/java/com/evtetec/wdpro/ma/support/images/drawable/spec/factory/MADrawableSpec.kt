package com.evtetec.wdpro.ma.support.images.drawable.spec.factory

import android.os.Parcelable

/**
 * Describes a drawable to be made by the [MADrawableFactory] bound to the spec's class.
 */
interface MADrawableSpec : Parcelable
