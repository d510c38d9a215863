/*
 * Value key that bundles four coroutine dispatchers with a bitmap config. It is built only from
 * fixed defaults and compared field by field.
 */
package unnamed;

import android.graphics.Bitmap;

public final class ImageConfigKey {
    public final Bitmap.Config bitmapConfig;
    public final CoroutineDispatcher diskPolicy;
    public final CoroutineDispatcher memoryPolicy;
    public final CoroutineDispatcher networkPolicy;
    public final CoroutineDispatcher resultPolicy;

    /**
     * The memory field gets the main immediate dispatcher. The disk, network and result fields all
     * share the IO dispatcher, because each one is copied from the field before it.
     */
    public ImageConfigKey() {
        Object defaultDispatcher = DispatcherHolder.DEFAULT;
        CoroutineDispatcher mainDispatcher = DispatcherHolder2.main.immediate;
        CoroutineDispatcher ioDispatcher = IoDispatcher.INSTANCE;
        Bitmap.Config config = Defaults.BITMAP_CONFIG;
        this.memoryPolicy = mainDispatcher;
        this.diskPolicy = ioDispatcher;
        this.networkPolicy = this.diskPolicy;
        this.resultPolicy = this.networkPolicy;
        this.bitmapConfig = config;
    }

    /**
     * Dispatchers are compared with Intrinsics.areEqual. The bitmap config is compared by
     * reference, which is enough for enum constants.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageConfigKey)) {
            return false;
        }
        ImageConfigKey imageConfigKey = (ImageConfigKey) obj;
        if (!Intrinsics.areEqual(this.memoryPolicy, imageConfigKey.memoryPolicy) || !Intrinsics.areEqual(this.diskPolicy, imageConfigKey.diskPolicy) || !Intrinsics.areEqual(this.networkPolicy, imageConfigKey.networkPolicy) || !Intrinsics.areEqual(this.resultPolicy, imageConfigKey.resultPolicy) || !UnitKey.INSTANCE.equals(UnitKey.INSTANCE)) {
            return false;
        }
        return this.bitmapConfig == imageConfigKey.bitmapConfig;
    }

    /**
     * Folds the four dispatcher hashes and the bitmap config hash in a multiply-by-31 chain and
     * mixes in hashes of fixed constants. Equal keys therefore get equal hashes while those
     * constants stay fixed.
     */
    @Override
    public final int hashCode() {
        return ToggleState.ENABLED.hashCode() + ((ToggleState.ENABLED.hashCode() + ((ToggleState.ENABLED.hashCode() + Formatter.combine(Formatter.combine((this.bitmapConfig.hashCode() + ((CachePolicy.AUTOMATIC.hashCode() + ((UnitKey.class.hashCode() + ((this.resultPolicy.hashCode() + ((this.networkPolicy.hashCode() + ((this.diskPolicy.hashCode() + (this.memoryPolicy.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31, true, 31), false, 923521)) * 31)) * 31);
    }
}
