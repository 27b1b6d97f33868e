package resource;

/** Identifies a resource in the active-resource cache of {@link ad.data.RecordRepository}. */
public interface ResourceKey {
}
