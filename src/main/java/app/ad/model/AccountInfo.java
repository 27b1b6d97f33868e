package app.ad.model;

import app.binding.CheckedItem;
import app.database.ConfigDao;
import app.session.SessionHolder;

/**
 * Holds string settings and two flags, with access to the current config.
 */
public final class AccountInfo {
  /** Account name. */
  public String name;
  /** Token value. */
  public String token;
  /** App id value. */
  public String appId;
  /** Host value. */
  public String host;
  /** Secret value. */
  public String secret;
  /** User id value. */
  public String userId;
  /** Region identifier. */
  public String region;
  /** Whether enabled. */
  public boolean enabled;
  /** Debug flag. */
  public boolean debug;

  /**
   * Returns the config of the current session item.
   *
   * @return config, or null when there is no item
   */
  public static CampaignRecord getCurrent() {
    CheckedItem item = ((SessionHolder) SessionHolder.holder.getValue()).item;
    if (item != null) {
      return ((ConfigDao) item.target).getConfig();
    }
    return null;

  }
}
