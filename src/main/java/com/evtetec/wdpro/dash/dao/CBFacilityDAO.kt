/*
 * Answers the FacilityRepository lookups by running Couchbase Lite queries against one database.
 * Each facility lookup builds a condition Expression and hands it to executeFacilityQuery, which
 * adds the facilities channel predicate, selects whole documents and deserializes them into
 * Facility objects. Lookups by id first turn the facility id into a document id made from the
 * channel name, the type read from the id, and the id. Category filter documents are fetched
 * separately, by a document id derived from the category filters channel.
 */
package com.evtetec.wdpro.dash.dao

import com.couchbase.lite.ArrayExpression
import com.couchbase.lite.DataSource
import com.couchbase.lite.Expression
import com.couchbase.lite.Meta
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.evtetec.wdpro.dash.couchbase.CBList
import com.evtetec.wdpro.dash.couchbase.CouchBaseChannel
import com.evtetec.wdpro.dash.couchbase.Database
import com.evtetec.wdpro.dash.util.SelectAllDeserializer
import com.evtetec.wdpro.dash.util.getChannelPredicate
import com.evtetec.wdpro.facility.model.CategoryFilters
import com.evtetec.wdpro.facility.model.Facility
import com.evtetec.wdpro.facility.model.FacilityFacet
import com.evtetec.wdpro.facility.repository.FacilityRepository
import com.evtetec.wdpro.facility.util.FacilityUtils
import com.google.common.collect.Lists

/**
 * Facility queries are limited to facilitiesChannel, while only the category filters lookup uses
 * categoryFiltersChannel.
 */
