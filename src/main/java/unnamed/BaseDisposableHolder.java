/*
 * Abstract base joining the Disposable2 and Observer types without adding any members.
 */
package unnamed;

public abstract class BaseDisposableHolder implements Disposable2, Observer {}
