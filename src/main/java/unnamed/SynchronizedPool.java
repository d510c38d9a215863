/*
 * Runs c55's a and c inside synchronized blocks on one shared lock field, so on one instance those
 * calls never overlap; the superclass receives 12.
 */
package unnamed;

public final class SynchronizedPool extends c55 {

    public final Object lock = new Object();

    public SynchronizedPool() {
        super(12);
    }

    @Override
    public final Object a() {
        synchronized (lock) {
            return super.a();
        }
    }

    @Override
    public final boolean c(Object obj) {
        synchronized (lock) {
            return super.c(obj);
        }
    }

}
