/*
 * Wraps a block cipher in cipher block chaining mode. init stores the direction and optional IV,
 * then calls reset, which copies iv into the chaining value cbcV, and initialises the inner cipher
 * with the unwrapped parameters. processBlock sends each block to encryptBlock or decryptBlock.
 * Both update cbcV, so successive calls chain and init or reset must run before the first block.
 */
package unnamed;

public final class CBCBlockCipher
  implements BlockCipher
{
  private byte[] iv;

  /**
   * Chaining value: the IV after reset, then the most recent ciphertext block.
   */
  private byte[] cbcV;

  /**
   * Holds the incoming ciphertext during decryption and is swapped with cbcV afterwards, so no
   * array is made per block.
   */
  private byte[] cbcNextV;

  private int blockSize;

  private BlockCipher cipher = null;
  private boolean encrypting;

  public CBCBlockCipher(BlockCipher cipher)
  {
    this.cipher = cipher;
    this.blockSize = cipher.getBlockSize();

    this.iv = new byte[this.blockSize];
    this.cbcV = new byte[this.blockSize];
    this.cbcNextV = new byte[this.blockSize];
  }

  public final void init(boolean encrypting, CipherParameters params)
    throws IllegalArgumentException
  {
    this.encrypting = encrypting;

    if ((params instanceof ParametersWithIV))
    {
      ParametersWithIV ivParams = (ParametersWithIV)params;
      byte[] ivBytes = ivParams.iv;

      // A wrong-length IV is rejected before iv or the inner cipher is touched.
      if (ivBytes.length != this.blockSize) {
        throw new IllegalArgumentException("initialisation vector must be the same length as block size");
      }

      System.arraycopy(ivBytes, 0, this.iv, 0, ivBytes.length);

      reset();

      this.cipher.init(encrypting, ivParams.parameters);
    }
    else
    {
      // Without an IV, reset reuses whatever iv already holds.
      reset();

      this.cipher.init(encrypting, params);
    }
  }

  public final String getAlgorithmName()
  {
    return this.cipher.getAlgorithmName() + "/CBC";
  }

  public final int getBlockSize()
  {
    return this.cipher.getBlockSize();
  }

  public final int processBlock(byte[] in, int inOff, byte[] out, int outOff)
    throws DataLengthException, IllegalStateException
  {
    if (this.encrypting)
      return encryptBlock(in, inOff, out, outOff);

    return decryptBlock(in, inOff, out, outOff);
  }

  public final void reset()
  {
    System.arraycopy(this.iv, 0, this.cbcV, 0, this.iv.length);

    this.cipher.reset();
  }

  private int encryptBlock(byte[] in, int inOff, byte[] out, int outOff)
    throws DataLengthException, IllegalStateException
  {
    // A full block must follow inOff: with blockSize 8, inOff 4 and a 10-byte input, 4 + 8 > 10
    // throws.
    if (inOff + this.blockSize > in.length) {
      throw new DataLengthException("input buffer too short");
    }

    // The plaintext is XORed into cbcV in place, so cbcV itself becomes the inner cipher's input.
    for (int i = 0; i < this.blockSize; i++)
      this.cbcV[i] ^= in[(inOff + i)];

    int j = this.cipher.processBlock(this.cbcV, 0, out, outOff);

    // The fresh ciphertext becomes the chaining value for the next block.
    System.arraycopy(out, outOff, this.cbcV, 0, this.cbcV.length);

    return j;
  }

  private int decryptBlock(byte[] in, int inOff, byte[] out, int outOff)
    throws DataLengthException, IllegalStateException
  {
    if (inOff + this.blockSize > in.length) {
      throw new DataLengthException("input buffer too short");
    }

    // The ciphertext is saved before decrypting, because out may overlap in and this block is the
    // next chaining value.
    System.arraycopy(in, inOff, this.cbcNextV, 0, this.blockSize);

    int i = this.cipher.processBlock(in, inOff, out, outOff);

    for (int j = 0; j < this.blockSize; j++) {
      out[(outOff + j)] ^= this.cbcV[j];
    }

    // Swapping makes the saved ciphertext the new cbcV and reuses the old array for the next
    // block.
    byte[] previous = this.cbcV;
    this.cbcV = this.cbcNextV;
    this.cbcNextV = previous;

    return i;
  }
}
