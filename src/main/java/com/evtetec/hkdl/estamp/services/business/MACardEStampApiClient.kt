/*
 * Parses a member e-stamp JSON response into an EStamp. getEStampList reads the member's name
 * fields and its dirty flag. It then reads schemes in one of two shapes chosen by
 * Constants.STAGE_GATE_TEST: a flat array, or an object holding inactive and active arrays.
 * getSchemes builds each Scheme from myStampBook, static (through getStatics), computed (through
 * getComputed), stampTypes and optional scalar fields. Any scheme whose static statusCode contains
 * "500" is dropped, and memberships are converted by ProfileDataHelper.getMembershipList2.
 */
package com.evtetec.hkdl.estamp.services.business

import com.evtetec.hkdl.estamp.services.model.estamp.AStatic
import com.evtetec.hkdl.estamp.services.model.estamp.Computed
import com.evtetec.hkdl.estamp.services.model.estamp.EStamp
import com.evtetec.hkdl.estamp.services.model.estamp.LatestRewardStatus
import com.evtetec.hkdl.estamp.services.model.estamp.Scheme
import com.evtetec.hkdl.estamp.services.model.estamp.StampType
import com.evtetec.hkdl.estamp.services.model.estamp.Tile
import com.evtetec.hkdl.estamp.services.utils.Constants
import com.evtetec.hkdl.estamp.services.utils.EStampCommonUtils
import com.evtetec.hkdlprofile.apiHelper.ProfileDataHelper
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.IOException

@Instrumented
class MACardEStampApiClient {
    val TAG = MACardEStampApiClient::class.simpleName

    /**
     * myStampBook, static and computed must all be present, and static and computed must be
     * objects, since asJsonObject throws for other element types.
     */
    @Throws(IOException::class)
    private fun getSchemes(data: JsonObject): Scheme {
        val mySchemesForProfile = Scheme()

        val myStampBook = data.get("myStampBook")
        // When myStampBook is JSON null the last-updated time stays unset. Otherwise its updatedOn
        // value is read as a string.
        if (!myStampBook.isJsonNull) {

            val element1 = myStampBook.asJsonObject["updatedOn"]
            mySchemesForProfile.setLastUpdatedTime(element1.asString)

        }

        val element = data["static"]
        val dataX = element.asJsonObject
        mySchemesForProfile.setaStatic(getStatics(dataX))

        val elementX = data["computed"]
        val dataY = elementX.asJsonObject
        mySchemesForProfile.setComputed(getComputed(dataY))

        val stampTypesArrayList = ArrayList<StampType>()

        // When stampTypes is present it must be an array of objects that each have name and id;
        // each object becomes one StampType, kept in array order. Without the key an empty list is
        // still set.
        if (data.get("stampTypes") != null) {
            val elementStampTypes = data.get("stampTypes")
            val objStampTypes = elementStampTypes.asJsonArray
            for (j in objStampTypes) {
                val objStampTypesChild = j.asJsonObject
                val stampType = StampType()
                var elementStampTypesChild = objStampTypesChild.get("name")
                stampType.setName(elementStampTypesChild.asString)
                elementStampTypesChild = objStampTypesChild.get("id")
                stampType.setId(elementStampTypesChild.asString)
                stampTypesArrayList.add(stampType)
            }
        }
        mySchemesForProfile.setStampTypesArrayList(stampTypesArrayList)


        // These optional fields are copied only when present and not JSON null. hasStampbook is
        // read as a boolean and the rest as strings, where Gson's asString turns a number like 5
        // into "5".
        if (data.get("hasStampbook") != null && !data.get("hasStampbook").isJsonNull) {
            val elementXXXX = data.get("hasStampbook")
            val hasStampbook = elementXXXX.asBoolean
            mySchemesForProfile.setHasStampbook(hasStampbook)
        }


        if (data.get("schemeStyle") != null && !data.get("schemeStyle").isJsonNull) {
            val elementXXX = data.get("schemeStyle")
            val schemeStyles = elementXXX.asString
            mySchemesForProfile.setSchemeStyles(schemeStyles)
        }

        if (data.get("schemeEndDateTime") != null && !data.get("schemeEndDateTime").isJsonNull) {
            val elementXX = data.get("schemeEndDateTime")
            val schemeEndDateTime = elementXX.asString
            mySchemesForProfile.setSchemeEndDateTime(schemeEndDateTime)
        }

        if (data.get("schemeStartDateTime") != null && !data.get("schemeStartDateTime").isJsonNull) {
            val elementXX = data.get("schemeStartDateTime")
            val schemeStartDateTime = elementXX.asString
            mySchemesForProfile.setSchemeStartDateTime(schemeStartDateTime)
        }


        if (data.get("redemptionEndDateTime") != null && !data.get("redemptionEndDateTime").isJsonNull) {
            val elementRedemptionEndDateTime = data.get("redemptionEndDateTime")
            val redemptionEndDateTime = elementRedemptionEndDateTime.asString
            mySchemesForProfile.setRedemptionEndDateTime(redemptionEndDateTime)
        }

        if (data.get("redemptionStartDateTime") != null && !data.get("redemptionStartDateTime").isJsonNull) {
            val elementRedemptionEndDateTime = data.get("redemptionStartDateTime")
            val redemptionStartDateTime = elementRedemptionEndDateTime.asString
            mySchemesForProfile.setRedemptionStartDateTime(redemptionStartDateTime)
        }

        if (data.get("name") != null && !data.get("name").isJsonNull) {
            val elementXX = data.get("name")
            val name = elementXX.asString
            mySchemesForProfile.setName(name)
        }

        if (data.get("id") != null && !data.get("id").isJsonNull) {
            val elementId = data.get("id")
            val idStr = elementId.asString
            mySchemesForProfile.setId(idStr)
        }

        printAndroid("mySchemesForProfile.toString(): " + mySchemesForProfile.toString())

        return mySchemesForProfile

    }

