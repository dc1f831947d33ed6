/*
 * Contract for a fixed-size block cipher: initialise for one direction, then transform one block
 * per call.
 */
package unnamed;

public interface BlockCipher{
  String getAlgorithmName();

  int getBlockSize();

  int processBlock(byte in[], int inOff, byte out[], int outOff)
    throws DataLengthException, IllegalStateException;

  void init(boolean forEncryption, CipherParameters params)
    throws IllegalArgumentException;

  void reset();
}
