/*
 * Checks SHA1Digest against fixed known digests and against the JDK's SHA-1. Each input is fed in
 * two updates split at an uneven point, so block boundaries fall inside a call. Also checks the
 * range and variation of DigestRandom's output and that LazyParams shares one generator.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.security.MessageDigest;

import org.junit.Test;

public class DigestTest {

  private static String hex(byte[] b) {
    StringBuffer s = new StringBuffer();
    for (int i = 0; i < b.length; i++) {
      // OR-ing 0x100 keeps two hex digits: byte 0x0a becomes "10a", and substring(1) gives "0a".
      s.append(Integer.toHexString((b[i] & 0xff) | 0x100).substring(1));
    }
    return s.toString();
  }

  private static String sha1(byte[] in, int split) {
    SHA1Digest digest = new SHA1Digest();
    digest.update(in, 0, split);
    digest.update(in, split, in.length - split);
    byte[] out = new byte[20];
    assertEquals(20, digest.doFinal(out, 0));
    return hex(out);
  }

  @Test
  public void sha1MatchesKnownDigestsAcrossBlockEdges() throws Exception {
    assertEquals("da39a3ee5e6b4b0d3255bfef95601890afd80709", sha1(new byte[0], 0));
    assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", sha1("abc".getBytes("US-ASCII"), 1));
    assertEquals("84983e441c3bd26ebaae4aa1f95129e5e54670f1",
        sha1("abcdbcdecdefdefgefghfghighijhijkijkljklmklmnlmnomnopnopq".getBytes("US-ASCII"), 7));
    // Lengths around the 55/56-byte padding edge and the 64-byte block, fed in two uneven parts.
    int[] lengths = {55, 56, 63, 64, 65, 119, 120, 200};
    for (int i = 0; i < lengths.length; i++) {
      byte[] in = new byte[lengths[i]];
      for (int j = 0; j < in.length; j++) {
        // A fixed byte pattern, so failures reproduce; the int product is truncated to a byte.
        in[j] = (byte) (j * 31 + 7);
      }
      assertEquals("length " + in.length, hex(MessageDigest.getInstance("SHA-1").digest(in)), sha1(in, 3));
    }
  }

  @Test
  public void digestRandomChangesAndKeepsWithinTheBitsAsked() {
    DigestRandom random = new DigestRandom();
    assertTrue(random.nextInt() != random.nextInt());
    int[] bits = {1, 7, 12, 31};
    for (int i = 0; i < bits.length; i++) {
      int seen = 0;
      for (int j = 0; j < 64; j++) {
        int value = random.next(bits[i]);
        // Every value from next(bits) has to fit in its low bits; for 7 bits that means below 128.
        assertEquals(0, value >>> bits[i]);
        seen |= value;
      }
      // The highest allowed bit has to show up in at least one of the 64 draws; for 7 bits, some
      // value must reach 64 or more.
      assertEquals("bits " + bits[i], 1 << (bits[i] - 1), Integer.highestOneBit(seen));
    }

    // Two generators made in the same millisecond still give different output.
    DigestRandom other;
    long now;
    do {
      now = System.currentTimeMillis();
      random = new DigestRandom();
      other = new DigestRandom();
    } while (now != System.currentTimeMillis());
    assertTrue(random.nextInt() != other.nextInt());

    LazyParams params = new LazyParams();
    assertNotNull(params.getRandom());
    // getRandom keeps and returns one generator instead of making a new one per call.
    assertSame(params.getRandom(), params.getRandom());
  }
}
