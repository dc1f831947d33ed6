/*
 * Plain holder that pairs an IV byte array with wrapped cipher parameters.
 */
package unnamed;

public final class ParametersWithIV
    implements CipherParameters
{

    public byte iv[];
    public CipherParameters parameters;

    public ParametersWithIV()
    {
    }
}
