package unnamed;

import selledor.miniBusMIDlet;

/**
 * Stand-in for the client of the outside licence and billing service, which cannot be had here.
 * It always answers unpaid: state stays 0 (1 would mean paid).
 */
public final class LicenseManager
{
  public int state;

  public final void check(miniBusMIDlet midlet)
  {
    this.state = 0;
  }

  /**
   * The purchase is never completed here, so state is left as it is.
   */
  public final void purchase()
  {
  }
}
