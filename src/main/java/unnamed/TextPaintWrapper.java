/*
 * TextPaint subclass that caches the last blend mode, brush, color, draw style, shadow and
 * decoration, so calling a setter again with an equal value leaves the Paint alone. A
 * PaintDelegate over this paint is created on first use and reused for blend mode, shader and
 * stroke settings. Color and shader brush displace each other: setColorValue clears any shader
 * brush, and a shader brush drops the cached color.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;

public final class TextPaintWrapper extends TextPaint {
    public PaintDelegate paintDelegate;
    public int blendMode;
    public PaintBrush brush;
    public SizeHolder shaderSize;
    public LazyShader shaderLazy;
    public ColorValue color;
    public ShadowStyle shadow;
    public DrawStyleSpec drawStyle;
    public DecorationFlags textDecoration;

    /**
     * Creates the delegate on first call and returns the same one afterwards.
     */
    public final PaintDelegate getPaintDelegate() {
        PaintDelegate delegate = this.paintDelegate;
        if (delegate != null) return delegate;
        PaintDelegate created = new PaintDelegate(this);
        this.paintDelegate = created;
        return created;
    }

    public final void setBlendMode(int i) {
        if (i == this.blendMode) return;
        getPaintDelegate().setBlendMode(i);
        this.blendMode = i;
    }

    public final void setBrush(PaintBrush brush, long size, float alpha) {
        // A null brush clears the shader and all cached brush state but leaves the current color.
        if (brush == null) {
            this.shaderLazy = null;
            this.brush = null;
            this.shaderSize = null;
            setShader(null);
            return;
        }
        if (brush instanceof SolidColorBrush) {
            // A solid brush becomes a color with the alpha folded in, passing through
            // setColorValue's change check.
            setColorValue(ErrorUtils.modulateAlpha(alpha, ((SolidColorBrush) brush).value));
            return;
        }
        if (!(brush instanceof ShaderPaintBrush)) {
            ErrorReporter.unexpectedBranch();
            return;
        }
        SizeHolder currentSize = this.shaderSize;
        // The shader is rebuilt only when the brush or size changed; an equal brush at the same
        // size reuses the cached lazy shader.
        if (
                !Checks.areEqual(this.brush, brush)
                        || !(currentSize == null ? false : SizeHolder.equalsValue(currentSize.packed, size))
        ) {
            // a size packed from two NaN floats is unspecified
            if (size != 9205357640488583168L) {
                this.brush = brush;
                this.shaderSize = new SizeHolder(size);
                this.shaderLazy = Lazies.derivedOf(new FactoryLambda(brush, size));
            }
        }
        LazyShader shaderLazy = this.shaderLazy;
        // The lazy shader is evaluated here, only when it is applied.
        getPaintDelegate().setShader(shaderLazy != null ? (Shader) shaderLazy.getValue() : null);
        // Clearing the cached color makes a later setColorValue with the earlier color apply again
        // instead of being skipped.
        this.color = null;
        ThrowableUtils.applyAlpha(this, alpha);
    }

    public final void setColorValue(long value) {
        ColorValue current = this.color;
        boolean changed;
        if (current == null) {
            changed = true;
        } else {
            changed = !ULongUtils.equalsValue(current.value, value);
        }
        // 16 encodes an unspecified color
        if (changed && value != 16L) {
            this.color = new ColorValue(value);
            setColor(ComposeColorConverter.toArgb(value));
            // A solid color replaces any shader brush, so the cached brush state is cleared with
            // the shader.
            this.shaderLazy = null;
            this.brush = null;
            this.shaderSize = null;
            setShader(null);
        }
    }

    public final void setDrawStyle(DrawStyleSpec drawStyle) {
        if (drawStyle == null) return;
        // An equal style returns early.
        if (Checks.areEqual(this.drawStyle, drawStyle)) return;
        this.drawStyle = drawStyle;
        if (drawStyle.equals(FillStyle.INSTANCE)) {
            setStyle(Paint.Style.FILL);
            return;
        }
        if (drawStyle instanceof StrokeStyle) {
            StrokeStyle strokeStyle = (StrokeStyle) drawStyle;
            // The delegate's style is set, then width, miter, join and cap are copied from the
            // StrokeStyle and any path effect is removed.
            getPaintDelegate().setStyle(1);
            PaintDelegate delegate = getPaintDelegate();
            delegate.setStrokeWidth(strokeStyle.width);
            PaintDelegate delegate2 = getPaintDelegate();
            ((Paint) delegate2.paint).setStrokeMiter(strokeStyle.miter);
            PaintDelegate delegate3 = getPaintDelegate();
            delegate3.setStrokeJoin(strokeStyle.join);
            PaintDelegate delegate4 = getPaintDelegate();
            delegate4.setStrokeCap(strokeStyle.cap);
            ((Paint) getPaintDelegate().paint).setPathEffect(null);
            return;
        }

        ErrorReporter.unexpectedBranch();
    }

    public final void setShadow(ShadowStyle shadowStyle) {
        if (shadowStyle == null) return;
        if (Checks.areEqual(this.shadow, shadowStyle)) return;
        this.shadow = shadowStyle;
        // NONE removes the shadow layer rather than setting an empty one.
        if (shadowStyle.equals(ShadowStyle.NONE)) {
            clearShadowLayer();
            return;
        }
        ShadowStyle shadowStyle2 = this.shadow;
        float blurRadius = shadowStyle2.blurRadius;
        // A zero blur is raised to Float.MIN_VALUE because Paint.setShadowLayer removes the layer
        // at radius 0. The packed offset holds x in its high 32 bits and y in its low 32 bits as
        // float bits.
        setShadowLayer(
                blurRadius == 0.0f ? Float.MIN_VALUE : blurRadius,
                Float.intBitsToFloat((int) (shadowStyle2.offset >> 32)),
                Float.intBitsToFloat((int) (this.shadow.offset & 0xffffffffL)),
                ComposeColorConverter.toArgb(this.shadow.color)
        );
    }

    public final void setTextDecoration(DecorationFlags textDecoration) {
        if (textDecoration == null) return;
        if (Checks.areEqual(this.textDecoration, textDecoration)) return;
        this.textDecoration = textDecoration;
        int mask = textDecoration.mask;
        // (mask | bit) == mask tests a bit: bit 1 drives underline and bit 2 strike-through, so
        // mask 3 turns on both and mask 2 only strike-through.
        setUnderlineText((mask | 1) == mask);
        int mask2 = this.textDecoration.mask;
        setStrikeThruText((mask2 | 2) == mask2);
    }

    /**
     * The flags go straight to TextPaint.
     */
    public TextPaintWrapper(int flags) {
        super(flags);
    }
}
