/*
 * Looks up and caches one cx5 schema per message class in a concurrent map. On a miss, it checks
 * that the class extends pi2 or, when hx5.a is set, that class. It then asks the loader in field a
 * for message info and picks a gb4 or db4.w construction from bit 2 of the info's d field and from
 * whether the class is a pi2. The pi2 branches use the c and a variants of the helpers, and the
 * others use the b variants. putIfAbsent makes concurrent misses agree on a single stored schema.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class Protobuf {
    /**
     * Shared instance. The cache below belongs to each instance.
     */
    public static final Protobuf c = new Protobuf();
    /**
     * Maps a message Class to its cx5 schema. The shown code only adds entries, using putIfAbsent.
     */
    public final ConcurrentHashMap b = new ConcurrentHashMap<>();
    public final f64 a = new f64((byte) 0, 0);

    public final cx5 a(Class messageType) {
        // u33.a receives the class and the parameter name before any lookup.
        u33.a(messageType, "messageType");
        ConcurrentHashMap schemas = this.b;
        cx5 schema = (cx5) schemas.get(messageType);
        if (schema == null) {
            Class generatedMessage = hx5.a;
            boolean isLite = pi2.class.isAssignableFrom(messageType);
            w02 noExtensions = null;
            if (!isLite) {
                Class generatedMessageClass = hx5.a;
                // When hx5.a is null this check is skipped, so any non-pi2 class passes it.
                if (generatedMessageClass != null && !generatedMessageClass.isAssignableFrom(messageType)) {
                    jb.p("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                    return null;
                }
            }
            wf5 messageInfo = ((e64) this.a.l).a(messageType);
            cx5 newSchema;
            // Bit value 2 in messageInfo.d selects a gb4 built from an unknown-field helper, an
            // extension helper and the default instance messageInfo.a. Without that bit, db4.w
            // builds the schema from the info plus instantiator, list, unknown-field, extension
            // and y64 helpers.
            if ((messageInfo.d & 2) == 2) {
                if (pi2.class.isAssignableFrom(messageType)) {
                    n77 unknownFields = hx5.c;
                    w02 extensions = z02.a;
                    a2 defaultInstance = messageInfo.a;
                    newSchema = new gb4(unknownFields, extensions, defaultInstance);
                } else {
                    n77 unknownFields = hx5.b;
                    w02 extensions = z02.b;
                    // The non-pi2 paths need z02.b. When it is null, jb.o receives the
                    // runtime-loading message.
                    if (extensions == null) {
                        jb.o("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                    a2 defaultInstance = messageInfo.a;
                    newSchema = new gb4(unknownFields, extensions, defaultInstance);
                }
            } else if (pi2.class.isAssignableFrom(messageType)) {
                // The extension helper is z02.a unless vu4.B of messageInfo.a() returns 1, in
                // which case null is passed.
                newSchema = db4.w(messageInfo, rm4.b, fw3.b, hx5.c, vu4.B(messageInfo.a()) != 1 ? z02.a : noExtensions, y64.b);
            } else {
                om4 instantiator = rm4.a;
                cw3 listSchema = fw3.a;
                n77 unknownFields = hx5.b;
                w02 extensions;
                if (vu4.B(messageInfo.a()) != 1) {
                    extensions = z02.b;
                    if (extensions == null) {
                        jb.o("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                } else {
                    extensions = null;
                }
                newSchema = db4.w(messageInfo, instantiator, listSchema, unknownFields, extensions, y64.a);
            }
            // Two threads missing at once may both build a schema. putIfAbsent keeps whichever was
            // stored first and the other caller returns that one, so all callers get the same
            // instance for a class.
            cx5 previous = (cx5) schemas.putIfAbsent(messageType, newSchema);
            if (previous != null) {
                return previous;
            }
            return newSchema;
        }
        return schema;
    }
}
