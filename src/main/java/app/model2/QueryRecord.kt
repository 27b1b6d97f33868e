/*
 * A serializable value made of a version number with host, path and query strings.
 */
package app.model2

import java.io.Serializable

internal data class QueryRecord(
    val version: Int,
    val host: String,
    val path: String,
    val query: String
) : Serializable
