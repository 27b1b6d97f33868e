package event

/**
 * The revenue tags the app knows: a tag the server sends under [key] is stored with [label], the
 * event name logged once the tag's revenue score is reached. The tree names no tag, so the list
 * is empty and every tag the server sends is left out.
 */
enum class KnownTag(val key: String, val label: String) {
    ;
}
