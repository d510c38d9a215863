/*
 * Runs one of two deferred jobs, chosen by kind, when called. Kind 0 wraps a captured Callable and
 * its context in an s4 and submits it to owner.k, returning what submit returns. Any other kind
 * takes the WorkDatabase from the captured source, appends what o43.O fetches through a dao to the
 * captured list, and returns the D() dao's d result for the captured name.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class WorkDatabaseTask implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public WorkDatabaseTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object call() {
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0:
                {
                    hd1 owner = (hd1) first;
                    Callable task = (Callable) second;
                    f64 context = (f64) third;
                    return owner.k.submit(new s4(9, task, context));
                }
            default:
                {
                    l95 source = (l95) first;
                    ArrayList results = (ArrayList) second;
                    String name = (String) third;
                    WorkDatabase database = source.e;
                    dl7 dao = database.E();
                    // The list is filled as a side output before the return value is computed, so
                    // callers reading it after call() see these results. zk7 carries the name into
                    // the query.
                    results.addAll((List) o43.O(dao.a, true, false, new zk7(name, 6)));
                    return database.D().d(name);
                }
        }
    }
}
