package unnamed

/**
 * What the sign-in SDK's manage screen hands its account rows: the screen (a ManageActivity), the
 * zuid current when it opened, and the SDK that switches and removes accounts.
 */
class ManageAccountsState(
    @JvmField val activity: Any,
    @JvmField val currentZuid: String?,
    @JvmField val accountsProvider: Any
)
