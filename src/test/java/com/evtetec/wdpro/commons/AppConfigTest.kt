/*
 * The builder is filled with every required value, then one value at a time is broken to see
 * build() refuse it. null values fail with NullPointerException; a version code or name resource
 * of zero or less fails with IllegalArgumentException.
 */
package com.evtetec.wdpro.commons

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * The app configuration's build rules: every required value must be given (a version code and
 * name resource above zero), the optional ones may stay null, and a built config keeps what the
 * builder held at build time.
 */
class AppConfigTest {

    /**
     * This is a bare object, so it can only be matched by identity.
     */
    private val buildConfig = Any()

    /**
     * Each call makes a fresh builder, so each failing case changes just one value against an
     * otherwise complete setup.
     */
    private fun complete() = AppConfig.Builder()
        .setAppId("app")
        .setAppVersionName("8.12-rc1")
        .setDestinationCode("hkdl")
        .setBuildInfo("build 7")
        .setRelease(false)
        .setAppVersionCode(812)
        .setAppNameResource(0x7f010001)
        .setBuildConfig(buildConfig)
        .setAppIdentifier(AppIdentifier.HKDL)

    @Test
    fun builtConfigKeepsValuesAndLeavesOptionalOnesNull() {
        val builder = complete()
        val config = builder.build()
        // This is set after build(), so the check below fails if the config reads through to the
        // builder.
        builder.setAppVersionName("9.0")

        assertEquals("8.12-rc1", config.appVersionName)
        assertEquals(812, config.appVersionCode)
        assertEquals("hkdl", config.destinationCode)
        assertSame(buildConfig, config.buildConfig)
        assertEquals(AppIdentifier.HKDL, config.appIdentifier)
        assertEquals(false, config.isRelease)
        // The destination id and the database name provider are never set above.
        assertNull(config.destinationId)
        assertNull(config.databaseNameProvider)
    }

    @Test
    fun missingRequiredValuesAreRejected() {
        val missing = listOf<(AppConfig.Builder) -> Unit>(
            { it.setAppId(null) },
            { it.setRelease(null) },
            { it.setBuildConfig(null) },
            { it.setAppIdentifier(null) },
        )
        missing.forEach { unset ->
            try {
                // also() applies the change and hands the same builder on to build().
                complete().also(unset).build()
                // An AssertionError is not a NullPointerException, so it escapes the catch and
                // fails the test.
                throw AssertionError("built without a required value")
            } catch (expected: NullPointerException) {
            }
        }
        // A version code of 0 and a name resource of -1 both fall into the "zero or less" rule.
        listOf<(AppConfig.Builder) -> Unit>({ it.setAppVersionCode(0) }, { it.setAppNameResource(-1) }).forEach { unset ->
            try {
                complete().also(unset).build()
                throw AssertionError("built with a version code or name resource of zero or less")
            } catch (expected: IllegalArgumentException) {
            }
        }
    }
}
