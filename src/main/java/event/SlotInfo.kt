package event

data class SlotInfo(
  val code: Int,
  val title: String,
  val index: Int,
  val message: String,
  val detail: String?,
  val footer: String = "",
) {
  /** Convenience constructor where detail defaults to empty. */
  constructor(code: Int, title: String, index: Int, message: String, footer: String = "") :
    this(code, title, index, message, "", footer)
}
