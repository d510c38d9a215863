/*
 * Groups several unrelated adapters behind one class, with the kind field choosing the branch in
 * G, f and g. It holds static helpers that build and throw exceptions, a registrar lookup, and the
 * conversion of a list of spec records into status records. It also covers proto serialization and
 * parsing of XAesGcm keys and parameters and of XChaCha20Poly1305 parameters under their Tink type
 * URLs. The same mapping ties variant to prefix in all four XAesGcm directions: ha.j pairs with
 * ad5.c, ha.k with ad5.e, and any other value throws GeneralSecurityException.
 */
package unnamed;

import com.google.firebase.datatransport.TransportRegistrar;

import io.jsonwebtoken.security.WeakKeyException;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.UUID;

import javax.crypto.Cipher;

public final class MultiKeyHandler implements qu0, pf7, Transformer, q85, jz4, hz4, df3, bf3 {
    public final int kind;

    public static final int MODE_NONE = 0;

    public MultiKeyHandler(int kind) {
        this.kind = kind;
    }

    public static void throwIllegalArgumentEmpty() {
        throw new IllegalArgumentException();
    }

    /**
     * The message joins the pieces in argument order with no separators, so callers must supply
     * any spacing inside the pieces themselves.
     */
    public static void throwWeakKey(
            Object keyName,
            Object keyDetail,
            int keyBits,
            Object target1,
            Object target2,
            Object target3,
            int minBits,
            Object tail1,
            Object tail2,
            Object tail3,
            Object tail4,
            Object tail5,
            Object tail6,
            Object tail7) {
        String message = "The " + keyName + keyDetail + keyBits + " bits which is not secure enough for the "
                + target1 + target2 + target3 + " MUST have a size >= " + minBits + tail1 + tail2 + tail3
                + tail4 + tail5 + tail6 + tail7;
        throw new WeakKeyException(message);
    }

    /**
     * The value is appended directly after the message text.
     */
    public static void throwUnsupported(Object value, String message) {
        throw new UnsupportedOperationException(new StringBuilder(message).append(value).toString());
    }

    public static void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    public static void throwIllegalArgumentWithValues(String message, Object first, Object second, Object third) {
        throw new IllegalArgumentException(new StringBuilder(message).append(first).append(second).append(third).toString());
    }

    public static void throwRuntime(String message, Object value, Throwable cause) {
        throw new RuntimeException(new StringBuilder(message).append(value).toString(), cause);
    }

