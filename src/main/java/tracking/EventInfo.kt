package tracking

/** What an event listener is told about an event. */
interface EventInfo
