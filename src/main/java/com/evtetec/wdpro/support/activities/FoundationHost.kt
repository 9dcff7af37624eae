package com.evtetec.wdpro.support.activities

/**
 * Marks an activity that hosts the foundation screens (the tabs of the bottom bar), so that deep
 * links to a foundation screen open in it rather than in a new stack.
 */
interface FoundationHost
