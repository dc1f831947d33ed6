/*
 * Collects bytes into four-byte words for a subclass: each full word goes to processWord,
 * byteCount tracks the total, and finish pads, passes the bit length to processLength, then calls
 * processBlock.
 */
package unnamed;

/**
 * Buffers input into 4-byte words and pads the message on finish.
 */
public abstract class GeneralDigest{
	private byte[] buffer = new byte[4];
	private int bufferOffset = 0;
	private long byteCount;

	public final void update(byte in){
		this.buffer[(this.bufferOffset++)] = in;
		if (this.bufferOffset == this.buffer.length){
			processWord(this.buffer, 0);
			this.bufferOffset = 0;
		}
		this.byteCount += 1L;
	}

	public final void update(byte[] in, int inOff, int len)
	{
		while ((this.bufferOffset != 0) && (len > 0)){
			update(in[inOff]);
			inOff++;
			len--;
		}

		// Once the buffer is empty, whole words are read straight from the input; exactly four
		// remaining bytes still take the byte-by-byte path.
		while (len > this.buffer.length){
			processWord(in, inOff);

			inOff += this.buffer.length;
			len -= this.buffer.length;
			this.byteCount += this.buffer.length;
		}

		while (len > 0)
		{
			update(in[inOff]);

			inOff++;
			len--;
		}
	}

	public final void finish()
	{
		// Taken before padding because update also counts pad bytes; 5 bytes give 40 bits.
		long bitLength = this.byteCount << 3;
		// Pads with 0x80 then zeros up to a word boundary: with bufferOffset 1, three bytes are
		// added; with bufferOffset 0, four.
		byte b = -128;
		while (true)
		{
			update(b);
			if (this.bufferOffset == 0)
				break;
			b = 0;
		}

		processLength(bitLength);
		processBlock();
	}

	public void reset(){
		this.byteCount = 0L;
		this.bufferOffset = 0;
		for (int i = 0; i < this.buffer.length; i++)
			this.buffer[i] = 0;
	}

	public abstract void processWord(byte[] in, int inOff);

	public abstract void processLength(long bitLength);

	public abstract void processBlock();
}
