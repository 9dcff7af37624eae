/*
 * A tiered DashboardDTO store built on the given public DAO, with null for its other two
 * arguments.
 */
package app.dashboard.store

import com.evtetec.wdpro.facility.dto.DashboardDTO

class DashboardDtoDao(publicDao: PublicDocumentDao<DashboardDTO>) :
    TieredDocumentDao<DashboardDTO>(publicDao, null, null)
