/*
 * Registers an in-memory JCA provider named "AndroidKeyStore" that serves a KeyStore of that type
 * and an AES KeyGenerator, both reading and writing one shared alias-to-SecretKey map.
 * FakeAesKeyGenerator stores each key it makes under the alias from its KeyGenParameterSpec.
 * FakeKeyStoreSpi then finds that key by the same alias. Certificates are never kept.
 */
package com.zoho.mestatusiq

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Test support: the JVM under Robolectric has no "AndroidKeyStore", which the app's encrypted
 * preference store (SecretBytes(11): MasterKey + EncryptedSharedPreferences) needs. This registers
 * an in-memory one holding plain AES keys. Call install() before the first preference access.
 */
object FakeAndroidKeyStore {
    /**
     * This map is shared by every FakeKeyStoreSpi and FakeAesKeyGenerator, and it lives as long as
     * this object's class loader.
     */
    internal val keys = ConcurrentHashMap<String, SecretKey>()

    fun install() {
        // Each Robolectric sandbox has its own class loader: a provider left by another sandbox is replaced.
        val present = Security.getProvider("AndroidKeyStore")
        // A provider from this class loader is already in place, so it and its key map are kept.
        if (present != null && present.javaClass.classLoader === FakeAndroidKeyStore::class.java.classLoader) return
        // Security.addProvider does nothing when a provider of that name is already registered, so
        // the old one is removed first.
        Security.removeProvider("AndroidKeyStore")
        Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore for tests") {
            init {
                // The JCA creates these classes by name through reflection, so each needs a public
                // no-argument constructor.
                put("KeyStore.AndroidKeyStore", FakeKeyStoreSpi::class.java.name)
                put("KeyGenerator.AES", FakeAesKeyGenerator::class.java.name)
            }
        })
    }
}

class FakeKeyStoreSpi : KeyStoreSpi() {
    private val keys get() = FakeAndroidKeyStore.keys
    override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
    override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
    override fun engineGetCertificate(alias: String): Certificate? = null
    /**
     * The date is the time of the call, not the time the key was stored.
     */
    override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
    override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
        // Only secret keys are accepted; any other key type throws ClassCastException.
        keys[alias] = key as SecretKey
    }
    override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) {
        keys[alias] = SecretKeySpec(key, "AES")
    }
    /**
     * Certificate entries are refused.
     */
    override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
    override fun engineDeleteEntry(alias: String) {
        keys.remove(alias)
    }
    override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
    override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
    override fun engineSize(): Int = keys.size
    override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
    override fun engineIsCertificateEntry(alias: String): Boolean = false
    override fun engineGetCertificateAlias(cert: Certificate): String? = null
    /**
     * Store and load do nothing; the entries exist only in the shared map, so KeyStore.load
     * succeeds and sees every key already generated.
     */
    override fun engineStore(stream: OutputStream?, password: CharArray?) {}
    override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    override fun engineLoad(param: KeyStore.LoadStoreParameter?) {}
}

class FakeAesKeyGenerator : KeyGeneratorSpi() {
    private var alias: String? = null
    /**
     * Key size in bits: 256 by default, replaced by a positive keySize from the spec or by
     * engineInit(keysize).
     */
    private var size = 256

    override fun engineInit(random: SecureRandom?) {}
    override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
        // Any parameters other than a KeyGenParameterSpec throw ClassCastException.
        val spec = params as KeyGenParameterSpec
        alias = spec.keystoreAlias
        if (spec.keySize > 0) size = spec.keySize
    }
    override fun engineInit(keysize: Int, random: SecureRandom?) {
        size = keysize
    }
    override fun engineGenerateKey(): SecretKey {
        // The key gets size / 8 random bytes; for example, 256 bits gives 32 bytes.
        val bytes = ByteArray(size / 8).also { SecureRandom().nextBytes(it) }
        val key = SecretKeySpec(bytes, "AES")
        // Without a spec there is no alias, so the key is returned but not stored.
        alias?.let { FakeAndroidKeyStore.keys[it] = key }
        return key
    }
}