    /**
     * Unlike getSchemes, this checks only that a key is present, not that it is non-null.
     */
    private fun getStatics(data: JsonObject): AStatic {
        val staticForProfile = AStatic()
        // statusCode goes through asString, so it carries no quotes, and getEStampList later tests
        // it for "500".
        if (data.get("statusCode") != null) {
            val elementX = data.get("statusCode")
            val statusCode = elementX.asString
            staticForProfile.setStatusCode(statusCode)
        }
        if (data.get("name") != null) {
            // Values are turned to text with toString and then stripped of double quotes, so a
            // JSON string "abc" is stored as abc and a JSON null is stored as the text null.
            val elementXX = data.get("name").toString()
            staticForProfile.setName(elementXX.replace("\"", ""))
        }

        // JSON keys are case sensitive, so only a key spelled Description with a capital D is
        // matched here.
        if (data.get("Description") != null) {
            val elementX = data.get("Description").toString()
            staticForProfile.setDescription(elementX.replace("\"", ""))
        }
        if (data.get("keyVisual1x") != null) {
            val elementXXX = data.get("keyVisual1x").toString()
            staticForProfile.setKeyVisual1x(elementXXX.replace("\"", ""))
        }
        if (data.get("keyVisual2x") != null) {
            val elementXX = data.get("keyVisual2x").toString()
            staticForProfile.setKeyVisual2x(elementXX.replace("\"", ""))
        }
        if (data.get("keyVisual3x") != null) {
            val elementXXX = data.get("keyVisual3x").toString()
            staticForProfile.setKeyVisual3x(elementXXX.replace("\"", ""))
        }

        if (data.get("listVisual1x") != null) {
            val elementX = data.get("listVisual1x").toString()
            staticForProfile.setListVisual1x(elementX.replace("\"", ""))
        }

        if (data.get("listVisual2x") != null) {
            val elementXX = data.get("listVisual2x").toString()
            staticForProfile.setListVisual2x(elementXX.replace("\"", ""))
        }

        if (data.get("listVisual3x") != null) {
            val elementXXX = data.get("listVisual3x").toString()
            staticForProfile.setListVisual3x(elementXXX.replace("\"", ""))
        }

        if (data.get("termAndCondUrl") != null) {
            val elementX = data.get("termAndCondUrl").toString()
            staticForProfile.setTermAndCondUrl(elementX.replace("\"", ""))
        }
        if (data.get("howToPlayUrl") != null) {
            val elementX = data.get("howToPlayUrl").toString()
            staticForProfile.setHowToPlayUrl(elementX.replace("\"", ""))
        }
        if (data.get("schemeRef") != null) {
            val elementX = data.get("schemeRef").toString()
            staticForProfile.setSchemeRef(elementX.replace("\"", ""))
        }

        // The whole static object is handed to EStampCommonUtils.getMileStoneListFromRawData, not
        // just one field of it.
        staticForProfile.setMilestonesList(EStampCommonUtils.getMileStoneListFromRawData(data))

        return staticForProfile
    }

