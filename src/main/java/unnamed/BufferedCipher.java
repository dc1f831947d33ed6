package unnamed;

/**
 * Holds the underlying cipher and one block of buffered input for the modes built on it.
 */
public abstract class BufferedCipher
{
    protected BlockCipher cipher;
    protected byte buf[];
    protected int bufOff;
    protected boolean encrypting;

    public int getBlockSize()
    {
        return cipher.getBlockSize();
    }

    /**
     * Clears the buffered input and resets the underlying cipher.
     */
    public void reset()
    {
        for(int i = 0; i < buf.length; i++)
            buf[i] = 0;
        bufOff = 0;
        cipher.reset();
    }
}
