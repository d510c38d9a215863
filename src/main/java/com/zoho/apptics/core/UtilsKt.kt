/*
 * Gathers device and app facts for reporting, and provides the signing, compression and RSA
 * helpers used around them. Several helpers read keys and ids from one lazily built resource
 * processor, so every call shares that single instance. Device queries go straight to Android
 * system services and turn raw values into strings or small codes, with memory sizes passing
 * through formatMem. gzippedString and signHMACSHA256 build a token shaped like the one
 * getJwtEncodedPayloadString makes through the JWT library, and all three use the processor's same
 * key string.
 */
package com.zoho.apptics.core

import android.app.ActivityManager
import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.database.sqlite.SQLiteCantOpenDatabaseException
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.telephony.TelephonyManager
import android.util.Base64
import android.util.Log
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm
import io.jsonwebtoken.security.Keys
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.reflect.Method
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.zip.GZIPOutputStream
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec
import kotlin.io.use
import kotlin.text.startsWith

/**
 * Built on first access and then reused. Kotlin's default lazy mode synchronizes that first build,
 * so concurrent callers get one instance.
 */
@get:JvmName("appticsDataProcessor")
internal val appticsDataProcessor: AppticsResourceProcessor by lazy {
    AppticsResourceProcessor()
}

internal fun formatMem(bytes: Double): String {
    // Locale.US keeps the decimal separator a dot on any device locale, and the pattern prints at
    // most two decimals with no trailing zeros.
    val decimalFormat = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))

    val kb = bytes / 1024;
    val mb = bytes / Math.pow(1024.0, 2.0);
    val gb = bytes / Math.pow(1024.0, 3.0);
    val tb = bytes / Math.pow(1024.0, 4.0);

    // Picks the largest unit whose value is at least 1. For example, 1536 bytes gives kb 1.5 and
    // prints 1.5 KB, and 3221225472 bytes gives gb 3.0 and prints 3 GB.
    return if (tb >= 1) "${decimalFormat.format(tb)} TB"
    else if (gb >= 1) "${decimalFormat.format(gb)} GB"
    else if (mb >= 1) "${decimalFormat.format(mb)} MB"
    else if (kb >= 1) "${decimalFormat.format(kb)} KB"
    else "${decimalFormat.format(bytes)} B"
}

internal fun getAppVersionId(context: Context) = getAppticsDataProcessor().appticsAppVersionId

internal fun getAppVersionName(context: Context): String {
    // A null versionName becomes a dash, so callers always get a string.
    return context.packageManager.getPackageInfo(
        context.packageName,
        0

    ).versionName ?: "-"
}

internal fun getAppticsDataProcessor(): AppticsResourceProcessor = appticsDataProcessor

internal fun getBatteryLevel(context: Context): Int {
    var batteryLevel = 0
    val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
    // Passing a null receiver for this sticky broadcast registers nothing and only returns the
    // last battery intent. If that intent is null, the level stays 0.
    val batteryStatus = context.registerReceiver(null, ifilter)

    batteryStatus?.let { intent ->
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)

        // Integer division gives a percentage: level 45 of scale 100 gives 45, and level 3 of
        // scale 5 gives 60.
        batteryLevel = level * 100 / scale
    }

    return batteryLevel
}

internal fun getDeviceLocale(context: Context): String {
    val locale = context.resources.configuration.getLocales()
    // Only the first, preferred locale is used, in its toString form such as en_US.
    return if (locale.isEmpty) {
        "en"
    } else {
        locale[0].toString()
    }
}

internal fun getDeviceModel(): String {
    val manufacturer: String = Build.MANUFACTURER
    val model: String = Build.MODEL
    // The prefix check is case-sensitive. With maker Acme, model Acme X1 stays Acme X1, and model
    // X1 becomes Acme X1.
    return if (model.startsWith(manufacturer)) {
        model
    } else {
        "$manufacturer $model"
    }
}

