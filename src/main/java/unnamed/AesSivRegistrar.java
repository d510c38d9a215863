/*
 * Registers AES-SIV support with the shared registries once, when the class is first initialized.
 * A `GeneralSecurityException` raised then aborts initialization as `ExceptionInInitializerError`,
 * which makes the class unusable. `registerAesSiv` always adds the `DaeadSupport` wrapper and
 * primitive factory. Only outside FIPS mode, and when `Formatter.isCompatible(1)` holds, does it
 * add the SIV serialization handlers and factory, two named parameter sets, and the key creator,
 * deriver and manager.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

public abstract class AesSivRegistrar {
    static {
        int i = RegistryConfigMessage.CONFIG_NAME_FIELD_NUMBER;
        try {
            // Registration rethrows checked exceptions undeclared; this keeps the catch below legal.
            if (false) {
                throw (GeneralSecurityException) null;
            }
            registerAesSiv();
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void registerAesSiv() {
        PrimitiveRegistry primitiveRegistry = PrimitiveRegistry.INSTANCE;
        primitiveRegistry.registerWrapper(DaeadSupport.WRAPPER);
        primitiveRegistry.registerFactory(DaeadSupport.PRIMITIVE_FACTORY);
        // In FIPS mode the method stops after the wrapper and factory, with no failure report.
        if (!FipsMode.isEnabled()) {
            PrimitiveFactory primitiveFactory = AesSivSupport.PRIMITIVE_FACTORY;
            // If this check fails, no SIV entries are registered and a failure is reported
            // instead.
            if (Formatter.isCompatible(1)) {
                ParametersSerializer parametersSerializer = AesSivSerialization.PARAMETERS_SERIALIZER;
                SerializerRegistry serializerRegistry = SerializerRegistry.INSTANCE;
                serializerRegistry.registerKeyFormatSerializer(AesSivSerialization.PARAMETERS_SERIALIZER);
                serializerRegistry.registerKeyManager(AesSivSerialization.PARAMETERS_PARSER);
                serializerRegistry.registerKeyParser(AesSivSerialization.KEY_SERIALIZER);
                serializerRegistry.registerParametersParser(AesSivSerialization.KEY_PARSER);
                primitiveRegistry.registerFactory(AesSivSupport.PRIMITIVE_FACTORY);
                ParametersRegistry parametersRegistry = ParametersRegistry.INSTANCE;
                HashMap hashMap = new HashMap();
                hashMap.put("AES256_SIV", DaeadTemplates.AES256_SIV);
                ParametersBuilder builder = SivParameters.builder();
                // 64 bytes, which SIV splits into two 32-byte AES-256 halves.
                builder.setKeySizeBytes(64);
                // The raw variant adds no output prefix, which matches the `_RAW` name.
                builder.variant = SivVariant.NO_PREFIX;
                hashMap.put("AES256_SIV_RAW", builder.build());
                // Both named parameter sets are handed over together in a read-only map.
                parametersRegistry.putAll(Collections.unmodifiableMap(hashMap));
                KeyCreatorRegistry.INSTANCE.register(AesSivSupport.KEY_CREATOR, SivParameters.class);
                KeyDeriverRegistry.INSTANCE.register(AesSivSupport.KEY_DERIVER, SivParameters.class);
                KeyManagerRegistry.INSTANCE.register(AesSivSupport.KEY_MANAGER);
                // Returning here skips the failure report below.
                return;
            }
            CryptoSupport.reportFailure("Registering AES SIV is not supported in FIPS mode");
        }
    }
}