class CBFacilityDAO(
    private val database: Database, private val facilitiesChannel: CouchBaseChannel,
    private val categoryFiltersChannel: CouchBaseChannel
) : FacilityRepository {

    /**
     * {@inheritDoc}
     */
    override fun findWithType(vararg types: Facility.FacilityDataType): List<Facility> {
        // POIs are not included here because includePois is false.
        return findWithTypeIterable(false, *types).toList()
    }

    /**
     * {@inheritDoc}
     */
    override fun findRelatedFacilities(ancestorId: String?): List<Facility> {

        // A null or empty ancestor id returns an empty list without running a query.
        return if(ancestorId.isNullOrEmpty()) {
            listOf()
        } else {
            val condition = DOC_ANCESTOR_FACILITY.equalTo(Expression.string(ancestorId))
            executeFacilityQuery(condition).toList()
        }

    }

    /**
     * {@inheritDoc}
     */
    override fun findWithId(id: String): Facility? {
        // The document id is derived from the facility id, so this matches the document's meta id,
        // not its id property.
        val condition = Meta.id.equalTo(Expression.string(getDocumentIdForFacilityId(id)))
        return executeFacilityQuery(condition).firstOrNull()
    }

    /**
     * {@inheritDoc}
     */
    override fun findWithIdList(ids: List<String>, includeAncestor: Boolean): List<Facility> {
        // The includeAncestor flag becomes includePois, which adds point-of-interest documents
        // whose ancestorFacility is one of the ids.
        return findWithIdListIterable(ids, includeAncestor).toList()
    }

    /**
     * {@inheritDoc}
     */
    override fun findWithIdList(ids: List<String>): List<Facility> {
        return findWithIdList(ids, true)
    }

    /**
     * {@inheritDoc}
     */
    override fun findFacetsByFacilityId(facilityId: String): List<FacilityFacet> {
        // Returns an empty list both when no facility matches and when the matching facility has
        // null facets.
        return findWithId(facilityId)?.run { facets } ?: listOf()
    }

    /**
     * {@inheritDoc}
     */
    override fun findFacilitiesWithFacetId(vararg facetIds: String): List<Facility> {
        return findFacilitiesFromFacets(facetIds)
    }

    /**
     * {@inheritDoc}
     */
    override fun getCategoryFiltersDocumentByCategory(category: String): CategoryFilters? {
        // Unlike the facility queries, this one adds no channel predicate and matches only the
        // meta id built by getDocumentMetaId.
        return QueryBuilder.select(SelectResult.all())
            .from(DataSource.database(database.database))
            .where(
                Meta.id.equalTo(
                    Expression.string(
                        database.getDocumentMetaId(category, categoryFiltersChannel)
                    )
                )
            )
            .run { CBList(this, deserializer = SelectAllDeserializer(CategoryFilters::class.java)) }
            .firstOrNull()
    }

    /**
     * {@inheritDoc}
     */
    override fun findWithTypeAndSubtypes(type: Facility.FacilityDataType, vararg subtypes: String): List<Facility> {
        // Subtype matching happens in memory after the type query, and facilities with a null
        // subType are always dropped.
        val list = Lists.newArrayList(*subtypes)
        return findWithTypeIterable(false, type).filter {
            it.subType != null && list.contains(it.subType)
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun findResortsInSameGroup(resortIds: List<String>): List<Facility> {
        // The hotel list is materialized once and scanned twice, first to collect groups and then
        // to filter.
        val resorts = findWithTypeIterable(false, Facility.FacilityDataType.HOTELS)
        val resortGroups = HashSet<String>()

        //Get distinct resort groups
        for (r in resorts) {
            val facets = r.facets
            if (resortIds.contains(r.id) && facets != null) {
                for (f in facets) {
                    // Groups are collected only from facets in the resortActivityGrouping category
                    // of the requested resorts.
                    if ("resortActivityGrouping" == f.category) {
                        resortGroups.add(f.urlFriendlyId)
                    }
                }
            }
        }

        //Get all resorts in those groups
        return resorts.filter {
            val facets = it.facets
            // Matching here compares urlFriendlyId with any facet, whatever its category. For
            // example, if requested resort A has a resortActivityGrouping facet g1 and resort B
            // has any facet whose urlFriendlyId is g1, both A and B are returned.
            facets != null && resortGroups.any { rg -> facets.any { f -> rg == f.urlFriendlyId } }
        }
    }

    /**
     * Performs a query to search for Facilities whose type matches the facilityTypesParam.</br>
     * The query will also search for PoIs with the same {@link Facility.FacilityDataType} if {@link includePois} is set to true.
     *
     * @param facilityTypesParam    Different types to filter
     * @param includePois           If PoIs should be included in the results if their ancestorType is the same as the Facility type
     * @return CBList               With the Facility search query results
     */
    private fun findWithTypeIterable(includePois: Boolean, vararg facilityTypesParam: Facility.FacilityDataType): Iterable<Facility> {

        val facilityTypeSearchParam =
            facilityTypesParam.map { Expression.string(it.type) }

        var condition = DOC_FACILITY_TYPE.`in`(*facilityTypeSearchParam.toTypedArray())

        if (includePois) {
            // The fold starts from false and ORs in one ancestorFacilityType test per type, so an
            // empty type list never lets the POI branch match.
            val poiCondition =
                facilityTypeSearchParam.fold(Expression.booleanValue(false)) { acc: Expression, t: Expression ->
                    acc.or(DOC_ANCESTOR_FACILITY_TYPE.equalTo(t))
                }

            // A POI is added only when it has point-of-interest type and a matching ancestor type,
            // and when it does not have a subType equal to PhotoPass or Restroom; a POI without a
            // subType passes.
            condition = condition.or(
                poiCondition.and(DOC_FACILITY_TYPE.equalTo(Expression.string(POINT_OF_INTEREST)))
                    .and(
                        Expression.not(
                            DOC_FACILITY_SUBTYPE.notNullOrMissing()
                                .and(
                                    DOC_FACILITY_SUBTYPE.`in`(
                                        Expression.string(PHOTOPASS_SUBTYPE),
                                        Expression.string(RESTROOM_SUBTYPE)
                                    )
                                )
                        )
                    )
            )
        }

        // Every result must also have an id property, whichever branch matched.
        condition = DOC_FACILITY_ID.notNullOrMissing().and(condition)

        return executeFacilityQuery(condition)
    }

    private fun findWithIdListIterable(ids: List<String>, includePois: Boolean): Iterable<Facility> {

        // Returning early avoids building an IN expression with no values.
        if (ids.isEmpty()) return listOf()

        // Document ids are matched against Meta.id, and the raw ids against ancestorFacility, so
        // both forms are needed.
        val documentIds = ids.map { Expression.string(getDocumentIdForFacilityId(it)) }
        val dataIds = ids.map { Expression.string(it) }

        var condition = Meta.id.`in`(*documentIds.toTypedArray())

        if (includePois) {
            condition = condition.or(
                DOC_ANCESTOR_FACILITY.`in`(*dataIds.toTypedArray())
                    .and(
                        DOC_FACILITY_TYPE.equalTo(
                            Expression.string(POINT_OF_INTEREST)
                        )
                    )
            )
        }

        condition = DOC_FACILITY_ID.notNullOrMissing().and(condition)

        return executeFacilityQuery(condition)

    }

    /**
     * The channel predicate is ANDed in front of every caller's condition, so no facility query
     * reaches documents outside facilitiesChannel. Calling toList copies the CBList results into a
     * list before returning.
     */
    private fun executeFacilityQuery(additionalConditions: Expression): Iterable<Facility> {
        return QueryBuilder.select(SelectResult.all())
            .from(DataSource.database(database.database))
            .where(database.getChannelPredicate(facilitiesChannel).and(additionalConditions))
            .run { CBList(this, deserializer = SelectAllDeserializer(Facility::class.java)) }
            .toList()
    }

    private fun findFacilitiesFromFacets(
        facetIds: Array<out String>,
        additionalFacetFilterExpression: Expression = Expression.booleanValue(true)
    ): List<Facility> {

        val facetIdSearchParam = facetIds.map { Expression.string(it) }

        // Matches documents in which at least one element of the facets array, bound as the
        // variable facet, has a facetId among the given ids. The extra expression defaults to
        // true, so it narrows the match only when a caller passes one.
        val searchCondition = ArrayExpression.any(ArrayExpression.variable("facet"))
            .`in`(Expression.property("facets"))
            .satisfies(
                DOC_ARRAY_FACET_ID_PROPERTY.`in`(*facetIdSearchParam.toTypedArray())
                    .and(additionalFacetFilterExpression)
            )

        return executeFacilityQuery(searchCondition).toList()
    }

    /**
     * For example, channel name N, type T read from the id, and id X give the document id N.T.X.
     */
    private fun getDocumentIdForFacilityId(id: String): String{
        return database.getNameForChannel(facilitiesChannel) + "." + FacilityUtils.getTypeFromId(id) + "." + id
    }

    companion object {

        private const val POINT_OF_INTEREST = "point-of-interest"
        private const val PHOTOPASS_SUBTYPE = "PhotoPass"
        private const val RESTROOM_SUBTYPE = "Restroom"

        private val DOC_ANCESTOR_FACILITY_TYPE = Expression.property("ancestorFacilityType")
        private val FP_FACILITY_TYPES = arrayOf(Facility.FacilityDataType.ENTERTAINMENT)

        private val DOC_FACILITY_ID = Expression.property("id")
        private val DOC_FACILITY_TYPE = Expression.property("type")
        private val DOC_FACILITY_NAME = Expression.property("name")
        private val DOC_FACILITY_SUBTYPE = Expression.property("subType")
        private val DOC_ANCESTOR_FACILITY = Expression.property("ancestorFacility")

        private val DOC_DESCRIPTION_FACILITY = Expression.property("description")

        /**
         * This refers to the facet variable bound by ArrayExpression.any in
         * findFacilitiesFromFacets, so it is only meaningful inside that satisfies clause.
         */
        private val DOC_ARRAY_FACET_ID_PROPERTY = ArrayExpression.variable("facet.facetId")
        private val DOC_ARRAY_FACET_CATEGORY = ArrayExpression.variable("facet.group")

    }
}