    public static void throwIllegalArgumentFromBuilder(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        String message = builder.toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwNoSuchElementEmpty() {
        throw new NoSuchElementException();
    }

    @Override
    public Object G(i97 container) {
        Object result;
        switch (this.kind) {
            case 12:
                result = TransportRegistrar.c(container);
                break;
            case 13:
                result = TransportRegistrar.b(container);
                break;
            default:
                result = TransportRegistrar.a(container);
        }

        return result;
    }

    @Override
    public h97 a(ie3 ie) throws GeneralSecurityException {
        hm7 key = (hm7)ie;
        ci2 keyBuilder = gm7.B();
        byte[] keyBytes = ((oe0)key.g.value).b();
        ge0 keyValue = ke0.j(keyBytes, 0, keyBytes.length);
        keyBuilder.f();
        ((gm7)keyBuilder.l).D(keyValue);
        ci2 paramsBuilder = mm7.A();
        int saltSize = key.f.b;
        paramsBuilder.f();
        ((mm7)paramsBuilder.l).B(saltSize);
        mm7 paramsProto = (mm7)paramsBuilder.b();
        keyBuilder.f();
        ((gm7)keyBuilder.l).E(paramsProto);
        ge0 serialized = ((gm7)keyBuilder.b()).f();
        q9 materialType = q9.y;
        ha variant = key.f.a;
        ad5 prefixType;
        // For example, a key whose variant is ha.k is written with prefix ad5.e, and parsing it in
        // b maps ad5.e back to ha.k.
        if(variant == ha.j) {
            prefixType = ad5.c;
        } else if(variant == ha.k) {
            prefixType = ad5.e;
        } else {
            StringBuilder message = new StringBuilder();
            message.append("Unable to serialize variant: ");
            message.append(variant);
            throw new GeneralSecurityException(message.toString());
        }

        // key.i is passed through unchanged alongside the serialized proto.
        return h97.c("type.googleapis.com/google.crypto.tink.XAesGcmKey", serialized, materialType, prefixType, key.i);
    }

    @Override
    public Object apply(Object input) {
        Iterable specs = (List)input;
        if(specs != null) {
            int capacity = CollectionUtils.collectionSizeOrDefault(specs, 10);
            ArrayList result = new ArrayList(capacity);

            for (wk7 spec : (Iterable<wk7>) specs) {
                List progressList = spec.q;
                hk7 state = spec.b;
                m71 progress;
                // Progress is taken from the first list entry, or m71.b when the list is empty.
                if(!progressList.isEmpty()) {
                    progress = (m71)progressList.get(0);
                } else {
                    progress = m71.b;
                }

                // UUID.fromString throws IllegalArgumentException for a malformed id string, which
                // aborts the whole conversion.
                UUID id = UUID.fromString(spec.a);
                id.getClass();
                HashSet tags = new HashSet(spec.p);
                m71 output = spec.c;
                int runAttemptCount = spec.h;
                int generation = spec.m;
                nz0 constraints = spec.g;
                long initialDelay = spec.d;
                long interval = spec.e;
                gk7 periodicity;
                // An interval of zero means the spec is not periodic, and the record gets no
                // periodicity object.
                if(interval != 0L) {
                    periodicity = new gk7(interval, spec.f);
                } else {
                    periodicity = null;
                }

                hk7 enqueued = hk7.ENQUEUED;
                long nextRunTime;
                // Only enqueued specs get a computed next run time; every other state gets
                // Long.MAX_VALUE.
                if(state == enqueued) {
                    String tag = xk7.z;
                    boolean backedOff = false;
                    // Inside this branch backedOff is true exactly when at least one attempt has
                    // run: 2 attempts give true, 0 give false.
                    if(state == enqueued && runAttemptCount > 0) {
                        backedOff = true;
                    }

                    nextRunTime = vi3.e(backedOff, runAttemptCount, spec.i, spec.j, spec.k, spec.l, interval != 0L,
                            initialDelay, spec.f, interval, spec.n);
                } else {
                    nextRunTime = Long.MAX_VALUE;
                }

                int stopReason = spec.o;
                result.add(new ik7(id, state, tags, output, progress, runAttemptCount, generation, constraints,
                        initialDelay, periodicity, nextRunTime, stopReason));
            }

            return result;
        }

        return null;
    }

    @Override
    public ie3 b(h97 serializedKey) throws GeneralSecurityException {
        if(((String)serializedKey.b).equals("type.googleapis.com/google.crypto.tink.XAesGcmKey")) {
            gm7 keyProto;
            try {
                keyProto = gm7.C((ke0)serializedKey.c, r02.a());
            } catch (a53 e) {
                w83.l("Parsing XAesGcmKey failed");
                // A proto parse failure is passed to w83.l and null is returned instead of an
                // exception being thrown.
                return null;
            }

            if(keyProto.A() == 0) {
                if(keyProto.y().size() == 32) {
                    ad5 prefixType = (ad5)serializedKey.e;
                    ha variant;
                    if(prefixType == ad5.c) {
                        variant = ha.j;
                    } else {
                        if(prefixType != ad5.e) {
                            StringBuilder message = new StringBuilder();
                            message.append("Unable to parse OutputPrefixType: ");
                            message.append(prefixType);
                            throw new GeneralSecurityException(message.toString());
                        }

                        variant = ha.k;
                    }

                    km7 params = km7.b(variant, keyProto.z().z());

                    // The Integer in serializedKey.f is carried into the rebuilt key as given.
                    return hm7.O(params, new ObjectWrapper(6, oe0.a(keyProto.y().l())), (Integer)serializedKey.f);
                } else {
                    throw new GeneralSecurityException("Only 32 byte key size is accepted");
                }
            } else {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
        } else {
            // Checks.fail receives a fixed message for a type URL mismatch, and null follows if it
            // returns.
            Checks.fail("Wrong type URL in call to XAesGcmProtoSerialization.parseKey");
            return null;
        }
    }

    @Override
    public yz6 c(AnnotatedText annotatedText) {
        // Every call creates a new yz6 around the given text with the shared default instance.
        return new yz6(annotatedText, DefaultHolder.defaultInstance);
    }

    @Override
    public ez4 e(ow4 key) throws GeneralSecurityException {
        jm7 formatProto;
        if(((String)key.m).equals("type.googleapis.com/google.crypto.tink.XAesGcmKey")) {
            try {
                formatProto = jm7.B((ke0)key.l, r02.a());
            } catch (a53 e) {
                throw new GeneralSecurityException("Parsing XAesGcmParameters failed: ", e);
            }

            if(formatProto.z() == 0) {
                ad5 prefixType = (ad5)key.n;
                ha variant;
                if(prefixType == ad5.c) {
                    variant = ha.j;
                } else {
                    if(prefixType != ad5.e) {
                        StringBuilder message = new StringBuilder();
                        message.append("Unable to parse OutputPrefixType: ");
                        message.append(prefixType);
                        throw new GeneralSecurityException(message.toString());
                    }

                    variant = ha.k;
                }

                return km7.b(variant, formatProto.y().z());
            } else {
                // A version other than 0 is passed to w83.l and null is returned rather than
                // thrown.
                w83.l("Only version 0 parameters are accepted");
                return null;
            }
        } else {
            String message = Formatter.concat("Wrong type URL in call to XAesGcmProtoSerialization.parseParameters: ", (String)key.m);
            Checks.fail(message);
            return null;
        }
    }

    @Override
    public Object f(ie3 ie3) throws GeneralSecurityException {
        switch (this.kind) {
            case 23: {
                hm7 key = (hm7) ie3;
                int saltSize = key.f.b;
                em7 primitive;
                if (saltSize >= 8 && saltSize <= 12) {
                    primitive = new em7(((oe0) key.g.value).b(), key.h, key.f.b);
                } else {
                    w83.l("invalid salt size");
                    primitive = null;
                }
                return primitive;
            }
            default: {
                qm7 key = (qm7) ie3;

                // Fall back to the alternative implementation when the cipher is unavailable
                try {
                    // This first call only checks whether the cipher can be obtained; on failure
                    // the la fallback is returned before the second call.
                    gi0.c();
                } catch (GeneralSecurityException e) {
                    return new la(4, ((oe0) key.g.value).b(), key.h.b());
                }

                Cipher cipher = gi0.c();
                // The second call fetches the cipher again to pass its provider to nm7.
                return new nm7(((oe0) key.g.value).b(), key.h.b(), cipher.getProvider());
            }
        }
    }

    @Override
    public ow4 g(ez4 parameters) throws GeneralSecurityException {
        switch (this.kind) {
            case 24: {
                km7 params = (km7) parameters;
                ha variant = params.a;
                ad5 prefixType;
                if (variant != ha.j) {
                    if (variant != ha.k) {
                        throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(variant)));
                    }
                    prefixType = ad5.e;
                } else {
                    prefixType = ad5.c;
                }
                ci2 formatBuilder = jm7.A();
                ci2 paramsBuilder = mm7.A();
                int saltSize = params.b;
                paramsBuilder.f();
                ((mm7) paramsBuilder.l).B(saltSize);
                mm7 paramsProto = (mm7) paramsBuilder.b();
                formatBuilder.f();
                ((jm7) formatBuilder.l).C(paramsProto);
                return ow4.t("type.googleapis.com/google.crypto.tink.XAesGcmKey", prefixType, ((jm7) formatBuilder.b()).f());
            }
            default:
                tm7 params = (tm7) parameters;
                ad5 prefixType = IncidentScreens.toOutputPrefixType(params.a);
                // Apart from the prefix, the format bytes come from rm7.y() and do not depend on
                // the parameters.
                return ow4.t("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key", prefixType, rm7.y().f());
        }
    }

}
