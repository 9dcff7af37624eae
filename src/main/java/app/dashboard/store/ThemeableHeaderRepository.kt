/*
 * Binds the public, semi-private and private document DAOs to ThemeableHeaderDataDTO and adds
 * nothing beyond TieredDocumentDao.
 */
package app.dashboard.store

import com.evtetec.wdpro.facility.dto.ThemeableHeaderDataDTO

class ThemeableHeaderRepository(publicDao: PublicDocumentDao<ThemeableHeaderDataDTO>,
                                semiPrivateDao: SemiPrivateDocumentDao<ThemeableHeaderDataDTO>,
                                privateDao: PrivateDocumentDao<ThemeableHeaderDataDTO>) : TieredDocumentDao<ThemeableHeaderDataDTO>(publicDao, semiPrivateDao, privateDao)
