package unnamed;

/**
 * One station of RouteTable; flag marks it during a transfer search.
 */
public final class RouteItem
{
  public String name;
  public int flag;

  public RouteItem(String name)
  {
    this.name = name;
  }
}
