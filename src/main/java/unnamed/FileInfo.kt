package unnamed

/** An imported on-device model file: its size, id (the absolute path), shown name and path. */
class FileInfo(val size: Long, val id: String, val name: String, val path: String)
