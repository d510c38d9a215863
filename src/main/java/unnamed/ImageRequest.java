/*
 * Immutable value object describing one image load: the data to fetch, where the result goes, and
 * its decoding, caching, placeholder and lifecycle settings. The constructor stores all thirty-two
 * arguments into public final fields without checks. equals compares every one of them, and
 * hashCode folds the same fields into one int so that equal requests hash alike. newBuilder hands
 * an existing request and its context to ImageRequestBuilder.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.List;

import okhttp3.Headers;

public final class ImageRequest {
    /**
     * Reads the context from the given request and passes both to the builder constructor; a null
     * request throws NullPointerException here.
     */
    public static ImageRequestBuilder newBuilder(ImageRequest request) {
        Context context = request.context;
        return new ImageRequestBuilder(request, context);
    }

    @Override
    public final int hashCode() {
        // Each step adds one field's hash and multiplies by 31, so field order matters. context,
        // data, bitmapConfig, colorSpace, options and every field from headers onward, except the
        // nullable Integer and Drawable ones, are dereferenced without a null check, so they must
        // be non-null or hashCode throws NullPointerException.
        int result = context.hashCode() * 31;
        result = (data.hashCode() + result) * 31;
        // Nullable fields contribute 0 when null.
        result = (result + (target != null ? target.hashCode() : 0)) * 31;
        result = (result + (listener != null ? listener.hashCode() : 0)) * 31;
        result = (result + (decoderFactory != null ? decoderFactory.hashCode() : 0)) * 31;
        result = (result + (memoryCacheKey != null ? memoryCacheKey.hashCode() : 0)) * 31;
        // multipliers of 961 and 29791 are powers of 31 for slots that add nothing
        result = (bitmapConfig.hashCode() + result) * 961;
        // transformations is folded in through HashUtils.hashObject with multiplier 31 rather than
        // inline.
        result = HashUtils.hashObject((colorSpace.hashCode() + result) * 29791, 31, transformations);
        // Only the null check on options happens here; the next line adds the hash of the UnitKey
        // class itself, so every non-null options value contributes the same amount and equal
        // options always hash alike.
        options.getClass();
        result = (UnitKey.class.hashCode() + result) * 31;
        result = (headers.hashCode() + result) * 31;
        // Four boolean slots follow parameters.entries; the first and last are the constant true,
        // so they shift every request's hash equally and only allowHardware and allowRgb565 can
        // tell requests apart.
        result = HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean((parameters.entries.hashCode() + result) * 31, true, 31), allowHardware, 31), allowRgb565, 31), true, 31);
        result = (memoryCachePolicy.hashCode() + result) * 31;
        result = (diskCachePolicy.hashCode() + result) * 31;
        result = (networkCachePolicy.hashCode() + result) * 31;
        result = (placeholderFactory.hashCode() + result) * 31;
        result = (errorFactory.hashCode() + result) * 31;
        result = (fallbackFactory.hashCode() + result) * 31;
        result = (transitionFactory.hashCode() + result) * 31;
        result = (sizeResolver.hashCode() + result) * 31;
        result = (scale.hashCode() + result) * 31;
        result = (precision.hashCode() + result) * 31;
        // extras is hashed through its map, while equals compares the extras objects themselves.
        result = (extras.map.hashCode() + result) * 961;
        result = (result + (placeholderResId != null ? placeholderResId.hashCode() : 0)) * 961;
        result = (result + (errorResId != null ? errorResId.hashCode() : 0)) * 31;
        result = (result + (placeholderDrawable != null ? placeholderDrawable.hashCode() : 0)) * 31;
        result = (result + (fallbackResId != null ? fallbackResId.hashCode() : 0)) * 31;
        result = (result + (fallbackDrawable != null ? fallbackDrawable.hashCode() : 0)) * 31;
        result = (lifecycle.hashCode() + result) * 31;
        // tracker is added last with no final multiply; it must be non-null here even though
        // equals compares it through areEqual.
        return tracker.hashCode() + result;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity shortcut first; the instanceof test below also rejects null, and since the
        // class is final no subclass can break symmetry.
        if (this == other) {
            return true;
        } else if (!(other instanceof ImageRequest)) {
            return false;
        } else {
            ImageRequest request = (ImageRequest) other;
            // Compares the same fields hashCode uses. bitmapConfig, colorSpace, the three cache
            // policies and precision are compared with ==, by identity; data, parameters, scale,
            // extras and lifecycle call equals on this side and so must be non-null; the rest go
            // through EqualityUtils.areEqual. The chain stops at the first difference.
            return EqualityUtils.areEqual(this.context, request.context)
                    && this.data.equals(request.data)
                    && EqualityUtils.areEqual(this.target, request.target)
                    && EqualityUtils.areEqual(this.listener, request.listener)
                    && EqualityUtils.areEqual(this.decoderFactory, request.decoderFactory)
                    && EqualityUtils.areEqual(this.memoryCacheKey, request.memoryCacheKey)
                    && this.bitmapConfig == request.bitmapConfig
                    && this.colorSpace == request.colorSpace
                    && EqualityUtils.areEqual(this.transformations, request.transformations)
                    && EqualityUtils.areEqual(this.options, request.options)
                    && EqualityUtils.areEqual(this.headers, request.headers)
                    && this.parameters.equals(request.parameters)
                    && this.allowHardware == request.allowHardware
                    && this.allowRgb565 == request.allowRgb565
                    && this.memoryCachePolicy == request.memoryCachePolicy
                    && this.diskCachePolicy == request.diskCachePolicy
                    && this.networkCachePolicy == request.networkCachePolicy
                    && EqualityUtils.areEqual(this.placeholderFactory, request.placeholderFactory)
                    && EqualityUtils.areEqual(this.errorFactory, request.errorFactory)
                    && EqualityUtils.areEqual(this.fallbackFactory, request.fallbackFactory)
                    && EqualityUtils.areEqual(this.transitionFactory, request.transitionFactory)
                    && EqualityUtils.areEqual(this.placeholderResId, request.placeholderResId)
                    && EqualityUtils.areEqual(this.errorResId, request.errorResId)
                    && EqualityUtils.areEqual(this.placeholderDrawable, request.placeholderDrawable)
                    && EqualityUtils.areEqual(this.fallbackResId, request.fallbackResId)
                    && EqualityUtils.areEqual(this.fallbackDrawable, request.fallbackDrawable)
                    && EqualityUtils.areEqual(this.sizeResolver, request.sizeResolver)
                    && this.scale.equals(request.scale)
                    && this.precision == request.precision
                    && this.extras.equals(request.extras)
                    && this.lifecycle.equals(request.lifecycle)
                    && EqualityUtils.areEqual(this.tracker, request.tracker);
        }
    }

    // --------------------------------------------------------
    // -------------- constructors ----------------------------
    // --------------------------------------------------------

    public ImageRequest(Context context, Object data, ImageTarget target, RequestListener listener, DecoderFactory decoderFactory, String memoryCacheKey, Bitmap.Config bitmapConfig, ColorSpaceMode colorSpace,
                        List transformations, UnitKey options, Headers headers, RequestParameters parameters, boolean allowHardware, boolean allowRgb565, CacheMode memoryCachePolicy,
                        CacheMode diskCachePolicy, CacheMode networkCachePolicy, RequestDispatcher placeholderFactory, RequestDispatcher errorFactory,
                        RequestDispatcher fallbackFactory, RequestDispatcher transitionFactory, ImageSizeResolver sizeResolver, ScaleMode scale, PrecisionMode precision, RequestExtras extras,
                        Integer placeholderResId, Integer errorResId, Drawable placeholderDrawable, Integer fallbackResId, Drawable fallbackDrawable,
                        RequestLifecycle lifecycle, ImageConfigKey tracker) {
        // Stores each argument as given, with no null checks or copies; the transformations list
        // keeps the caller's reference, so later changes to that list show up in this request and
        // in its hash.
        this.context = context;
        this.data = data;
        this.target = target;
        this.listener = listener;
        this.decoderFactory = decoderFactory;
        this.memoryCacheKey = memoryCacheKey;
        this.bitmapConfig = bitmapConfig;
        this.colorSpace = colorSpace;
        this.transformations = transformations;
        this.options = options;
        this.headers = headers;
        this.parameters = parameters;
        this.allowHardware = allowHardware;
        this.allowRgb565 = allowRgb565;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
        this.placeholderFactory = placeholderFactory;
        this.errorFactory = errorFactory;
        this.fallbackFactory = fallbackFactory;
        this.transitionFactory = transitionFactory;
        this.sizeResolver = sizeResolver;
        this.scale = scale;
        this.precision = precision;
        this.extras = extras;
        this.placeholderResId = placeholderResId;
        this.errorResId = errorResId;
        this.placeholderDrawable = placeholderDrawable;
        this.fallbackResId = fallbackResId;
        this.fallbackDrawable = fallbackDrawable;
        this.lifecycle = lifecycle;
        this.tracker = tracker;
    }

    // --------------------------------------------------------
    // -------------- public members --------------------------
    // --------------------------------------------------------

    // immutable constructor properties
    public final RequestDispatcher errorFactory;
    /**
     * Fields are public and final, so they cannot be reassigned after construction; target,
     * listener, decoderFactory, memoryCacheKey and the resource-id and drawable fields may be
     * null, while hashCode dereferences the others.
     */
    public final ImageSizeResolver sizeResolver;
    public final PrecisionMode precision;
    public final RequestExtras extras;
    public final Integer placeholderResId;
    public final Drawable placeholderDrawable;
    public final RequestLifecycle lifecycle;
    public final ImageTarget target;

    public final Context context;
    public final Object data;
    public final RequestListener listener;
    public final DecoderFactory decoderFactory;
    public final String memoryCacheKey;
    public final Bitmap.Config bitmapConfig;
    public final ColorSpaceMode colorSpace;
    public final List transformations;
    public final UnitKey options;
    public final Headers headers;
    public final RequestParameters parameters;
    /**
     * Folded into hashCode through HashUtils.hashBoolean and compared directly with == in equals.
     */
    public final boolean allowHardware;
    public final boolean allowRgb565;
    public final CacheMode memoryCachePolicy;
    public final CacheMode diskCachePolicy;
    public final CacheMode networkCachePolicy;
    public final RequestDispatcher placeholderFactory;
    public final RequestDispatcher fallbackFactory;
    public final RequestDispatcher transitionFactory;
    public final ScaleMode scale;
    public final Integer errorResId;
    public final Integer fallbackResId;
    public final Drawable fallbackDrawable;
    public final ImageConfigKey tracker;
}
