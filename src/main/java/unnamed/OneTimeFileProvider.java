/*
 * File provider that hands out its file only once. The first resolveFile call returns it and marks
 * it consumed, and every later call returns null.
 */
package unnamed;

import java.io.File;

public final class OneTimeFileProvider extends FileBackedStore {
    public boolean consumed;

    public OneTimeFileProvider(File file) {
        super(file);
    }

    @Override
    public final File resolveFile() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.file;
    }
}
