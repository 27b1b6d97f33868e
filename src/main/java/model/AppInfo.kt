/*
 * Serializable value holding an app's version, name, architecture and build id.
 */
package model

import java.io.Serializable

data class AppInfo(
    val version : Int,
    val name : String,
    val arch : String,
    val buildId : String) : Serializable
