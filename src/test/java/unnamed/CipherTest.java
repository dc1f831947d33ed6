/*
 * Checks the CBC mode and its padded buffered wrapper against ToyCipher, a reversible 8-byte block
 * cipher, so results depend only on the chaining and padding code. The first test drives
 * CBCBlockCipher block by block. The others go through CbcBlockCipher, built by padded with a
 * LazyParams around the key and IV, and through run. run calls processBytes then doFinal into a
 * buffer 16 bytes longer than the input.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

public class CipherTest {

  /** A small 8-byte block cipher: xor with the key, then rotate the bytes by one. */
  static final class ToyCipher implements BlockCipher {
    private byte[] key;
    private boolean encrypting;

    public String getAlgorithmName() {
      return "Toy";
    }

    public int getBlockSize() {
      return 8;
    }

    public void init(boolean forEncryption, CipherParameters params) {
      encrypting = forEncryption;
      key = ((KeyParameter) params).key;
    }

    /**
     * Decryption inverts encryption byte for byte. Encrypt writes in[i]^key[i] to slot i+1 mod 8,
     * and decrypt reads slot i+1 mod 8 back and xors key[i] again; for example, input byte 7 lands
     * in output byte 0.
     */
    public int processBlock(byte[] in, int inOff, byte[] out, int outOff) {
      byte[] b = new byte[8];
      for (int i = 0; i < 8; i++) {
        if (encrypting) {
          b[(i + 1) % 8] = (byte) (in[inOff + i] ^ key[i]);
        } else {
          b[i] = (byte) (in[inOff + (i + 1) % 8] ^ key[i]);
        }
      }
      System.arraycopy(b, 0, out, outOff, 8);
      return 8;
    }

    public void reset() {
    }
  }

  /**
   * Eight bytes, one per byte of the toy block, since processBlock reads key[0] to key[7].
   */
  private static final byte[] KEY = "toy-key!".getBytes();

  private static ParametersWithIV withIV(byte[] iv) {
    ParametersWithIV params = new ParametersWithIV();
    params.iv = iv;
    params.parameters = new KeyParameter(KEY);
    return params;
  }

  private static byte[] plain(int length) {
    byte[] b = new byte[length];
    Arrays.fill(b, (byte) 'a');
    return b;
  }

  @Test
  public void cbcChainsBlocksThroughTheIVAndRefusesBadInput() {
    CBCBlockCipher cbc = new CBCBlockCipher(new ToyCipher());
    byte[] iv = "12345678".getBytes();
    byte[] in = plain(16);
    byte[] enc = new byte[16];
    cbc.init(true, withIV(iv));
    assertEquals(8, cbc.processBlock(in, 0, enc, 0));
    cbc.processBlock(in, 8, enc, 8);
    // Both plaintext blocks are all 'a', so equal ciphertext blocks would mean the second block
    // was not chained to the first.
    assertFalse(Arrays.equals(Arrays.copyOfRange(enc, 0, 8), Arrays.copyOfRange(enc, 8, 16)));

    cbc.init(false, withIV(iv));
    // Decrypts in place, so each ciphertext block has to be read before its bytes are overwritten.
    byte[] dec = enc.clone();
    cbc.processBlock(dec, 0, dec, 0);
    cbc.processBlock(dec, 8, dec, 8);
    assertArrayEquals(in, dec);

    try {
      cbc.init(true, withIV(new byte[7]));
      fail("short IV accepted");
    } catch (IllegalArgumentException expected) {
    }
    try {
      // Offset 8 leaves only 4 of the 12 bytes, short of a full 8-byte block.
      cbc.processBlock(new byte[12], 8, new byte[8], 0);
      fail("short input accepted");
    } catch (DataLengthException expected) {
    }
  }

  private static CbcBlockCipher padded(boolean encrypting) {
    CbcBlockCipher cipher = new CbcBlockCipher(new CBCBlockCipher(new ToyCipher()));
    LazyParams params = new LazyParams();
    params.params = withIV("ivivivIV".getBytes());
    cipher.init(encrypting, params);
    return cipher;
  }

  private static byte[] run(CbcBlockCipher cipher, byte[] in) {
    byte[] out = new byte[in.length + 16];
    int n = cipher.processBytes(in, 0, in.length, out, 0);
    n += cipher.doFinal(out, n);
    return Arrays.copyOf(out, n);
  }

  @Test
  public void paddedCbcRoundTripsOnAndOffTheBlockBoundary() {
    int[] lengths = {16, 13};
    for (int i = 0; i < lengths.length; i++) {
      byte[] enc = run(padded(true), plain(lengths[i]));
      // One pad block is added beyond the whole blocks. 13 bytes give 1*8+8 = 16 with 3 pad bytes,
      // and 16 bytes give 2*8+8 = 24, the last 8 all padding.
      assertEquals(lengths[i] / 8 * 8 + 8, enc.length);
      assertArrayEquals(plain(lengths[i]), run(padded(false), enc));
    }
  }

  @Test
  public void paddedCbcRefusesCorruptOrIncompleteInput() {
    byte[] enc = run(padded(true), plain(13));
    // Flipping bit 0x40 of the last ciphertext byte changes decrypted byte 6 of the last block
    // under ToyCipher. That byte is one of the three pad bytes of value 3, so the pad check fails.
    enc[enc.length - 1] ^= 0x40;
    try {
      run(padded(false), enc);
      fail("corrupt padding accepted");
    } catch (InvalidCipherTextException expected) {
    }
    try {
      run(padded(false), new byte[13]);
      fail("incomplete last block accepted");
    } catch (DataLengthException expected) {
    }
    try {
      padded(true).processBytes(new byte[8], 0, -1, new byte[8], 0);
      fail("negative length accepted");
    } catch (IllegalArgumentException expected) {
    }
    try {
      padded(true).processBytes(new byte[24], 0, 24, new byte[8], 0);
      fail("short output buffer accepted");
    } catch (DataLengthException expected) {
    }
  }
}
