/*
 * Runs one database write for an entity inside a transaction on the owner's database, chosen by
 * kind: 0 inserts through the insertion adapter and returns the new row id, any other kind deletes
 * through the deletion adapter and returns Unit. The transaction is marked successful only after
 * the write returns, and endTransaction runs in finally, so a write that throws ends the
 * transaction without it being marked successful.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class TransactionCallable implements Callable {
    public final int kind;
    public final TransactionOwner owner;
    public final SyncMetaProvider entity;

    public TransactionCallable(TransactionOwner owner, SyncMetaProvider entity, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        SyncMetaProvider entity = this.entity;
        TransactionOwner owner = this.owner;
        switch (kind) {
            case 0:
                {
                    StatsDao database = (StatsDao) owner.database;
                    database.beginTransaction();
                    try {
                        long id = ((InsertionAdapter) owner.insertionAdapter).insertAndGet(entity);
                        database.setTransactionSuccessful();
                        // The long id is boxed to a Long to serve as the Callable's Object result.
                        return id;
                    } finally {
                        database.endTransaction();
                    }
                }
            // Every kind other than 0 takes the delete branch.
            default:
                {
                    StatsDao database = (StatsDao) owner.database;
                    database.beginTransaction();
                    try {
                        ((DeletionAdapter) owner.deletionAdapter).deleteRows(entity);
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                }
        }
    }
}
