/*
 * Implements twelve interfaces in one class whose integer level picks the behaviour of convert and
 * toString; every other member ignores it. The companion keeps preset instances per level, action
 * and callback presets, all-NaN bounds, a class path resource opener and a modality mapper.
 * visibleBounds reads the window bounds from Configuration.windowConfiguration by reflection,
 * falls back to the display's rect size, and then widens the rectangle over the navigation bar and
 * the display cutout insets. Other members slice bytes, pack a scaled float into a long, build
 * flexible types and run collected suspend blocks while keeping every failure.
 */
package unnamed

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.util.Log
import android.view.DisplayCutout
import okhttp3.ResponseBody
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.net.URL
import java.net.URLConnection
import java.util.concurrent.Executor

class DeviceCompat(val level: Int) :
    DispatcherFactory,
    BoundsCalculator,
    ScaledParser,
    ByteSlicer,
    ClassPartsProvider,
    ScaleStrategy,
    OffsetLookup,
    TypeHolder,
    FlexibleTypeFactory,
    MemberProvider,
    BodyConverter,
    ContextMarker {
    /**
     * Each level selects a branch in convert and toString: 3 closes a body, 15 parses a boolean
     * and 12 gives a fixed toString text; levels without a branch take the defaults.
     */
    companion object {
        @JvmField val KIND_1 = DeviceCompat(1)
        @JvmField val KIND_2 = DeviceCompat(2)
        @JvmField val UNIT_CONVERTER = DeviceCompat(3)
        @JvmField val ACTION_0 = IndexedAction(0)
        @JvmField val ACTION_1 = IndexedAction(1)
        @JvmField val ACTION_2 = IndexedAction(2)
        @JvmField val KIND_5 = DeviceCompat(5)
        @JvmField val KIND_6 = DeviceCompat(6)
        @JvmField val KIND_7 = DeviceCompat(7)
        /**
         * All four coordinates are NaN rather than zero.
         */
        @JvmField val UNSPECIFIED_BOUNDS = FloatBounds(Float.NaN, Float.NaN, Float.NaN, Float.NaN)
        @JvmField val KIND_9 = DeviceCompat(9)
        @JvmField val KIND_10 = DeviceCompat(10)
        @JvmField val KIND_11 = DeviceCompat(11)
        @JvmField val NULL_REQUEST_DATA = DeviceCompat(12)
        @JvmField val KIND_13 = DeviceCompat(13)
        @JvmField val BOOLEAN_CONVERTER = DeviceCompat(15)
        @JvmField val KIND_16 = DeviceCompat(16)
        @JvmField val KIND_17 = DeviceCompat(17)
        @JvmField val KIND_18 = DeviceCompat(18)
        @JvmField val CALLBACK_8 = IndexedCallback(8)
        @JvmField val CALLBACK_9 = IndexedCallback(9)
        @JvmField val CALLBACK_21 = IndexedCallback(21)

        /** Opens a class path resource without using the URL connection cache. */
        @JvmStatic
        fun openResource(name: String): InputStream? {
            val classLoader = DeviceCompat::class.java.classLoader
            // A null class loader means the bootstrap loader, so the lookup goes through the
            // system class loader; both paths return null when the name is not found.
            if (classLoader == null) {
                return ClassLoader.getSystemResourceAsStream(name)
            }
            val resource: URL = classLoader.getResource(name) ?: return null
            val connection: URLConnection = resource.openConnection()
            // setUseCaches has to come before getInputStream, which connects; once connected it
            // throws IllegalStateException.
            connection.useCaches = false
            return connection.getInputStream()
        }

        /**
         * Null and any modality without a branch map to FINAL, the same result as Modality.FINAL.
         */
        @JvmStatic
        fun mapModality(modality: Modality?): IncidentRepository2 =
            when (modality) {
                Modality.FINAL -> IncidentRepository2.FINAL
                Modality.OPEN -> IncidentRepository2.OPEN
                Modality.ABSTRACT -> IncidentRepository2.ABSTRACT
                Modality.SEALED -> IncidentRepository2.SEALED
                else -> IncidentRepository2.FINAL
            }
    }

    override fun translateNumeric(container: ServiceContainer): Any {
        // The container is asked for the object registered under the ExecutorOwner/Executor key; a
        // result that isn't an Executor fails the cast.
        val key = ServiceKey(ExecutorOwner::class.java, Executor::class.java)
        return IncidentFormCompose.asCoroutineDispatcher(container.resolve(key) as Executor)
    }

    /**
     * The end index is exclusive: offset 2 and length 3 copy indices 2 to 4 into a new 3-byte
     * array, and a range past the end throws.
     */
    override fun convertBytes(other: ByteArray, offset: Int, length: Int): ByteArray = other.copyOfRange(offset, offset + length)

    override fun interpolate(size: Long, targetSize: Long): Long {
        val s = ScaleMath.interpolate(size, targetSize)
        // Both halves of the long carry the same raw float bits, and the mask stops the lower
        // int's sign extension from filling the upper half; for s = 1.0f (bits 0x3F800000) the
        // result is 0x3F8000003F800000.
        return (java.lang.Float.floatToRawIntBits(s).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(s).toLong() and 0xffffffffL)
    }

    /**
     * The holder is cast to Holder3, which supplies the offset; any other holder type fails the
     * cast.
     */
    override fun remapIndex(
        index: Int,
        coordinates: NodeArgs,
    ): Long = (coordinates.holder as Holder3).offsetFor(index)

    /**
     * Returns an empty list for every descriptor, as getList, declaredTypeParameters and
     * getIterable also do.
     */
    override fun interfaceTypes(descriptor: JoinCandidate): Collection<Any> = emptyList()

    override fun getList(name: BindableName, descriptor: JoinCandidate): Collection<Any> = emptyList()

    override fun convertPixels(
        scale: DensityScale,
        value: Float,
    ): Any = DensityConverter.toPixels(scale, value)

    override fun declaredTypeParameters(descriptor: JoinCandidate): Collection<Any> = emptyList()

    override fun visibleBounds(activity: Activity): Rect {
        val rect = Rect()
        val configuration = activity.resources.configuration
        try {
            // Multi-window mode takes the window's getBounds and full-screen mode getAppBounds
            // from the same reflected windowConfiguration object.
            val windowConfiguration = Configuration::class.java.getDeclaredField("windowConfiguration")
            windowConfiguration.isAccessible = true
            val wConfig = windowConfiguration.get(configuration)
            if (activity.isInMultiWindowMode) {
                val bounds = wConfig.javaClass.getDeclaredMethod("getBounds").invoke(wConfig)
                rect.set(bounds as Rect)
            } else {
                val bounds = wConfig.javaClass.getDeclaredMethod("getAppBounds").invoke(wConfig)
                rect.set(bounds as Rect)
            }
        } catch (e: Exception) {
            // Only these reflection failures are logged and replaced by the display's rect size;
            // any other exception is rethrown.
            if (e !is NoSuchFieldException &&
                e !is NoSuchMethodException &&
                e !is IllegalAccessException &&
                e !is InvocationTargetException
            ) {
                throw e
            }
            Log.w(WindowBounds.TAG, e)
            @Suppress("deprecation")
            activity.windowManager.defaultDisplay.getRectSize(rect)
        }

        @Suppress("deprecation")
        val display = activity.windowManager.defaultDisplay
        val realSize = Point()
        display.getRealSize(realSize)

        if (!activity.isInMultiWindowMode) {
            // A missing navigation_bar_height resource (id 0) counts as a bar of size 0, so the
            // edge checks below compare the raw bounds.
            val navBarIdentifier =
                activity.resources
                    .getIdentifier(
                        "navigation_bar_height",
                        "dimen",
                        "android",
                    )
            val navBarSize =
                if (navBarIdentifier > 0) {
                    activity.resources
                        .getDimensionPixelSize(
                            navBarIdentifier,
                        )
                } else {
                    0
                }
            // The bar is taken to sit on the edge it closes exactly: bottom 2200 plus a bar of 80
            // against a real height of 2280 moves bottom to 2280; if not, the right edge is tried,
            // then a left inset equal to the bar size resets left to 0.
            val navBarAddjustBottom = rect.bottom + navBarSize
            if (navBarAddjustBottom == realSize.y) {
                // The app bounds may not include the navigation bar when it is at the bottom of the screen.
                rect.bottom = navBarAddjustBottom
            } else if (rect.right + navBarSize == realSize.x) {
                rect.right = rect.right + navBarSize
            } else if (rect.left == navBarSize) {
                rect.left = 0
            }
        }
        // If the bounds are still smaller than the real display size, ask the system for the
        // display cutout and adjust the insets again.
        if ((rect.width() < realSize.x || rect.height() < realSize.y) &&
            !activity.isInMultiWindowMode
        ) {
            // Stays null when the DisplayInfo reflection fails, and then the cutout adjustments
            // are skipped.
            var displayCutout: DisplayCutout? = null
            try {
                val jvmDisplayInfo = Class.forName("android.view.DisplayInfo")
                val displayInfo = jvmDisplayInfo.getConstructor().apply { isAccessible = true }.newInstance()

                display.javaClass
                    .getDeclaredMethod(
                        "getDisplayInfo",
                        displayInfo.javaClass,
                    ).apply {
                        isAccessible = true
                    }.invoke(display, displayInfo)

                displayCutout =
                    displayInfo.javaClass
                        .getDeclaredField("displayCutout")
                        .apply {
                            isAccessible = true
                        }.get(displayInfo) as? DisplayCutout
            } catch (e: Exception) {
                // Same rule as for windowConfiguration: the listed reflection failures are logged,
                // anything else is rethrown.
                if (e !is ClassNotFoundException &&
                    e !is NoSuchMethodException &&
                    e !is NoSuchFieldException &&
                    e !is IllegalAccessException &&
                    e !is InvocationTargetException &&
                    e !is InstantiationException
                ) {
                    throw e
                }
                Log.w(WindowBounds.TAG, e)
            }

            if (displayCutout != null) {
                // Each edge moves only when its gap equals that side's safe inset: with a real
                // width of 1200, right at 1120 and safeInsetRight 80, right becomes 1200.
                if (rect.left == displayCutout.safeInsetLeft) {
                    rect.left = 0
                }
                if (realSize.x - rect.right == displayCutout.safeInsetRight) {
                    rect.right += displayCutout.safeInsetRight
                }
                if (rect.top == displayCutout.safeInsetTop) {
                    rect.top = 0
                }
                if (realSize.y - rect.bottom == displayCutout.safeInsetBottom) {
                    rect.bottom += displayCutout.safeInsetBottom
                }
            }
        }
        return rect
    }

    /**
     * Reading this property always throws IllegalStateException through error().
     */
    override val type: KotlinType
        get() = error("This method should not be called")

    override fun getIterable(descriptor: JoinCandidate): Collection<Any> = emptyList()

    override fun makeFlexibleType(
        proto: TypeFactory,
        flexibleId: String,
        lowerBound: BoundType,
        upperBound: BoundType,
    ): KotlinType {
        // Only the platform-type id builds a flexible type; any other id gives an error type
        // carrying the id and both bounds as text.
        if (flexibleId != "kotlin.jvm.PlatformType") {
            return ErrorTypes.create(ErrorKind.ERROR_FLEXIBLE_TYPE, flexibleId, lowerBound.toString(), upperBound.toString())
        }

        // The feature check picks between a FlexibleType, which is logged before it is returned,
        // and ErrorUtils.flexibleOf for the same bounds.
        return if (proto.deferredCleaner(FeatureFlags.flexibleTypes)) {
            val flexibleType = FlexibleType(lowerBound, upperBound, false)

            AnalyticsHolder.logger.logFlexible(lowerBound, upperBound)

            flexibleType
        } else {
            ErrorUtils.flexibleOf(lowerBound, upperBound)
        }
    }

    suspend fun suspendCall2(
        other: List<Any>,
        function: BlockCollector,
    ) {
        // function fills collector through the ListTransform; the blocks run only after collect
        // returns, one after another in insertion order.
        val collector = ArrayList<suspend () -> Unit>()
        function.collect(ListTransform(other, collector, null, 2))

        var failure: Throwable? = null
        // Every block runs even after one throws; the first throwable is rethrown at the end with
        // later ones attached as suppressed, so failures A then B reach the caller as A carrying
        // B.
        for (block in collector) {
            try {
                block()
            } catch (t: Throwable) {
                if (failure == null) {
                    failure = t
                } else {
                    failure.addSuppressed(t)
                }
            }
        }

        failure?.let { throw it }
    }

    /**
     * Every branch casts value to ResponseBody. Level 15 gives true only for the text "true" in
     * any letter case, and the other levels without a branch parse the text with toLong, which
     * throws NumberFormatException on non-numeric text.
     */
    override fun convert(value: Any?): Any? =
        when (level) {
            3 -> {
                (value as ResponseBody).close()
                Unit
            }
            15 -> (value as ResponseBody).string().toBoolean()
            else -> (value as ResponseBody).string().toLong()
        }

    /**
     * Levels 12 and 25 return fixed names; every other level uses the default class-name-and-hash
     * text.
     */
    override fun toString(): String =
        when (level) {
            12 -> "coil.request.NullRequestData"
            25 -> "CompositionErrorContext"
            else -> super.toString()
        }

}
