package unnamed;

public final class LazyParams
  implements CipherParameters
{
  private DigestRandom cache;
  public CipherParameters params;

  /**
   * Creates the DigestRandom on first request and returns the same one afterward.
   */
  public final DigestRandom getCache()
  {
    if (this.cache == null)
      this.cache = new DigestRandom();

    return this.cache;
  }
}
