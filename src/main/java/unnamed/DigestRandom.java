/*
 * Replaces Random's generator with bytes taken from a SHA-1 digest that absorbs the clock,
 * platform seed bytes and each non-zero setSeed value. fillBytes finishes the digest into a
 * 20-byte pool and hands out pool bytes. Whenever the pool runs out, it rehashes the counter and
 * the pool. Afterwards it feeds the counter and the pool back into the digest, so the next call
 * continues from this one.
 */
package unnamed;

import java.security.SecureRandom;
import java.util.Random;

public final class DigestRandom extends Random
{

	private long         counter = 1;
	private SHA1Digest digest;
	private byte[]       intBuf;
	private byte[]       longBuf;
	private byte[]       pool;

	public DigestRandom()
	{
		super(0L);
		digest = new SHA1Digest();
		pool = new byte[SHA1Digest.getDigestLength()];
		intBuf = new byte[4];
		longBuf = new byte[8];
		this.setSeed(System.currentTimeMillis());
		// the clock alone can be guessed, so the platform's seed source is mixed in too
		updateDigest(new SecureRandom().generateSeed(pool.length));
	}

	private void updateDigest(byte[] in)
	{
		digest.update(in, 0, in.length);

	}

	private void fillBytes(byte[] b)
	{
		int offset = 0;
		digest.doFinal(pool, 0);
		for (int i = 0; i != b.length; i++)
		{
			if (offset == pool.length)
			{
				byte[] ctr = toBytes(counter++);
				digest.update(ctr, 0, ctr.length);
				digest.update(pool, 0, pool.length);
				digest.doFinal(pool, 0);
				offset = 0;
			}
			b[i] = pool[offset++];
		}
		byte[] ctr = toBytes(counter++);
		digest.update(ctr, 0, ctr.length);
		digest.update(pool, 0, pool.length);
	}

	public final void setSeed(long seed)
	{
		// A zero seed adds nothing to the digest.
		if (seed != 0L)
		{
			updateDigest(toBytes(seed));
		}
	}

	public final int nextInt()
	{
		fillBytes(intBuf);
		int result = 0;
		for (int i = 0; i < 4; i++)
		{
			result = (result << 8) + (intBuf[i] & 0xFF);
		}
		return result;
	}

	public final int next(int numBits)
	{
		// Whole bytes are drawn and then masked: 12 bits uses 2 bytes and keeps the low 12 bits
		// through 0xFFF.
		int numBytes = (numBits + 7) / 8;
		byte[] b = new byte[numBytes];
		fillBytes(b);
		int result = 0;

		for (int i = 0; i < numBytes; i++)
		{
			result = (result << 8) + (b[i] & 0xFF);
		}

		// a shift by 32 wraps around in Java, so a full-width request keeps every bit
		if (numBits >= 32)
		{
			return result;
		}
		return result & ((1 << numBits) - 1);
	}

	/**
	 * Writes little-endian into the shared longBuf, so each result is valid only until the next
	 * call: 0x0102 gives 02 01 followed by six zeros.
	 */
	private byte[] toBytes(long i)
	{
		for (int bit = 0; bit != 8; bit++)
		{
			longBuf[bit] = (byte) i;
			i >>>= 8;
		}

		return longBuf;
	}

	static
	{
		new DigestRandom();
	}
}
