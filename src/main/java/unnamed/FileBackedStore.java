/*
 * Keeps the File given at construction, while subclasses implement resolveFile.
 */
package unnamed;

import java.io.File;

public abstract class FileBackedStore {
    public final File file;

    public FileBackedStore(File file) {
        this.file = file;
    }

    public abstract File resolveFile();
}
