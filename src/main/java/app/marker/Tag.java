package app.marker;

/**
 * Empty marker interface with no members.
 */
public interface Tag {
}
