/*
 * Parses the facility delta response as a stream and writes it to the local store while reading.
 * decode walks the top-level object key by key: "added" and "updated" go to handleFacilityUpdate,
 * "removed" IDs are deleted in one DAO call, "facetGroups" goes to handleFacetGroups, and other
 * keys are skipped. Facet order is rebuilt afterwards, and an optional ReportWriter gets a text
 * log of each step.
 */
package com.evtetec.wdpro.facility.business;

import app.tracking.CrashHelper;
import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.facility.dao.FacilityUpdateDAO;
import com.evtetec.wdpro.facility.dto.FacetGroupWrapperDTO;
import com.evtetec.wdpro.facility.dto.FacilityDTO;
import com.evtetec.wdpro.httpclient.Decoder;
import com.google.common.base.CharMatcher;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.io.Closeables;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * The decoder for processing the facility delta contents.
 */
public class FacilityDeltaDecoder implements Decoder {

    private FacilityUpdateDAO dao;

    /**
     * May be null, in which case report lines are dropped.
     */
    private ReportWriter syncReportWriter;

    private CrashHelper crashHelper;

    @Inject
    public FacilityDeltaDecoder(FacilityUpdateDAO dao, ReportWriter syncReportWriter, CrashHelper crashHelper) {
        this.dao = Preconditions.checkNotNull(dao);
        this.syncReportWriter = syncReportWriter;
        this.crashHelper = Preconditions.checkNotNull(crashHelper);
    }

    /**
     * Null-safe report output; the delete line and the top-level parse-error line repeat this
     * check inline.
     */
    private void writeReport(String string) {
        if(syncReportWriter != null) {
            syncReportWriter.writeLine(string);
        }
    }

    @Override
    public Object decode(InputStream responseStream, Type type) throws IOException {
        writeReport("-----------------------------------------------------------");
        writeReport("process facilities response (parse and insert/update/delete)");
        writeReport("------------------------------------------------------------");

        long startTime = System.currentTimeMillis();

        try {
            JsonReader reader = new JsonReader(new InputStreamReader(responseStream, "UTF-8"));
            GsonBuilder gsonBuilder = new GsonBuilder();
            // Every String Gson reads here, including removed IDs, has its control characters
            // stripped, and facility types map through DataFacilityType.get.
            gsonBuilder.registerTypeAdapter(FacilityDTO.DataFacilityType.class, new EntityTypeEnumAdapter());
            gsonBuilder.registerTypeAdapter(String.class, new NonControlCharacterStringAdapter());
            Gson gson = gsonBuilder.create();

            // read the response stream
            DLog.d("Starting DB insertion");
            // Counts stay 0 for absent keys, and a repeated key overwrites its earlier count.
            int added = 0, updated = 0, deleted = 0;
            // Shared by both the added and updated sections; handleFacilityUpdate empties it after
            // each insert, so nothing carries over between them.
            List<FacilityDTO> facilitiesToAddOrUpdate = Lists.newArrayList();

            reader.beginObject();

            // Sections are applied in the order their keys appear in the JSON.
            while (reader.hasNext()) {
                String label = reader.nextName();
                if ("added".equals(label)) {
                    added = handleFacilityUpdate(gson, reader, facilitiesToAddOrUpdate);
                } else if ("updated".equals(label)) {
                    updated = handleFacilityUpdate(gson, reader, facilitiesToAddOrUpdate);
                } else if ("removed".equals(label)) {
                    Type type1 = new TypeToken<List<String>>() {
                    }.getType();
                    List<String> toRemove = GsonInstrumentation.fromJson(gson, reader,type1);
                    deleted = toRemove.size();
                    if (deleted > 0) {
                        dao.deleteFacilities(toRemove);
                        if (syncReportWriter != null) {
                            syncReportWriter.writeLine("Deleted facilities: " + Arrays.toString(toRemove.toArray()));
                        }
                    }
                } else if ("facetGroups".equals(label)) {
                    handleFacetGroups(gson, reader);
                } else {
                    // skipValue skips nested arrays and objects whole, so unknown keys never break
                    // parsing.
                    reader.skipValue();
                }
            }

            // Only a fully read object gets here, so a syntax error in any section skips the facet
            // reorder and the summary.
            reader.endObject();

            // reorder the facets based on the new ones coming in from services
            dao.reOrderFacets();

            DLog.i("FacilitySync DECODE Operation completed successfully with execution time %s", (System.currentTimeMillis() - startTime));

            writeReport("---------------------------------");
            writeReport("COMPLETED");
            writeReport("inserted:" + added);
            writeReport("updated:" + updated);
            writeReport("deleted :" + deleted);
            writeReport("---------------------------------");

        } catch (JsonSyntaxException e) {
            // A malformed response is logged and reported, not rethrown: rows written before the
            // bad entry stay, and decode returns normally. Other IOExceptions propagate to the
            // caller.
            DLog.e(e, "Parsing facilities.");
            crashHelper.logHandledException(e);
            if (syncReportWriter != null) syncReportWriter.writeLine("Parse ERROR:" + e.getMessage());
        } finally {
            // The true flag makes Closeables swallow an IOException from close, so it cannot
            // replace the outcome above.
            Closeables.close(responseStream, true);
        }

        // Always null, because results go to the database and the caller asks for a Void response.
        return null;
    }


