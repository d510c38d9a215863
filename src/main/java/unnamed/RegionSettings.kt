package unnamed

/** The sign-in SDK's region settings (IAMConfig.regionSettings): the flag mode and extra sign-in parameters. */
class RegionSettings {
    @JvmField
    var mode: RegionMode = RegionMode.DEFAULT

    @JvmField
    var extraParams: Map<String, String>? = null
}
