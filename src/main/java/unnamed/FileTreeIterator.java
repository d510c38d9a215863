/*
 * Iterator over one directory level that returns each direct child and then the directory itself,
 * without descending into subdirectories.
 */
package unnamed;

import java.io.File;

public final class FileTreeIterator
extends FileIterator {
    public boolean rootReturned;
    public File[] children;
    public int childIndex;
    public boolean listingFailed;

    public FileTreeIterator(File file) {
        super(file);
    }

    /**
     * Returns the directory's children first and the directory itself last.
     */
    @Override
    public final File next() {
        boolean failed = this.listingFailed;
        File file = this.root;
        // Lists children lazily on the first call; a null from listFiles (not a directory, or an
        // I/O error) sets listingFailed, so the listing is never retried.
        if (!failed && this.children == null && (this.children = file.listFiles()) == null) {
            this.listingFailed = true;
        }
        File[] fileArray = this.children;
        if (fileArray != null && this.childIndex < fileArray.length) {
            return fileArray[this.childIndex++];
        }
        if (!this.rootReturned) {
            this.rootReturned = true;
            return file;
        }
        // Once the children and the root are used up, every later call returns null.
        return null;
    }
}
