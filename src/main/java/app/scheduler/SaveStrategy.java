package app.scheduler;

/**
 * How a bidding ad unit's load is run and kept: the c_bidding units take one strategy, every
 * other unit the default one.
 */
public interface SaveStrategy {
}
