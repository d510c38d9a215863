/*
 * Lazily builds one data-access object for a WorkDatabase_Impl, the kind fixed at construction by
 * an integer index; each call to invoke creates a new instance.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

public final class DaoSupplier implements Function0 {
    public final int index;
    public final WorkDatabase_Impl database;

    public DaoSupplier(WorkDatabase_Impl database, int index) {
        this.index = index;
        this.database = database;
    }

    // Creates the DAO selected by index for the database.
    @Override
    public final Object invoke() {
        // Indexes 0 to 5 map to the listed classes; every other value, including negatives and
        // anything above 5, falls through to PreferenceDaoImpl.
        switch (this.index) {
            case 0:
                return new WorkSpecDaoImpl(this.database);
            case 1:
                return new DependencyDaoImpl(this.database);
            case 2:
                return new WorkTagDaoImpl(this.database);
            case 3:
                return new SystemIdInfoDaoImpl(this.database);
            case 4:
                return new WorkNameDaoImpl(this.database);
            case 5:
                return new ProtoWrapper(this.database);
            default:
                return new PreferenceDaoImpl(this.database);
        }
    }
}
