package app.key;

import java.security.MessageDigest;

import digest.Key;

/**
 * A {@link digest.Key} implementation that does nothing when updating the digest. The signature for
 * all instances is always the same.
 */
public final class EmptySignature implements Key {
  /**
   * Shared instance; it holds no state, so every instance behaves the same.
   */
  public static final EmptySignature INSTANCE = new EmptySignature();

  @Override
  public void updateDigest(MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
