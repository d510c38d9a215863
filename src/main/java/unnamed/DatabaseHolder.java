/*
 * Holds a Room database instance in an immutable wrapper.
 */
package unnamed;

public final class DatabaseHolder {
    public final androidx.room.RoomDatabase database;

    public DatabaseHolder(androidx.room.RoomDatabase database) {
        this.database = database;
    }
}
