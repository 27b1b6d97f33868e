package bytes

/** How a match against [SequenceOptions] is answered. */
enum class SequenceSelection {
    INDEX,
}
