package listeners

/** Told when a slot's content is loaded. */
interface LoadListener