    private fun printAndroid(string: String) {
        println(string)
    }

    /**
     * accumulated and tiles must both be present, because isJsonObject and isJsonArray are called
     * on the looked-up values directly.
     */
    @Throws(IOException::class)
    fun getComputed(data: JsonObject): Computed {
        val compForProfile = Computed()


        // Holds at most one map, made of accumulated's top-level values as strings, JSON nulls
        // left out. The accumulated key must exist.
        val accumulatedListMap = ArrayList<Map<String, String>>()

        val elementACC = data["accumulated"]
        if (elementACC.isJsonObject) {
            val localStaticMap = mutableMapOf<String, String>()
            val jsonObject = elementACC.getAsJsonObject()
            val map = ObjectMapper().readValue(jsonObject.toString(), MutableMap::class.java) as Map<String, Any?>
            for ((key, value1) in map) {
                if (value1 != null) localStaticMap.put(key, value1.toString())
            }
            accumulatedListMap.add(localStaticMap)
        }
        compForProfile.setAccumulatedListMap(accumulatedListMap)



        val tileArray = ArrayList<Tile>()
        compForProfile.setTileArrayList(tileArray)

        val elementTiles = data.get("tiles")
        // When tiles is not an array, the tile list stays empty.
        if (elementTiles.isJsonArray) {
            val objTiles = data.get("tiles").asJsonArray
            for (c in objTiles) {
                val objTilesChild = c.asJsonObject
                val myTile = Tile()
                // Every tile needs stampTypeId and collected, with collected read as a boolean,
                // and these two are set before the milestone is looked at.
                var elementTilesChild = objTilesChild.get("stampTypeId")
                myTile.setStampTypeId(elementTilesChild.asString)

                elementTilesChild = objTilesChild.get("collected")
                myTile.setCollected(elementTilesChild.asBoolean)

                val milestoneElement = objTilesChild.get("milestone")

                // milestone must be present. When it is JSON null the tile keeps only stampTypeId
                // and collected.
                if (!milestoneElement.isJsonNull) {
                    // Any RuntimeException here is printed and swallowed, for example when
                    // milestone is not an object or latestRewardStatus is missing. Fields set
                    // before the failure stay on the tile, and the tile is still added.
                    try {
                        val objTilesChild_ = objTilesChild.get("milestone").asJsonObject
                        if (!objTilesChild_["latestRewardStatus"].isJsonNull) {
                            // latestRewardStatus is serialized back to JSON text and deserialized
                            // into LatestRewardStatus by a new Gson, through New Relic's
                            // GsonInstrumentation wrapper.
                            myTile.setLatestRewardStatus(
                                GsonInstrumentation.fromJson(
                                    Gson(),
                                    objTilesChild_["latestRewardStatus"].toString(),
                                    LatestRewardStatus::class.java
                                )
                            )
                        }
                        // name, maxQuantity, rewardType and id are each copied only when their key
                        // exists, and maxQuantity is stored as a string.
                        if (objTilesChild_["name"] != null) {
                            elementTilesChild = objTilesChild_["name"]
                            myTile.setName(elementTilesChild.asString)
                        }
                        if (objTilesChild_["maxQuantity"] != null) {
                            elementTilesChild = objTilesChild_["maxQuantity"]
                            myTile.setMaxQuantity(elementTilesChild.asString)
                        }
                        if (objTilesChild_["rewardType"] != null) {
                            elementTilesChild = objTilesChild_["rewardType"]
                            myTile.setRewardType(elementTilesChild.asString)
                        }
                        if (objTilesChild_["id"] != null) {
                            elementTilesChild = objTilesChild_["id"]
                            myTile.setId(elementTilesChild.asString)
                        }
                    } catch (e: RuntimeException) {
                        e.printStackTrace()
                    }

                }
                tileArray.add(myTile)
            }
        }
        return compForProfile
    }


