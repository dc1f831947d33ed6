/*
 * Wraps a BlockCipher so that input of any length can be processed. Bytes gather in the inherited
 * block-sized buf, complete blocks go through cipher.processBlock, and doFinal pads the tail when
 * encrypting or strips the padding when decrypting. The expected order is init, any number of
 * processBytes calls, then doFinal, which resets the buffer for the next message. A complete final
 * block stays in buf until doFinal, so decryption still has the padded block there.
 */
package unnamed;

public final class CbcBlockCipher
    extends BufferedCipher
{

    public PaddingScheme padding;

    private CbcBlockCipher(BlockCipher c, PaddingScheme padding)
    {
        cipher = c;
        this.padding = padding;
        buf = new byte[c.getBlockSize()];
        bufOff = 0;
    }

    public CbcBlockCipher(BlockCipher c)
    {
        this(c, new PaddingScheme());
    }

    public final void init(boolean forEncryption, CipherParameters params)
        throws IllegalArgumentException
    {
        encrypting = forEncryption;
        reset();
        // LazyParams have getRandom called before their wrapped params reach the cipher; any other
        // params pass straight through.
        if(params instanceof LazyParams)
        {
            LazyParams lazyParams = (LazyParams)params;
            lazyParams.getRandom();
            cipher.init(forEncryption, lazyParams.params);
        } else
        {
            cipher.init(forEncryption, params);
        }
    }

    /**
     * With block 8, bufOff 3 and len 13, the total of 16 is aligned, so encryption returns 24 to
     * leave room for a whole padding block; a total of 13 returns 16.
     */
    public final int getOutputSize(int len)
    {
        int total = len + bufOff;
        int leftOver = total % buf.length;
        if(leftOver == 0)
        {
            if(encrypting)
                return total + buf.length;
            else
                return total;
        } else
        {
            return (total - leftOver) + buf.length;
        }
    }

    /**
     * Counts only the blocks processBytes emits now: an aligned total of 16 with block 8 gives 8,
     * because one block stays buffered.
     */
    public final int getUpdateOutputSize(int len)
    {
        int total = len + bufOff;
        int leftOver = total % buf.length;
        if(leftOver == 0)
            return total - buf.length;
        else
            return total - leftOver;
    }

    public final int processBytes(byte in[], int inOff, int len, byte out[], int outOff)
        throws DataLengthException, IllegalStateException
    {
        if(len < 0)
            throw new IllegalArgumentException("Can't have a negative input length!");
        int blockSize = getBlockSize();
        int outLen = getUpdateOutputSize(len);
        if(outLen > 0 && outOff + outLen > out.length)
            throw new DataLengthException("output buffer too short");
        int resultLen = 0;
        // Blocks are emitted only when the input overflows the free space. With block 8, bufOff 3
        // and len 13, 5 bytes complete buf for 8 output bytes, the loop is skipped because 8 is
        // not more than 8, and the last 8 bytes fill buf.
        int gapLen = buf.length - bufOff;
        if(len > gapLen)
        {
            System.arraycopy(in, inOff, buf, bufOff, gapLen);
            resultLen += cipher.processBlock(buf, 0, out, outOff);
            bufOff = 0;
            len -= gapLen;
            inOff += gapLen;
            for(; len > buf.length; len -= blockSize)
            {
                resultLen += cipher.processBlock(in, inOff, out, outOff + resultLen);
                inOff += blockSize;
            }

        }
        System.arraycopy(in, inOff, buf, bufOff, len);
        bufOff += len;
        return resultLen;
    }

    public final int doFinal(byte out[], int outOff)
        throws DataLengthException, IllegalStateException, InvalidCipherTextException
    {
        int blockSize = cipher.getBlockSize();
        int resultLen = 0;
        if(encrypting)
        {
            // A full buffer is encrypted first so that the padding gets a block of its own, which
            // is why room for two blocks is checked.
            if(bufOff == blockSize)
            {
                if(outOff + 2 * blockSize > out.length)
                {
                    reset();
                    throw new DataLengthException("output buffer too short");
                }
                resultLen = cipher.processBlock(buf, 0, out, outOff);
                bufOff = 0;
            }
            padding.addPadding(buf, bufOff);
            resultLen += cipher.processBlock(buf, 0, out, outOff + resultLen);
            reset();
        } else
        {
            if(bufOff != blockSize)
            {
                reset();
                throw new DataLengthException("last block incomplete in decryption");
            }
            // Decrypting in place lets padLength inspect the pad before only the data bytes are
            // copied out; finally resets the state even if the padding check throws.
            resultLen = cipher.processBlock(buf, 0, buf, 0);
            bufOff = 0;
            try
            {
                resultLen -= padding.padLength(buf);
                System.arraycopy(buf, 0, out, outOff, resultLen);
            }
            finally
            {
                reset();
            }
        }
        return resultLen;
    }
}
