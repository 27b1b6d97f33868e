package app.model

// The embedded tag groups built with the int columns first, in the order the Application reads
// its cursor.

fun FirstTag(start: Int, end: Int, label: String, value: String) = Tag(label, value, start, end)

fun SecondTag(start: Int, end: Int, index: Int, label: String, value: String) = IndexedMarker(label, value, start, end, index)

fun FifthTag(start: Int, end: Int, label: String, value: String) = Label(label, value, start, end)

fun EighthTag(start: Int, end: Int, label: String, value: String) = Anchor(label, value, start, end)

fun NinthTag(start: Int, end: Int, label: String, value: String) = Marker(label, value, start, end)
