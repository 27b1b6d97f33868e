package app.model

data class Ticket(
    val label: String,
    val value: String,
    val start: Int,
    val end: Int
)