// 1: phone, 2: tablet, 3: TV, 4: Chrome OS, 5: foldable
internal fun getDeviceType(context: Context): Int {
    val isDesktop: Boolean
    val packageManager = context.packageManager
    // Either chromium arc feature marks the device as Chrome OS, which wins over every later
    // check.
    isDesktop =
        if (packageManager.hasSystemFeature("org.chromium.arc") || packageManager.hasSystemFeature("org.chromium.arc.device_management")) {
            true
        } else {
            false
        }
    if (isDesktop) {
        return 4
    }
    // The order matters: the hinge sensor, checked only from API 30, beats TV mode, and TV mode
    // beats screen size.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && context.packageManager.hasSystemFeature(
            PackageManager.FEATURE_SENSOR_HINGE_ANGLE
        )
    ) {
        5
    } else if ((context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
        3
    } else {
        // Only large or xlarge screen layouts count as tablet; every other size falls through to
        // phone.
        val large =
            (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE
        val xLarge =
            (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE
        if (large || xLarge) 2 else 1
    }
}


internal fun getFrameworkId(context: Context) = getAppticsDataProcessor().appticsFrameworkId


internal fun getJwtEncodedPayloadString(context: Context, sublectName: String): String {
    // The key string's bytes become an HMAC-SHA key. The JWT library rejects keys shorter than 256
    // bits for HS256, so the string must yield at least 32 bytes.
    val keyString = getAppticsDataProcessor().appticsZak.toByteArray()
    val jwtSecretKey = Keys.hmacShaKeyFor(keyString)
    // The compact signed token carries only the given subject and a fixed issuer, with no expiry
    // claim.
    return Jwts.builder()
        .setSubject(sublectName)
        .setIssuer("apptics")
        .signWith(jwtSecretKey, SignatureAlgorithm.HS256)
        .compact()

}

internal fun getProjectId() = getAppticsDataProcessor().appticsProjectId

internal fun getServiceProvider(context: Context): String {
    return (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkOperatorName?.trim()
        ?: ""
}

internal fun getTotalRAM(context: Context): String {
    val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val memInfo = ActivityManager.MemoryInfo()
    // getMemoryInfo fills memInfo in place, and totalMem is in bytes, as formatMem expects.
    am.getMemoryInfo(memInfo)
    return formatMem(memInfo.totalMem.toDouble())
}

internal fun getTotalROM(): String {
    // Measures the data partition's total size, not its free space.
    val stat = StatFs(Environment.getDataDirectory().path)
    val diskSizeBytes = stat.totalBytes.toDouble()

    return formatMem(diskSizeBytes)
}

internal fun getZsoId() = getAppticsDataProcessor().appticsPortalId




@Throws(IOException::class, InvalidKeyException::class, NoSuchAlgorithmException::class)
internal fun gzippedString(context: Context, unsignedString: String): String {
    val bio = ByteArrayOutputStream()
    // Calling finish inside use writes the gzip trailer before bio is read below; reading bio
    // earlier would give an incomplete stream.
    GZIPOutputStream(bio).use { it.write(unsignedString.toByteArray()); it.finish() }

    // The header is hand-written so the result has the three-part JWT shape, but the middle part
    // holds gzipped bytes rather than a JSON claims object.
    val encodedHeader = Base64.encodeToString(
        """{"typ":"JWT","alg":"HS256"}""".toByteArray(),
        Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
    )
    // All three parts use URL-safe Base64 with no padding or line breaks, as the JWT compact form
    // needs.
    val encoded =
        Base64.encodeToString(bio.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    // The signature covers the encoded header and payload joined by a dot, which is the exact text
    // a verifier rebuilds.
    val signed = signHMACSHA256(context, "${encodedHeader}.${encoded}")
    val signature =
        Base64.encodeToString(signed, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    return "$encodedHeader.$encoded.$signature"
}

internal fun isConnected(context: Context): Boolean {

    // Any exception reports not connected, and so does a null active network.
    return try {
        val connectivityManager = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        activeNetwork?.isConnected == true
    } catch (e: Exception) {
        false
    }


}

internal fun isDebugViewEnabled(context: Context): Boolean {
    var isDebugView = false
    val packageManager: PackageManager = context.packageManager
    val applicationInfo: ApplicationInfo =
        packageManager.getApplicationInfo(context.packageName, ApplicationInfo.FLAG_DEBUGGABLE)
    val flags: Int = applicationInfo.flags
    val debuggable = flags and ApplicationInfo.FLAG_DEBUGGABLE
    // The property is read only for debuggable builds; non-debuggable builds always return false.
    if (debuggable != 0) {
        try {
            // SystemProperties is reached by reflection, and its static get is invoked with a null
            // receiver.
            val pC = Class.forName("android.os.SystemProperties")
            val m: Method = pC.getDeclaredMethod("get", String::class.java)
            val packageName = m.invoke(null, "debug.apptics.app") as String
            // Debug view turns on only when the property names exactly this app's package.
            if (packageName == context.packageName) {
                isDebugView = true
            }
        } catch (e: Exception) {
            // The error is logged only when module logging is on, and the result stays false.
            if (AppticsModule.showLogState) Log.e(
                "Apptics Debug",
                "Utils-isDebugViewEnabled",
                e
            )
        }
    }
    return isDebugView
}

internal fun rsaDecrypt(context: Context, encryptText: String): String? {
    return try {
        val cipher = Cipher.getInstance("RSA/ECB/OAEPPadding")
        // The processor holds the key as Base64 of an X.509 encoded public key, which initializes
        // the cipher in decrypt mode.
        val keyBytes = Base64.decode(getAppticsDataProcessor().appticsRsaKey, Base64.DEFAULT)
        val decodedKey = X509EncodedKeySpec(keyBytes)
        val keyFactory = KeyFactory.getInstance("RSA")
        cipher.init(Cipher.DECRYPT_MODE, keyFactory.generatePublic(decodedKey))
        // On API 26 exactly, the input is decoded with the default alphabet. On every other level
        // it must be URL-safe Base64, the form rsaEncrypt produces.
        val decryptedByteArray = cipher.doFinal(
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O)
                Base64.decode(encryptText, Base64.DEFAULT)
            else Base64.decode(encryptText, Base64.NO_WRAP or Base64.URL_SAFE)
        )
        String(decryptedByteArray)
    } catch (e: Exception) {
        // Any failure, from bad Base64 to key or padding errors, returns null instead of throwing.
        if (AppticsModule.showLogState) Log.e("Apptics Debug", "Utils-rsaDecrypt", e)
        null
    }

}
@Throws(
    InvalidKeyException::class,
    NoSuchAlgorithmException::class,
    InvalidKeySpecException::class,
    BadPaddingException::class,
    IllegalBlockSizeException::class,
    NoSuchPaddingException::class
)
/**
 * Unlike in rsaDecrypt, errors reach the caller as the declared exceptions, and input too long for
 * one OAEP block under this key makes doFinal throw.
 */
internal fun rsaEncrypt(context: Context, plainText: String): String {
    val keyText = plainText.toByteArray()
    val rsaCipher: Cipher = Cipher.getInstance("RSA/ECB/OAEPPadding")
    val keyBytes = Base64.decode(getAppticsDataProcessor().appticsRsaKey, Base64.DEFAULT)
    val keySpec = X509EncodedKeySpec(keyBytes)
    val keyFactory = KeyFactory.getInstance("RSA")
    rsaCipher.init(Cipher.ENCRYPT_MODE, keyFactory.generatePublic(keySpec))

    return Base64.encodeToString(rsaCipher.doFinal(keyText), Base64.NO_WRAP or Base64.URL_SAFE)
}

/**
 * Only the dao lookup runs on Dispatchers.IO; function runs in the caller's context. Both are
 * inside the try, so either one throwing these two exceptions yields null, and any other exception
 * propagates. A cancellation is an IllegalStateException too, and it propagates.
 */
internal suspend inline fun <T> AppticsDBWrapperImpl.safeDbCall(
    crossinline function: suspend AppticsDB.() -> T
): T? {
    // CancellationException must be caught before IllegalStateException; in the other order,
    // cancellation would be swallowed and become null.
    return try {
        function.invoke(withContext(Dispatchers.IO) { db })
    } catch (e: SQLiteCantOpenDatabaseException) {
        null
    } catch (e: CancellationException) {
        throw e
    } catch (e: IllegalStateException) {
        null
    }
}

@Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
internal fun signHMACSHA256(context: Context, payLoad: String): ByteArray {
    // The result is the raw 32-byte HMAC, which gzippedString then Base64-encodes.
    val sha256HMAC = Mac.getInstance("HmacSHA256")
    sha256HMAC.init(SecretKeySpec(getAppticsDataProcessor().appticsZak.toByteArray(), "HmacSHA256"))
    return sha256HMAC.doFinal(payLoad.toByteArray())
}
