package model

data class SessionState(
  val major: Int,
  val minor: Int,
  val tag: String,
  var active: Boolean
)
