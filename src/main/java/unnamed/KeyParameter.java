/*
 * Holds its own copy of a key's bytes, taken whole from the given array.
 */
package unnamed;

public final class KeyParameter implements CipherParameters
{
  public byte[] key;

  public KeyParameter(byte[] key)
  {
    this(key, 0, key.length);
  }

  private KeyParameter(byte[] key, int keyOff, int keyLen)
  {
    this.key = new byte[keyLen];
    System.arraycopy(key, keyOff, this.key, 0, keyLen);
  }
}