    /* parse facilities and insert them into the database */
    private int handleFacilityUpdate(Gson gson, JsonReader reader, List<FacilityDTO> facilitiesToAddOrUpdate) throws IOException {
        // Returns how many facilities were parsed and handed to the DAO. On a syntax error the
        // error is logged and then rethrown to the caller.
        int counter = 0;
        try {
            // A section value that is not an array makes beginArray throw IllegalStateException,
            // which passes through decode uncaught.
            reader.beginArray();

            while (reader.hasNext()) {
                FacilityDTO fDto = GsonInstrumentation.fromJson(gson,reader, FacilityDTO.class);
                facilitiesToAddOrUpdate.add(fDto);
                counter++;
                writeReport("Parsed: " + fDto.getId());
                // After the add the list always holds one element, so each facility is inserted by
                // its own DAO call; a three-entry array makes three calls.
                if (facilitiesToAddOrUpdate.size() >= 1) {
                    dao.insertFacilities(facilitiesToAddOrUpdate);
                    facilitiesToAddOrUpdate.clear();
                }
            }

            reader.endArray();

        } catch (JsonSyntaxException e) {
            crashHelper.logHandledException(e);
            writeReport("Parse ERROR exception:" + e.getMessage());
            // Rethrown so decode stops reading; decode's handler then logs the same exception to
            // the crash helper a second time.
            throw e;
        }
        return counter;
    }

    /* This node will have facetGroup order values. */
    private void handleFacetGroups(Gson gson, JsonReader reader) throws IOException {
        try {
            // Keys are ignored; each value is a wrapper listing facility types and the facet
            // groups they share.
            reader.beginObject();
            while (reader.hasNext()) {
                reader.nextName();
                FacetGroupWrapperDTO facetGroupWrapper = GsonInstrumentation.fromJson(gson, reader,FacetGroupWrapperDTO.class);
                // The same group list is written once per type, so a wrapper naming two types
                // makes two DAO writes.
                for (String facilityType : facetGroupWrapper.getTypes()) {
                    writeReport("Processing facet groups for facility type: "+facilityType);
                    dao.insertOrUpdateFacetGroupsForFacilityType(facetGroupWrapper.getFacetGroups(), facilityType);
                }
            }
            reader.endObject();
        }  catch (JsonSyntaxException e) {
            crashHelper.logHandledException(e);
            writeReport("Parse ERROR exception:" + e.getMessage());
            throw e;
        }
    }


    /**
     * Registered for String, so it runs on every string field. Java ISO control characters are
     * removed, so a name containing a line break comes back with the two parts joined.
     */
    static class NonControlCharacterStringAdapter implements JsonDeserializer<String> {
        @Override
        public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            if (json == null) {
                DLog.e("type is missing");
                throw new JsonParseException("json is null");
            }
            return CharMatcher.javaIsoControl().removeFrom(json.getAsString());
        }
    }

    static class EntityTypeEnumAdapter implements JsonDeserializer<FacilityDTO.DataFacilityType> {
        @Override
        public FacilityDTO.DataFacilityType deserialize(JsonElement json, Type classOfT, JsonDeserializationContext context) {
            // Rejects a null element instead of passing null to DataFacilityType.get.
            if (json == null) {
                throw new JsonParseException("json is null");
            }
            return FacilityDTO.DataFacilityType.get(json.getAsString());
        }
    }

}
