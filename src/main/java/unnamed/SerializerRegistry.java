/*
 * Keeps parsers keyed by type URL and serializers keyed by class inside a snapshot held in an
 * `AtomicReference`. Each register method builds a `RegistryBuilder` from the current snapshot,
 * adds one entry and publishes a new snapshot, all under the instance lock, so writers never
 * interleave. Readers call `state.get()` without locking. `parseParameters` reads
 * `parametersParsers` and `serializeKey` reads `parametersSerializers`, and each throws
 * `GeneralSecurityException` when no entry exists. A shared `INSTANCE` is created at class load
 * with two built-in entries.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class SerializerRegistry {
    public static final SerializerRegistry INSTANCE;
    /**
     * Every read uses whichever snapshot was set last; a registration in progress is invisible
     * until its `set`.
     */
    public final AtomicReference state = new AtomicReference(new RegistrySnapshot(new RegistryBuilder(9)));

    static {
        // If either built-in registration throws, the error is wrapped in `CryptoInitException`,
        // class initialization fails and `INSTANCE` is never assigned.
        SerializerRegistry serializerRegistry;
        try {
            serializerRegistry = new SerializerRegistry();
            serializerRegistry.registerKeyParser(new KeySerializer(ProtoKeyRecord.class, new CryptoSupport(28)));
            serializerRegistry.registerKeyFormatSerializer(new ParametersSerializer(ProtoParametersRecord.class, new CryptoSupport(29)));
        } catch (Exception e) {
            throw new CryptoInitException(e);
        }
        INSTANCE = serializerRegistry;
    }

    public SerializerRegistry() {
    }

    public final CryptoParameters parseParameters(SerializedParameters serialization) throws GeneralSecurityException {
        RegistrySnapshot snapshot = (RegistrySnapshot) this.state.get();
        snapshot.getClass();
        // The lookup key is the serialization's `typeUrl`, and a missing entry produces an error
        // naming that URL.
        String typeUrl = (String) serialization.typeUrl;
        HashMap hashMap = snapshot.parametersParsers;
        if (hashMap.containsKey(typeUrl)) {
            return ((ParametersParser) hashMap.get(typeUrl)).parser.parse(serialization);
        }
        throw new GeneralSecurityException(StringBuilderUtil.concat("No Parameters Parser for requested key type ", typeUrl, " available"));
    }

    /**
     * Stores the parser in `keyParsers` under its `typeUrl`.
     */
    public final synchronized void registerParametersParser(KeyParser parser) {
        try {
            RegistryBuilder builder = new RegistryBuilder((RegistrySnapshot) this.state.get());
            String typeUrl = parser.typeUrl;
            HashMap hashMap = (HashMap) builder.keyParsers;
            if (hashMap.containsKey(typeUrl)) {
                KeyParser existing = (KeyParser) hashMap.get(typeUrl);
                // Throws unless the new parser is the very instance already stored. Re-adding the
                // same object is accepted and republishes the state, while a distinct object is
                // rejected even if it is `equals`.
                if (!existing.equals(parser) || parser != existing) {
                    throw new GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: ".concat(typeUrl));
                }
            } else {
                hashMap.put(typeUrl, parser);
            }
            this.state.set(new RegistrySnapshot(builder));
        } catch (Throwable thrown) {
            // The throw comes before `state.set`, so a rejected registration leaves the published
            // snapshot unchanged. The `GeneralSecurityException` reaches callers unwrapped even
            // though the method declares nothing.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stores the serializer in `keySerializers` under its `keyClass`, with the same same-instance
     * rule for duplicates.
     */
    public final synchronized void registerKeyParser(KeySerializer serializer) {
        try {
            RegistryBuilder builder = new RegistryBuilder((RegistrySnapshot) this.state.get());
            HashMap hashMap = (HashMap) builder.keySerializers;
            Class cls = serializer.keyClass;
            if (hashMap.containsKey(cls)) {
                KeySerializer existing = (KeySerializer) hashMap.get(cls);
                if (!existing.equals(serializer) || serializer != existing) {
                    throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: ".concat(String.valueOf(cls)));
                }
            } else {
                hashMap.put(cls, serializer);
            }
            this.state.set(new RegistrySnapshot(builder));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stores the parser in `parametersParsers` under its `typeUrl`, which is the map
     * `parseParameters` searches. The same-instance duplicate rule applies.
     */
    public final synchronized void registerKeyManager(ParametersParser parser) {
        try {
            RegistryBuilder builder = new RegistryBuilder((RegistrySnapshot) this.state.get());
            String typeUrl = parser.typeUrl;
            HashMap hashMap = (HashMap) builder.parametersParsers;
            if (hashMap.containsKey(typeUrl)) {
                ParametersParser existing = (ParametersParser) hashMap.get(typeUrl);
                if (!existing.equals(parser) || parser != existing) {
                    throw new GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: ".concat(typeUrl));
                }
            } else {
                hashMap.put(typeUrl, parser);
            }
            this.state.set(new RegistrySnapshot(builder));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stores the serializer in `parametersSerializers` under its `parametersClass`, which is the
     * map `serializeKey` searches. The same-instance duplicate rule applies.
     */
    public final synchronized void registerKeyFormatSerializer(ParametersSerializer serializer) {
        try {
            RegistryBuilder builder = new RegistryBuilder((RegistrySnapshot) this.state.get());
            HashMap hashMap = (HashMap) builder.parametersSerializers;
            Class cls = serializer.parametersClass;
            if (hashMap.containsKey(cls)) {
                ParametersSerializer existing = (ParametersSerializer) hashMap.get(cls);
                if (!existing.equals(serializer) || serializer != existing) {
                    throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: ".concat(String.valueOf(cls)));
                }
            } else {
                hashMap.put(cls, serializer);
            }
            this.state.set(new RegistrySnapshot(builder));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final SerializedParameters serializeKey(CryptoParameters parameters) throws GeneralSecurityException {
        HashMap hashMap = ((RegistrySnapshot) this.state.get()).parametersSerializers;
        Class<?> cls = parameters.getClass();
        // Matching uses the exact runtime class, so an instance of a subclass of a registered
        // class is not found.
        if (hashMap.containsKey(cls)) {
            return ((ParametersSerializer) hashMap.get(cls)).serializer.serialize(parameters);
        }
        throw new GeneralSecurityException(StringBuilderUtil.concat("No Key Format serializer for ", cls.toString(), " available"));
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
