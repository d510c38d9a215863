/*
 * Chooses by classId: 0 launches the redirection coroutine in GlobalScope, and any other value
 * logs out the current user through Util.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HandleRedirectionLogout(private val impl: IAMOAuth2SDKImpl, private val classId: Int) : () -> Unit {

    override fun invoke() {
        when(classId){
            0 -> {
                GlobalScope.launch {
                    // The coroutine always gets classId 2 here, not the received 0.
                    HandleRedirectionCoroutine(impl, 2).run()
                }

            }
            else -> {
                val context = impl.mContext
                val util = Util.getInstance(context)
                Util.getInstance(context)
                // Throws if currentUserData is null.
                util.checkAndLogout(IAMOAuth2SDKImpl.currentUserData!!, DBHelper())
            }
        }
    }
}
