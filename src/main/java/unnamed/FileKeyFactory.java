/*
 * Builds a cache key from a File's path and, when includeTimestamp is set, appends a colon and its
 * last-modified time so an edited file maps to a new key.
 */
package unnamed;

import java.io.File;

public final class FileKeyFactory implements CacheKeyFactory {
    public final boolean includeTimestamp;

    public FileKeyFactory(boolean includeTimestamp) {
        this.includeTimestamp = includeTimestamp;
    }

    @Override
    public final String createKey(Object obj, KeyOptions options) {
        File file = (File) obj;
        if (this.includeTimestamp) {
            return file.getPath() + ":" + file.lastModified();
        }
        return file.getPath();
    }
}
