/*
 * Pairs wrapped cipher parameters with a DigestRandom created on first request, then reused.
 */
package unnamed;

public final class LazyParams
  implements CipherParameters
{
  private DigestRandom random;
  public CipherParameters params;

  public final DigestRandom getRandom()
  {
    if (this.random == null)
      this.random = new DigestRandom();

    return this.random;
  }
}
