/*
 * Gson type token that captures ArrayList<SlotKey> for generic deserialization.
 */
package app.chart

import com.google.gson.reflect.TypeToken

class ReadingListTypeToken : TypeToken<ArrayList<SlotKey>>()
