package app.dashboard.store

import app.facility.data.FacilityRepository
import app.geo.EntityTypeParser
import app.sync.Channel
import app.sync.DatabaseSyncManager
import app.sync.DocumentQuery
import app.sync.LiveQuery
import app.ui.list2.ObservableArrayList
import app.ui.list2.ObservableList
import auth2.PublisherDeserializer
import auth2.channelExpression
import com.couchbase.lite.ArrayExpression
import com.couchbase.lite.DataSource
import com.couchbase.lite.Expression
import com.couchbase.lite.Meta
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.evtetec.wdpro.facility.model.CategoryFilters
import com.evtetec.wdpro.facility.model.Facility
import com.evtetec.wdpro.facility.model.Facility.FacilityDataType
import com.evtetec.wdpro.facility.model.FacilityFacet

class CouchbaseFacilityRepository(
    private val database: DatabaseSyncManager,
    private val facilitiesChannel: Channel,
    private val categoryFiltersChannel: Channel,
) : FacilityRepository {

    /**
     * Runs a one-shot query for documents that pass both the facilities-channel expression and
     * additionalConditions. toList is called inside runCatching, so an exception while building or
     * reading the query gives an empty list instead of propagating.
     */
    private fun queryFacilities(additionalConditions: Expression): Iterable<Facility> =
        runCatching {
            val where = QueryBuilder.select(SelectResult.all())
                .from(DataSource.collection(database.getDatabase().defaultCollection))
                .where(channelExpression(database, facilitiesChannel).and(additionalConditions))
            DocumentQuery(where, deserializer = PublisherDeserializer(Facility::class.java)).toList()
        }.getOrElse { listOf() }

    /**
     * Live version of queryFacilities with the same filter. The refresh value passed to LiveQuery
     * is the sync manager's offline query update interval. If construction throws, callers get an
     * empty ObservableArrayList.
     */
    private fun observeFacilities(additionalConditions: Expression): ObservableList<Facility> =
        runCatching {
            val where = QueryBuilder.select(SelectResult.all())
                .from(DataSource.collection(database.getDatabase().defaultCollection))
                .where(channelExpression(database, facilitiesChannel).and(additionalConditions))
            LiveQuery(
                where,
                Facility::class.java,
                PublisherDeserializer(Facility::class.java),
                database.getOfflineQueryUpdateInterval().toLong()
            )
        }.getOrElse { ObservableArrayList() }

    /**
     * Matches documents whose facets array has at least one element whose facetId is among
     * facetIds and which also satisfies additionalFacetFilterExpression. The loop variable is
     * named facet, and DOC_ARRAY_FACET_ID_PROPERTY depends on that name.
     */
    private fun queryByFacetIds(facetIds: Array<out String>, additionalFacetFilterExpression: Expression): List<Facility> {
        val facetExpressions = facetIds.map(Expression::string)
        val facetCondition = ArrayExpression
            .any(ArrayExpression.variable("facet"))
            .`in`(Expression.property("facets"))
            .satisfies(DOC_ARRAY_FACET_ID_PROPERTY.`in`(*facetExpressions.toTypedArray()).and(additionalFacetFilterExpression))

        return queryFacilities(facetCondition).toList()
    }

    private fun queryByIds(ids: List<String>, includePois: Boolean): Iterable<Facility> {
        // Returning early means no IN clause is ever built with zero operands.
        if (ids.isEmpty()) {
            return listOf()
        }

        // documentIds are full document ids, compared against Meta.id. databaseIds keep the raw
        // ids, compared against the ancestorFacility property.
        val documentIds = ids.map { Expression.string(it.toDocumentId()) }
        val databaseIds = ids.map(Expression::string)

        val idCondition = Meta.id.`in`(*documentIds.toTypedArray())
        // With includePois false this branch is constant false, leaving only the id match.
        // Otherwise it adds point-of-interest documents whose ancestorFacility is one of the raw
        // ids.
        val poisCondition = if (!includePois) Expression.booleanValue(false) else {
            DOC_ANCESTOR_FACILITY
                .`in`(*databaseIds.toTypedArray())
                .and(DOC_FACILITY_TYPE.equalTo(Expression.string("point-of-interest")))
        }

        val condition = DOC_FACILITY_ID.isValued().and(idCondition.or(poisCondition))

        return queryFacilities(condition)
    }

    private fun queryByTypes(includePois: Boolean, vararg types: FacilityDataType): Iterable<Facility> {
        val typeExpressions = types.map { Expression.string(it.type) }
        val typeCondition = DOC_FACILITY_TYPE.`in`(*typeExpressions.toTypedArray())
        val poisCondition = if (!includePois) Expression.booleanValue(false) else {
            // Folding from false builds ancestorFacilityType = t1 OR ... OR tn, so with no types
            // the POI branch stays false.
            typeExpressions
                .fold(Expression.booleanValue(false) as Expression) { acc: Expression, it: Expression ->
                    acc.or(DOC_ANCESTOR_FACILITY_TYPE.equalTo(it))
                }
                .and(DOC_FACILITY_TYPE.equalTo(Expression.string("point-of-interest")))
                // filter out PhotoPass and Restroom facilities
                .and(Expression.not(DOC_FACILITY_SUBTYPE.isValued().and(DOC_FACILITY_SUBTYPE.`in`(Expression.string("PhotoPass"), Expression.string("Restroom")))))
        }

        // A document qualifies if it has an id property and either its own type is requested, or
        // it is a filtered POI under a requested ancestor type.
        val condition = DOC_FACILITY_ID.isValued().and(typeCondition.or(poisCondition))

        return queryFacilities(condition)
    }

    // Document ids have the form "<channel db name>.<entity type>.<id>"
    private fun String.toDocumentId() = "${database.getChannelDbName(facilitiesChannel)}.${EntityTypeParser.parseEntityType(this)}.${this}"

    override fun getFacilitiesByType(vararg types: FacilityDataType) =
        queryByTypes(false, *types).toList()

    /**
     * Loads every facility of the given type and keeps those whose subType is one of subtypes.
     * Passing no subtypes returns an empty list.
     */
    override fun getFacilitiesByTypeAndIds(type: FacilityDataType, vararg subtypes: String): List<Facility> {
        val properties = subtypes.toSet()
        return queryByTypes(false, type).filter { it.subType != null && properties.contains(it.subType) }.toList()
    }

    override fun getFacilityObservable(facilityId: String): ObservableList<Facility> {
        val docId = facilityId.toDocumentId()
        val idCondition = `Meta`.id.equalTo(Expression.string(docId))

        return observeFacilities(idCondition)
    }

    /**
     * Makes two passes over all hotels. The first collects resortActivityGrouping facet ids from
     * the hotels listed in resortIds; the second returns each hotel carrying any facet with one of
     * those ids. Example: if hotel A has grouping facet g1 and hotel B also has facet g1, asking
     * for [A] returns A and B. The second pass compares facetId only, not category.
     */
    override fun getFacilitiesByIds(resortIds: List<String>): List<Facility> {
        return queryByTypes(false, FacilityDataType.HOTELS).let { hotels ->
            val activityIds = hotels
                .filter { h -> resortIds.contains(h.id) }
                .flatMap { h -> h.facets ?: listOf() }
                .filter { it.category == "resortActivityGrouping" }
                .map { it.facetId }
                .toSet()

            hotels.filter { h -> h.facets?.any { f -> activityIds.any { a -> a == f.facetId } } ?: false }.toList()
        }
    }

    override fun getFacets(facilityId: String) = findWithId(facilityId)?.facets ?: listOf()

    /**
     * Groups facets by category, keeping the facility's facet order within each group. The HashMap
     * gives no key order, and an unknown facility yields an empty map.
     */
    override fun getFacetsByKey(facilityId: String): Map<String, List<FacilityFacet>> {
        val facets = getFacets(facilityId)
        val grouped = hashMapOf<String, MutableList<FacilityFacet>>()
        facets.forEach {
            if (!grouped.containsKey(it.category)) {
                grouped[it.category] = mutableListOf()
            }
            grouped[it.category]?.add(it)
        }
        return grouped
    }

    /**
     * A null id returns null without querying. Otherwise it returns the first match for the full
     * document id, or null when nothing matches or the query fails.
     */
    override fun findWithId(id: String?): Facility? {
        if (id == null) return null

        val docId = id.toDocumentId()
        val idCondition = `Meta`.id.equalTo(Expression.string(docId))

        return queryFacilities(idCondition).firstOrNull()
    }

    override fun getFacilitiesByIdsFiltered(ids: List<String>, includeAncestor: Boolean) =
        queryByIds(ids, includeAncestor).toList()

    /**
     * Returns facilities whose ancestorFacility equals ancestorId. A null or empty ancestorId
     * returns an empty list without querying.
     */
    override fun getFacilitiesByName(ancestorId: String?) = (
            if (ancestorId.isNullOrEmpty())
                listOf<Facility>()
            else {
                val condition = DOC_ANCESTOR_FACILITY.equalTo(Expression.string(ancestorId))
                queryFacilities(condition)
            }
        ).toList()

    /**
     * Passing a constant true filter makes the facet match depend only on facetId.
     */
    override fun getFacilitiesByNames(vararg facetIds: String) =
        queryByFacetIds(facetIds, Expression.booleanValue(true))

    /**
     * Includes point-of-interest documents under the given ids, unlike getFacilitiesByIdsFiltered
     * called with false.
     */
    override fun getFacilitiesByCategoryIds(ids: List<String>) = getFacilitiesByIdsFiltered(ids, true)

    /**
     * Looks up one CategoryFilters document by the id that scopeToChannel builds from category and
     * the category-filters channel, with no channel expression applied. Returns null when nothing
     * matches or anything throws.
     */
    override fun getCategoryFilters(category: String): CategoryFilters? = runCatching {
        val where = QueryBuilder.select(SelectResult.all())
            .from(DataSource.collection(database.getDatabase().defaultCollection))
            .where(`Meta`.id.equalTo(Expression.string(database.scopeToChannel(category, categoryFiltersChannel))))
        DocumentQuery(where, deserializer = PublisherDeserializer(CategoryFilters::class.java)).firstOrNull()
    }.getOrNull()

    companion object {
        private val FP_FACILITY_TYPES = arrayOf(FacilityDataType.ENTERTAINMENT)

        private val DOC_ANCESTOR_FACILITY_TYPE = Expression.property("ancestorFacilityType")
        private val DOC_FACILITY_ID = Expression.property("id")
        private val DOC_FACILITY_TYPE = Expression.property("type")
        private val DOC_FACILITY_NAME = Expression.property("name")
        private val DOC_FACILITY_SUBTYPE = Expression.property("subType")
        private val DOC_ANCESTOR_FACILITY = Expression.property("ancestorFacility")
        private val DOC_DESCRIPTION_FACILITY = Expression.property("description")

        // Refers to the facet variable bound in the ANY clause of queryByFacetIds. Renaming that
        // variable means changing this path too.
        private val DOC_ARRAY_FACET_ID_PROPERTY = ArrayExpression.variable("facet.facetId")
        private val DOC_ARRAY_FACET_CATEGORY = ArrayExpression.variable("facet.group")
    }
}
