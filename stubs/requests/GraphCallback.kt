// Stand-in for the Facebook SDK app events (com.facebook.android:facebook-core): the callbacks of its
// Graph API requests ([kind] tells which). Kind 2 takes the answer to the cloudbridge_settings request:
// the first entry of its data configures the Conversions API gateway (capi.BaseMeasureBinding). The
// Graph API stand-in never reaches a server, so the answer is always an error and nothing is set.
package requests

import capi.BaseMeasureBinding
import com.facebook.GraphRequest
import com.facebook.GraphResponse

class GraphCallback(@JvmField val kind: Int) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        if (response.error != null) {
            return
        }
        val entry = response.jsonObject?.optJSONArray("data")?.optJSONObject(0) ?: return
        val datasetId = entry.optString("datasetId")
        val accessKey = entry.optString("accessKey")
        val baseUrl = entry.optString("baseUrl")
        if (datasetId.isNotEmpty() && accessKey.isNotEmpty() && baseUrl.isNotEmpty()) {
            BaseMeasureBinding.credentials = BaseMeasureBinding.Credentials(datasetId, accessKey, baseUrl)
        }
    }
}
