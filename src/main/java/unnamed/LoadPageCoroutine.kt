/*
 * Loads a page's metadata, optionally its version info, downloads the page and hands everything to
 * a resolver. It stops with a failed TrendSummary, code 4, at the first missing or invalid piece.
 * Metadata is read on the meta repository's dispatcher. Info is queried only when version is not
 * -1. Every early exit builds the same failure summary, so a caller cannot tell which check
 * rejected the page.
 */
package unnamed

class LoadPageCoroutine(
    private val store: CoroutineScopeProvider,
    private val pageId: Int,
    private val version: Int,
    private val resolver: EngagementSubmitCoroutine
) {

    suspend fun run(): Any? {
        val metaRepository = store.metaRepository
        val loaded: SyncMetaProvider? =
            withDispatcher(metaRepository.dispatcher, LoadMetaTask(metaRepository, pageId, null))
        val metaInstance = loaded ?: return TrendSummary(null).apply {
            success = false
            code = 4
        }
        // These checks reject the page when contentId, revision, parentId or id is -1 or
        // versionUrl is empty. versionUrl is checked even when version is -1 and only defaultUrl
        // is downloaded.
        if (metaInstance.contentId == -1L) return TrendSummary(null).apply {
            success = false
            code = 4
        }
        if (metaInstance.revision == -1L) return TrendSummary(null).apply {
            success = false
            code = 4
        }
        if (metaInstance.versionUrl.length <= 0) return TrendSummary(null).apply {
            success = false
            code = 4
        }
        if (metaInstance.parentId == -1L) return TrendSummary(null).apply {
            success = false
            code = 4
        }
        if (metaInstance.id == -1L) return TrendSummary(null).apply {
            success = false
            code = 4
        }
        var infoInstance: AppticsUserInfo? = null
        if (version != -1) {
            val infoRepository = store.infoRepository
            infoInstance = queryDatabase(infoRepository.database, InfoTask(version, null, 3))
        }
        // infoInstance stays null when version is -1 or the query finds nothing, and then both
        // info checks are skipped.
        if (infoInstance != null) {
            val values = infoInstance.content
            // A null content passes this check, and only an empty string fails.
            if (values != null && values.length == 0) {
                return TrendSummary(null).apply {
                    success = false
                    code = 4
                }
            }
            val values2 = infoInstance.name
            // A non-blank name without a label is rejected
            if (values2 != null && !TextChecks.isBlank(values2) && TextChecks.isBlank(infoInstance.label)) {
                return TrendSummary(null).apply {
                    success = false
                    code = 4
                }
            }
        }
        val downloader = store.downloader
        // For example, version -1 downloads defaultUrl, while any other version, such as 3,
        // downloads versionUrl.
        val url = if (version == -1) metaInstance.defaultUrl else metaInstance.versionUrl
        val page: String? = download(downloader, url)
        val uri = page ?: return TrendSummary(null).apply {
            success = false
            code = 4
        }
        val alter = store.output
        // infoInstance may still be null here. The resolver receives it along with the store
        // output, the downloaded text and the metadata.
        return resolver.resolve(alter, uri, metaInstance, infoInstance)
    }
}
