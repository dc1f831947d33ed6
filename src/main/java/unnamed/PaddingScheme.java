package unnamed;

/**
 * PKCS#7 padding: every pad byte holds the number of pad bytes.
 */
public final class PaddingScheme
{
    /**
     * Pads block from offset to its end and returns the number of bytes added.
     */
    public final int addPadding(byte block[], int offset)
    {
        byte code = (byte)(block.length - offset);
        for(int i = offset; i < block.length; i++)
            block[i] = code;
        return block.length - offset;
    }

    public final int padLength(byte block[])
        throws InvalidCipherTextException
    {
        int count = block[block.length - 1] & 0xff;
        if(count < 1 || count > block.length)
            throw new InvalidCipherTextException("pad block corrupted");
        for(int i = block.length - count; i < block.length; i++)
        {
            if((block[i] & 0xff) != count)
                throw new InvalidCipherTextException("pad block corrupted");
        }
        return count;
    }
}