    @Throws(IOException::class)
    fun getEStampList(json: String): EStamp {
        val eStamp: EStamp = EStamp()
        val parser = JsonParser()
        val jsonObject = parser.parse(json)
        val memberDataElement = jsonObject.asJsonObject.get("data")
        if (memberDataElement != null && memberDataElement.isJsonObject) {
            val objMemberData = memberDataElement.asJsonObject
            if (objMemberData.get("firstName") != null) {
                // These values are taken with toString and not asString, so a JSON string "A" is
                // stored with its quote characters, as "A" including the quotes, unlike the
                // stripped values in getStatics.
                eStamp.setFirstName(objMemberData.get("firstName").toString())
            }
            if (objMemberData.get("lastName") != null) {
                eStamp.setLastName(objMemberData.get("lastName").toString())
            }
            if (objMemberData.get("dirty") != null) {
                eStamp.setDirty(objMemberData.get("dirty").toString())
            }

            val schemesElement = objMemberData["schemes"]
            // With the flag off, schemes is read as a flat array, and a schemes value that is not
            // an array yields an empty list.
            if (!Constants.STAGE_GATE_TEST &&
                schemesElement !=null) {

                val localSchemesList = ArrayList<Scheme>()

                if (schemesElement.isJsonArray) {
                    val xx = schemesElement.asJsonArray
                    for (j in xx) {
                        val yy = j.asJsonObject
                        val scheme = getSchemes(yy)
                        var aStatic: AStatic
                        aStatic = scheme.getaStatic()
                        val statusCode: String = aStatic.statusCode
                        // This is a substring test, so a statusCode of 500 or 4500 drops the
                        // scheme while 200 keeps it.
                        if (!statusCode.contains("500")) {
                            localSchemesList.add(scheme)
                        }

                    }
                }
                eStamp.setSchemeArrayList(localSchemesList)
            }

            // With the flag on, schemes must be an object. Its optional inactive and active arrays
            // are filtered the same way and stored as separate lists, and setSchemeArrayList is
            // not called.
            if (Constants.STAGE_GATE_TEST &&
                schemesElement !=null &&
                schemesElement.isJsonObject) {
                val inactiveSchemesElement = schemesElement.asJsonObject["inactive"]
                if (inactiveSchemesElement != null) {
                    val localSchemesList = ArrayList<Scheme>()
                    if (inactiveSchemesElement.isJsonArray) {
                        val xx = inactiveSchemesElement.asJsonArray
                        for (j in xx) {
                            val yy = j.asJsonObject
                            val scheme = getSchemes(yy)
                            var aStatic: AStatic
                            aStatic = scheme.getaStatic()
                            val statusCode: String = aStatic.statusCode
                            if (!statusCode.contains("500")) {
                                localSchemesList.add(scheme)
                            }

                        }
                    }
                    eStamp.setInactiveList(localSchemesList)
                }

                val activeSchemesElement = schemesElement.asJsonObject["active"]
                if (activeSchemesElement!=null) {
                    val localSchemesList = ArrayList<Scheme>()

                    if (activeSchemesElement.isJsonArray) {
                        val xxActive = activeSchemesElement.asJsonArray
                        for (j in xxActive) {
                            val yyActive = j.asJsonObject
                            val scheme = getSchemes(yyActive)
                            var aStatic: AStatic
                            aStatic = scheme.getaStatic()
                            val statusCode: String = aStatic.statusCode
                            if (!statusCode.contains("500")) {
                                localSchemesList.add(scheme)
                            }

                        }
                    }
                    eStamp.setActiveList(localSchemesList)
                }
            }

            val membershipsElementRaw = objMemberData.get("memberships")
            if (membershipsElementRaw!=null) {
                // memberships must be a JSON array when present, since asJsonArray throws
                // otherwise.
                val mem = membershipsElementRaw.asJsonArray
                var obj = ProfileDataHelper()

                eStamp.setMemberships(obj.getMembershipList2(mem))


            }
        }
        return eStamp
    }
}
