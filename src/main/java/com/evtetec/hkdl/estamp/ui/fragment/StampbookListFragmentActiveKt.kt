package com.evtetec.hkdl.estamp.ui.fragment

// Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
/**
 * These are private to this file, so identical names in sibling files don't clash.
 */
private const val ARG_PARAM2 = "param2"
