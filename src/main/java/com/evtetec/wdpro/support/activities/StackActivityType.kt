/*
 * A marker interface with no members, implemented by StackActivity.
 */
package com.evtetec.wdpro.support.activities

interface StackActivityType
