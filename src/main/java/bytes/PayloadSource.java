/*
 * Contract for objects that expose their content as a byte array.
 */
package bytes;

public interface PayloadSource {
    byte[] getBytes();
}
