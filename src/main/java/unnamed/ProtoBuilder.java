/*
 * Builds a qc5 message of six optional fields. Each field has one bit in bitField (1 start, 2 end,
 * 4 kind, 8 depth, 16 index, 32 version). mergeFrom copies only the fields whose bit the source
 * has set and merges its k value. buildPartial copies every value but carries over only the set
 * bits. c() additionally requires the built message to pass b(). e parses a qc5 from input and
 * merges it, keeping partially read data when parsing fails.
 */
package unnamed;

public final class ProtoBuilder extends di2 implements wa4 {
    public int bitField;
    public int start;
    public int end;
    public oc5 kind;
    public int depth;
    public int index;
    public pc5 version;

    @Override
    public final z1 c() {
        qc5 qc5Var = buildPartial();
        if (!qc5Var.b()) {
            // A message for which b() is false throws vt0 here instead of being returned.
            throw new vt0();
        }
        return qc5Var;
    }

    @Override
    public final Object clone() {
        ProtoBuilder protoBuilder = new ProtoBuilder();
        // The defaults are set before the merge, so fields the source has not flagged read as
        // ERROR and LANGUAGE_VERSION rather than null.
        protoBuilder.kind = oc5.ERROR;
        protoBuilder.version = pc5.LANGUAGE_VERSION;
        protoBuilder.mergeFrom(buildPartial());
        return protoBuilder;
    }

    @Override
    public final di2 e(zq0 input, s02 extensionRegistry) {
        qc5 partial = null;
        qc5 parsed;
        try {
            qc5.v.getClass();
            parsed = new qc5(input);
        } catch (Throwable th) {
            // Keep whatever was read before the failure
            if (th instanceof b53) {
                // Only a b53 carries a partial message, in its k field. For any other Throwable
                // nothing is merged, and the error is rethrown either way.
                partial = (qc5) ((b53) th).k;
            }
            if (partial != null) {
                mergeFrom(partial);
            }
            throw th;
        }
        mergeFrom(parsed);
        return this;
    }

    @Override
    public final di2 f(oi2 oi2) {
        mergeFrom((qc5) oi2);
        return this;
    }

    public final qc5 buildPartial() {
        qc5 qc5Var = new qc5(this);
        int i = this.bitField;
        // The bits are rebuilt one by one: bitField 0b000101 gives l = 5, so start and kind count
        // as set while end, depth, index and version are copied but unflagged.
        int i2 = (i & 1) == 1 ? 1 : 0;
        qc5Var.m = this.start;
        if ((i & 2) == 2) {
            i2 |= 2;
        }
        qc5Var.n = this.end;
        if ((i & 4) == 4) {
            i2 |= 4;
        }
        qc5Var.o = this.kind;
        if ((i & 8) == 8) {
            i2 |= 8;
        }
        qc5Var.p = this.depth;
        if ((i & 16) == 16) {
            i2 |= 16;
        }
        qc5Var.q = this.index;
        if ((i & 32) == 32) {
            i2 |= 32;
        }
        qc5Var.r = this.version;
        qc5Var.l = i2;
        return qc5Var;
    }

    public final void mergeFrom(qc5 qc5Var) {
        // The shared qc5.u instance is skipped entirely, including its k value.
        if (qc5Var == qc5.u) {
            return;
        }
        if ((qc5Var.l & 1) == 1) {
            int i = qc5Var.m;
            this.bitField |= 1;
            this.start = i;
        }
        if ((qc5Var.l & 2) == 2) {
            int i2 = qc5Var.n;
            this.bitField |= 2;
            this.end = i2;
        }
        if ((qc5Var.l & 4) == 4) {
            oc5 oc5Var = qc5Var.o;
            // kind and version are null-checked before their bits are set, so a flagged null
            // throws before the builder changes.
            oc5Var.getClass();
            this.bitField |= 4;
            this.kind = oc5Var;
        }
        if ((qc5Var.l & 8) == 8) {
            int i3 = qc5Var.p;
            this.bitField |= 8;
            this.depth = i3;
        }
        if ((qc5Var.l & 16) == 16) {
            int i4 = qc5Var.q;
            this.bitField |= 16;
            this.index = i4;
        }
        if ((qc5Var.l & 32) == 32) {
            pc5 pc5Var = qc5Var.r;
            pc5Var.getClass();
            this.bitField |= 32;
            this.version = pc5Var;
        }
        // k is combined through d rather than replaced, so earlier content is kept.
        this.k = this.k.d(qc5Var.k);
    }
}
