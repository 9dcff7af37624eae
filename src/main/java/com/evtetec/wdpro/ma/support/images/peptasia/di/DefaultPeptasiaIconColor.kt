package com.evtetec.wdpro.ma.support.images.peptasia.di

import java.lang.annotation.Documented
import javax.inject.Qualifier

/*
 * Dependency Injection qualifiers
 * */
@Documented @Qualifier @Retention(AnnotationRetention.RUNTIME)
annotation class DefaultPeptasiaIconColor
