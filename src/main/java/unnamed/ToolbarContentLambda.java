/*
 * Composable content lambda that builds a modifier chain from its stored values and then emits one
 * layout node holding the stored content. The modifier gets ac4.a, then qk6.c with the offset
 * resolved by qk6.d and the density converted through e0, then g66.u with measurePolicy,
 * clipEnabled and onClick, wrapped by e84.m. Node setup writes the box policy, the local map, the
 * composite key hash and the modifier in that order before invoking content. When composer.R
 * declines, U() skips the whole body.
 */
package unnamed;

public final class ToolbarContentLambda implements gf2 {
    public final sd4 modifier;
    public final float startPadding;
    public final float density;
    public final long packedOffset;
    public final y90 alignment;
    public final cv0 content;
    public final se2 onClick;
    public final mg4 measurePolicy;
    public final o36 shape;
    public final boolean clipEnabled;

    public ToolbarContentLambda(float startPadding, float density, long packedOffset, y90 alignment, cv0 content, se2 onClick, sd4 modifier, mg4 measurePolicy, o36 shape, boolean clipEnabled) {
        this.modifier = modifier;
        this.startPadding = startPadding;
        this.density = density;
        this.packedOffset = packedOffset;
        this.alignment = alignment;
        this.content = content;
        this.onClick = onClick;
        this.measurePolicy = measurePolicy;
        this.shape = shape;
        this.clipEnabled = clipEnabled;
    }

    @Override
    public final Object invoke(Object receiver, Object param) {
        qg2 composer = (qg2) receiver;
        int changed = ((Number) param).intValue();
        // Bit 0 of changed and whether its low two bits equal 2 decide through R whether to run;
        // e.g. changed=2 passes (0, false).
        if (composer.R(changed & 1, (changed & 3) != 2)) {
            cp2 composeStyles = g33.a;
            sd4 modifierWithElement = this.modifier.d(ac4.a);
            long resolvedValue = qk6.d(this.packedOffset, this.startPadding, composer);
            // The density field is converted by e0 on the value read from the composer's lx0.h
            // local.
            float densityPx = ((de1) composer.j(lx0.h)).e0(this.density);
            sd4 modifierApplyOffset = qk6.c(modifierWithElement, this.shape, resolvedValue, this.alignment, densityPx);
            sd4 modifierAnimate = e84.m(g66.u(modifierApplyOffset, this.measurePolicy, bs5.a(0.0f, 7, 0L, false), this.clipEnabled, null, this.onClick, 24));
            l84 boxPolicy = db0.c(wp1.l, true);
            int compositeKeyHash = xt6.E(composer);
            t15 localMap = composer.l();
            sd4 resolvedModifier = mk7.D(composer, modifierAnimate);
            lw0.d.getClass();
            composer.f0();
            // When S is set the node is created through k(lm3.c0), otherwise p0 runs instead.
            if (composer.S) {
                composer.k(lm3.c0);
            } else {
                composer.p0();
            }
            c74.F(pl5.q, composer, boxPolicy);
            c74.F(pl5.p, composer, localMap);
            tv0 hashSetter = pl5.r;
            // The key hash is written only when S is set or the stored value differs from
            // compositeKeyHash.
            if (composer.S || !o43.u(composer.O(), compositeKeyHash)) {
                vu4.t(compositeKeyHash, composer, compositeKeyHash, hashSetter);
            }
            c74.F(pl5.o, composer, resolvedModifier);
            // content runs with changed 0 after the modifier is set and before p(true) is called.
            this.content.invoke(composer, (Integer) 0);
            composer.p(true);
        } else {
            composer.U();
        }
        return h77.a;
    }
}
