/*
 * Formats one of two string resources with the version and locale, then sends the result to the
 * recipient through the repository's apiService. Kind 0 selects notify_subscribers_url, and any
 * other kind selects update_maintenance_url.
 */
package unnamed

import com.zoho.mestatusiq.R

class MaintenanceNoticeSender(
    private val kind: Int,
    private val owner: MaintenanceRepository,
    private val recipient: String,
    private val version: String,
    private val locale: String,
) {

    suspend operator fun invoke(): Any? {
        val apiService = owner.apiService
        val template = when (kind) {
            0 -> owner.stringProvider.getString(R.string.notify_subscribers_url)
            else -> owner.stringProvider.getString(R.string.update_maintenance_url)
        }
        // version fills the template's first format argument and locale fills the second.
        val formattedArgs = String.format(
            template,
            version,
            locale
        )
        return apiService.sendRequest(recipient, formattedArgs)
    }
}
