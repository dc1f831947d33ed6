/*
 * Computes SHA-1 over 32-bit words fed in by its parent class. processWord packs four bytes
 * big-endian into X and runs processBlock once 16 words are in. processLength places the 64-bit
 * bit count in words 14 and 15. doFinal writes the five chaining values as 20 big-endian bytes and
 * then resets. Because doFinal resets, one instance can hash message after message, as
 * DigestRandom does.
 */
package unnamed;

public final class SHA1Digest extends GeneralDigest{
  private int H1;
  private int H2;
  private int H3;
  private int H4;
  private int H5;
  private int[] X = new int[80];
  private int xOff;

  public SHA1Digest(){

    reset();

  }


  public static int getDigestLength()
  {
    return 20;
  }

  public  void processWord(byte[] in, int inOff)
  {
    X[xOff++] = ((in[inOff] & 0xff) << 24) | ((in[inOff + 1] & 0xff) << 16) |
                ((in[inOff + 2] & 0xff) << 8) | ((in[inOff + 3] & 0xff));

    if (xOff == 16)
    {
      processBlock();
    }
  }

  private static void unpackInt(int v, byte[] out, int outOff)
  {
    out[outOff]     = (byte)(v >>> 24);
    out[outOff + 1] = (byte)(v >>> 16);
    out[outOff + 2] = (byte)(v >>> 8);
    out[outOff + 3] = (byte)v;
  }

  public  void processLength(long bitLength)
  {
    // With 15 words already in X there is no room for both length words, so that block is
    // processed first and the length goes into a fresh, zeroed block.
    if (xOff > 14)
    {
      processBlock();
    }

    X[14] = (int)(bitLength >>> 32);
    X[15] = (int)(bitLength & 0xffffffff);
  }


  public int doFinal(byte[] out, int outOff)
  {
    finish();

    unpackInt(H1, out, outOff);
    unpackInt(H2, out, outOff + 4);
    unpackInt(H3, out, outOff + 8);
    unpackInt(H4, out, outOff + 12);
    unpackInt(H5, out, outOff + 16);

    reset();

    return getDigestLength();
  }


  public  void reset(){

    super.reset();

    H1 = 0x67452301;
    H2 = 0xefcdab89;
    H3 = 0x98badcfe;
    H4 = 0x10325476;
    H5 = 0xc3d2e1f0;

    xOff = 0;
    for (int i = 0; i != X.length; i++)
    {
      X[i] = 0;
    }

  }

  /**
   * f takes bits of v where u has a bit set and bits of w elsewhere; g takes the majority bit; h
   * is plain parity.
   */
  private static int f(int u, int v, int w){
    return (u & v) | (~u & w);
  }

  private static int h(int u, int v, int w){
    return u ^ v ^ w;
  }

  private static int g(int u, int v, int w){
    return (u & v) | (u & w) | (v & w);
  }

  /*
  * rotate int x left n bits.
  */
  private static int  rotateLeft(int x, int n)
  {
    return (x << n) | (x >>> (32 - n));
  }

  public void processBlock()
  {
     // Expands the 16 input words to 80 using XOR and a 1-bit left rotation.
     for (int i = 16; i <= 79; i++)
    {
      X[i] = rotateLeft((X[i - 3] ^ X[i - 8] ^ X[i - 14] ^ X[i - 16]), 1);
    }

    int A = H1;
    int B = H2;
    int C = H3;
    int D = H4;
    int E = H5;

    //
    // four rounds of 20 steps, each with its own round function and constant.
    //
    for (int j = 0; j <=19; j++){
      int T = rotateLeft(A, 5) + f(B, C, D) + E + X[j] + 0x5a827999;
      E = D;
      D = C;
      C = rotateLeft(B, 30);
      B = A;
      A = T;

    }
    for (int j = 20; j <=39; j++){
      int T = rotateLeft(A, 5) + h(B, C, D) + E + X[j] + 0x6ed9eba1;
      E = D;
      D = C;
      C = rotateLeft(B, 30);
      B = A;
      A = T;

    }
    for (int j = 40; j <=59; j++){
      int T = rotateLeft(A, 5) + g(B, C, D) + E + X[j] + 0x8f1bbcdc;
      E = D;
      D = C;
      C = rotateLeft(B, 30);
      B = A;
      A = T;

    }
    for (int j = 60; j <=79; j++){
      int T = rotateLeft(A, 5) + h(B, C, D) + E + X[j] + 0xca62c1d6;
      E = D;
      D = C;
      C = rotateLeft(B, 30);
      B = A;
      A = T;

    }

    H1 += A;
    H2 += B;
    H3 += C;
    H4 += D;
    H5 += E;

    //
    // reset the offset and clean out the word buffer.
    //

    xOff = 0;
    // processLength writes only words 14 and 15, so the unwritten words of the last block must
    // already be zero.
    for (int i = 0; i != X.length; i++)
    {
      X[i] = 0;
    }
  }


 }
