/*
 * Turns a JSON response carried in a SlotInfo's detail into scored tag entries and stores them
 * through the CMS DAO. onKeyedResult parses the array, keeps only entries whose key matches a
 * KnownTag, and swaps the stored rows for the new list when at least one entry matched. onResult
 * only logs.
 */
package app.settings

import android.text.TextUtils
import event.KnownTag
import event.ScoredEntry
import event.SlotInfo
import app.database.CmsDao
import org.json.JSONArray
import org.json.JSONObject
import app.session.SessionHolder
import app.strings.StringDecoder

class JsonEventParser : ResultListener {
    override fun onResult(slotInfo: SlotInfo) {
        StringDecoder.decode("")
        slotInfo.toString()
        StringDecoder.decode("")
    }

    override fun onKeyedResult(key: String, slotInfo: SlotInfo) {
        // A null or empty detail returns before parsing, so the stored entries stay as they were.
        if (TextUtils.isEmpty(slotInfo.detail)) return
        StringDecoder.decode("")
        StringDecoder.decode("")
        try {
            val parsedResponse = JSONObject(slotInfo.detail)
            val jsonArray: JSONArray = parsedResponse.getJSONArray(StringDecoder.decode(""))
            val tagsList = ArrayList<ScoredEntry?>()
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                val tagKey = jsonObject.optString(StringDecoder.decode(""))
                val score = jsonObject.optDouble(StringDecoder.decode(""))
                var tagLabel = ""
                // The whole enum is scanned with no break, so if two KnownTag entries shared a key
                // the later label would win.
                for (knownTag in KnownTag.entries) {
                    if (tagKey == knownTag.key) {
                        tagLabel = knownTag.label
                    }
                }
                // Keys with no matching KnownTag are dropped, so an all-unknown response yields an
                // empty list.
                if (tagLabel.isNotEmpty()) {
                    tagsList.add(ScoredEntry(0L, tagKey, tagLabel, score))
                }
            }
            // The stored table is replaced only when something matched; an empty result leaves the
            // old rows in place.
            if (tagsList.isNotEmpty()) {
                SessionHolder.holder.value.cmsBridge?.let { bridge ->
                    (bridge.target as CmsDao).let {
                        // Deleting before inserting makes the write a full replacement instead of
                        // a merge.
                        it.deleteAll2()
                        it.insertAll(tagsList)
                    }
                }
            }
        } catch (e: Exception) {
            // A missing array or a non-object element throws here, and nothing is written.
            e.printStackTrace()
        }
    }
}
