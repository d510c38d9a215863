/*
 * Yields the root first, then its direct children one per call, listing them on the first request
 * for a child. A null result means the walk is done or there was nothing to list.
 */
package unnamed;

import java.io.File;

public final class FileTreeWalker extends FileIterator {
    public File[] children;
    public int childIndex;
    public boolean started;

    public FileTreeWalker(File file) {
        super(file);
    }

    @Override
    public final File nextFile() {
        if (!this.started) {
            this.started = true;
            return this.root;
        }
        File[] fileArr = this.children;
        // Once the listing has been used up, every later call returns null.
        if (fileArr != null && this.childIndex >= fileArr.length) {
            return null;
        }
        if (fileArr == null) {
            // If listFiles returns null, children stays null, so the next call tries to list
            // again.
            File[] listFiles = this.root.listFiles();
            this.children = listFiles;
            if (listFiles == null || listFiles.length == 0) {
                return null;
            }
        }
        File[] fileArr2 = this.children;
        int i = this.childIndex;
        this.childIndex = i + 1;
        return fileArr2[i];
    }
}
