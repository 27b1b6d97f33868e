package app.model2

internal data class CodedLabel(
    val code: Int,
    val title: String,
    val subtitle: String
)
