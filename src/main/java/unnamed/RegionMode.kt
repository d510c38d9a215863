package unnamed

/** How the sign-in page shows the region: NO_FLAG asks the page to hide its country flag. */
enum class RegionMode {
    DEFAULT,
    NO_FLAG
}
