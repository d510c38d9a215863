/*
 * Concrete FileSourceBase that hands its file and dispatcher straight to the base constructor and
 * adds nothing else.
 */
package unnamed;

import java.io.File;

public final class FileBackedSource extends FileSourceBase {

  public FileBackedSource(File file, Dispatcher dispatcher) {
    super(file, dispatcher);
  }
}
