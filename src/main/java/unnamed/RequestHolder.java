/*
 * Holds one Request reference so it can be passed around as a single value.
 */
package unnamed;

public final class RequestHolder
{
  public final Request request;
  
  public RequestHolder(Request request, int flags)
  {
    this.request = request;
  }
}
