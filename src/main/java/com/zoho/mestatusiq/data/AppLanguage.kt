/*
 * Supported app languages plus an automatic mode, restorable from an ordinal.
 */
package com.zoho.mestatusiq.data

enum class AppLanguage {
    MODE_AUTO,
    EN,
    DA,
    DE,
    ES,
    FR,
    ID,
    IT,
    JA,
    NL,
    PL,
    PT,
    SV,
    TH,
    ZHHans,
    ZHHant;

    companion object {
        /**
         * Indexes values() directly, so declared order must stay fixed, and a bad ordinal throws.
         */
        fun fromOrdinal(ordinal: Int): AppLanguage {
            return AppLanguage.values()[ordinal]
        }
    }
}
