/*
 * Wraps a File as an eb6 tagged w71.DISK, pairing a z32 source over the file's path on j42.a with
 * the MIME type that MimeTypeMap gives for th6.u0's part of the name, or null when that type is
 * unknown.
 */
package unnamed;

import android.webkit.MimeTypeMap;

import java.io.File;

public final class FileFetcher implements h32 {
    public final File file;

    public FileFetcher(File file) {
        this.file = file;
    }

    @Override
    public final Object a(m11 continuation) {
        String separator = j05.l;
        File file = this.file;
        j05 path = fv1.e(file);
        pb3 fileSystem = j42.a;
        z32 source = new z32(path, fileSystem, null, null);
        MimeTypeMap singleton = MimeTypeMap.getSingleton();
        String name = file.getName();
        return new eb6(source, singleton.getMimeTypeFromExtension(th6.u0('.', name, "")), w71.DISK);
    }
}
