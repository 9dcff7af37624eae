/*
 * Data consumer that ignores every header DTO, for calls that require one.
 */
package app.dashboard2

import com.evtetec.wdpro.facility.dto.ThemeableHeaderDataDTO

val NoOpDataConsumer = { _: ThemeableHeaderDataDTO? -> }
