package app.viewstate

import org.json.JSONException
import org.json.JSONObject

/** The viewability state of a view: its position and size on screen. */
object ViewStateJson {
    @JvmStatic
    fun create(x: Int, y: Int, width: Int, height: Int): JSONObject {
        val state = JSONObject()
        try {
            state.put("x", x)
            state.put("y", y)
            state.put("width", width)
            state.put("height", height)
        } catch (e: JSONException) {
        }
        return state
    }
}
