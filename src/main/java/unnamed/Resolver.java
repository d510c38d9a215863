/*
 * Declares one operation that maps a Request2 to a Disposable2.
 */
package unnamed;

public interface Resolver
{
    public Disposable2 resolve(Request2 request);
}
