/*
 * Loads the native library on a background thread, then sets up the database helper, restrictions
 * and keys; an UnsatisfiedLinkError skips the remaining steps.
 */
package com.zoho.accounts.zohoaccounts

internal class NativeLibraryInitThread(val impl: IAMOAuth2SDKImpl): Thread(){
    override fun run() {
        try{
            System.loadLibrary("native-iam-lib")
            DBHelper.getInstance(impl.mContext)
            impl.refreshRestrictions()
            CryptoUtil.generateKeys(impl.mContext)
        }catch (e: UnsatisfiedLinkError){
            // native library unavailable; initialisation is skipped
        }
    }
}
