package report

/** How soon a tracked event is sent. */
enum class EventPriority {
    LOW,
    NORMAL,
    HIGH,
}
