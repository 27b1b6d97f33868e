package app.model

data class Anchor(
    val label: String,
    val value: String,
    val start: Int,
    val end: Int
) {
    /** Built with the int columns first, as the DAOs and the Application read the cursor. */
    constructor(start: Int, end: Int, label: String, value: String) : this(label, value, start, end)
}
