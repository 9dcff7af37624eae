/*
 * Bundles the typed-array and view-group helpers into one internal interface.
 */
package com.evtetec.wdpro.ma.view_commons.extensions

internal interface MAViewExtensions :
    MATypedArrayExtensions,
    MAViewGroupExtensions
