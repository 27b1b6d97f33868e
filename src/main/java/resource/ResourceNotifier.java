package resource;

/** Receives the resource notifications that {@link ad.data.AdRuleDao} is given to pass on. */
public interface ResourceNotifier {
}
