/*
 * Stores the user's filter selections as a JSON list under one preference key and turns them into
 * a query string, one parameter per distinct parameterName. Selections go through save, are read
 * back by fetchSelections, and are wiped by clear, which writes an empty JSON array.
 * getFilterQuery uses the passed selections or, if given null, loads the stored ones. dummyData
 * decodes a bundled JSON asset into domain filters with the same Json instance.
 */
package app.prefs

import app.prefs.UserPreferenceKeys.KEY_FILTER_SELECTED
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import shaker.bar.com.App
import shaker.bar.com.data.model.response.filter.FilterRes
import shaker.bar.com.domain.model.filter.Filter

class FilterRepository(
    private val dataStoreManager: PreferenceStore
) {

    /**
     * encodeDefaults makes properties that still hold their default values appear in the JSON too.
     */
    private val json = Json {
        encodeDefaults = true
    }

    /**
     * Exposes the same Json instance this repository uses.
     */
    val format: Json
        get() = json

    /**
     * Loads sample filters from the bundled asset.
     */
    fun dummyData(): List<Filter> {
        val data =
            App.globalApplicationContext.assets.open("sample_filter.json").bufferedReader()
                .use {
                    it.readText()
                }

        // Only decoding is guarded: a malformed asset is logged and gives an empty list, so the
        // mapping below yields no filters.
        val list = try {
            json.decodeFromString(
                ListSerializer(FilterRes.serializer()),
                data
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            emptyList()
        }

        return list.map(FilterRes::mapToDomain)
    }

    suspend fun fetchSelections(): List<Filter.Selection> {
        // Encoding an empty list gives "[]", which decodes below as an empty selection list, so a
        // missing key reads as no selections.
        val default = json.encodeToString(
            ListSerializer(ListSerializer(Filter.Selection.serializer())),
            emptyList()
        )
        val data = dataStoreManager.getStringOrDefault(KEY_FILTER_SELECTED, default).first()
        // Stored text that can't be decoded is treated as no selections rather than failing the
        // caller.
        return try {
            json.decodeFromString(
                ListSerializer(Filter.Selection.serializer()),
                data
            )
        } catch (ex: Throwable) {
            emptyList()
        }
    }

    suspend fun getFilterQuery(selections: List<Filter.Selection>?): String {
        // The query is built only after a 250 ms suspension.
        delay(250)
        val selectionsMap = selections ?: fetchSelections()
        val builder = StringBuilder()
        // groupBy keeps the order in which each parameterName first appears. The first selection
        // of a group decides how the whole group is formatted.
        selectionsMap.groupBy { it.parameterName }.forEach { (parameterName, selections) ->
            if (selections.isNotEmpty()) {
                when (selections[0].filterType) {
                    "price" -> {
                        // Each selection adds a "min,max" pair, so two price selections give four
                        // comma-separated fields.
                        val f = selections.joinToString(",", transform = ::priceParam)
                        builder.append(if (builder.isEmpty()) "" else "&").append("$parameterName=$f")
                    }

                    "vivino_score" -> {
                        val f = selections.joinToString(",", transform = ::ratingParam)
                        builder.append(if (builder.isEmpty()) "" else "&").append("$parameterName=$f")
                    }

                    else -> {
                        val f = selections.joinToString(",", transform = ::optionValue)
                        // The first parameter gets no "&" prefix, so the result is like
                        // "a=x,y&b=z".
                        if (builder.isEmpty())
                            builder.append("$parameterName=$f")
                        else
                            builder.append("&$parameterName=$f")
                    }
                }
            }
        }
        return builder.toString()
    }

    suspend fun save(list: List<Filter.Selection>) {
        val data = json.encodeToString(
            ListSerializer(Filter.Selection.serializer()),
            list
        )
        dataStoreManager.setString(KEY_FILTER_SELECTED, data)
    }

    suspend fun clear() {
        // Encodes to "[]", the same text fetchSelections uses as its default.
        val emptyList = emptyList<List<Filter.Selection>>()
        val default =
            json.encodeToString(
                ListSerializer(ListSerializer(Filter.Selection.serializer())),
                emptyList
            )
        dataStoreManager.setString(KEY_FILTER_SELECTED, default)
    }

    /**
     * A bound at its range limit is left empty to mean open-ended. With rangeMin 0, rangeMax 500
     * and a selection of 20.7 to 500, this gives "20," because toInt truncates.
     */
    private fun priceParam(selection: Filter.Selection): String {
        val minVal = if (selection.rangeSelectedMin == selection.rangeMin) "" else {
            selection.rangeSelectedMin.toInt().toString()
        }
        val maxVal = if (selection.rangeSelectedMax == selection.rangeMax) "" else {
            selection.rangeSelectedMax.toInt().toString()
        }
        return "$minVal,$maxVal"
    }

    /**
     * Like priceParam, but values keep their decimals: a selection of 3.5 up to the maximum gives
     * "3.5,".
     */
    private fun ratingParam(selection: Filter.Selection): String {
        val minVal = if (selection.rangeSelectedMin == selection.rangeMin) "" else {
            selection.rangeSelectedMin.toString()
        }
        val maxVal = if (selection.rangeSelectedMax == selection.rangeMax) "" else {
            selection.rangeSelectedMax.toString()
        }
        return "$minVal,$maxVal"
    }

    private fun optionValue(selection: Filter.Selection): String {
        return selection.optionValue
    }
}
