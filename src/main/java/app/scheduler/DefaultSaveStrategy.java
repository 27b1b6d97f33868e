package app.scheduler;

/**
 * The strategy of every bidding ad unit that is not a c_bidding one.
 */
public final class DefaultSaveStrategy implements SaveStrategy {
}
