/*
 * Session values exposed as JVM fields; only active can change after construction.
 */
package model

data class SessionState(
  @JvmField val major: Int,
  @JvmField val minor: Int,
  @JvmField val tag: String,
  @JvmField var active: Boolean
)
