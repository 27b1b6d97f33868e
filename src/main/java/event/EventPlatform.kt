package event

/** Where an event is sent: INTERNAL events stay with the app's own tracker. */
enum class EventPlatform {
    INTERNAL
}
