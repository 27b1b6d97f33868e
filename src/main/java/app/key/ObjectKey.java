/*
 * Makes any non-null object usable as a Key: equality and hashing delegate to the wrapped object,
 * while updateDigest feeds the bytes of its toString text in CHARSET.
 */
package app.key;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

import digest.Key;

/** A basic {@link digest.Key} implementation that wraps an {@link Object}. */
public final class ObjectKey implements Key {
  public final Object object;

  public ObjectKey(Object object) {
    Preconditions.checkNotNull(object, "Argument must not be null");
    this.object = object;
  }

  @Override
  public void updateDigest(MessageDigest messageDigest) {
    // Objects that are equal but print differently give different digests, and unequal objects
    // that print alike give the same digest.
    messageDigest.update(object.toString().getBytes(CHARSET));
  }

  @Override
  public boolean equals(Object other) {
    if (other instanceof ObjectKey) {
      ObjectKey otherKey = (ObjectKey) other;
      return object.equals(otherKey.object);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return object.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{" + "object=" + object + '}';
  }
}
