package unnamed;

/**
 * Holds one Database reference, set in the constructor and never reassigned.
 */
public final class DatabaseHolder {
    public final Database database;

    public DatabaseHolder(Database database) {
        this.database = database;
    }
}
