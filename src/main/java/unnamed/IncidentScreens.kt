package unnamed

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Typeface
import android.os.Parcel
import android.text.Annotation
import android.text.SpannableString
import android.util.Base64
import android.util.TypedValue
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.work.impl.WorkDatabase
import androidx.work.impl.background.systemjob.SystemJobService
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.data.IncidentAffectedComponents
import com.zoho.mestatusiq.data.IncidentStatusUpdates
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.data.Postmortem
import com.zoho.mestatusiq.data.UpdatedBy
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.security.GeneralSecurityException
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.ExecutorService
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import java.util.zip.Inflater

/**
 * Holds no instance state. Every helper and composable is a static member of the companion object,
 * so a subclass only has to supply transform.
 */
abstract class IncidentScreens {

    /**
     * Maps one Transformable to another. No companion member calls it, so each subclass alone
     * defines what the mapping means.
     */
    abstract fun transform(p0: Transformable): Transformable

    /**
     * Companion properties are initialized top to bottom when the companion loads. This matters
     * for the colour-role aliases below: each alias copies a field declared above it, so each one
     * must stay below the field it reads.
     */
    companion object {
        /**
         * Process-wide mutable slot that starts as null. Nothing in this companion assigns or
         * reads it, so every writer and reader elsewhere shares one value through this field.
         */
        @JvmField
        var cachedState: CachedState? = null

        const val ZERO = 0

        @JvmField
        val DefaultElevation: Float = 30.0f

        @JvmField
        val TitleLargeType: TypographyToken = TypographyToken.TitleLarge

        /**
         * composableLambda1 through composableLambda10 each wrap one lambda object, built from one
         * of four lambda classes with a small selector index, together with a fixed integer and
         * false. Every field has a distinct integer. Keep each integer with its lambda when
         * editing, since nothing here derives them and the pairing is fixed per field.
         */
        @JvmField
        val composableLambda1 = Callback(-1131826196, SelectorLambda(28), false)

        @JvmField
        val composableLambda2 = Callback(153760193, ContentSelectorLambda(27), false)

        @JvmField
        val composableLambda3 = Callback(15759717, ContentSelectorLambda(28), false)

        @JvmField
        val composableLambda4 = Callback(1600473308, ContentSelectorLambda(29), false)

        @JvmField
        val composableLambda5 = Callback(-1876598627, ItemSelectorLambda(0), false)

        @JvmField
        val composableLambda6 = Callback(-1677165484, ItemSelectorLambda(1), false)

        @JvmField
        val composableLambda7 = Callback(-463482179, ItemSelectorLambda(2), false)

        @JvmField
        val composableLambda8 = Callback(-553175682, ItemSelectorLambda(3), false)

        @JvmField
        val composableLambda9 = Callback(-818367995, SetterLambda(1), false)

        @JvmField
        val composableLambda10 = Callback(2092210026, SetterLambda(2), false)

        @JvmField
        val defaultToggle = ToggleState(false)

        @JvmField
        val guard = Guard(25)

        /**
         * Primary colour role. primaryRole2 and primaryRole3 further down are aliases that resolve
         * to this same value through a chain of copies.
         */
        @JvmField
        val ColorRoleOut: ColorRole = ColorRole.Primary

        @JvmField
        val extraSmallShape: ShapeToken = ShapeToken.CornerExtraSmall

        @JvmField
        val onSurfaceRole: ColorRole = ColorRole.OnSurface

        /**
         * Start of an alias chain. Each onSurfaceRoleN copies the one before it, so onSurfaceRole2
         * through onSurfaceRole9 all hold ColorRole.OnSurface. The chain works only because every
         * link is declared after its source.
         */
        @JvmField
        val onSurfaceRole2: ColorRole = onSurfaceRole

        @JvmField
        val onSurfaceRole3: ColorRole = onSurfaceRole2

        @JvmField
        val onSurfaceRole4: ColorRole = onSurfaceRole3

        @JvmField
        val onSurfaceRole5: ColorRole = onSurfaceRole4

        @JvmField
        val onSurfaceRole6: ColorRole = onSurfaceRole5

        /**
         * Error role. errorRole2 to errorRole5 form an alias chain, interleaved with other roles,
         * and all of them resolve to ColorRole.Error.
         */
        @JvmField
        val errorRole: ColorRole = ColorRole.Error

        @JvmField
        val onSurfaceRole7: ColorRole = onSurfaceRole6

        @JvmField
        val errorRole2: ColorRole = errorRole

        /**
         * OnSurfaceVariant role. onSurfaceVariantRole2 through onSurfaceVariantRole12 chain back
         * to it, so all twelve fields hold the same value. outlineRole is the one different role
         * declared inside this run.
         */
        @JvmField
        val onSurfaceVariantRole: ColorRole = ColorRole.OnSurfaceVariant

        @JvmField
        val errorRole3: ColorRole = errorRole2

        @JvmField
        val errorRole4: ColorRole = errorRole3

        @JvmField
        val errorRole5: ColorRole = errorRole4

        @JvmField
        val onSurfaceRole8: ColorRole = onSurfaceRole7

        @JvmField
        val primaryRole2: ColorRole = ColorRoleOut

        @JvmField
        val onSurfaceVariantRole2: ColorRole = onSurfaceVariantRole

        @JvmField
        val primaryRole3: ColorRole = primaryRole2

        @JvmField
        val onSurfaceVariantRole3: ColorRole = onSurfaceVariantRole2

        @JvmField
        val onSurfaceVariantRole4: ColorRole = onSurfaceVariantRole3

        @JvmField
        val onSurfaceRole9: ColorRole = onSurfaceRole8

        @JvmField
        val onSurfaceVariantRole5: ColorRole = onSurfaceVariantRole4

        @JvmField
        val onSurfaceVariantRole6: ColorRole = onSurfaceVariantRole5

        @JvmField
        val onSurfaceVariantRole7: ColorRole = onSurfaceVariantRole6

        @JvmField
        val onSurfaceVariantRole8: ColorRole = onSurfaceVariantRole7

        @JvmField
        val onSurfaceVariantRole9: ColorRole = onSurfaceVariantRole8

        @JvmField
        val onSurfaceVariantRole10: ColorRole = onSurfaceVariantRole9

        /**
         * The only field in the companion that holds ColorRole.Outline. No other field aliases it.
         */
        @JvmField
        val outlineRole: ColorRole = ColorRole.Outline

        @JvmField
        val onSurfaceVariantRole11: ColorRole = onSurfaceVariantRole10

        @JvmField
        val onSurfaceVariantRole12: ColorRole = onSurfaceVariantRole11

        /**
         * Four float alphas kept together in one object. They are matched to the constructor's
         * parameters by position, so swapping two of them changes which slot gets which alpha.
         */
        @JvmField
        val stateAlphas = StateLayerAlphas(0.16f, 0.1f, 0.08f, 0.1f)

        /**
         * Serializer for XChaCha20Poly1305 parameters, registered against XChaChaParams. Together
         * with the parser, key serializer and key parser below it covers both directions for
         * parameters and for keys of this one key type.
         */
        @JvmField
        val paramsSerializer = ParamsSerializer(XChaChaParams::class.java, SerializerLambda(29))

        /**
         * This type URL string is identical to the one in serializationToKey, and both pair it
         * with XChaChaSerialization. Keep the two strings in sync when editing either, because
         * they name the same key type.
         */
        @JvmField
        val paramsParser = ParamsParser("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key", XChaChaSerialization())

        /**
         * Converts XChaChaKey objects to their serialized form. serializationToKey is its inverse
         * and uses the same XChaChaSerialization.
         */
        @JvmField
        val keyToSerialization = KeyToSerialization(XChaChaKey::class.java, XChaChaSerialization())

        @JvmField
        val serializationToKey = SerializationToKey("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key", XChaChaSerialization())

        /**
         * Loads a font resource by its resId through ResourcesFontLoader, using a fresh
         * TypedValue. A restricted context skips loading and leaves typeface null, and the final
         * !! then throws NullPointerException. It throws the same way if load itself returns null.
         * Callers therefore need an unrestricted context and an existing font resource.
         */
        @JvmStatic
        fun loadFont(font: ResourceFont, context: Context): Typeface {
            val resId = font.resId
            val cache = ResourcesFontLoader.cache
            val typeface: Typeface?
            if (context.isRestricted) {
                typeface = null
            } else {
                typeface = ResourcesFontLoader.load(context, resId, TypedValue(), 0, null, false)
            }
            return typeface!!
        }

        /**
         * Unwraps the type first. A flexible type yields its lower bound and a simple type is
         * returned as it is. Any other unwrapped kind reaches WhenFailure.noBranch, and null is
         * returned only if that call comes back. upperIfFlexible is the mirror of this method and
         * returns the upper bound instead.
         */
        @JvmStatic
        fun lowerIfFlexible(type: TypeRef): SimpleTypeRef? {
            val unwrapped = type.unwrap()
            if (unwrapped is FlexibleTypeRef) {
                return unwrapped.lowerBound
            }
            if (unwrapped is SimpleTypeRef) {
                return unwrapped
            }
            WhenFailure.noBranch()
            return null
        }

        /**
         * Returns the modifier untouched when every element passes CheckLambda(26); that path
         * opens no composer group. Otherwise it folds the chain, starting from EmptyModifier,
         * through a MaterializeLambda bound to this composer. The fold runs inside one replaceable
         * group that is closed before the method returns, so both paths leave the group structure
         * balanced.
         */
        @JvmStatic
        fun materializeModifier(composer: ComposerHandle, modifier: Modifier2): Modifier2 {
            if (modifier.all(CheckLambda(26))) {
                return modifier
            }
            composer.startReplaceableGroup(1219399079)
            val result = modifier.fold(MaterializeLambda(6, composer), EmptyModifier.INSTANCE) as Modifier2
            composer.endGroup(false)
            return result
        }

        /**
         * Wraps materializeModifier in a second replace group. Each startNode call in this file is
         * preceded by this call, made after the key hash and currentLocals are read, so the
         * modifier is ready before the node is set up.
         */
        @JvmStatic
        fun materializeModifierGroup(composer: ComposerHandle, modifier: Modifier2): Modifier2 {
            composer.startReplaceGroup(439770924)
            val result = materializeModifier(composer, modifier)
            composer.endGroup(false)
            return result
        }

        // Walks up the view hierarchy; the parents found are not used.
        @JvmStatic
        fun walkParentsForHint(info: EditorInfo, connection: InputConnection?, view: TextView) {
            // The walk runs only when an InputConnection exists and the editor has no hint yet.
            // The loop climbs while each parent is itself a View and stops at the first parent
            // that is not a View, or at null.
            if (connection != null && info.hintText == null) {
                var parent: ViewParent? = view.parent
                while (parent is View) {
                    parent = parent.getParent()
                }
            }
        }

        /**
         * Fills a new array of exactly count bytes. It loops because a single read may return
         * fewer bytes than asked. Example: count 4 with reads of 3 and then 1 fills offsets 0 to 2
         * and then offset 3. A negative read means the stream ended before count bytes; that case
         * goes to Fail.illegalState, and null is returned only if that call returns. A count of 0
         * returns an empty array without reading.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readBytes(stream: InputStream, count: Int): ByteArray? {
            val bytes = ByteArray(count)
            var offset = 0
            while (offset < count) {
                val read = stream.read(bytes, offset, count - offset)
                if (read < 0) {
                    Fail.illegalState(StringConcat.withInt(count, "Not enough bytes to read: "))
                    return null
                }
                offset += read
            }
            return bytes
        }

        /**
         * Inflates exactly compressedSize bytes of deflate data, in the format the default
         * Inflater expects, from the stream into a new array of uncompressedSize bytes. Input is
         * fed in 2048-byte chunks. The Inflater is ended in finally, so its native memory is freed
         * on success and on every exception. An early end of stream, malformed data, a byte count
         * that does not match and an unfinished inflater all surface as IllegalStateException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun inflate(stream: FileInputStream, compressedSize: Int, uncompressedSize: Int): ByteArray {
            val inflater = Inflater()
            var result: ByteArray? = null
            try {
                result = ByteArray(uncompressedSize)
                val buffer = ByteArray(2048)
                var totalRead = 0
                var totalInflated = 0
                // The loop stops as soon as the inflater reports finished or needs a dictionary,
                // or once compressedSize bytes have been counted. totalRead counts whole chunks,
                // so it must land exactly on compressedSize for the check after the loop to pass.
                while (!inflater.finished() && !inflater.needsDictionary() && totalRead < compressedSize) {
                    val read = stream.read(buffer)
                    if (read < 0) {
                        val s = "Invalid zip data. Stream ended after " + totalRead + " bytes. Expected " + compressedSize + " bytes"
                        throw IllegalStateException(s)
                    }
                    inflater.setInput(buffer, 0, read)
                    // remaining limits output to the space left in result, so the inflated total
                    // never exceeds uncompressedSize. Example: with uncompressedSize 10 and 6
                    // bytes already inflated, at most 4 more are written, starting at offset 6.
                    val remaining = uncompressedSize - totalInflated
                    try {
                        totalInflated += inflater.inflate(result, totalInflated, remaining)
                        // totalRead grows only after inflate succeeds. A DataFormatException is
                        // rethrown as IllegalStateException with the same message, so callers deal
                        // with one exception type for bad data.
                        totalRead += read
                    } catch (e: DataFormatException) {
                        val message = e.message
                        throw IllegalStateException(message)
                    }
                }
                // A totalRead below compressedSize means the inflater finished or asked for a
                // dictionary before all input was fed. A totalRead above it means the last chunk
                // read past the expected end. Both cases are errors.
                if (totalRead != compressedSize) {
                    val s = "Didn't read enough bytes during decompression. expected=" + compressedSize + " actual=" + totalRead
                    throw IllegalStateException(s)
                }
                // Fails when all compressed bytes were consumed but the deflate stream did not
                // reach its end. This includes a loop that stopped on needsDictionary.
                if (!inflater.finished()) {
                    throw IllegalStateException("Inflater did not finish")
                }
            } finally {
                inflater.end()
            }
            return result!!
        }

        /**
         * Reads an int count n and then n ints, all big-endian as DataInputStream defines them.
         * The range starting at 1 only counts iterations; its values are discarded. Example: the
         * ints 3, 7, 8, 9 give [7, 8, 9], and a count of 0 gives an empty array and reads nothing
         * more. A stream that ends early makes readInt throw EOFException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readIntArray(stream: InputStream): IntArrayHolder {
            val input = DataInputStream(stream)
            val range: IntSpan = IntStepSpan(1, input.readInt(), 1)
            val list = ArrayList<Int>(IterableSizes.sizeOrDefault(range, 10))
            val iterator = range.iterator()
            while ((iterator as IntSpanIterator).hasNextValue) {
                (iterator as IntIteratorBase).nextInt()
                list.add(input.readInt())
            }
            val values = ListOps.toIntArray(list)
            // Both copies are fresh arrays, so the holder's array shares no storage with values or
            // the list it came from.
            val copy = Arrays.copyOf(values, values.size)
            return IntArrayHolder(Arrays.copyOf(copy, copy.size))
        }

        /**
         * Reads count bytes and assembles them least significant byte first. Example: bytes 0x34
         * then 0x12 with count 2 give 0x1234, which is 4660. Only counts up to 8 fit in a Long,
         * and at 8 the top byte reaches the sign bit, so the result can be negative. A short
         * stream fails inside readBytes, and the !! throws if that call returns null.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readLittleEndian(stream: InputStream, count: Int): Long {
            val bytes = readBytes(stream, count)!!
            var value = 0L
            for (i in 0 until count) {
                // The and 0xff stops sign extension. Byte 0xFF becomes 255 instead of -1 before
                // the shift, so it does not fill the higher bits of the sum with ones.
                value += (bytes[i].toInt() and 0xff).toLong() shl (i * 8)
            }
            return value
        }

        /**
         * Wraps the source in a single SourceModifierElement and returns it as a standalone
         * modifier. It is not chained onto any existing modifier.
         */
        @JvmStatic
        fun toModifier(source: ModifierSource): Modifier2 {
            return SourceModifierElement(source)
        }

        /**
         * Builds clipboard data from styled text. When the text has span ranges, each range's
         * style is written into a Parcel as tag bytes, each followed by its value, and only
         * attributes that are set are written. The marshalled bytes are Base64-encoded into an
         * Annotation span over the same range. With no ranges, or a null span list, the plain text
         * is copied unchanged. The result is a ClipData built with newPlainText and the label
         * "plain text".
         */
        @JvmStatic
        fun toClipEntry(styledText: StyledText): ClipEntryHolder {
            var ranges: List<*>? = styledText.spans
            val empty = EmptyListObj.INSTANCE
            // A null spans list is treated as empty, so unstyled text skips all Parcel work and
            // keeps its original CharSequence.
            val list: List<*> = if (ranges == null) empty else ranges
            var text: CharSequence = styledText.text
            if (!list.isEmpty()) {
                val string = SpannableString(text)
                val writer = PlatformHelper(17, false)
                // This first Parcel exists only so that the recycle at the top of the loop always
                // has a Parcel to release.
                writer.parcel = Parcel.obtain()
                if (ranges == null) {
                    ranges = empty
                }
                val size = ranges.size
                for (i in 0 until size) {
                    val range = ranges.get(i) as StyledRange
                    val style = range.item as SpanStyleData
                    val start = range.start
                    val end = range.end
                    (writer.parcel as Parcel).recycle()
                    writer.parcel = Parcel.obtain()
                    val colorSource = style.colorSource
                    val background = style.background
                    val letterSpacing = style.letterSpacing
                    val fontSize = style.fontSize
                    val color = colorSource.color()
                    val unspecified = ColorValues.unspecified
                    // Tag 1, colour, is written only when the colour differs from the unspecified
                    // value, and is followed by the colour as a long. Tags run from 1 to 12 in a
                    // fixed order, and that order and numbering define the encoded layout;
                    // reordering or renumbering changes what any reader of these annotations sees.
                    if (!ColorCompare.equal(color, unspecified)) {
                        writer.writeByte(1.toByte())
                        val color2 = style.colorSource.color()
                        (writer.parcel as Parcel).writeLong(color2)
                    }
                    val unspecifiedUnit = TextUnitCompare.unspecified
                    val sameSize = TextUnitCompare.equal(fontSize, unspecifiedUnit)
                    // code starts at 2 because it is reused below as the font-synthesis byte,
                    // where 2 is the result for synthesis value 1. Tag 2, font size, is skipped
                    // when the size equals the unspecified text unit.
                    var code = 2
                    if (!sameSize) {
                        writer.writeByte(2.toByte())
                        writer.writeTextUnit(fontSize)
                    }
                    val fontWeight = style.fontWeight
                    // Tag 3 is the font weight, written as an int only when the style has a
                    // weight.
                    if (fontWeight != null) {
                        writer.writeByte(3.toByte())
                        val weight = fontWeight.weight
                        (writer.parcel as Parcel).writeInt(weight)
                    }
                    val fontStyle = style.fontStyle
                    if (fontStyle != null) {
                        val value = fontStyle.value
                        writer.writeByte(4.toByte())
                        // Tag 4 writes 1 only when the style value is exactly 1, and 0 for
                        // anything else, including 0 and any unknown value.
                        writer.writeByte(if (value == 0 || value != 1) 0.toByte() else 1.toByte())
                    }
                    val synthesis = style.fontSynthesis
                    if (synthesis != null) {
                        val value = synthesis.value
                        writer.writeByte(5.toByte())
                        // Tag 5 maps the synthesis value to one byte. Value 0 gives 0, 65535 gives
                        // 1, 1 keeps the initial 2, 2 gives 3, and any other value gives 0.
                        if (value != 0) {
                            if (value == 65535) {
                                code = 1
                            } else if (value != 1) {
                                if (value == 2) {
                                    code = 3
                                } else {
                                    code = 0
                                }
                            }
                        } else {
                            code = 0
                        }
                        writer.writeByte(code.toByte())
                    }
                    val featureSettings = style.fontFeatureSettings
                    // Tag 6 stores the font feature settings string through Parcel.writeString,
                    // only when it is non-null.
                    if (featureSettings != null) {
                        writer.writeByte(6.toByte())
                        (writer.parcel as Parcel).writeString(featureSettings)
                    }
                    // Tag 7, letter spacing, uses the same unspecified test as font size. Tags 8
                    // and 9 follow: the baseline-shift multiplier, then the geometric transform's
                    // scaleX and skewX in that order.
                    if (!TextUnitCompare.equal(letterSpacing, unspecifiedUnit)) {
                        writer.writeByte(7.toByte())
                        writer.writeTextUnit(letterSpacing)
                    }
                    val baselineShift = style.baselineShift
                    if (baselineShift != null) {
                        val multiplier = baselineShift.multiplier
                        writer.writeByte(8.toByte())
                        writer.writeFloat(multiplier)
                    }
                    val transform = style.geometricTransform
                    if (transform != null) {
                        writer.writeByte(9.toByte())
                        writer.writeFloat(transform.scaleX)
                        writer.writeFloat(transform.skewX)
                    }
                    // Tag 10 is the background colour, compared with the same unspecified colour
                    // as tag 1.
                    if (!ColorCompare.equal(background, unspecified)) {
                        writer.writeByte(10.toByte())
                        (writer.parcel as Parcel).writeLong(background)
                    }
                    val decoration = style.decoration
                    // Tag 11 writes the decoration as its integer mask, so combined decorations
                    // travel as one int.
                    if (decoration != null) {
                        writer.writeByte(11.toByte())
                        val mask = decoration.mask
                        (writer.parcel as Parcel).writeInt(mask)
                    }
                    val shadow = style.shadow
                    if (shadow != null) {
                        writer.writeByte(12.toByte())
                        val shadowColor = shadow.color
                        (writer.parcel as Parcel).writeLong(shadowColor)
                        val offset = shadow.offset
                        // The shadow offset is two floats packed into one long, the same layout
                        // packFloats produces: the high 32 bits hold the first float and the low
                        // 32 bits the second. They are written in that order, and the blur radius
                        // follows them.
                        writer.writeFloat(java.lang.Float.intBitsToFloat((offset shr 32).toInt()))
                        writer.writeFloat(java.lang.Float.intBitsToFloat((offset and 0xffffffffL).toInt()))
                        writer.writeFloat(shadow.blurRadius)
                    }
                    // Base64 flag 0 is the default encoding, which adds line breaks to long
                    // output. That string becomes the annotation's value.
                    val encoded = Base64.encodeToString((writer.parcel as Parcel).marshall(), 0)
                    // Flag value 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at
                    // either edge of the range does not become part of the annotation.
                    string.setSpan(Annotation("androidx.compose.text.SpanStyle", encoded), start, end, 33)
                }
                text = string
            }
            val data = ClipData.newPlainText("plain text", text)
            return ClipEntryHolder(data)
        }

        /**
         * Converts a duration to whole milliseconds for delay. Any positive fraction is rounded up
         * by adding 999999 nanoseconds before truncating. Example: 1.5 ms becomes 2.499999 ms and
         * truncates to 2, while exactly 2 ms becomes 2.999999 ms and stays 2. Zero and negative
         * durations return 0, so delay then returns at once.
         */
        @JvmStatic
        fun toDelayMillis(duration: Long): Long {
            val zero = DurationOps.zero
            val sign: Int
            if (duration > 0L) {
                sign = 1
            } else {
                sign = 0
            }
            if (sign == 1) {
                return DurationOps.wholeMillis(DurationOps.plus(duration, CommonKit.durationOf(999999L, TimeUnitKind.NANOSECONDS)))
            }
            if (sign == 0) {
                return 0L
            }
            WhenFailure.noBranch()
            return 0L
        }

        /**
         * Maps a classifier descriptor to its Java class, then to a cached reflected class. If
         * either step gives null, Guard.failWith is called with the descriptor's display text and
         * a message prefix, and null is returned only if that call returns.
         */
        @JvmStatic
        fun resolveContainerClass(descriptor: ClassifierDesc): ReflectedClass? {
            val javaClass = ClassResolver.toJavaClass(descriptor)
            val reflected = (if (javaClass != null) ReflectionCache.INSTANCE.classFor(javaClass) else null) as ReflectedClass?
            if (reflected != null) {
                return reflected
            }
            Guard.failWith(descriptor.displayText(), "Type parameter container is not resolved: ")
            return null
        }

        /**
         * Maps each of the three known variants to its own prefix type, one to one. Any other
         * variant throws GeneralSecurityException, and the message includes the variant's
         * toString.
         */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun toPrefixType(variant: XChaChaVariant): PrefixType {
            if (variant != XChaChaVariant.VARIANT_ONE) {
                if (variant != XChaChaVariant.VARIANT_TWO) {
                    if (variant != XChaChaVariant.VARIANT_THREE) {
                        throw GeneralSecurityException("Unable to serialize variant: " + variant.toString())
                    }
                    return PrefixType.PREFIX_THREE
                }
                return PrefixType.PREFIX_TWO
            }
            return PrefixType.PREFIX_ONE
        }

        /**
         * Inverse of toPrefixType with one extra case: both PREFIX_TWO and PREFIX_TWO_ALT parse to
         * VARIANT_TWO. Round trips are therefore not symmetric, since PREFIX_TWO_ALT parsed and
         * written back comes out as PREFIX_TWO. Any other prefix type throws
         * GeneralSecurityException.
         */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun toVariant(prefixType: PrefixType): XChaChaVariant {
            val second = XChaChaVariant.VARIANT_TWO
            if (prefixType == PrefixType.PREFIX_ONE) {
                return XChaChaVariant.VARIANT_ONE
            }
            if (prefixType == PrefixType.PREFIX_TWO) {
                return second
            }
            if (prefixType == PrefixType.PREFIX_TWO_ALT) {
                return second
            }
            if (prefixType != PrefixType.PREFIX_THREE) {
                throw GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.toString())
            }
            return XChaChaVariant.VARIANT_THREE
        }

        /**
         * Runs an update on the preferences-backed state stored under the key for the widget's
         * appWidgetId, wrapping update in a StateUpdateLambda. It returns the suspension marker
         * when the store suspends and Unit once the update has completed. A null widget id goes to
         * Fail.illegalArgument before the store is touched, and null is returned only if that call
         * returns.
         */
        @JvmStatic
        fun updateWidgetState(context: Context, widgetId: WidgetId?, update: Fn2, continuation: ContinuationRef): Any? {
            val definition = StateDefinitions.preferences
            val lambda = StateUpdateLambda(update, null, 1)
            if (widgetId != null) {
                val result = WidgetStateStore.INSTANCE.update(context, definition, WidgetKeys.keyFor(widgetId.appWidgetId), lambda, continuation)
                if (result === SuspendMarker.COROUTINE_SUSPENDED) {
                    return result
                }
                return UnitValue.INSTANCE
            }
            Fail.illegalArgument("The glance ID is not the one of an App Widget")
            return null
        }

        /**
         * Applies update to the cell that a path of GridPath steps points at, and returns a new
         * section list. The input list itself is returned when the path is empty or any step
         * misses. Each step picks a section, then a row inside it, then a column in that row, and
         * each later step looks in the previous cell's children.
         */
        @JvmStatic
        fun updateAtPath(sections: List<*>, path: List<*>, update: Fn1): List<*> {
            if (!path.isEmpty()) {
                val updated = updateAtPathFrom(sections, path, 0, update)
                if (updated != null) {
                    return updated
                }
            }
            return sections
        }

        /**
         * Recursive worker for updateAtPath, starting at path[index]. Lists are copied one level
         * at a time: only the section on the path is replaced, through section.replace, inside a
         * new ArrayList, so sibling sections and the caller's lists stay untouched. Example: path
         * [(section 0, row 1, column 2), (section 1, row 0, column 0)] updates a child of cell
         * (0,1,2), rebuilds that cell with the new children and replaces section 0. Any missing
         * index returns null.
         */
        @JvmStatic
        fun updateAtPathFrom(sections: List<*>, path: List<*>, index: Int, update: Fn1): ArrayList<Any?>? {
            val step = path.get(index) as GridPath
            val sectionIndex = step.section
            val column = step.column
            val row = step.row
            // getOrNull turns an out-of-range index into null, so a stale path yields a null
            // result instead of an exception.
            val section = ListOps.getOrNull(sectionIndex, sections) as GridSection?
            if (section != null) {
                val rows = ListOps.getOrNull(row, section.rows) as List<*>?
                if (rows != null) {
                    val cell = ListOps.getOrNull(column, rows) as GridCell?
                    if (cell != null) {
                        val newCell: GridCell
                        // The last step is the target: update receives the existing cell, and its
                        // result replaces that cell. Earlier steps recurse into the children, and
                        // a miss further down is passed up unchanged as null.
                        if (index == path.size - 1) {
                            newCell = update.invoke(cell) as GridCell
                        } else {
                            val children = updateAtPathFrom(cell.children, path, index + 1, update)
                            if (children == null) {
                                return null
                            }
                            // Rebuilds the cell with the updated children list through
                            // GridCell.copy; the remaining arguments are those shown here.
                            newCell = GridCell.copy(cell, null, children, 1)
                        }
                        val newSection = section.replace(row, column, newCell)
                        val result = ArrayList<Any?>(sections)
                        // The write uses step.section, the same index that located section, so the
                        // copy keeps the new section in its old position.
                        result.set(step.section, newSection)
                        return result
                    }
                }
            }
            return null
        }

        /**
         * Mirror of lowerIfFlexible. A flexible type yields its upper bound, a simple type is
         * returned as it is, and any other kind goes to WhenFailure.noBranch.
         */
        @JvmStatic
        fun upperIfFlexible(type: TypeRef): SimpleTypeRef? {
            val unwrapped = type.unwrap()
            if (unwrapped is FlexibleTypeRef) {
                return unwrapped.upperBound
            }
            if (unwrapped is SimpleTypeRef) {
                return unwrapped
            }
            WhenFailure.noBranch()
            return null
        }

        /**
         * Writes the low count bytes of value, least significant byte first, with a single array
         * write. Example: value 4660 (0x1234) with count 2 writes 0x34 then 0x12. Bytes above
         * count are dropped without any error.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeLittleEndian(stream: OutputStream, value: Long, count: Int) {
            val bytes = ByteArray(count)
            for (i in 0 until count) {
                bytes[i] = ((value shr (i * 8)) and 0xffL).toInt().toByte()
            }
            stream.write(bytes)
        }

        /**
         * Writes value as two little-endian bytes. Values above 65535 lose their upper bits, and a
         * negative value keeps only its low 16 bits; for example, -1 writes 0xFF 0xFF.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeUInt16(stream: ByteArrayOutputStream, value: Int) {
            writeLittleEndian(stream, value.toLong(), 2)
        }

        /**
         * Draws one affected component: a padded column holding a name row, then optional
         * start-time, end-time and duration rows. In a resolved incident, when prefs are not
         * read-only and the component has a start time, a "more" icon appears. It opens this
         * item's own dialog state and, while that state is visible, composes ExpandableContent.
         * The dialog state is remembered in this item's slot of the composition. isClickable
         * reaches only the restart block.
         */
        @JvmStatic
        fun AffectedComponentItem(
            viewModel: IncidentViewModel,
            component: IncidentAffectedComponents,
            isClickable: Boolean,
            isButtonEnabled3: ValueState,
            areButtonsEnabled: ValueState,
            isSmallTile: Boolean,
            eventManager: Analytics2,
            composer: ComposerHandle,
            changed: Int
        ) {
            val rowCenter = Alignments.rowCenter
            composer.startRestartGroup(390800961)
            var dirty: Int
            // Each parameter has its own three-bit slot in dirty. When the caller has not already
            // settled a slot in changed, the composer is asked about that argument: a change sets
            // the slot's higher bit (4 here) and no change sets the lower one (2). Bit 8 of
            // changed chooses changedInstance over changed for this argument. The same pattern
            // repeats for later parameters, with the bits shifted three places further up for each
            // position.
            if ((changed and 6) == 0) {
                dirty = (if (if ((changed and 8) == 0) composer.changed(viewModel) else composer.changedInstance(viewModel)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (if ((changed and 0x40) == 0) composer.changed(component) else composer.changedInstance(component)) 32 else 16)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(isButtonEnabled3)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(areButtonsEnabled)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedBoolean(isSmallTile)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(eventManager)) 1048576 else 524288)
            }
            // The body runs only when shouldExecute agrees, given the low bit of dirty and whether
            // the masked dirty bits differ from a fixed pattern. Otherwise the composer skips to
            // the end of the group.
            if (composer.shouldExecute(dirty and 1, (0x92413 and dirty) != 599058)) {
                var remembered = composer.rememberedValue()
                val emptyMarker = ComposerSentinel.EMPTY
                // EMPTY marks a slot that has never been written. The dialog state is created
                // once, hidden and without content, and later passes read it back from the slot.
                if (remembered === emptyMarker) {
                    remembered = ScaffoldKit.stateOf(DialogState(null, null, false))
                    composer.updateRememberedValue(remembered)
                }
                val dialogState = remembered as ValueState
                val modifier = EmptyModifier.INSTANCE
                // Outer padding for the whole item. Every row below sits inside this one column.
                val padded = LayoutHelpers.padding(modifier, 20.0f, 0.0f, 20.0f, 20.0f, 2)
                val columnPolicy = ColumnKit.columnPolicy(Arrangements.topArrangement, Alignments.columnStart, composer, 0)
                val hashCode = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = materializeModifierGroup(composer, padded)
                // Layout-node protocol used throughout this file: startNode, then createNode while
                // inserting for the first time or useNode when reusing, then the policy, locals,
                // key hash and modifier are set in that order. A later endGroup(true) closes the
                // node, and each startNode must be matched by one, or the groups of later siblings
                // fall out of line.
                composer.startNode()
                val inserting = composer.inserting
                val factory = NodeFactories.layoutNode
                if (inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = SharedObject.setPolicy
                NodeUpdater.set(setPolicy, composer, columnPolicy)
                val setLocals = SharedObject.setLocals
                NodeUpdater.set(setLocals, composer, locals)
                val integer: Int = hashCode
                val setKeyHash = SharedObject.setKeyHash
                NodeUpdater.set(setKeyHash, composer, integer)
                val applyUpdate = SharedObject.applyUpdate
                NodeUpdater.apply(composer, applyUpdate)
                val setModifier = SharedObject.setModifier
                NodeUpdater.set(setModifier, composer, materialized)
                val fullWidth = SizeKit.fullWidth
                val rowTop = Alignments.rowTop
                val start = Arrangements.startArrangement
                val rowPolicy = RowKit.rowPolicy(start, rowTop, composer, 0)
                val hashCode1 = composer.compoundKeyHash.hashCode()
                val locals1 = composer.currentLocals()
                val materialized1 = materializeModifierGroup(composer, fullWidth)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setPolicy, composer, rowPolicy)
                NodeUpdater.set(setLocals, composer, locals1)
                ComposeKit.updateKeyHash(hashCode1, composer, setKeyHash, composer, applyUpdate)
                NodeUpdater.set(setModifier, composer, materialized1)
                val rowScope = RowScopeObj.INSTANCE
                // Weight 3.5 for the name. When the 0.5-weighted icon box is also present, the two
                // split the row 7 to 1; for example, 320 dp of width gives 280 and 40.
                val weighted = RowScopeObj.weight(rowScope, modifier, 3.5f)
                val rowPolicy1 = RowKit.rowPolicy(start, rowTop, composer, 0)
                val hashCode2 = composer.compoundKeyHash.hashCode()
                val locals2 = composer.currentLocals()
                val materialized2 = materializeModifierGroup(composer, weighted)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setPolicy, composer, rowPolicy1)
                NodeUpdater.set(setLocals, composer, locals2)
                ComposeKit.updateKeyHash(hashCode2, composer, setKeyHash, composer, applyUpdate)
                NodeUpdater.set(setModifier, composer, materialized2)
                val displayName = component.displayName.toString()
                val namePadding = LayoutHelpers.padding(modifier, 0.0f, 0.0f, 0.0f, 10.0f, 7)
                val nameSize = UnitKit.sp(14)
                val titleWeight = FontWeightValue.titleWeight
                val colorsLocal = ThemeLocals.colors
                TextKit.text(displayName, namePadding, (composer.consume(colorsLocal) as Palette).textColor, nameSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597488, 0, 262056)
                composer.endGroup(true)
                // The "more" control appears only for a resolved incident with a known start time
                // while prefs are not read-only. statusType is the string IncidentDetailScreen
                // stores, and it is compared with "resolved" exactly.
                if (!AppUtil.prefs.isReadOnly() && viewModel.uiState.statusType == "resolved" && component.startTime != null) {
                    composer.startReplaceGroup(1942232067)
                    val weighted1 = RowScopeObj.weight(rowScope, modifier, 0.5f)
                    val rememberedSource = composer.rememberedValue()
                    // The interaction source is taken from the slot when one is stored there, and
                    // a new one is created otherwise.
                    val interactionSource = (if (rememberedSource === emptyMarker) ComposeKit.newInteractionSource(composer) else rememberedSource) as InteractionSource2
                    // The click lambda is rebuilt only when component is marked changed in dirty,
                    // or changedInstance reports a new instance. Otherwise the remembered lambda
                    // is reused, so the clickable modifier keeps the same callback from pass to
                    // pass.
                    val invalid = if ((dirty and 0x70) != 32 && ((dirty and 0x40) == 0 || !composer.changedInstance(component))) 0 else 1
                    var onClick = composer.rememberedValue()
                    if (invalid != 0 || onClick === emptyMarker) {
                        onClick = ToggleDialogLambda(dialogState, component, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    val clickable = UiHelpers.clickableWithSource(weighted1, interactionSource, null, false, null, onClick as Fn0, 28)
                    val rowPolicy2 = RowKit.rowPolicy(Arrangements.endArrangement, rowTop, composer, 6)
                    val hashCode3 = composer.compoundKeyHash.hashCode()
                    val locals3 = composer.currentLocals()
                    val materialized3 = materializeModifierGroup(composer, clickable)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(setPolicy, composer, rowPolicy2)
                    NodeUpdater.set(setLocals, composer, locals3)
                    ComposeKit.updateKeyHash(hashCode3, composer, setKeyHash, composer, applyUpdate)
                    NodeUpdater.set(setModifier, composer, materialized3)
                    IconKit.icon(
                        Painters.painterOf(R.drawable.ic_more_right_aligned, composer),
                        ResourceStrings.get(R.string.view_more, composer), null,
                        ColorValues.withAlpha(0.6f, (composer.consume(colorsLocal) as Palette).textColor), composer, 8, 4
                    )
                    // ExpandableContent is composed only while the dialog state is visible. Its
                    // flags argument moves this item's dirty slots into the positions of
                    // ExpandableContent's parameters.
                    if ((dialogState.value as DialogState).visible) {
                        composer.startReplaceGroup(1087990)
                        ExpandableContent(
                            dialogState, areButtonsEnabled, viewModel, isButtonEnabled3, false, isSmallTile, eventManager, composer,
                            ((dirty shr 9) and 0x70) or 0x6206 or ((dirty shl 6) and 0x380) or (dirty and 0x1c00) or (0x70000 and dirty) or (dirty and 0x380000)
                        )
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(1491610)
                        composer.endGroup(false)
                    }
                    composer.endGroup(true)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(1943652859)
                    composer.endGroup(false)
                }
                composer.endGroup(true)
                // The start-time row shows only for a non-null, non-empty start time. If
                // AppUtil.formatDateTime returns null, the row node is still created but gets no
                // icon and no text.
                if (!Equality.same(component.startTime, "") && component.startTime != null) {
                    composer.startReplaceGroup(-247214057)
                    val rowPadding = LayoutHelpers.padding(fullWidth, 0.0f, 0.0f, 0.0f, 16.0f, 7)
                    val rowPolicy2 = RowKit.rowPolicy(start, rowCenter, composer, 48)
                    val hashCode3 = composer.compoundKeyHash.hashCode()
                    val locals3 = composer.currentLocals()
                    val materialized3 = materializeModifierGroup(composer, rowPadding)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(setPolicy, composer, rowPolicy2)
                    NodeUpdater.set(setLocals, composer, locals3)
                    ComposeKit.updateKeyHash(hashCode3, composer, setKeyHash, composer, applyUpdate)
                    NodeUpdater.set(setModifier, composer, materialized3)
                    val startTime = component.startTime!!
                    val formattedStartTime = AppUtil.formatDateTime(startTime)
                    if (formattedStartTime == null) {
                        composer.startReplaceGroup(1248894828)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(1248894829)
                        // The icon drawable is chosen by theme: the light variant unless
                        // AppUtil.isDarkTheme is true.
                        CardKit.image(
                            Painters.painterOf(if (!AppUtil.isDarkTheme()) R.drawable.ic_start_time else R.drawable.ic_start_time_dark, composer),
                            ResourceStrings.get(R.string.started_on, composer), null, null, null, 0.0f, null, composer, 8, 124
                        )
                        val textPadding = LayoutHelpers.padding(fullWidth, 10.0f, 0.0f, 0.0f, 0.0f, 14)
                        val textSize = UnitKit.sp(15)
                        TextKit.text(formattedStartTime, textPadding, (composer.consume(colorsLocal) as Palette).textColor, textSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120)
                        composer.endGroup(false)
                    }
                    composer.endGroup(true)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-246353001)
                    composer.endGroup(false)
                }
                // The end-time row follows the same rule as the start-time row, using the
                // resolved_on label and the end-time icons.
                if (!Equality.same(component.endTime, "") && component.endTime != null) {
                    composer.startReplaceGroup(-246268836)
                    val rowPadding = LayoutHelpers.padding(fullWidth, 0.0f, 0.0f, 0.0f, 16.0f, 7)
                    val rowPolicy2 = RowKit.rowPolicy(start, rowCenter, composer, 48)
                    val hashCode3 = composer.compoundKeyHash.hashCode()
                    val locals3 = composer.currentLocals()
                    val materialized3 = materializeModifierGroup(composer, rowPadding)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(setPolicy, composer, rowPolicy2)
                    NodeUpdater.set(setLocals, composer, locals3)
                    ComposeKit.updateKeyHash(hashCode3, composer, setKeyHash, composer, applyUpdate)
                    NodeUpdater.set(setModifier, composer, materialized3)
                    val endTime = component.endTime!!
                    val formattedEndTime = AppUtil.formatDateTime(endTime)
                    if (formattedEndTime == null) {
                        composer.startReplaceGroup(-1438342842)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-1438342841)
                        CardKit.image(
                            Painters.painterOf(if (!AppUtil.isDarkTheme()) R.drawable.ic_end_time else R.drawable.ic_end_time_dark, composer),
                            ResourceStrings.get(R.string.resolved_on, composer), null, null, null, 0.0f, null, composer, 8, 124
                        )
                        val textPadding = LayoutHelpers.padding(fullWidth, 10.0f, 0.0f, 0.0f, 0.0f, 14)
                        val textSize = UnitKit.sp(15)
                        TextKit.text(formattedEndTime, textPadding, (composer.consume(colorsLocal) as Palette).textColor, textSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120)
                        composer.endGroup(false)
                    }
                    composer.endGroup(true)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-245412585)
                    composer.endGroup(false)
                }
                // The duration row depends only on startTimeMillis. The end time, when present, is
                // converted with AppUtil.toMillis and passed to DurationFormat.format; without an
                // end time the formatter receives null.
                if (component.startTimeMillis != null) {
                    composer.startReplaceGroup(-245339673)
                    val rowPolicy2 = RowKit.rowPolicy(start, rowCenter, composer, 48)
                    val hashCode3 = composer.compoundKeyHash.hashCode()
                    val locals3 = composer.currentLocals()
                    val materialized3 = materializeModifierGroup(composer, fullWidth)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(setPolicy, composer, rowPolicy2)
                    NodeUpdater.set(setLocals, composer, locals3)
                    ComposeKit.updateKeyHash(hashCode3, composer, setKeyHash, composer, applyUpdate)
                    NodeUpdater.set(setModifier, composer, materialized3)
                    val startTimeMillis: Number? = component.startTimeMillis
                    if (startTimeMillis == null) {
                        composer.startReplaceGroup(1791646993)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(1791646994)
                        val longValue = startTimeMillis.toLong()
                        CardKit.image(
                            Painters.painterOf(if (!AppUtil.isDarkTheme()) R.drawable.ic_duration else R.drawable.ic_duration_dark, composer),
                            ResourceStrings.get(R.string.duration, composer), null, null, null, 0.0f, null, composer, 8, 124
                        )
                        val endTime = component.endTime
                        val durationText = DurationFormat.format(longValue, if (endTime != null) java.lang.Long.valueOf(AppUtil.toMillis(endTime)) else null)
                        val textPadding = LayoutHelpers.padding(fullWidth, 10.0f, 0.0f, 0.0f, 0.0f, 14)
                        val textSize = UnitKit.sp(15)
                        TextKit.text(durationText, textPadding, (composer.consume(colorsLocal) as Palette).textColor, textSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120)
                        composer.endGroup(false)
                    }
                    composer.endGroup(true)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-244401737)
                    composer.endGroup(false)
                }
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            // When endRestartGroup returns a scope, its update block is set to re-run this item
            // with the same arguments and the original changed value.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ComponentRestart(viewModel, component, isClickable, isButtonEnabled3, areButtonsEnabled, isSmallTile, eventManager, changed)
            }
        }

        /**
         * Shows an incident's affected components. An empty list shows the no_affected_components
         * text in a padded column. Otherwise nested mode draws at most the first three items
         * inline, plus a "view more" link when there are more than three, and non-nested mode
         * hands the whole list to a lazy column. id is ORed into dirty as the incoming changed
         * flags and is passed back as such through the restart block; id1 reaches only the restart
         * block.
         */
        @JvmStatic
        fun AffectedComponentsList(
            id: Int,
            coroutineScope: ScreenScope,
            composer: ComposerHandle,
            viewModel: IncidentViewModel,
            id1: DetailSheetState,
            isButtonEnabled3: ValueState,
            areButtonsEnabled: ValueState,
            isViewMoreEnabled: ValueState,
            eventManager: Analytics2,
            components: List<*>,
            isNested: Boolean,
            isSmallTile: Boolean
        ) {
            val setModifier = SharedObject.setModifier
            val applyUpdate = SharedObject.applyUpdate
            val setKeyHash = SharedObject.setKeyHash
            val setLocals = SharedObject.setLocals
            val setPolicy = SharedObject.setPolicy
            val columnStart = Alignments.columnStart
            composer.startRestartGroup(14797871)
            // Every listed parameter is checked on every pass. Unlike the item composables, this
            // one has no caller-settled slots, and isNested and id1 get no slot at all.
            val dirty = id or (if (composer.changedInstance(viewModel)) 4 else 2) or (if (composer.changed(coroutineScope)) 2048 else 1024) or
                (if (composer.changed(isButtonEnabled3)) 16384 else 8192) or (if (composer.changed(areButtonsEnabled)) 131072 else 65536) or
                (if (composer.changedBoolean(isSmallTile)) 1048576 else 524288) or (if (composer.changedInstance(eventManager)) 8388608 else 4194304) or
                (if (composer.changed(components)) 67108864 else 33554432) or (if (composer.changed(isViewMoreEnabled)) 536870912 else 268435456)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x12492413) != 306783250)) {
                val empty = components.isEmpty()
                val factory = NodeFactories.layoutNode
                val top = Arrangements.topArrangement
                // Both the empty and the non-empty branch open their own replace group and column
                // node, so switching between them replaces one subtree with the other.
                if (!empty) {
                    composer.startReplaceGroup(-1537675182)
                    val padded = LayoutHelpers.padding(SizeKit.fullWidth, 0.0f, 16.0f, 0.0f, 0.0f, 13)
                    val columnPolicy = ColumnKit.columnPolicy(top, columnStart, composer, 0)
                    val hashCode = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = materializeModifierGroup(composer, padded)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(setPolicy, composer, columnPolicy)
                    NodeUpdater.set(setLocals, composer, locals)
                    NodeUpdater.set(setKeyHash, composer, hashCode)
                    NodeUpdater.apply(composer, applyUpdate)
                    NodeUpdater.set(setModifier, composer, materialized)
                    val emptyMarker = ComposerSentinel.EMPTY
                    // Nested mode loops over the list but breaks after index 2, so at most three
                    // items are composed inline.
                    if (isNested) {
                        composer.startReplaceGroup(-81904273)
                        composer.startReplaceGroup(412998893)
                        val size = components.size
                        for (index in 0 until size) {
                            val component = components.get(index) as IncidentAffectedComponents
                            val isClickable: Boolean
                            // isClickable is false for index 2 and for the last item, and true for
                            // all others. Example: five components draw items 0, 1 and 2, with
                            // item 2 not clickable; two components draw items 0 and 1, with item 1
                            // not clickable.
                            if (index != 2 && index != components.size - 1) {
                                isClickable = true
                            } else {
                                isClickable = false
                            }
                            // flags repack this list's dirty slots into AffectedComponentItem's
                            // parameter order, and the component slot takes its stability value
                            // shifted up by three bits.
                            val flags = 8 or (dirty and 0xe) or (IncidentAffectedComponents.`$stable` shl 3)
                            val shifted = dirty shr 3
                            AffectedComponentItem(
                                viewModel, component, isClickable, isButtonEnabled3, areButtonsEnabled, isSmallTile, eventManager, composer,
                                (shifted and 0x380000) or (flags or (shifted and 0x1c00) or (shifted and 0xe000) or (shifted and 0x70000))
                            )
                            if (index == 2) {
                                break
                            }
                        }
                        composer.endGroup(false)
                        // "View more" appears only when more than three components exist, that is,
                        // when the loop above left items out.
                        if (components.size > 3) {
                            composer.startReplaceGroup(-81277298)
                            val morePadding = LayoutHelpers.padding(EmptyModifier.INSTANCE, 16.0f, 0.0f, 16.0f, 16.0f, 2)
                            // The click lambda is rebuilt when isViewMoreEnabled, coroutineScope
                            // or viewModel is marked changed, or when viewModel is a new instance.
                            val invalid = (if ((dirty and 0x70000000) == 536870912) 1 else 0) or
                                ((if ((dirty and 0x1c00) != 2048) 0 else 1) or (if ((dirty and 0xe) != 4 && !composer.changedInstance(viewModel)) 0 else 1))
                            var onClick = composer.rememberedValue()
                            if (invalid != 0 || onClick === emptyMarker) {
                                onClick = ViewMoreLambda(coroutineScope, viewModel, isViewMoreEnabled, 1)
                                composer.updateRememberedValue(onClick)
                            }
                            val clickable = UiHelpers.clickableModifier(15, onClick as Fn0, morePadding, null, false)
                            val columnPolicy1 = ColumnKit.columnPolicy(top, columnStart, composer, 0)
                            val hashCode1 = composer.compoundKeyHash.hashCode()
                            val locals1 = composer.currentLocals()
                            val materialized1 = materializeModifierGroup(composer, clickable)
                            composer.startNode()
                            if (composer.inserting) {
                                composer.createNode(factory)
                            } else {
                                composer.useNode()
                            }
                            NodeUpdater.set(setPolicy, composer, columnPolicy1)
                            NodeUpdater.set(setLocals, composer, locals1)
                            NodeUpdater.set(setKeyHash, composer, hashCode1)
                            NodeUpdater.apply(composer, applyUpdate)
                            NodeUpdater.set(setModifier, composer, materialized1)
                            val viewMore = ResourceStrings.get(R.string.view_more, composer)
                            val textPadding = LayoutHelpers.paddingAll(SizeKit.fullWidth, 5.0f)
                            val textSize = UnitKit.sp(16)
                            TextKit.text(viewMore, textPadding, (composer.consume(ThemeLocals.colors) as Palette).accent, textSize, null, null, 0L, TextAlignValue(3), 0L, 0, false, 0, 0, null, composer, 24624, 0, 261096)
                            composer.endGroup(true)
                            composer.endGroup(false)
                        } else {
                            composer.startReplaceGroup(-79687804)
                            composer.endGroup(false)
                        }
                        composer.endGroup(false)
                    } else {
                        // Non-nested mode remembers one ListItemsLambda over the whole list. It is
                        // rebuilt when the list, viewModel, either button state, isSmallTile or
                        // eventManager changes, and the lazy column then composes items as they
                        // are needed.
                        composer.startReplaceGroup(-79641149)
                        val fullSize = SizeKit.fullSize
                        val invalid = ((0xe000000 and dirty) == 67108864) or ((dirty and 0xe) == 4 || composer.changedInstance(viewModel)) or ((dirty and 0xe000) == 16384) or
                            ((dirty and 0x70000) == 131072) or ((dirty and 0x380000) == 1048576) or composer.changedInstance(eventManager)
                        var items = composer.rememberedValue()
                        if (invalid || items === emptyMarker) {
                            val itemsLambda = ListItemsLambda(components, viewModel, isButtonEnabled3, areButtonsEnabled, isSmallTile, eventManager, 1)
                            composer.updateRememberedValue(itemsLambda)
                            items = itemsLambda
                        }
                        NodeUpdater.lazyColumn(fullSize, null, null, null, null, null, false, null, items as Fn1, composer, 6, 510)
                        composer.endGroup(false)
                    }
                    composer.endGroup(true)
                    composer.endGroup(false)
                } else {
                    // Empty list: a full-width column padded by 16 on all sides, holding the
                    // no_affected_components string at 15 sp in the palette's text colour.
                    composer.startReplaceGroup(-1534517243)
                    val fullWidth = SizeKit.fullWidth
                    val padded = LayoutHelpers.paddingAll(fullWidth, 16.0f)
                    val columnPolicy = ColumnKit.columnPolicy(top, columnStart, composer, 0)
                    val hashCode = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = materializeModifierGroup(composer, padded)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(setPolicy, composer, columnPolicy)
                    NodeUpdater.set(setLocals, composer, locals)
                    NodeUpdater.set(setKeyHash, composer, hashCode)
                    NodeUpdater.apply(composer, applyUpdate)
                    NodeUpdater.set(setModifier, composer, materialized)
                    val noComponents = ResourceStrings.get(R.string.no_affected_components, composer)
                    val textSize = UnitKit.sp(15)
                    TextKit.text(noComponents, fullWidth, (composer.consume(ThemeLocals.colors) as Palette).textColor, textSize, null, null, 0L, TextAlignValue(5), 0L, 0, false, 0, 0, null, composer, 24624, 0, 261096)
                    composer.endGroup(true)
                    composer.endGroup(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ListRestart(viewModel, isNested, id1, coroutineScope, isButtonEnabled3, areButtonsEnabled, isSmallTile, eventManager, components, isViewMoreEnabled, id)
            }
        }

        /**
         * Registers onBack as a back handler while this call stays in composition. It finds a
         * dispatcher owner, builds a bridge over that owner's dispatchers, keeps a callback
         * holder, refreshes the holder's handler after each applied composition, switches it with
         * enabled, and ties its lifetime to a disposable effect. enabled defaults to true when bit
         * 1 of defaults is set.
         */
        @JvmStatic
        fun BackHandlerEffect(enabledParam: Boolean, onBack: Fn0, composer: ComposerHandle, changed: Int, defaults: Int) {
            var enabled = enabledParam
            composer.startRestartGroup(-361453782)
            // A set default bit also settles enabled's dirty slot, so the composer is not asked
            // about a value the caller did not pass.
            val enabledDefault = defaults and 1
            val dirty0: Int
            if (enabledDefault != 0) {
                dirty0 = changed or 6
            } else {
                dirty0 = (if (composer.changedBoolean(enabled)) 4 else 2) or changed
            }
            val dirty = dirty0 or (if (composer.changedInstance(onBack)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                if (enabledDefault != 0) {
                    enabled = true
                }
                // Owner lookup order is the navigation-event owner local, then the back-owner
                // local, then a tag search up the view tree, then a walk through wrapped contexts.
                // The first non-null result wins, and each fallback step has its own replace group
                // so the group structure does not depend on which step succeeds.
                var owner: Any? = composer.consume(NavigationOwnerLocal.key) as NavEventOwner?
                val none: BackDispatcher? = null
                if (owner == null) {
                    composer.startReplaceGroup(535274673)
                    owner = composer.consume(BackOwnerLocal.key) as BackOwner?
                    if (owner == null) {
                        composer.startReplaceGroup(1208426157)
                        // Checks each view's view_tree_on_back_pressed_dispatcher_owner tag for a
                        // BackOwner, then climbs to the parent while the parent is a View. Running
                        // out of parents leaves owner null.
                        var view: View? = composer.consume(AndroidLocals.view) as View
                        while (true) {
                            if (view == null) {
                                owner = null
                                break
                            }
                            val tag = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner)
                            val found: BackOwner?
                            if (tag is BackOwner) {
                                found = tag
                            } else {
                                found = null
                            }
                            if (found != null) {
                                owner = found
                                break
                            }
                            val parent = AndroidKit.parentOf(view)
                            if (parent is View) {
                                view = parent
                                continue
                            }
                            view = null
                        }
                    } else {
                        composer.startReplaceGroup(1208423708)
                    }
                    composer.endGroup(false)
                    if (owner == null) {
                        composer.startReplaceGroup(1208428160)
                        // Unwraps ContextWrapper layers until one of them is itself a BackOwner.
                        // Reaching a context that is not a ContextWrapper gives null.
                        var context: Context? = composer.consume(AndroidLocals.context) as Context
                        while (true) {
                            if (context is ContextWrapper) {
                                if (context !is BackOwner) {
                                    context = context.baseContext
                                    continue
                                }
                            } else {
                                context = null
                            }
                            owner = context as BackOwner?
                            break
                        }
                    } else {
                        composer.startReplaceGroup(1208423789)
                    }
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(535271790)
                }
                composer.endGroup(false)
                // With no owner from any source, Fail.illegalState receives a message naming both
                // locals, and the method returns.
                if (owner == null) {
                    Fail.illegalState("No NavigationEventDispatcherOwner was provided via LocalNavigationEventDispatcherOwner and no OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner. Please provide one of the two.")
                    return
                }
                val ownerChanged = composer.changed(owner)
                var rememberedBridge = composer.rememberedValue()
                val emptyMarker = ComposerSentinel.EMPTY
                // The bridge is rebuilt only when the owner object changes. It carries the
                // navigation dispatcher if the owner is a NavEventOwner and the back dispatcher if
                // it is a BackOwner; either can be null.
                if (ownerChanged || rememberedBridge === emptyMarker) {
                    val navOwner = if (owner is NavEventOwner) owner else null
                    val backOwner = if (owner is BackOwner) owner else null
                    rememberedBridge = BackBridge(
                        if (navOwner != null) navOwner.dispatcher() else null,
                        if (backOwner != null) backOwner.backDispatcher() else none
                    )
                    composer.updateRememberedValue(rememberedBridge)
                }
                val bridge = rememberedBridge as BackBridge
                val keyHash = composer.compoundKeyHash
                // The compound key hash identifies this call's position in the composition, so a
                // move to a different position also counts as a change here.
                val holderChanged = composer.changed(bridge) or composer.changedLong(keyHash)
                var rememberedHolder = composer.rememberedValue()
                // The holder is rebuilt when the bridge or the key hash changes, giving each
                // position its own handler. A new holder starts with BackLambda(29) as its
                // callback.
                if (holderChanged || rememberedHolder === emptyMarker) {
                    val newHolder = BackCallbackHolder(BackHandlerImpl(keyHash, owner))
                    rememberedHolder = newHolder
                    newHolder.callback = BackLambda(29)
                    composer.updateRememberedValue(rememberedHolder)
                }
                val holder = rememberedHolder as BackCallbackHolder
                composer.startReplaceGroup(-585307852)
                // SetHandlerLambda is rebuilt when the holder changes or onBack's slot is marked
                // changed. sideEffect runs it after each applied composition, so the holder
                // receives the onBack of the latest pass.
                val handlerChanged = composer.changedInstance(holder) or ((dirty and 0x70) == 32)
                var setHandler = composer.rememberedValue()
                if (handlerChanged || setHandler === emptyMarker) {
                    setHandler = SetHandlerLambda(5, holder, onBack)
                    composer.updateRememberedValue(setHandler)
                }
                EffectKit.sideEffect(setHandler as Fn0, composer)
                val enabledKey: Boolean = enabled
                val holderInstanceChanged = composer.changedInstance(holder)
                val enabledFlags = dirty and 0xe
                val enableChanged = holderInstanceChanged or (enabledFlags == 4)
                var enableEffect = composer.rememberedValue()
                if (enableChanged || enableEffect === emptyMarker) {
                    enableEffect = EnableLambda(0, holder, enabled)
                    composer.updateRememberedValue(enableEffect)
                }
                // Keyed on enabled and the holder, so flipping enabled re-runs EnableLambda with
                // the new value.
                RememberKit.keyedEffect(enabledKey, holder, null, enableEffect as Fn1, composer, enabledFlags)
                val disposeChanged = composer.changedInstance(bridge) or composer.changedInstance(holder)
                var dispose = composer.rememberedValue()
                if (disposeChanged || dispose === emptyMarker) {
                    dispose = DisposeLambda(8, bridge, holder)
                    composer.updateRememberedValue(dispose)
                }
                // DisposeLambda runs through a disposable effect keyed on bridge and holder, so a
                // change to either restarts it.
                EffectKit.disposableEffect(bridge, holder, dispose as Fn1, composer)
                composer.endGroup(false)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = BackHandlerRestart(enabled, onBack, changed, defaults)
            }
        }

        /**
         * Draws a padded, full-width rounded card whose content comes from SectionContentLambda.
         * The title passed in is the affected-components or the update-history string, depending
         * on the selected tab. The card colour is the palette's surfaceColor in light theme and
         * darkSurface in dark theme.
         */
        @JvmStatic
        fun IncidentHeaderSection(
            viewModel: IncidentViewModel,
            id1: DetailSheetState,
            coroutineScope: ScreenScope,
            isButtonEnabled3: ValueState,
            areButtonsEnabled: ValueState,
            isViewMoreEnabled: ValueState,
            isIncidentSummarySelected: ValueState,
            isSmallTile: Boolean,
            eventManager: Analytics2,
            dropdownItems: ValueState,
            composer: ComposerHandle,
            changed: Int
        ) {
            composer.startRestartGroup(-1863153917)
            val dirty = changed or (if (composer.changedInstance(viewModel)) 4 else 2) or (if (composer.changedInstance(id1)) 32 else 16) or
                (if (composer.changed(coroutineScope)) 256 else 128) or (if (composer.changed(isButtonEnabled3)) 2048 else 1024) or
                (if (composer.changed(areButtonsEnabled)) 16384 else 8192) or (if (composer.changed(isViewMoreEnabled)) 131072 else 65536) or
                (if (composer.changed(isIncidentSummarySelected)) 1048576 else 524288) or (if (composer.changedBoolean(isSmallTile)) 8388608 else 4194304) or
                (if (composer.changedInstance(eventManager)) 67108864 else 33554432) or (if (composer.changed(dropdownItems)) 536870912 else 268435456)
            if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378)) {
                // Only the exact tab value "affectedComponents" selects the affected-components
                // title. Any other value, including null, shows update history.
                val tabName = if (Equality.same(viewModel.uiState.selectedTab.value, "affectedComponents"))
                    GroupedResources.stringInGroup(510467316, R.string.affected_components, composer, composer, false)
                else
                    GroupedResources.stringInGroup(510469711, R.string.update_history, composer, composer, false)
                val elevation = CardKit.cardElevation(62)
                val shape = ShapeKit.rounded(7.0f)
                val cardColor: Long
                if (!AppUtil.isDarkTheme()) {
                    composer.startReplaceGroup(510477834)
                    cardColor = (composer.consume(ThemeLocals.colors) as Palette).surfaceColor
                } else {
                    composer.startReplaceGroup(510479083)
                    cardColor = (composer.consume(ThemeLocals.colors) as Palette).darkSurface
                }
                composer.endGroup(false)
                val colors = CardKit.cardColors(cardColor, composer)
                EffectKit.card(
                    LayoutHelpers.paddingAll(EmptyModifier.INSTANCE, 20.0f).then(SizeKit.fullWidth), shape, colors, elevation, null,
                    UiHelpers.rememberBlock(82809681, SectionContentLambda(viewModel, id1, coroutineScope, isViewMoreEnabled, isIncidentSummarySelected, isSmallTile, eventManager, dropdownItems, isButtonEnabled3, areButtonsEnabled, tabName), composer),
                    composer, 196614, 16
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = HeaderRestart(viewModel, id1, coroutineScope, isButtonEnabled3, areButtonsEnabled, isViewMoreEnabled, isIncidentSummarySelected, isSmallTile, eventManager, dropdownItems, changed)
            }
        }

        /**
         * Builds the detail scaffold: a top bar with a scroll-driven title, a bottom bar that uses
         * connectivity and the activity, and a body that receives nearly every state created here.
         * It collects the loading, incident and connectivity flows and remembers saveable summary,
         * update and share states. It then starts three effects: a load keyed on incident id,
         * maintenance id and entity key; a scroll effect keyed on the refresh flag and maximum
         * scroll; and a title effect keyed on scroll position.
         */
        @JvmStatic
        fun IncidentDetailContent(
            eventManager: Analytics2,
            id1: DetailSheetState,
            coroutineScope: ScreenScope,
            viewModel: IncidentViewModel,
            actionState: ValueState,
            isSmallTile: Boolean,
            expandedState: ValueState,
            summaryState: ValueState,
            detailDialogState: ValueState,
            isDropdownExpanded: ValueState,
            incidentDetailUpdates: ValueState,
            composer: ComposerHandle,
            changed: Int
        ) {
            val state = viewModel.uiState
            composer.startRestartGroup(-2117029284)
            var dirty: Int
            // Same slot scheme as the other composables. Slots the caller already settled in
            // changed are taken as they are, and the others ask the composer, with changedInstance
            // chosen by the next higher bit for the unstable parameters.
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(eventManager)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (if ((changed and 0x40) == 0) composer.changed(id1) else composer.changedInstance(id1)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (if ((changed and 0x200) == 0) composer.changed(coroutineScope) else composer.changedInstance(coroutineScope)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (if ((changed and 0x1000) == 0) composer.changed(viewModel) else composer.changedInstance(viewModel)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(actionState)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedBoolean(isSmallTile)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(expandedState)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(summaryState)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(detailDialogState)) 67108864 else 33554432)
            }
            if ((0x30000000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(isDropdownExpanded)) 536870912 else 268435456)
            }
            val alwaysTrue = true
            if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378)) {
                // The plain remembered flags (menu, scrolled, first load) live only as long as
                // this part of the composition. The rememberSaveable states below also survive
                // saved-state restoration, through their factory lambdas.
                var menuRemembered = composer.rememberedValue()
                val emptyMarker = ComposerSentinel.EMPTY
                if (menuRemembered === emptyMarker) {
                    menuRemembered = ScaffoldKit.stateOf(java.lang.Boolean.FALSE)
                    composer.updateRememberedValue(menuRemembered)
                }
                val menuExpanded = menuRemembered as ValueState
                // LoadInProgress is the value until the loading flow emits for the first time.
                val loadingState = FlowKit.collectAsState(state.loadingFlow, LoadInProgress.INSTANCE, composer, 48, 2)
                val noInputs = arrayOfNulls<Any>(0)
                var summaryFactory = composer.rememberedValue()
                if (summaryFactory === emptyMarker) {
                    summaryFactory = StateFactoryLambda(21)
                    composer.updateRememberedValue(summaryFactory)
                }
                val summarySaveable = RememberKit.rememberSaveable(noInputs, summaryFactory as Fn0, composer, 48) as ValueState
                val noInputs1 = arrayOfNulls<Any>(0)
                var updatesFactory = composer.rememberedValue()
                if (updatesFactory === emptyMarker) {
                    updatesFactory = StateFactoryLambda(22)
                    composer.updateRememberedValue(updatesFactory)
                }
                val updatesSaveable = RememberKit.rememberSaveable(noInputs1, updatesFactory as Fn0, composer, 48) as ValueState
                val incidentFlow = state.incidentFlow
                // The incident flow's current value is the starting value, so the first pass
                // already sees the incident id and maintenance id.
                val incidentState = FlowKit.collectAsState(incidentFlow, incidentFlow.value, composer, 0, 0)
                val incidentId = (incidentState.value as Incidents).incidentId
                val maintenanceId = (incidentState.value as Incidents).maintenanceId
                // entityKey is read on each pass and used as an effect key, so a new entity
                // restarts the load effect even when the incident ids stay the same.
                val entityKey = viewModel.entityKey.current()
                val viewModelFlags = dirty and 0x1c00
                // The load lambda is rebuilt when viewModel is marked changed or is a new
                // instance, or when the incident, summary or update state changes. The launched
                // effect itself restarts only when one of its three keys changes.
                val loadChanged = (viewModelFlags == 2048 || (dirty and 0x1000) != 0 && composer.changedInstance(viewModel)) or
                    composer.changed(incidentState) or composer.changed(summarySaveable) or composer.changed(updatesSaveable)
                var loadEffect = composer.rememberedValue()
                if (loadChanged || loadEffect === emptyMarker) {
                    loadEffect = EffectLambda(viewModel, summarySaveable, updatesSaveable, incidentState, null, 6)
                    composer.updateRememberedValue(loadEffect)
                }
                EffectKit.launchedEffectThreeKeys(incidentId, maintenanceId, entityKey, loadEffect as Fn2, composer)
                val noInputs2 = arrayOfNulls<Any>(0)
                var shareFactory = composer.rememberedValue()
                if (shareFactory === emptyMarker) {
                    shareFactory = StateFactoryLambda(23)
                    composer.updateRememberedValue(shareFactory)
                }
                val shareState = RememberKit.rememberSaveable(noInputs2, shareFactory as Fn0, composer, 48) as ValueState
                val context = composer.consume(AndroidLocals.context) as Context
                val activity = composer.consume(ActivityLocal.key) as Activity
                val scrollState = ScrollKit.rememberScroll(composer)
                var titleRemembered = composer.rememberedValue()
                if (titleRemembered === emptyMarker) {
                    // The starting title is the incident_detail string. The title effect below
                    // receives this state together with the scroll state.
                    titleRemembered = ScaffoldKit.stateOf(context.getString(R.string.incident_detail))
                    composer.updateRememberedValue(titleRemembered)
                }
                val titleState = titleRemembered as ValueState
                // Until the flow emits, the value comes from a direct AppUtil.isOnline check on
                // the current context.
                val connectivityState = FlowKit.collectAsState(
                    PlatformHelper(Objects.requireNonNull(StatusIqApplication.instance.applicationContext)).connectivityFlow(),
                    if (AppUtil.isOnline(context)) Connectivity.Available else Connectivity.Unavailable, composer, 0, 2
                )
                val refreshFlag = viewModel.refreshFlag.current()
                val maxPosition = scrollState.maxPosition.get()
                val scrollChanged = (viewModelFlags == 2048 || (dirty and 0x1000) != 0 && composer.changedInstance(viewModel)) or composer.changed(scrollState)
                var scrollEffect = composer.rememberedValue()
                if (scrollChanged || scrollEffect === emptyMarker) {
                    scrollEffect = ScrollEffectLambda(viewModel, scrollState, null, 19)
                    composer.updateRememberedValue(scrollEffect)
                }
                // Restarts whenever the refresh flag or the maximum scroll extent changes. Reading
                // maxPosition here means its changes also trigger recomposition.
                EffectKit.launchedEffectTwoKeys(refreshFlag, maxPosition, scrollEffect as Fn2, composer)
                val position = scrollState.position.get()
                val titleChanged = composer.changed(scrollState) or
                    (if (viewModelFlags != 2048 && ((dirty and 0x1000) == 0 || !composer.changedInstance(viewModel))) false else alwaysTrue) or
                    composer.changedInstance(context)
                var titleEffect = composer.rememberedValue()
                if (titleChanged || titleEffect === emptyMarker) {
                    val effect = EffectLambda(scrollState, viewModel, context, titleState, null, 7)
                    composer.updateRememberedValue(effect)
                    titleEffect = effect
                }
                // Keyed on the current scroll position, so every position change relaunches the
                // title effect with the scroll state, view model, context and title state.
                EffectKit.launchedEffect(titleEffect as Fn2, composer, position)
                val layoutDir = composer.consume(CompositionLocals.layoutDirection) as LayoutDir
                val insetsCache = InsetsHolder.cache
                // Start and end padding come from the union of system bars and display cutout,
                // respecting layout direction; top and bottom padding come from the cutout alone.
                val startPadding = InsetMath.startPadding(RememberKit.windowInsets(composer).bars, RememberKit.windowInsets(composer).cutout, composer, layoutDir)
                val topPadding = UiHelpers.insetsOf(RememberKit.windowInsets(composer).cutout, composer).top()
                val endPadding = InsetMath.endPadding(RememberKit.windowInsets(composer).bars, RememberKit.windowInsets(composer).cutout, composer, layoutDir)
                val bottomPadding = UiHelpers.insetsOf(RememberKit.windowInsets(composer).cutout, composer).bottom()
                val insetValues = InsetValues(startPadding, topPadding, endPadding, bottomPadding)
                var scrolledRemembered = composer.rememberedValue()
                if (scrolledRemembered === emptyMarker) {
                    scrolledRemembered = ScaffoldKit.stateOf(java.lang.Boolean.FALSE)
                    composer.updateRememberedValue(scrolledRemembered)
                }
                val scrolledFlag = scrolledRemembered as ValueState
                var firstLoadRemembered = composer.rememberedValue()
                if (firstLoadRemembered === emptyMarker) {
                    firstLoadRemembered = ScaffoldKit.stateOf(java.lang.Boolean.TRUE)
                    composer.updateRememberedValue(firstLoadRemembered)
                }
                val firstLoadFlag = firstLoadRemembered as ValueState
                val backgroundColor: Long
                // Dark theme uses the palette's surfaceColor for the background and light theme
                // uses lightSurface.
                if (AppUtil.isDarkTheme()) {
                    composer.startReplaceGroup(1349485027)
                    backgroundColor = (composer.consume(ThemeLocals.colors) as Palette).surfaceColor
                } else {
                    composer.startReplaceGroup(1349486278)
                    backgroundColor = (composer.consume(ThemeLocals.colors) as Palette).lightSurface
                }
                composer.endGroup(false)
                // The three slot lambdas are wrapped through UiHelpers.rememberBlock, each under
                // its own fixed key, so each keeps one identity across passes.
                ScaffoldKit.scaffold(
                    null,
                    UiHelpers.rememberBlock(-1809986784, TopBarLambda(insetValues, layoutDir, titleState, isSmallTile, viewModel, eventManager, id1, coroutineScope, context, summaryState, actionState), composer),
                    UiHelpers.rememberBlock(620763681, BottomBarLambda(viewModel, id1, connectivityState, context, activity, 2), composer),
                    null, null, 0, backgroundColor, 0L, null,
                    UiHelpers.rememberBlock(
                        623244523,
                        BodyLambda(
                            viewModel, id1, coroutineScope, summarySaveable, expandedState, updatesSaveable, detailDialogState, isDropdownExpanded,
                            incidentDetailUpdates, menuExpanded, isSmallTile, eventManager, scrollState, shareState, summaryState, loadingState,
                            connectivityState, firstLoadFlag, scrolledFlag
                        ),
                        composer
                    ),
                    composer, 805306800, 441
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = DetailContentRestart(eventManager, id1, coroutineScope, viewModel, actionState, isSmallTile, expandedState, summaryState, detailDialogState, isDropdownExpanded, incidentDetailUpdates, changed)
            }
        }

        /**
         * Packs two floats into one long, with first's raw bits in the upper 32 and second's in
         * the lower 32. The and mask stops a negative bit pattern in second from sign-extending
         * over first. Example: 1.0f and 2.0f give 0x3F80000040000000.
         */
        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            val high = java.lang.Float.floatToRawIntBits(first).toLong()
            return (java.lang.Float.floatToRawIntBits(second).toLong() and 0xffffffffL) or (high shl 32)
        }

        /**
         * Entry composable for an incident. It remembers a coroutine scope, runs an initial effect
         * with the view model and event manager, and sets the status type. It then resets stale
         * view-model state when a different entity id arrives, loads or refreshes the incident,
         * shows up to three dialogs, and hands layout to IncidentDetailContent. Without an entity
         * id it only shows a toast.
         */
        @JvmStatic
        fun IncidentDetailScreen(
            explicitEntityId: Boolean,
            eventManager: Analytics2,
            lastEntityId: String?,
            source: String?,
            incidentType: String?,
            viewModel: IncidentViewModel,
            appProActivity: Boolean?,
            composer: ComposerHandle,
            changed: Int,
            defaults: Int
        ) {
            val state = viewModel.uiState
            composer.startRestartGroup(840383418)
            var dirty0 = changed or (if (composer.changedInstance(eventManager)) 32 else 16) or (if (composer.changed(lastEntityId)) 256 else 128) or
                (if (composer.changed(source)) 2048 else 1024) or (if (composer.changed(incidentType)) 16384 else 8192)
            if ((changed and 0x30000) == 0) {
                dirty0 = dirty0 or (if (composer.changedInstance(viewModel)) 131072 else 65536)
            }
            // Bit 0x40 of defaults means the caller omitted appProActivity. Its slot is then
            // marked as settled, and the value becomes false once the body runs.
            val activityDefault = defaults and 0x40
            val dirty: Int
            var proActivity: Boolean?
            if (activityDefault != 0) {
                dirty = dirty0 or 0x180000
                proActivity = appProActivity
            } else {
                proActivity = appProActivity
                dirty = dirty0 or (if (composer.changed(appProActivity)) 1048576 else 524288)
            }
            if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                if (activityDefault != 0) {
                    proActivity = java.lang.Boolean.FALSE
                }
                var scopeRemembered = composer.rememberedValue()
                val emptyMarker = ComposerSentinel.EMPTY
                // One coroutine scope is created on first composition and then reused, so every
                // launch made through it shares one scope across recompositions.
                if (scopeRemembered === emptyMarker) {
                    scopeRemembered = EffectKit.rememberScope(composer)
                    composer.updateRememberedValue(scopeRemembered)
                }
                val scope = scopeRemembered as ScreenScope
                val viewModelFlags = 0x70000 and dirty
                val initChanged = (viewModelFlags == 131072 || composer.changedInstance(viewModel)) or composer.changedInstance(eventManager)
                var initEffect = composer.rememberedValue()
                if (initChanged || initEffect === emptyMarker) {
                    initEffect = InitEffectLambda(viewModel, eventManager, null, 0)
                    composer.updateRememberedValue(initEffect)
                }
                // Keyed on viewModel, so the init effect relaunches only when a different view
                // model is passed, even though the lambda is rebuilt when viewModel or
                // eventManager changes.
                EffectKit.launchedEffect(initEffect as Fn2, composer, viewModel)
                // A sheet state is remembered here and passed on to IncidentDetailContent as its
                // sheet parameter.
                val sheetState = SheetKit.rememberSheet(3078, 6, composer)
                val resolvedFlow = state.isResolvedFlow
                // Collecting isResolvedFlow subscribes this pass to it, so a change in the
                // resolved flag recomposes the screen and updates statusType below.
                FlowKit.collectAsState(resolvedFlow, resolvedFlow.value, composer, 0, 0)
                // statusType is written on every executed pass. It becomes "resolved" when the id
                // is not explicit, the resolved flow is true and lastEntityId equals
                // resolvedIncidentId; otherwise it takes source, which may be null. Code further
                // down compares this string with "resolved" and "active".
                if (!explicitEntityId && (state.isResolvedFlow.value as Boolean) && lastEntityId != null && lastEntityId == state.resolvedIncidentId) {
                    state.statusType = "resolved"
                } else {
                    state.statusType = source
                }
                if (!explicitEntityId) {
                    composer.startReplaceGroup(499769784)
                    // The reset block runs on first composition and again whenever lastEntityId is
                    // marked changed. If the view model holds a different incident, it is cleared
                    // and reset during composition, before any effect launched below runs; for
                    // example, opening id A while B is loaded clears B first. The stored TRUE only
                    // marks that the block ran.
                    val idChanged = if ((dirty and 0x380) == 256) 1 else 0
                    var reset = composer.rememberedValue()
                    if (idChanged != 0 || reset === emptyMarker) {
                        if (lastEntityId != null && !Equality.same(state.incident.incidentId, lastEntityId)) {
                            viewModel.clearIncident()
                            viewModel.resetState()
                        }
                        reset = java.lang.Boolean.TRUE
                        composer.updateRememberedValue(reset)
                    }
                    reset as Boolean
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(500031176)
                    composer.endGroup(false)
                }
                if (lastEntityId != null) {
                    composer.startReplaceGroup(500154556)
                    // Without an explicit id, the load lambda is rebuilt when viewModel,
                    // appProActivity, lastEntityId or incidentType changes. Since the effect's key
                    // is Unit, it launches only once for this position. With an explicit id, the
                    // refresh effect below is keyed on the view model's refresh trigger instead.
                    if (!explicitEntityId) {
                        composer.startReplaceGroup(500099252)
                        val activityChanged = if ((0x380000 and dirty) == 1048576) 1 else 0
                        val loadChanged = (if (viewModelFlags != 131072 && !composer.changedInstance(viewModel)) 0 else 1) or activityChanged or
                            (if ((dirty and 0x380) == 256) 1 else 0) or (if ((dirty and 0xe000) == 16384) 1 else 0)
                        var loadEffect = composer.rememberedValue()
                        if (loadChanged != 0 || loadEffect === emptyMarker) {
                            val effect = EffectLambda(proActivity, viewModel, lastEntityId, incidentType, null, 8)
                            composer.updateRememberedValue(effect)
                            loadEffect = effect
                        }
                        EffectKit.launchedEffect(loadEffect as Fn2, composer, UnitValue.INSTANCE)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(500411236)
                        // Reading refreshTrigger during composition ties recomposition to it, and
                        // each new value relaunches the refresh effect.
                        val trigger = state.refreshTrigger.value
                        val refreshChanged = (if ((dirty and 0x380) == 256) 1 else 0) or (if (viewModelFlags != 131072 && !composer.changedInstance(viewModel)) 0 else 1) or
                            (if ((dirty and 0xe000) == 16384) 1 else 0)
                        var refreshEffect = composer.rememberedValue()
                        if (refreshChanged != 0 || refreshEffect === emptyMarker) {
                            val effect = RefreshEffectLambda(viewModel, lastEntityId, incidentType, null, 9)
                            composer.updateRememberedValue(effect)
                            refreshEffect = effect
                        }
                        EffectKit.launchedEffect(refreshEffect as Fn2, composer, trigger)
                        composer.endGroup(false)
                    }
                    // The activity local must be present here, since the !! throws otherwise.
                    val activity = composer.consume(ActivityLocal.key)!! as Activity
                    val noInputs = arrayOfNulls<Any>(0)
                    var summaryFactory = composer.rememberedValue()
                    if (summaryFactory === emptyMarker) {
                        summaryFactory = StateFactoryLambda(18)
                        composer.updateRememberedValue(summaryFactory)
                    }
                    val summaryState = RememberKit.rememberSaveable(noInputs, summaryFactory as Fn0, composer, 48) as ValueState
                    val noInputs1 = arrayOfNulls<Any>(0)
                    var updatesFactory = composer.rememberedValue()
                    if (updatesFactory === emptyMarker) {
                        updatesFactory = StateFactoryLambda(19)
                        composer.updateRememberedValue(updatesFactory)
                    }
                    val updatesState = RememberKit.rememberSaveable(noInputs1, updatesFactory as Fn0, composer, 48) as ValueState
                    // The two dialog states and the action state are plain remembered values, so
                    // they reset when this branch leaves composition. The summary, update and
                    // expanded states are saveable.
                    var statusDialogRemembered = composer.rememberedValue()
                    if (statusDialogRemembered === emptyMarker) {
                        statusDialogRemembered = ScaffoldKit.stateOf(DialogState(null, null, false))
                        composer.updateRememberedValue(statusDialogRemembered)
                    }
                    val statusDialogState = statusDialogRemembered as ValueState
                    val noInputs2 = arrayOfNulls<Any>(0)
                    var expandedFactory = composer.rememberedValue()
                    if (expandedFactory === emptyMarker) {
                        expandedFactory = StateFactoryLambda(20)
                        composer.updateRememberedValue(expandedFactory)
                    }
                    val expandedState = RememberKit.rememberSaveable(noInputs2, expandedFactory as Fn0, composer, 48) as ValueState
                    var actionRemembered = composer.rememberedValue()
                    if (actionRemembered === emptyMarker) {
                        actionRemembered = ScaffoldKit.stateOf(ActionState(null, false, null))
                        composer.updateRememberedValue(actionRemembered)
                    }
                    val actionState = actionRemembered as ValueState
                    var detailDialogRemembered = composer.rememberedValue()
                    if (detailDialogRemembered === emptyMarker) {
                        detailDialogRemembered = ScaffoldKit.stateOf(DialogState(null, null, false))
                        composer.updateRememberedValue(detailDialogRemembered)
                    }
                    val detailDialogState = detailDialogRemembered as ValueState
                    // The status dialog needs visibility and a non-null extra. The detail dialog
                    // needs visibility and a primary or secondary value, and the action dialog
                    // needs visibility and a payload. These checks are independent, so more than
                    // one dialog can be composed at the same time.
                    if ((statusDialogState.value as DialogState).visible && (statusDialogState.value as DialogState).extra != null) {
                        composer.startReplaceGroup(501606565)
                        LayoutHelpers.statusDialog(statusDialogState, viewModel, activity, composer, ((dirty shr 12) and 0x70) or 0x46)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(501763208)
                        composer.endGroup(false)
                    }
                    if ((detailDialogState.value as DialogState).visible &&
                        ((detailDialogState.value as DialogState).primary != null || (detailDialogState.value as DialogState).secondary != null)
                    ) {
                        composer.startReplaceGroup(501964646)
                        LayoutHelpers.statusDialog(detailDialogState, viewModel, activity, composer, ((dirty shr 12) and 0x70) or 0x46)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(502120328)
                        composer.endGroup(false)
                    }
                    if ((actionState.value as ActionState).visible && (actionState.value as ActionState).payload != null) {
                        composer.startReplaceGroup(502238562)
                        // The action dialog receives 1 when the status type is anything other than
                        // "active", including null, and 0 for "active".
                        LayoutHelpers.actionDialog(actionState, viewModel, activity, if (state.statusType != "active") 1 else 0, false, composer, 0x6046 or ((dirty shr 12) and 0x70))
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(502674856)
                        composer.endGroup(false)
                    }
                    IncidentDetailContent(
                        eventManager, sheetState, scope, viewModel, actionState, explicitEntityId, expandedState, summaryState, detailDialogState, updatesState,
                        statusDialogState, composer,
                        ((dirty shr 3) and 0xe) or 0x6007040 or ((dirty shr 6) and 0x1c00) or 0x30000
                    )
                    composer.endGroup(false)
                } else {
                    // A null lastEntityId renders nothing and shows the entity_id_missing toast
                    // through the application instance on every executed pass.
                    composer.startReplaceGroup(503066541)
                    composer.endGroup(false)
                    val app = StatusIqApplication.instance
                    ComposeKit.showToast(app, R.string.entity_id_missing, app)
                }
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = DetailScreenRestart(explicitEntityId, eventManager, lastEntityId, source, incidentType, viewModel, proActivity, changed, defaults)
            }
        }

        /**
         * Body of the summary tab. Offline it shows the offline view. Online it switches on the
         * load state: pending or in progress shows loading, failure shows the error message if
         * there is one, and success shows a pull-to-refresh box with a scrolling column of cards
         * (status header, affected components, updates when there are any, and a postmortem when
         * the status is not "active"), plus a bottom sheet that shares sheetState. The three card
         * expansion flags start as true and are remembered here.
         */
        @JvmStatic
        fun IncidentSummarySection(
            viewModel: IncidentViewModel,
            contentPadding: PaddingSource,
            sheetState: DetailSheetState,
            coroutineScope: ScreenScope,
            headerState: ValueState,
            expandedState: ValueState,
            postmortemState: ValueState,
            statusDialogState: ValueState,
            viewMoreState: ValueState,
            dropdownItems: ValueState,
            isRefreshing: ValueState,
            connectivity: Connectivity,
            isSmallTile: Boolean,
            eventManager: Analytics2,
            scrollState: ScrollState2,
            isStatsViewSelected: ValueState,
            composer: ComposerHandle,
            changed: Int
        ) {
            val state = viewModel.uiState
            composer.startRestartGroup(-692837925)
            var dirty: Int
            // First dirty word: the same slot scheme as elsewhere, covering viewModel through
            // dropdownItems.
            if ((changed and 6) == 0) {
                dirty = (if (if ((changed and 8) == 0) composer.changed(viewModel) else composer.changedInstance(viewModel)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(contentPadding)) 32 else 16)
            }
            val flag128 = 128
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (if ((changed and 0x200) == 0) composer.changed(sheetState) else composer.changedInstance(sheetState)) 256 else 128)
            }
            val flag1024 = 1024
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (if ((changed and 0x1000) == 0) composer.changed(coroutineScope) else composer.changedInstance(coroutineScope)) 2048 else 1024)
            }
            val flag8192 = 8192
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(headerState)) 16384 else 8192)
            }
            val flag65536 = 65536
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.changed(expandedState)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changed(postmortemState)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changed(statusDialogState)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changed(viewMoreState)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.changed(dropdownItems)) 536870912 else 268435456)
            }
            // The slots from isRefreshing onward live in a second dirty word, and connectivity is
            // compared by its ordinal.
            val dirty1 = (if (composer.changedInt(connectivity.ordinal)) 32 else 16) or 6 or (if (composer.changedBoolean(isSmallTile)) 256 else flag128) or
                (if (composer.changedInstance(eventManager)) 2048 else flag1024) or (if (composer.changed(scrollState)) 16384 else flag8192) or
                (if (composer.changed(isStatsViewSelected)) 131072 else flag65536)
            // The body runs if either dirty word shows a changed slot, according to the two masked
            // comparisons.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x12493) != 74898)) {
                val statusType = state.statusType
                val context = composer.consume(AndroidLocals.context) as Context
                val loadFlow = state.loadState
                // loadState starts from the flow's current value, so the first pass already picks
                // the right branch below.
                val loadState = FlowKit.collectAsState(loadFlow, loadFlow.value, composer, 0, 0)
                var summaryRemembered = composer.rememberedValue()
                val emptyMarker = ComposerSentinel.EMPTY
                if (summaryRemembered === emptyMarker) {
                    summaryRemembered = ScaffoldKit.stateOf(java.lang.Boolean.TRUE)
                    composer.updateRememberedValue(summaryRemembered)
                }
                val summaryExpanded = summaryRemembered as ValueState
                var updatesRemembered = composer.rememberedValue()
                if (updatesRemembered === emptyMarker) {
                    updatesRemembered = ScaffoldKit.stateOf(java.lang.Boolean.TRUE)
                    composer.updateRememberedValue(updatesRemembered)
                }
                val updatesExpanded = updatesRemembered as ValueState
                var postmortemRemembered = composer.rememberedValue()
                if (postmortemRemembered === emptyMarker) {
                    postmortemRemembered = ScaffoldKit.stateOf(java.lang.Boolean.TRUE)
                    composer.updateRememberedValue(postmortemRemembered)
                }
                val postmortemExpanded: ReadState = postmortemRemembered as ValueState
                // Any connectivity value other than Available shows the offline view and skips the
                // load-state branches.
                if (connectivity == Connectivity.Available) {
                    composer.startReplaceGroup(1280560189)
                    val value = loadState.value as LoadResult
                    // LoadPending and LoadInProgress both show the loading view. LoadSuccess draws
                    // content, LoadFailure shows an error, and any other LoadResult reaches
                    // WhenFailure.noBranch and returns.
                    if (value !is LoadPending && value !is LoadInProgress) {
                        if (value is LoadSuccess) {
                            composer.startReplaceGroup(1280689676)
                            val incidentFlow = state.incidentFlow
                            Equality.same(FlowKit.collectAsState(incidentFlow, incidentFlow.value, composer, 0, 0).value as Incidents, Incidents())
                            val refreshing = isRefreshing.value as Boolean
                            // onRefresh is rebuilt when viewModel is marked changed or is a new
                            // instance. It is bound to isRefreshing, whose value drives both the
                            // pull-refresh state and the indicator.
                            val toggleChanged = if ((dirty and 0xe) != 4 && ((dirty and 8) == 0 || !composer.changedInstance(viewModel))) 0 else 1
                            var onRefresh = composer.rememberedValue()
                            if (toggleChanged != 0 || onRefresh === emptyMarker) {
                                onRefresh = ToggleLambda(isRefreshing, viewModel, 5)
                                composer.updateRememberedValue(onRefresh)
                            }
                            val refreshState = PullRefresh.rememberState(refreshing, onRefresh as Fn0, composer)
                            val fullSize = SizeKit.fullSize
                            // The pull-refresh modifier goes on the outer box, so a pull anywhere
                            // over the scrolling column reaches refreshState.
                            val refreshModifier = PullRefreshModifier.pullRefresh(fullSize, refreshState)
                            val boxPolicy = BoxKit.boxPolicy(Alignments.boxTopStart, false)
                            val hashCode = composer.compoundKeyHash.hashCode()
                            val locals = composer.currentLocals()
                            val materialized = materializeModifierGroup(composer, refreshModifier)
                            composer.startNode()
                            val inserting = composer.inserting
                            val factory = NodeFactories.layoutNode
                            if (inserting) {
                                composer.createNode(factory)
                            } else {
                                composer.useNode()
                            }
                            val setPolicy = SharedObject.setPolicy
                            NodeUpdater.set(setPolicy, composer, boxPolicy)
                            val setLocals = SharedObject.setLocals
                            NodeUpdater.set(setLocals, composer, locals)
                            val integer: Int = hashCode
                            val setKeyHash = SharedObject.setKeyHash
                            NodeUpdater.set(setKeyHash, composer, integer)
                            val applyUpdate = SharedObject.applyUpdate
                            NodeUpdater.apply(composer, applyUpdate)
                            val setModifier = SharedObject.setModifier
                            NodeUpdater.set(setModifier, composer, materialized)
                            val boxScope = ScopeObjects.boxScope
                            val topPadding = contentPadding.top()
                            val insetsCache = InsetsHolder.cache
                            val unionInsets = InsetMath.union(RememberKit.windowInsets(composer).bars, RememberKit.windowInsets(composer).cutout, composer)
                            val layoutDirLocal = CompositionLocals.layoutDirection
                            // The scroll column is padded by the union of bars and cutout at start
                            // and end in the current layout direction, and by contentPadding at
                            // top and bottom. It is then made vertically scrollable with
                            // scrollState, and the result gets one more padding outside the
                            // scroll.
                            val scrollModifier = LayoutHelpers.padding(
                                ScrollKit.verticalScroll(
                                    LayoutHelpers.paddingInsets(
                                        fullSize, LayoutHelpers.startOf(unionInsets, composer.consume(layoutDirLocal) as LayoutDir), topPadding,
                                        LayoutHelpers.endOf(InsetMath.union(RememberKit.windowInsets(composer).bars, RememberKit.windowInsets(composer).cutout, composer), composer.consume(layoutDirLocal) as LayoutDir),
                                        contentPadding.bottom()
                                    ),
                                    scrollState, true
                                ),
                                16.0f, 0.0f, 16.0f, 16.0f, 2
                            )
                            val columnPolicy = ColumnKit.columnPolicy(Arrangements.topArrangement, Alignments.columnStart, composer, 0)
                            val hashCode1 = composer.compoundKeyHash.hashCode()
                            val locals1 = composer.currentLocals()
                            val materialized1 = materializeModifierGroup(composer, scrollModifier)
                            composer.startNode()
                            if (composer.inserting) {
                                composer.createNode(factory)
                            } else {
                                composer.useNode()
                            }
                            NodeUpdater.set(setPolicy, composer, columnPolicy)
                            NodeUpdater.set(setLocals, composer, locals1)
                            ComposeKit.updateKeyHash(hashCode1, composer, setKeyHash, composer, applyUpdate)
                            NodeUpdater.set(setModifier, composer, materialized1)
                            val headerShape = ShapeKit.rounded(28.0f)
                            val headerColor: Long
                            if (AppUtil.isDarkTheme()) {
                                composer.startReplaceGroup(-2089980451)
                                headerColor = PaletteKit.current(composer).lightSurface
                            } else {
                                composer.startReplaceGroup(-2089979110)
                                headerColor = PaletteKit.current(composer).surfaceColor
                            }
                            composer.endGroup(false)
                            val headerColors = CardKit.cardColors(headerColor, composer)
                            val fullWidth = SizeKit.fullWidth
                            // Status-header card, built from StatusHeaderLambda with the status
                            // type read at the top of this pass.
                            EffectKit.card(fullWidth, headerShape, headerColors, null, null, UiHelpers.rememberBlock(449451717, StatusHeaderLambda(viewModel, statusType, 0), composer), composer, 196614, 24)
                            val modifier = EmptyModifier.INSTANCE
                            LayoutKit.spacer(composer, SizeKit.height(modifier, 16.0f))
                            if (summaryExpanded.value as Boolean) {
                                composer.startReplaceGroup(-2089644356)
                                PaletteKit.current(composer).accent
                            } else if (!AppUtil.isDarkTheme()) {
                                composer.startReplaceGroup(-2089642406)
                                PaletteKit.current(composer).surfaceColor
                            } else {
                                composer.startReplaceGroup(-2089641157)
                                PaletteKit.current(composer).darkSurface
                            }
                            composer.endGroup(false)
                            if (summaryExpanded.value as Boolean) {
                                composer.startReplaceGroup(-2089636612)
                                PaletteKit.current(composer).accent
                            } else {
                                composer.startReplaceGroup(-2089636041)
                                MiscKit.colorResource(R.color.light_blue, composer)
                            }
                            composer.endGroup(false)
                            val affectedShape = ShapeKit.rounded(28.0f)
                            val affectedColor: Long
                            if (AppUtil.isDarkTheme()) {
                                composer.startReplaceGroup(-2089625987)
                                affectedColor = PaletteKit.current(composer).lightSurface
                            } else {
                                composer.startReplaceGroup(-2089624646)
                                affectedColor = PaletteKit.current(composer).surfaceColor
                            }
                            composer.endGroup(false)
                            val affectedColors = CardKit.cardColors(affectedColor, composer)
                            // The affected-components card animates its size changes and receives
                            // summaryExpanded along with the sheet, dropdown and tab states.
                            EffectKit.card(
                                EffectKit.animateSize(fullWidth, null, 3), affectedShape, affectedColors, null, null,
                                UiHelpers.rememberBlock(-1465983236, AffectedCardLambda(viewModel, sheetState, coroutineScope, viewMoreState, dropdownItems, isSmallTile, eventManager, isStatsViewSelected, summaryExpanded, 0), composer),
                                composer, 196608, 24
                            )
                            LayoutKit.spacer(composer, SizeKit.height(modifier, 16.0f))
                            if (updatesExpanded.value as Boolean) {
                                composer.startReplaceGroup(-2089498468)
                                PaletteKit.current(composer).accent
                            } else {
                                composer.startReplaceGroup(-2089497897)
                                MiscKit.colorResource(R.color.light_blue, composer)
                            }
                            composer.endGroup(false)
                            if (updatesExpanded.value as Boolean) {
                                composer.startReplaceGroup(-2089490180)
                                PaletteKit.current(composer).accent
                            } else if (!AppUtil.isDarkTheme()) {
                                composer.startReplaceGroup(-2089488230)
                                PaletteKit.current(composer).surfaceColor
                            } else {
                                composer.startReplaceGroup(-2089486981)
                                PaletteKit.current(composer).darkSurface
                            }
                            composer.endGroup(false)
                            val currentStatus: String?
                            if (!state.incident.incidentStatusUpdates!!.isEmpty()) {
                                composer.startReplaceGroup(-349241846)
                                val updatesShape = ShapeKit.rounded(28.0f)
                                val updatesColor: Long
                                if (AppUtil.isDarkTheme()) {
                                    composer.startReplaceGroup(-2089476547)
                                    updatesColor = PaletteKit.current(composer).lightSurface
                                } else {
                                    composer.startReplaceGroup(-2089475206)
                                    updatesColor = PaletteKit.current(composer).surfaceColor
                                }
                                composer.endGroup(false)
                                val updatesColors = CardKit.cardColors(updatesColor, composer)
                                currentStatus = statusType
                                EffectKit.card(
                                    EffectKit.animateSize(fullWidth, null, 3), updatesShape, updatesColors, null, null,
                                    UiHelpers.rememberBlock(204288800, SectionContentLambda(viewModel, coroutineScope, sheetState, expandedState, statusDialogState, isSmallTile, eventManager, isStatsViewSelected, updatesExpanded, currentStatus, headerState), composer),
                                    composer, 196608, 24
                                )
                                composer.endGroup(false)
                            } else {
                                currentStatus = statusType
                                composer.startReplaceGroup(-342384305)
                                composer.endGroup(false)
                            }
                            LayoutKit.spacer(composer, SizeKit.height(modifier, 15.0f))
                            // A postmortem card is shown for every status other than "active",
                            // including null.
                            if (currentStatus != "active") {
                                composer.startReplaceGroup(-341927613)
                                if (postmortemExpanded.value as Boolean) {
                                    composer.startReplaceGroup(-2089245860)
                                    PaletteKit.current(composer).accent
                                } else {
                                    composer.startReplaceGroup(-2089245281)
                                    MiscKit.colorResource(R.color.light_blue, composer)
                                }
                                composer.endGroup(false)
                                if (postmortemExpanded.value as Boolean) {
                                    composer.startReplaceGroup(-2089237508)
                                    PaletteKit.current(composer).accent
                                } else if (!AppUtil.isDarkTheme()) {
                                    composer.startReplaceGroup(-2089235558)
                                    PaletteKit.current(composer).surfaceColor
                                } else {
                                    composer.startReplaceGroup(-2089234309)
                                    PaletteKit.current(composer).darkSurface
                                }
                                composer.endGroup(false)
                                val postmortemShape = ShapeKit.rounded(28.0f)
                                val postmortemColor: Long
                                if (AppUtil.isDarkTheme()) {
                                    composer.startReplaceGroup(-2089226723)
                                    postmortemColor = PaletteKit.current(composer).lightSurface
                                } else {
                                    composer.startReplaceGroup(-2089225382)
                                    postmortemColor = PaletteKit.current(composer).surfaceColor
                                }
                                composer.endGroup(false)
                                val postmortemColors = CardKit.cardColors(postmortemColor, composer)
                                EffectKit.card(
                                    EffectKit.animateSize(fullWidth, null, 3), postmortemShape, postmortemColors, null, null,
                                    UiHelpers.rememberBlock(-844345193, PostmortemCardLambda(viewModel as Any, postmortemState as Any, postmortemExpanded as Any, statusDialogState as Any, 0), composer),
                                    composer, 196608, 24
                                )
                                composer.endGroup(false)
                            } else {
                                composer.startReplaceGroup(-331737169)
                                composer.endGroup(false)
                            }
                            composer.endGroup(true)
                            // The refresh indicator is the box's last child, aligned bottom
                            // centre, and it shares refreshState with the pull-refresh modifier.
                            val indicatorModifier = boxScope.align(modifier, Alignments.boxBottomCenter)
                            RefreshIndicator.show(isRefreshing.value as Boolean, refreshState, indicatorModifier, 0L, PaletteKit.current(composer).accent, composer, 64)
                            composer.endGroup(true)
                            val sheetContent = UiHelpers.rememberBlock(-1604642939, SummarySheetLambda(viewModel, sheetState, coroutineScope, expandedState, statusDialogState, viewMoreState, dropdownItems, isSmallTile, eventManager, isStatsViewSelected), composer)
                            // Light theme always uses the dark scrim at 0.6 alpha. Dark theme asks
                            // AppUtil.useDarkScrim and otherwise uses the light scrim at 0.1
                            // alpha.
                            val darkScrim: Boolean
                            if (!AppUtil.isDarkTheme()) {
                                composer.startReplaceGroup(1316395558)
                                composer.endGroup(false)
                                darkScrim = true
                            } else {
                                composer.startReplaceGroup(-96082427)
                                darkScrim = AppUtil.useDarkScrim(composer)
                                composer.endGroup(false)
                            }
                            // The bottom sheet is a sibling of the refresh box. It is driven by
                            // sheetState and uses SummarySheetLambda as its content.
                            SheetKit.bottomSheet(
                                sheetContent, null, sheetState, false, null, 0.0f, 0L, 0L,
                                if (darkScrim) ColorValues.withAlpha(0.6f, ColorValues.scrimDark) else ColorValues.withAlpha(0.1f, ColorValues.scrimLight),
                                composer, 0x30000206 or (dirty and 0x380)
                            )
                            composer.endGroup(false)
                        } else {
                            // A LoadFailure whose message is null renders nothing, and a non-null
                            // message goes to the error view.
                            if (value !is LoadFailure) {
                                composer.startReplaceGroup(-97238939)
                                composer.endGroup(false)
                                WhenFailure.noBranch()
                                return
                            }
                            composer.startReplaceGroup(1317240815)
                            val failure = loadState.value!!
                            val message = (failure as LoadFailure).message
                            if (message == null) {
                                composer.startReplaceGroup(1317240814)
                                composer.endGroup(false)
                            } else {
                                composer.startReplaceGroup(1317240815)
                                StatusViews.errorView(message, null, composer, 0, 2)
                                composer.endGroup(false)
                            }
                            composer.endGroup(false)
                        }
                    } else {
                        composer.startReplaceGroup(1279448405)
                        StatusViews.loadingView(0, composer)
                        composer.endGroup(false)
                    }
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(1317393180)
                    StatusViews.offlineView(0, composer)
                    composer.endGroup(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = SummaryRestart(
                    viewModel, contentPadding, sheetState, coroutineScope, headerState, expandedState, postmortemState, statusDialogState, viewMoreState,
                    dropdownItems, isRefreshing, connectivity, isSmallTile, eventManager, scrollState, isStatsViewSelected, changed
                )
            }
        }

        /**
         * Shows the not_added_yet string, at 60% alpha of the text colour, in a padded, clickable,
         * full-width column. A click runs ToggleLambda with viewModel and isIncidentDetail; the
         * lambda is rebuilt when either is marked changed or viewModel is a new instance.
         */
        @JvmStatic
        fun NotAddedYetMessage(viewModel: IncidentViewModel, isIncidentDetail: ValueState, composer: ComposerHandle, changed: Int) {
            composer.startRestartGroup(-1249059130)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = changed or (if (if ((changed and 8) == 0) composer.changed(viewModel) else composer.changedInstance(viewModel)) 4 else 2)
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(isIncidentDetail)) 32 else 16)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val padded = LayoutHelpers.paddingHv(SizeKit.fullWidth, 20.0f, 16.0f)
                val invalid = (if ((dirty and 0x70) == 32) 1 else 0) or (if ((dirty and 0xe) != 4 && ((dirty and 8) == 0 || !composer.changedInstance(viewModel))) 0 else 1)
                var onClick = composer.rememberedValue()
                if (invalid != 0 || onClick === ComposerSentinel.EMPTY) {
                    onClick = ToggleLambda(viewModel, isIncidentDetail, 4)
                    composer.updateRememberedValue(onClick)
                }
                val clickable = UiHelpers.clickableModifier(15, onClick as Fn0, padded, null, false)
                val columnPolicy = ColumnKit.columnPolicy(Arrangements.topArrangement, Alignments.columnStart, composer, 0)
                val hashCode = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = materializeModifierGroup(composer, clickable)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(NodeFactories.layoutNode)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(SharedObject.setPolicy, composer, columnPolicy)
                NodeUpdater.set(SharedObject.setLocals, composer, locals)
                val integer: Int = hashCode
                NodeUpdater.set(SharedObject.setKeyHash, composer, integer)
                NodeUpdater.apply(composer, SharedObject.applyUpdate)
                NodeUpdater.set(SharedObject.setModifier, composer, materialized)
                val notAddedYet = ResourceStrings.get(R.string.not_added_yet, composer)
                val textSize = UnitKit.sp(15)
                TextKit.text(notAddedYet, null, ColorValues.withAlpha(0.6f, (composer.consume(ThemeLocals.colors) as Palette).textColor), textSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = IndexedRestart(viewModel, isIncidentDetail, changed, 5)
            }
        }

        /**
         * Shows a postmortem when its body is non-null and non-empty, and NotAddedYetMessage
         * otherwise. A published postmortem (non-empty publishedAt) gets a rectangular card, a
         * "published by" line, and email and SMS counts. An unpublished one gets the default
         * shape, a theme colour and a clickable "not published yet" line. An updated line is added
         * when updatedAt is set and differs from publishedAt, or when nothing has been published
         * yet.
         */
        @JvmStatic
        fun PostmortemSection(viewModel: IncidentViewModel, isIncidentDetail: ValueState, postmortem: Postmortem?, composer: ComposerHandle, changed: Int) {
            composer.startRestartGroup(994672608)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (if ((changed and 8) == 0) composer.changed(viewModel) else composer.changedInstance(viewModel)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(isIncidentDetail)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (if ((changed and 0x200) == 0) composer.changed(postmortem) else composer.changedInstance(postmortem)) 256 else 128)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                if ((if (postmortem != null) postmortem.body else null) != null && !Equality.same(postmortem!!.body, "")) {
                    composer.startReplaceGroup(1312737001)
                    val modifier = EmptyModifier.INSTANCE
                    val padded = LayoutHelpers.paddingHv(modifier, 16.0f, 16.0f)
                    val columnPolicy = ColumnKit.columnPolicy(Arrangements.topArrangement, Alignments.columnStart, composer, 0)
                    val hashCode = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = materializeModifierGroup(composer, padded)
                    composer.startNode()
                    val inserting = composer.inserting
                    val factory = NodeFactories.layoutNode
                    if (inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = SharedObject.setPolicy
                    NodeUpdater.set(setPolicy, composer, columnPolicy)
                    val setLocals = SharedObject.setLocals
                    NodeUpdater.set(setLocals, composer, locals)
                    val integer: Int = hashCode
                    val setKeyHash = SharedObject.setKeyHash
                    NodeUpdater.set(setKeyHash, composer, integer)
                    val applyUpdate = SharedObject.applyUpdate
                    NodeUpdater.apply(composer, applyUpdate)
                    val setModifier = SharedObject.setModifier
                    NodeUpdater.set(setModifier, composer, materialized)
                    if (postmortem.body != null) {
                        composer.startReplaceGroup(1641852362)
                        val fullWidth = SizeKit.fullWidth
                        val shape: Shape2
                        // Published means publishedAt is non-null and not empty. The same test is
                        // repeated for the shape, the colour, the published line, the counts row
                        // and the not-published link, so changing the rule means changing all
                        // five.
                        if (postmortem.publishedAt != null && !Equality.same(postmortem.publishedAt, "")) {
                            composer.startReplaceGroup(1642018677)
                            composer.endGroup(false)
                            shape = CoreKit.rectShape
                        } else {
                            composer.startReplaceGroup(1642086257)
                            shape = ShapeTokens.resolve(CommonKit.defaultShapeKey, composer)
                            composer.endGroup(false)
                        }
                        val cardColor: Long
                        if (postmortem.publishedAt != null && !Equality.same(postmortem.publishedAt, "")) {
                            composer.startReplaceGroup(1642625378)
                            composer.endGroup(false)
                            cardColor = ColorValues.cardLight
                        } else {
                            composer.startReplaceGroup(1642717293)
                            if (AppUtil.isDarkTheme()) {
                                composer.startReplaceGroup(745730966)
                                cardColor = (composer.consume(ThemeLocals.colors) as Palette).surfaceColor
                                composer.endGroup(false)
                            } else {
                                composer.startReplaceGroup(745734393)
                                cardColor = (composer.consume(ThemeLocals.colors) as Palette).lightSurface
                                composer.endGroup(false)
                            }
                            composer.endGroup(false)
                        }
                        // The card body comes from PostmortemBodyLambda bound to this postmortem
                        // and wrapped under its own fixed key.
                        EffectKit.card(fullWidth, shape, CardKit.cardColors(cardColor, composer), null, null, UiHelpers.rememberBlock(-478105278, PostmortemBodyLambda(postmortem, 0), composer), composer, 196614, 24)
                        val infoPadding = LayoutHelpers.padding(fullWidth, 0.0f, 10.0f, 0.0f, 0.0f, 13)
                        // Author and time lines are centred in their own column below the card.
                        val infoPolicy = ColumnKit.columnPolicy(Arrangements.centerArrangement, Alignments.columnCenter, composer, 54)
                        val hashCode1 = composer.compoundKeyHash.hashCode()
                        val locals1 = composer.currentLocals()
                        val materialized1 = materializeModifierGroup(composer, infoPadding)
                        composer.startNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(setPolicy, composer, infoPolicy)
                        NodeUpdater.set(setLocals, composer, locals1)
                        ComposeKit.updateKeyHash(hashCode1, composer, setKeyHash, composer, applyUpdate)
                        NodeUpdater.set(setModifier, composer, materialized1)
                        if (postmortem.publishedAt != null && !Equality.same(postmortem.publishedAt, "")) {
                            composer.startReplaceGroup(1031938671)
                            val publishedAt = postmortem.publishedAt!!
                            val formatted = AppUtil.formatDateTime(publishedAt)
                            if (formatted == null) {
                                composer.startReplaceGroup(1925327730)
                                composer.endGroup(false)
                            } else {
                                composer.startReplaceGroup(1925327731)
                                val publishedBy: UpdatedBy? = postmortem.publishedBy
                                var name: String? = null
                                // A missing author, or an author whose name is null, is shown as
                                // "StatusBot".
                                if (publishedBy == null || publishedBy.name.also { name = it } == null) {
                                    name = "StatusBot"
                                }
                                // The template receives the name first and the formatted time
                                // second, so the string resource's placeholders must follow that
                                // order.
                                val line = String.format(ResourceStrings.get(R.string.published_by, composer), *Arrays.copyOf(arrayOf<Any?>(name, formatted), 2))
                                val lineModifier = SizeKit.fullHeight.then(fullWidth)
                                val lineSize = UnitKit.sp(12)
                                TextKit.text(line, lineModifier, ColorValues.withAlpha(0.6f, (composer.consume(ThemeLocals.colors) as Palette).textColor), lineSize, null, null, 0L, null, UnitKit.sp(20), 0, false, 0, 0, null, composer, 24624, 48, 260072)
                                composer.endGroup(false)
                            }
                            composer.endGroup(false)
                        } else {
                            composer.startReplaceGroup(1926103940)
                            composer.endGroup(false)
                        }
                        // Last-updated line: updatedAt must be non-empty, publishedAt non-null,
                        // and the two strings different. Example: a postmortem published and
                        // updated at the same timestamp shows no updated line.
                        if (postmortem.updatedAt != null && !Equality.same(postmortem.updatedAt, "") && postmortem.publishedAt != null &&
                            !Equality.same(postmortem.updatedAt, postmortem.publishedAt)
                        ) {
                            composer.startReplaceGroup(1926270937)
                            LayoutKit.spacer(composer, SizeKit.height(modifier, 5.0f))
                            val updatedAt = postmortem.updatedAt!!
                            val formatted = AppUtil.formatDateTime(updatedAt)
                            if (formatted == null) {
                                composer.startReplaceGroup(1926395184)
                                composer.endGroup(false)
                            } else {
                                composer.startReplaceGroup(1926395185)
                                val updatedBy: UpdatedBy? = postmortem.updatedBy
                                var name: String? = null
                                if (updatedBy == null || updatedBy.name.also { name = it } == null) {
                                    name = "StatusBot"
                                }
                                val line = String.format(ResourceStrings.get(R.string.last_updated_by, composer), *Arrays.copyOf(arrayOf<Any?>(name, formatted), 2))
                                val lineModifier = SizeKit.fullHeight.then(fullWidth)
                                val lineSize = UnitKit.sp(12)
                                TextKit.text(line, lineModifier, ColorValues.withAlpha(0.6f, (composer.consume(ThemeLocals.colors) as Palette).textColor), lineSize, null, null, 0L, null, UnitKit.sp(20), 0, false, 0, 0, null, composer, 24624, 48, 260072)
                                composer.endGroup(false)
                            }
                            composer.endGroup(false)
                        } else if (postmortem.updatedAt != null && !Equality.same(postmortem.updatedAt, "") && postmortem.publishedAt == null) {
                            composer.startReplaceGroup(1927287582)
                            LayoutKit.spacer(composer, SizeKit.height(modifier, 5.0f))
                            val updatedAt = postmortem.updatedAt!!
                            val formatted = AppUtil.formatDateTime(updatedAt)
                            if (formatted == null) {
                                composer.startReplaceGroup(1927411829)
                                composer.endGroup(false)
                            } else {
                                composer.startReplaceGroup(1927411830)
                                val updatedBy: UpdatedBy? = postmortem.updatedBy
                                var name: String? = null
                                if (updatedBy == null || updatedBy.name.also { name = it } == null) {
                                    name = "StatusBot"
                                }
                                val line = String.format(ResourceStrings.get(R.string.updated_by, composer), *Arrays.copyOf(arrayOf<Any?>(name, formatted), 2))
                                val lineModifier = SizeKit.fullHeight.then(fullWidth)
                                val lineSize = UnitKit.sp(12)
                                TextKit.text(line, lineModifier, ColorValues.withAlpha(0.6f, (composer.consume(ThemeLocals.colors) as Palette).textColor), lineSize, null, null, 0L, null, UnitKit.sp(20), 0, false, 0, 0, null, composer, 24624, 48, 260072)
                                composer.endGroup(false)
                            }
                            composer.endGroup(false)
                        } else {
                            composer.startReplaceGroup(1928185156)
                            composer.endGroup(false)
                        }
                        composer.endGroup(true)
                        // The counts row shows the email and SMS sent counts as plain numbers,
                        // end-aligned, and only for published postmortems.
                        if (postmortem.publishedAt != null && !Equality.same(postmortem.publishedAt, "")) {
                            composer.startReplaceGroup(1647604536)
                            val rowPadding = LayoutHelpers.padding(fullWidth, 0.0f, 10.0f, 0.0f, 0.0f, 13)
                            val rowPolicy = RowKit.rowPolicy(Arrangements.endArrangement, Alignments.rowCenter, composer, 54)
                            val hashCode2 = composer.compoundKeyHash.hashCode()
                            val locals2 = composer.currentLocals()
                            val materialized2 = materializeModifierGroup(composer, rowPadding)
                            composer.startNode()
                            if (composer.inserting) {
                                composer.createNode(factory)
                            } else {
                                composer.useNode()
                            }
                            NodeUpdater.set(setPolicy, composer, rowPolicy)
                            NodeUpdater.set(setLocals, composer, locals2)
                            ComposeKit.updateKeyHash(hashCode2, composer, setKeyHash, composer, applyUpdate)
                            NodeUpdater.set(setModifier, composer, materialized2)
                            val mailIcon = Painters.painterOf(R.drawable.ic_mail, composer)
                            val mailLabel = ResourceStrings.get(R.string.notify_email_subscribers, composer)
                            val colorsLocal = ThemeLocals.colors
                            IconKit.icon(mailIcon, mailLabel, null, ColorValues.withAlpha(0.6f, (composer.consume(colorsLocal) as Palette).textColor), composer, 8, 4)
                            val emailPadding = LayoutHelpers.padding(modifier, 4.0f, 0.0f, 0.0f, 2.0f, 6)
                            val emailCount = postmortem.emailSentCount.toString()
                            val emailSize = UnitKit.sp(12)
                            TextKit.text(emailCount, emailPadding, ColorValues.withAlpha(0.6f, (composer.consume(colorsLocal) as Palette).textColor), emailSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120)
                            LayoutKit.spacer(composer, SizeKit.width(modifier, 10.0f))
                            IconKit.icon(
                                Painters.painterOf(R.drawable.ic_sms, composer),
                                ResourceStrings.get(R.string.notify_sms_subscribers, composer), null,
                                ColorValues.withAlpha(0.6f, (composer.consume(colorsLocal) as Palette).textColor), composer, 8, 4
                            )
                            val smsPadding = LayoutHelpers.padding(modifier, 4.0f, 0.0f, 0.0f, 2.0f, 6)
                            val smsCount = postmortem.smsSentCount.toString()
                            val smsSize = UnitKit.sp(12)
                            TextKit.text(smsCount, smsPadding, ColorValues.withAlpha(0.6f, (composer.consume(colorsLocal) as Palette).textColor), smsSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120)
                            composer.endGroup(true)
                            composer.endGroup(false)
                        } else {
                            composer.startReplaceGroup(1649321843)
                            composer.endGroup(false)
                        }
                        if (postmortem.publishedAt != null && !Equality.same(postmortem.publishedAt, "")) {
                            composer.startReplaceGroup(1650180915)
                            composer.endGroup(false)
                        } else {
                            composer.startReplaceGroup(1649439426)
                            val notPublishedPadding = LayoutHelpers.padding(modifier, 0.0f, 10.0f, 0.0f, 0.0f, 13)
                            // The click lambda is rebuilt when isIncidentDetail or viewModel is
                            // marked changed, or when viewModel is a new instance.
                            val invalid = (if ((dirty and 0x70) == 32) 1 else 0) or (if ((dirty and 0xe) != 4 && ((dirty and 8) == 0 || !composer.changedInstance(viewModel))) 0 else 1)
                            var onClick = composer.rememberedValue()
                            if (invalid != 0 || onClick === ComposerSentinel.EMPTY) {
                                onClick = ToggleLambda(viewModel, isIncidentDetail, 3)
                                composer.updateRememberedValue(onClick)
                            }
                            val clickable = UiHelpers.clickableModifier(15, onClick as Fn0, notPublishedPadding, null, false)
                            val notPublished = ResourceStrings.get(R.string.not_published_yet, composer)
                            val textSize = UnitKit.sp(15)
                            TextKit.text(notPublished, clickable, (composer.consume(ThemeLocals.colors) as Palette).textColor, textSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262120)
                            composer.endGroup(false)
                        }
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(1650194803)
                        composer.endGroup(false)
                    }
                    composer.endGroup(true)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(1321256452)
                    // The flags pass viewModel's and isIncidentDetail's slots through unchanged,
                    // together with bit 8 for viewModel.
                    NotAddedYetMessage(viewModel, isIncidentDetail, composer, (dirty and 0xe) or 8 or (dirty and 0x70))
                    composer.endGroup(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = GroupRestart(changed, 10, viewModel, isIncidentDetail, postmortem)
            }
        }

        /**
         * Shows a modal bottom sheet whose visibility follows dialogState. Dismissing runs
         * DismissLambda on that state, and the sheet body comes from SheetBodyLambda with the
         * dialog state, view model, button states and isClickable. isSmallTile and eventManager
         * are only passed on to the restart block.
         */
        @JvmStatic
        fun ExpandableContent(
            dialogState: ValueState,
            areButtonsEnabled: ValueState,
            viewModel: IncidentViewModel,
            isButtonEnabled3: ValueState,
            isClickable: Boolean,
            isSmallTile: Boolean,
            eventManager: Analytics2,
            composer: ComposerHandle,
            changed: Int
        ) {
            composer.startRestartGroup(95735679)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(dialogState)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(areButtonsEnabled)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (if ((changed and 0x200) == 0) composer.changed(viewModel) else composer.changedInstance(viewModel)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(isButtonEnabled3)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedBoolean(isClickable)) 16384 else 8192)
            }
            val unchanged = 0
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val sheetColor: Long
                // Dark theme uses darkSurface for the sheet and light theme uses the palette's
                // sheetColor.
                if (AppUtil.isDarkTheme()) {
                    composer.startReplaceGroup(1807687879)
                    sheetColor = (composer.consume(ThemeLocals.colors) as Palette).darkSurface
                } else {
                    composer.startReplaceGroup(1807689158)
                    sheetColor = (composer.consume(ThemeLocals.colors) as Palette).sheetColor
                }
                composer.endGroup(false)
                val shape = ShapeKit.rounded(28.0f)
                val properties = SheetProperties(false, 23)
                val visible = (dialogState.value as DialogState).visible
                // The dismiss lambda is rebuilt only when dialogState's slot is marked changed.
                val stateChanged = if ((dirty and 0xe) == 4) 1 else unchanged
                var onDismiss = composer.rememberedValue()
                if (stateChanged != 0 || onDismiss === ComposerSentinel.EMPTY) {
                    onDismiss = DismissLambda(7, dialogState)
                    composer.updateRememberedValue(onDismiss)
                }
                BottomSheetKit.modalSheet(
                    visible, onDismiss as Fn0, null, 0L, null, properties, shape, sheetColor, 0.0f,
                    UiHelpers.rememberBlock(402058596, SheetBodyLambda(dialogState, viewModel, isButtonEnabled3, areButtonsEnabled, isClickable, 0), composer),
                    composer, 196608, 1820
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ComponentRestart(dialogState, areButtonsEnabled, viewModel, isButtonEnabled3, isClickable, isSmallTile, eventManager, changed, 0)
            }
        }

        /**
         * Mirrors AffectedComponentsList for status updates, inside one outer column. An empty
         * list leaves that column empty. Nested mode composes up to the first three updates in a
         * vertically padded column and adds "view more" when there are more than three. Otherwise
         * a bordered lazy column shows all of them.
         */
        @JvmStatic
        fun IncidentStatusUpdatesList(
            id: Int,
            coroutineScope: ScreenScope,
            composer: ComposerHandle,
            viewModel: IncidentViewModel,
            id1: DetailSheetState,
            isButtonEnabled3: ValueState,
            areButtonsEnabled: ValueState,
            isViewMoreEnabled: ValueState,
            eventManager: Analytics2,
            statusUpdates: List<*>,
            isNested: Boolean,
            isSmallTile: Boolean
        ) {
            val setModifier = SharedObject.setModifier
            val applyUpdate = SharedObject.applyUpdate
            val setKeyHash = SharedObject.setKeyHash
            val setLocals = SharedObject.setLocals
            val setPolicy = SharedObject.setPolicy
            val columnStart = Alignments.columnStart
            composer.startRestartGroup(-1958763096)
            val dirty = id or (if (composer.changedInstance(viewModel)) 4 else 2) or (if (composer.changed(coroutineScope)) 32 else 16) or
                (if (composer.changed(isButtonEnabled3)) 16384 else 8192) or (if (composer.changed(areButtonsEnabled)) 131072 else 65536) or
                (if (composer.changedBoolean(isSmallTile)) 1048576 else 524288) or (if (composer.changedInstance(eventManager)) 8388608 else 4194304) or
                (if (composer.changed(statusUpdates)) 67108864 else 33554432) or (if (composer.changed(isViewMoreEnabled)) 536870912 else 268435456)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x12492413) != 306783250)) {
                val top = Arrangements.topArrangement
                val columnPolicy = ColumnKit.columnPolicy(top, columnStart, composer, 0)
                val hashCode = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val modifier = EmptyModifier.INSTANCE
                val materialized = materializeModifierGroup(composer, modifier)
                composer.startNode()
                val inserting = composer.inserting
                val factory = NodeFactories.layoutNode
                if (inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setPolicy, composer, columnPolicy)
                NodeUpdater.set(setLocals, composer, locals)
                ComposeKit.updateKeyHash(hashCode, composer, setKeyHash, composer, applyUpdate)
                NodeUpdater.set(setModifier, composer, materialized)
                if (!statusUpdates.isEmpty()) {
                    composer.startReplaceGroup(-2116654358)
                    val emptyMarker = ComposerSentinel.EMPTY
                    // Nested and non-nested are separate replace groups, so toggling isNested
                    // discards one layout and builds the other.
                    if (isNested) {
                        composer.startReplaceGroup(-2116671966)
                        val padded = LayoutHelpers.paddingSym(modifier, 0.0f, 16.0f, 1)
                        val columnPolicy1 = ColumnKit.columnPolicy(top, columnStart, composer, 0)
                        val hashCode1 = composer.compoundKeyHash.hashCode()
                        val locals1 = composer.currentLocals()
                        val materialized1 = materializeModifierGroup(composer, padded)
                        composer.startNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(setPolicy, composer, columnPolicy1)
                        NodeUpdater.set(setLocals, composer, locals1)
                        ComposeKit.updateKeyHash(hashCode1, composer, setKeyHash, composer, applyUpdate)
                        NodeUpdater.set(setModifier, composer, materialized1)
                        composer.startReplaceGroup(1439716304)
                        val size = statusUpdates.size
                        for (index in 0 until size) {
                            val update = statusUpdates.get(index) as IncidentStatusUpdates
                            val isClickable: Boolean
                            // isClickable is false for index 2 and for the last update, and
                            // isLastItem is true only for the real last index. Example: five
                            // updates compose items 0, 1 and 2, where item 2 is not clickable and
                            // not last; three updates make item 2 both not clickable and last.
                            if (index != 2 && index != statusUpdates.size - 1) {
                                isClickable = true
                            } else {
                                isClickable = false
                            }
                            val isLastItem: Boolean
                            if (index == statusUpdates.size - 1) {
                                isLastItem = true
                            } else {
                                isLastItem = false
                            }
                            // flags repack viewModel's slot into the second position and mix in
                            // the update's stability value and bit 0x40.
                            val flags = IncidentStatusUpdates.`$stable` or 0x40 or ((dirty shl 3) and 0x70)
                            val shifted = dirty shr 6
                            IncidentStatusUpdateItem(
                                update, viewModel, isButtonEnabled3, areButtonsEnabled, isClickable, isLastItem, isSmallTile, eventManager, composer,
                                (shifted and 0x1c00) or (flags or (shifted and 0x380)) or (dirty and 0x380000) or (dirty and 0x1c00000)
                            )
                            if (index == 2) {
                                break
                            }
                        }
                        composer.endGroup(false)
                        composer.endGroup(true)
                        if (statusUpdates.size > 3) {
                            composer.startReplaceGroup(-2115848823)
                            val morePadding = LayoutHelpers.padding(modifier, 16.0f, 0.0f, 16.0f, 16.0f, 2)
                            // The click lambda is rebuilt when coroutineScope, viewModel or
                            // isViewMoreEnabled is marked changed, or when viewModel is a new
                            // instance.
                            val invalid = (if ((dirty and 0x70) != 32) 0 else 1) or (if ((dirty and 0xe) != 4 && !composer.changedInstance(viewModel)) 0 else 1) or
                                (if ((dirty and 0x70000000) == 536870912) 1 else 0)
                            var onClick = composer.rememberedValue()
                            if (invalid != 0 || onClick === emptyMarker) {
                                onClick = ViewMoreLambda(coroutineScope, viewModel, isViewMoreEnabled, 0)
                                composer.updateRememberedValue(onClick)
                            }
                            val clickable = UiHelpers.clickableModifier(15, onClick as Fn0, morePadding, null, false)
                            val columnPolicy2 = ColumnKit.columnPolicy(top, columnStart, composer, 0)
                            val hashCode2 = composer.compoundKeyHash.hashCode()
                            val locals2 = composer.currentLocals()
                            val materialized2 = materializeModifierGroup(composer, clickable)
                            composer.startNode()
                            if (composer.inserting) {
                                composer.createNode(factory)
                            } else {
                                composer.useNode()
                            }
                            NodeUpdater.set(setPolicy, composer, columnPolicy2)
                            NodeUpdater.set(setLocals, composer, locals2)
                            ComposeKit.updateKeyHash(hashCode2, composer, setKeyHash, composer, applyUpdate)
                            NodeUpdater.set(setModifier, composer, materialized2)
                            val viewMore = ResourceStrings.get(R.string.view_more, composer)
                            val textPadding = LayoutHelpers.paddingAll(SizeKit.fullWidth, 5.0f)
                            val textSize = UnitKit.sp(16)
                            TextKit.text(viewMore, textPadding, (composer.consume(ThemeLocals.colors) as Palette).accent, textSize, null, null, 0L, TextAlignValue(3), 0L, 0, false, 0, 0, null, composer, 24624, 0, 261096)
                            composer.endGroup(true)
                            composer.endGroup(false)
                        } else {
                            composer.startReplaceGroup(-2114223772)
                            composer.endGroup(false)
                        }
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-2114158951)
                        val fullSize = SizeKit.fullSize
                        val borderColor: Long
                        // Light theme uses the fixed light border colour, and dark theme uses the
                        // text colour at 12% alpha.
                        if (!AppUtil.isDarkTheme()) {
                            composer.startReplaceGroup(901638631)
                            composer.endGroup(false)
                            borderColor = ColorValues.borderLight
                        } else {
                            composer.startReplaceGroup(901640335)
                            borderColor = ColorValues.withAlpha(0.12f, (composer.consume(ThemeLocals.colors) as Palette).textColor)
                            composer.endGroup(false)
                        }
                        val bordered = LayoutHelpers.paddingSym(BorderKit.border(fullSize, 1.0f, borderColor, ShapeKit.roundedCorners(0.0f, 0.0f, 7.0f, 7.0f)), 0.0f, 16.0f, 1)
                        val invalid = ((dirty and 0xe000000) == 67108864) or ((dirty and 0xe) == 4 || composer.changedInstance(viewModel)) or ((dirty and 0xe000) == 16384) or
                            ((dirty and 0x70000) == 131072) or ((dirty and 0x380000) == 1048576) or composer.changedInstance(eventManager)
                        var items = composer.rememberedValue()
                        // ListItemsLambda gets the whole list and is rebuilt under the same
                        // conditions as the affected-components lazy list.
                        if (invalid || items === emptyMarker) {
                            val itemsLambda = ListItemsLambda(statusUpdates, viewModel, isButtonEnabled3, areButtonsEnabled, isSmallTile, eventManager, 0)
                            composer.updateRememberedValue(itemsLambda)
                            items = itemsLambda
                        }
                        NodeUpdater.lazyColumn(bordered, null, null, null, null, null, false, null, items as Fn1, composer, 0, 510)
                        composer.endGroup(false)
                    }
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-2112754620)
                    composer.endGroup(false)
                }
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ListRestart(viewModel, coroutineScope, id1, isNested, isButtonEnabled3, areButtonsEnabled, isSmallTile, eventManager, statusUpdates, isViewMoreEnabled, id)
            }
        }

        /**
         * Draws one status update as a row. The left column holds the status icon above a vertical
         * divider. The content column holds a header (an optional lock icon and the status title,
         * then either email and SMS counts or nothing), an HTML description and a "posted by"
         * line. When prefs are not read-only, a "more" icon opens this item's dialog, which shows
         * ExpandableContent once it has a primary value.
         */
        @JvmStatic
        fun IncidentStatusUpdateItem(
            update: IncidentStatusUpdates,
            viewModel: IncidentViewModel,
            isButtonEnabled3: ValueState,
            areButtonsEnabled: ValueState,
            isClickable: Boolean,
            isLastItem: Boolean,
            isSmallTile: Boolean,
            eventManager: Analytics2,
            composer: ComposerHandle,
            changed: Int
        ) {
            composer.startRestartGroup(775468727)
            var dirty0: Int
            // Slot scheme for this item, in order: update, viewModel, the two button states,
            // isClickable, isLastItem, isSmallTile and eventManager. update and viewModel use the
            // next higher bit to choose changedInstance.
            if ((changed and 6) == 0) {
                dirty0 = (if (if ((changed and 8) == 0) composer.changed(update) else composer.changedInstance(update)) 4 else 2) or changed
            } else {
                dirty0 = changed
            }
            if ((changed and 0x30) == 0) {
                dirty0 = dirty0 or (if (if ((changed and 0x40) == 0) composer.changed(viewModel) else composer.changedInstance(viewModel)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty0 = dirty0 or (if (composer.changed(isButtonEnabled3)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty0 = dirty0 or (if (composer.changed(areButtonsEnabled)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty0 = dirty0 or (if (composer.changedBoolean(isClickable)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty0 = dirty0 or (if (composer.changedBoolean(isLastItem)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty0 = dirty0 or (if (composer.changedBoolean(isSmallTile)) 1048576 else 524288)
            }
            val dirty = if ((0xc00000 and changed) == 0) dirty0 or (if (composer.changedInstance(eventManager)) 8388608 else 4194304) else dirty0
            if (composer.shouldExecute(dirty and 1, (dirty and 0x492493) != 4793490)) {
                var remembered = composer.rememberedValue()
                val emptyMarker = ComposerSentinel.EMPTY
                if (remembered === emptyMarker) {
                    // Each item remembers its own hidden dialog state, so opening one item's
                    // dialog does not open any other item's.
                    remembered = ScaffoldKit.stateOf(DialogState(null, null, false))
                    composer.updateRememberedValue(remembered)
                }
                val dialogState = remembered as ValueState
                val modifier = EmptyModifier.INSTANCE
                val bottomPadding = 16.0f
                // Intrinsic max height lets the divider's fullHeight stretch to the tallest child,
                // so the line runs the full height of the content column.
                val rowModifier = ScrollKit.intrinsicHeight(LayoutHelpers.padding(modifier, 16.0f, 0.0f, 16.0f, 0.0f, 10), IntrinsicSize2.Max)
                val rowTop = Alignments.rowTop
                val start = Arrangements.startArrangement
                val rowPolicy = RowKit.rowPolicy(start, rowTop, composer, 0)
                val hashCode = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = materializeModifierGroup(composer, rowModifier)
                composer.startNode()
                val inserting = composer.inserting
                val factory = NodeFactories.layoutNode
                if (inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = SharedObject.setPolicy
                NodeUpdater.set(setPolicy, composer, rowPolicy)
                val setLocals = SharedObject.setLocals
                NodeUpdater.set(setLocals, composer, locals)
                val integer: Int = hashCode
                val setKeyHash = SharedObject.setKeyHash
                NodeUpdater.set(setKeyHash, composer, integer)
                val applyUpdate = SharedObject.applyUpdate
                NodeUpdater.apply(composer, applyUpdate)
                val setModifier = SharedObject.setModifier
                NodeUpdater.set(setModifier, composer, materialized)
                val columnCenter = Alignments.columnCenter
                val top = Arrangements.topArrangement
                val iconColumnPolicy = ColumnKit.columnPolicy(top, columnCenter, composer, 48)
                val hashCode1 = composer.compoundKeyHash.hashCode()
                val locals1 = composer.currentLocals()
                val materialized1 = materializeModifierGroup(composer, modifier)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setPolicy, composer, iconColumnPolicy)
                NodeUpdater.set(setLocals, composer, locals1)
                ComposeKit.updateKeyHash(hashCode1, composer, setKeyHash, composer, applyUpdate)
                NodeUpdater.set(setModifier, composer, materialized1)
                // The icon is chosen by getStatusIconRes from incidentStatusId's string form, and
                // it is tinted with the text colour.
                val statusIcon = Painters.painterOf(getStatusIconRes(update.incidentStatusId.toString()), composer)
                val incidentStatus = update.incidentStatus
                val textColor = PaletteKit.current(composer).textColor
                CardKit.image(statusIcon, incidentStatus, null, null, null, 0.0f, TintFilter(5, textColor), composer, 8, 60)
                DividerKit.divider(SizeKit.width(modifier, 1.0f).then(SizeKit.fullHeight), 0.0f, ColorValues.withAlpha(0.12f, PaletteKit.current(composer).textColor), composer, 6, 2)
                composer.endGroup(true)
                // Bottom padding is 16 for clickable items and 0 otherwise, so the third and the
                // last item have no gap below their content.
                val contentPadding = LayoutHelpers.padding(modifier, 10.0f, 0.0f, 0.0f, if (!isClickable) 0.0f else bottomPadding, 6)
                val contentPolicy = ColumnKit.columnPolicy(top, Alignments.columnStart, composer, 0)
                val hashCode2 = composer.compoundKeyHash.hashCode()
                val locals2 = composer.currentLocals()
                val materialized2 = materializeModifierGroup(composer, contentPadding)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setPolicy, composer, contentPolicy)
                NodeUpdater.set(setLocals, composer, locals2)
                ComposeKit.updateKeyHash(hashCode2, composer, setKeyHash, composer, applyUpdate)
                NodeUpdater.set(setModifier, composer, materialized2)
                val fullWidth = SizeKit.fullWidth
                val headerPadding = LayoutHelpers.padding(fullWidth, 0.0f, 0.0f, 0.0f, 5.0f, 7)
                val rowCenter = Alignments.rowCenter
                val headerPolicy = RowKit.rowPolicy(Arrangements.spacedArrangement, rowCenter, composer, 54)
                val hashCode3 = composer.compoundKeyHash.hashCode()
                val locals3 = composer.currentLocals()
                val materialized3 = materializeModifierGroup(composer, headerPadding)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setPolicy, composer, headerPolicy)
                NodeUpdater.set(setLocals, composer, locals3)
                ComposeKit.updateKeyHash(hashCode3, composer, setKeyHash, composer, applyUpdate)
                NodeUpdater.set(setModifier, composer, materialized3)
                val rowScope = RowScopeObj.INSTANCE
                val titleWeight = RowScopeObj.weight(rowScope, modifier, 0.6f)
                val titlePolicy = RowKit.rowPolicy(start, rowCenter, composer, 54)
                val hashCode4 = composer.compoundKeyHash.hashCode()
                val locals4 = composer.currentLocals()
                val materialized4 = materializeModifierGroup(composer, titleWeight)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setPolicy, composer, titlePolicy)
                NodeUpdater.set(setLocals, composer, locals4)
                ComposeKit.updateKeyHash(hashCode4, composer, setKeyHash, composer, applyUpdate)
                NodeUpdater.set(setModifier, composer, materialized4)
                // The lock icon appears only when isPrivate is true. false and null both skip it,
                // each through an empty group under the same key.
                if (update.isPrivate != null) {
                    val isPrivate = update.isPrivate!!
                    if (isPrivate) {
                        composer.startReplaceGroup(1546737240)
                        val lockPadding = LayoutHelpers.padding(modifier, 0.0f, 0.0f, 5.0f, 0.0f, 11)
                        val lockIcon = Painters.painterOf(R.drawable.ic_lock, composer)
                        val privateLabel = ResourceStrings.get(R.string.private_update, composer)
                        val lockColor = MiscKit.colorResource(if (!AppUtil.isDarkTheme()) R.color.red else R.color.red_dark, composer)
                        CardKit.image(lockIcon, privateLabel, lockPadding, null, null, 0.0f, TintFilter(5, lockColor), composer, 392, 56)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(1547399090)
                        composer.endGroup(false)
                    }
                } else {
                    composer.startReplaceGroup(1547399090)
                    composer.endGroup(false)
                }
                // The status title fills the space its weighted row leaves after the lock icon.
                val statusModifier = MiscKit.fillRemaining(modifier)
                val statusText = update.incidentStatus.toString()
                val statusSize = UnitKit.sp(15)
                val statusWeight = FontWeightValue.titleWeight
                // The title is limited to 2 lines with 15 sp title-weight text.
                TextKit.text(statusText, statusModifier, PaletteKit.current(composer).textColor, statusSize, statusWeight, null, 0L, TextAlignValue(5), 0L, 2, false, 1, 0, null, composer, 1597488, 24960, 240552)
                composer.endGroup(true)
                // With isPrivate null the counts box weighs 0.6, the same as the title; otherwise
                // it weighs 0.2, which gives the title three quarters of the row.
                val countsWeight = RowScopeObj.weight(rowScope, modifier, if (update.isPrivate == null) 0.6f else 0.2f)
                val countsPolicy = RowKit.rowPolicy(Arrangements.endArrangement, rowCenter, composer, 54)
                val hashCode5 = composer.compoundKeyHash.hashCode()
                val locals5 = composer.currentLocals()
                val materialized5 = materializeModifierGroup(composer, countsWeight)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setPolicy, composer, countsPolicy)
                NodeUpdater.set(setLocals, composer, locals5)
                ComposeKit.updateKeyHash(hashCode5, composer, setKeyHash, composer, applyUpdate)
                NodeUpdater.set(setModifier, composer, materialized5)
                // Email and SMS sent counts are shown only when isPrivate is null.
                if (update.isPrivate == null) {
                    composer.startReplaceGroup(-1575409112)
                    IconKit.icon(
                        Painters.painterOf(R.drawable.ic_mail, composer),
                        ResourceStrings.get(R.string.notify_email_subscribers, composer), null,
                        ColorValues.withAlpha(0.6f, PaletteKit.current(composer).textColor), composer, 8, 4
                    )
                    val emailPadding = LayoutHelpers.padding(modifier, 4.0f, 0.0f, 0.0f, 0.0f, 14)
                    val emailCount = update.emailSentCount.toString()
                    val emailSize = UnitKit.sp(12)
                    TextKit.text(emailCount, emailPadding, ColorValues.withAlpha(0.6f, PaletteKit.current(composer).textColor), emailSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120)
                    LayoutKit.spacer(composer, SizeKit.width(modifier, 10.0f))
                    IconKit.icon(
                        Painters.painterOf(R.drawable.ic_sms, composer),
                        ResourceStrings.get(R.string.notify_sms_subscribers, composer), null,
                        ColorValues.withAlpha(0.6f, PaletteKit.current(composer).textColor), composer, 8, 4
                    )
                    val smsPadding = LayoutHelpers.padding(modifier, 4.0f, 0.0f, 0.0f, 0.0f, 14)
                    val smsCount = update.smsSentCount.toString()
                    val smsSize = UnitKit.sp(12)
                    TextKit.text(smsCount, smsPadding, ColorValues.withAlpha(0.6f, PaletteKit.current(composer).textColor), smsSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-1573914757)
                    composer.endGroup(false)
                }
                // The more control is hidden entirely while prefs are read-only, and its dialog
                // then cannot be opened from this item.
                if (!AppUtil.prefs.isReadOnly()) {
                    composer.startReplaceGroup(-1573824020)
                    val rememberedSource = composer.rememberedValue()
                    val interactionSource = (if (rememberedSource === emptyMarker) ComposeKit.newInteractionSource(composer) else rememberedSource) as InteractionSource2
                    // The click lambda is rebuilt when viewModel or update is marked changed or is
                    // a new instance.
                    val invalid = (if ((dirty and 0x70) != 32 && ((dirty and 0x40) == 0 || !composer.changedInstance(viewModel))) 0 else 1) or
                        (if ((dirty and 0xe) != 4 && ((dirty and 8) == 0 || !composer.changedInstance(update))) 0 else 1)
                    var onClick = composer.rememberedValue()
                    if (invalid != 0 || onClick === emptyMarker) {
                        onClick = UpdateClickLambda(viewModel, update, dialogState, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    val clickable = UiHelpers.clickableWithSource(modifier, interactionSource, null, false, null, onClick as Fn0, 28)
                    val boxPolicy = BoxKit.boxPolicy(Alignments.boxTopStart, false)
                    val hashCode6 = composer.compoundKeyHash.hashCode()
                    val locals6 = composer.currentLocals()
                    val materialized6 = materializeModifierGroup(composer, clickable)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(setPolicy, composer, boxPolicy)
                    NodeUpdater.set(setLocals, composer, locals6)
                    ComposeKit.updateKeyHash(hashCode6, composer, setKeyHash, composer, applyUpdate)
                    NodeUpdater.set(setModifier, composer, materialized6)
                    IconKit.icon(
                        Painters.painterOf(R.drawable.ic_more_right_aligned, composer),
                        ResourceStrings.get(R.string.view_more, composer), null,
                        ColorValues.withAlpha(0.6f, PaletteKit.current(composer).textColor), composer, 8, 4
                    )
                    // The dialog needs both visibility and a non-null primary. This item passes
                    // isLastItem in ExpandableContent's isClickable position.
                    if ((dialogState.value as DialogState).visible && (dialogState.value as DialogState).primary != null) {
                        composer.startReplaceGroup(1422524729)
                        val shiftedLeft = dirty shl 3
                        val shiftedRight = dirty shr 3
                        ExpandableContent(
                            dialogState, areButtonsEnabled, viewModel, isButtonEnabled3, isLastItem, isSmallTile, eventManager, composer,
                            ((dirty shr 6) and 0x70) or 0x206 or (shiftedLeft and 0x380) or (shiftedLeft and 0x1c00) or (0xe000 and shiftedRight) or
                                (0x70000 and shiftedRight) or (shiftedRight and 0x380000)
                        )
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(1422995619)
                        composer.endGroup(false)
                    }
                    composer.endGroup(true)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-1572179749)
                    composer.endGroup(false)
                }
                composer.endGroup(true)
                composer.endGroup(true)
                // The description is rendered as HTML from incidentStatusDesc's string form, in
                // the palette's text colour.
                HtmlKit.htmlText(update.incidentStatusDesc.toString(), null, PaletteKit.current(composer).textColor, null, composer, 0, 26)
                LayoutKit.spacer(composer, SizeKit.height(modifier, 10.0f))
                val formattedTime = AppUtil.formatDateTime(update.statusUpdatedAt.toString())
                // A timestamp that AppUtil.formatDateTime cannot format leaves out the posted line
                // but keeps the spacers around it.
                if (formattedTime == null) {
                    composer.startReplaceGroup(-1609694675)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-1609694674)
                    val updatedBy: UpdatedBy? = update.updatedBy
                    var name: String? = null
                    if (updatedBy == null || updatedBy.name.also { name = it } == null) {
                        name = "StatusBot"
                    }
                    val postedLine: String
                    // isPrivate null uses posted_by, and true or false both use
                    // posted_as_private_note_by.
                    if (update.isPrivate == null) {
                        composer.startReplaceGroup(781628690)
                        postedLine = String.format(ResourceStrings.get(R.string.posted_by, composer), *Arrays.copyOf(arrayOf<Any?>(name, formattedTime), 2))
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(781635266)
                        postedLine = String.format(ResourceStrings.get(R.string.posted_as_private_note_by, composer), *Arrays.copyOf(arrayOf<Any?>(name, formattedTime), 2))
                        composer.endGroup(false)
                    }
                    val postedSize = UnitKit.sp(12)
                    TextKit.text(postedLine, fullWidth, ColorValues.withAlpha(0.6f, PaletteKit.current(composer).textColor), postedSize, null, null, 0L, null, UnitKit.sp(20), 0, false, 0, 0, null, composer, 24624, 48, 260072)
                    composer.endGroup(false)
                }
                LayoutKit.spacer(composer, SizeKit.height(modifier, 10.0f))
                composer.endGroup(true)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block re-runs this item with the original changed value, so slots
                // the caller settled stay settled on restart.
                scope.updateBlock = UpdateItemRestart(update, viewModel, isButtonEnabled3, areButtonsEnabled, isClickable, isLastItem, isSmallTile, eventManager, changed, 0)
            }
        }

        // Suspends until the coroutine is cancelled.
        @JvmStatic
        fun suspendForever(continuation: ContinuationRef) {
            var cont: AwaitContinuation? = null
            // A continuation of this type whose label has its sign bit set is being entered again
            // on resume: the bit is cleared and the same object is reused. Anything else is
            // wrapped in a new AwaitContinuation.
            if (continuation is AwaitContinuation) {
                val label = continuation.label
                if ((label and Int.MIN_VALUE) != 0) {
                    continuation.label = label - Int.MIN_VALUE
                    cont = continuation
                }
            }
            if (cont == null) {
                cont = AwaitContinuation(continuation)
            }
            val result = cont.result
            val label = cont.label
            // label 0 means first entry and label 1 means resumption. Any other label goes to
            // Fail.illegalState.
            if (label != 0) {
                if (label != 1) {
                    Fail.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return
                }
                UnitKit.throwOnFailure(result)
            } else {
                UnitKit.throwOnFailure(result)
                // label is set to 1 before suspending, so a resume lands in the branch above. No
                // resume is scheduled on the cancellable continuation, and awaitResult returning
                // the suspension marker is the normal exit.
                cont.label = 1
                val cancellable = CancellableCont(1, CoreKit.intercepted(cont))
                cancellable.initCancellability()
                if (cancellable.awaitResult() === SuspendMarker.COROUTINE_SUSPENDED) {
                    return
                }
            }
            // Reaching this line means the wait completed without a failure, a case this function
            // treats as unreachable.
            Unreachable.fail()
        }

        /**
         * Back navigation. A visible sheet is hidden in a launched coroutine and nothing else
         * happens. Otherwise the previous back-stack entry gets "incident_refresh" in its saved
         * state: TRUE when uiState.needsRefresh was set, which is then cleared, and FALSE
         * otherwise. The stack is popped only if that previous entry has a non-empty route.
         */
        @JvmStatic
        fun handleBack(eventManager: Analytics2, sheetState: DetailSheetState, coroutineScope: ScreenScope, viewModel: IncidentViewModel) {
            val visible = sheetState.isVisible()
            var route: String? = null
            if (visible) {
                CardKit.launch(coroutineScope, null, null, HideSheetLambda(sheetState, null, 1), 3)
                return
            }
            val state = viewModel.uiState
            // needsRefresh is consumed here, so a second back press in a row reports FALSE unless
            // something sets the flag again.
            if (state.needsRefresh) {
                state.needsRefresh = false
                val entry = eventManager.previousEntry()
                if (entry != null) {
                    val savedState = entry.savedState()
                    if (savedState != null) {
                        savedState.set(java.lang.Boolean.TRUE, "incident_refresh")
                    }
                }
            } else {
                val entry = eventManager.previousEntry()
                if (entry != null) {
                    val savedState = entry.savedState()
                    if (savedState != null) {
                        savedState.set(java.lang.Boolean.FALSE, "incident_refresh")
                    }
                }
            }
            val entry = eventManager.previousEntry()
            if (entry != null) {
                val destination = entry.destination
                if (destination != null) {
                    route = destination.info.route as String?
                }
            }
            // A missing previous entry, a missing destination or an empty route leaves the back
            // stack as it is.
            if (route != null && route.length != 0) {
                eventManager.popBack()
            }
        }

        /**
         * Appends a LambdaModifierElement holding block after the existing modifier chain, so the
         * new element comes after every element already in the chain.
         */
        @JvmStatic
        fun withOnClick(modifier: Modifier2, block: Fn3): Modifier2 {
            return modifier.then(LambdaModifierElement(block))
        }

        /**
         * Compresses with level 1, Deflater's best-speed setting, in zlib format. use closes the
         * output stream, which finishes compression and flushes everything into the byte stream
         * before it is read. end in finally releases the deflater's native memory even on failure.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun deflate(bytes: ByteArray): ByteArray {
            val deflater = Deflater(1)
            val stream = ByteArrayOutputStream()
            try {
                DeflaterOutputStream(stream, deflater).use { output ->
                    output.write(bytes)
                }
            } finally {
                deflater.end()
            }
            return stream.toByteArray()
        }

        /**
         * Builds the WorkManager core by hand: a task executor over the configured executor, a
         * work database, constraint trackers, a processor, and two schedulers (a system job
         * scheduler and a greedy scheduler). It also enables SystemJobService. Later objects
         * receive the earlier ones as arguments, so the creation order here matches their
         * dependencies.
         */
        @JvmStatic
        fun createWorkManager(context: Context, config: WorkConfig): WorkManagerCore {
            val taskExecutor = TaskExecutorImpl2(config.executor as ExecutorService)
            val applicationContext = context.applicationContext!!
            val serialExecutor = taskExecutor.serialExecutor as SerialExecutor2
            val clock = config.clock
            val builder: DbBuilder
            // The test-configuration boolean resource selects a builder without a database name
            // that allows main-thread queries. Otherwise the builder uses the name
            // androidx.work.workdb and the DbFactoryLambda open-helper factory.
            if (context.resources.getBoolean(R.bool.workmanager_test_configuration)) {
                builder = DbBuilder(applicationContext, WorkDatabase::class.java, null)
                builder.allowMainThread = true
            } else {
                builder = AndroidKit.databaseBuilder(applicationContext, WorkDatabase::class.java, "androidx.work.workdb")
                builder.openHelperFactory = DbFactoryLambda(20, applicationContext)
            }
            // Queries run on the serial executor, so database work is queued in the same order as
            // other serial tasks.
            builder.queryExecutor = serialExecutor
            val callback = CleanupCallback()
            builder.callbacks.add(callback)
            // Migrations are added in a fixed sequence, mixing shared migration objects with
            // ContextMigration instances that take the application context and version numbers.
            // Keep additions in sequence with the numbers they cover.
            builder.addMigration(Migrations.migrationBase)
            builder.addMigration(ContextMigration(applicationContext, 2, 3))
            builder.addMigration(Migrations.migrationAfter3a)
            builder.addMigration(Migrations.migrationAfter3b)
            builder.addMigration(ContextMigration(applicationContext, 5, 6))
            builder.addMigration(Migrations.migrationAfter6a)
            builder.addMigration(Migrations.migrationAfter6b)
            builder.addMigration(Migrations.migrationAfter6c)
            builder.addMigration(ContextMigration(applicationContext, 3))
            builder.addMigration(ContextMigration(applicationContext, 10, 11))
            builder.addMigration(Migrations.migrationAfter11a)
            builder.addMigration(Migrations.migrationAfter11b)
            builder.addMigration(Migrations.migrationAfter11c)
            builder.addMigration(Migrations.migrationAfter11d)
            builder.addMigration(ContextMigration(applicationContext, 21, 22))
            builder.requireMigration = false
            builder.fallbackDestructive = true
            builder.fallbackOnDowngrade = true
            val database = builder.build() as WorkDatabase
            val trackers = TrackerSet(Objects.requireNonNull(context.applicationContext), taskExecutor)
            val processor = WorkProcessor(context.applicationContext, config, taskExecutor, database)
            val minId = WorkManagerStatics.minId
            val schedulerFlag = SchedulerStatics.flag
            val jobScheduler = SystemJobScheduler2(context, database, config)
            // The SystemJobService component is enabled on every call, before the schedulers are
            // created.
            PackageKit.setEnabled(context, SystemJobService::class.java, true)
            WorkLogger.get()
            // The system job scheduler comes first in the list and the greedy scheduler second.
            // The greedy scheduler shares the processor and trackers with the core.
            val schedulers = CommonKit.listOfItems(arrayOf<WorkScheduler>(jobScheduler, GreedyScheduler2(context, config, trackers, processor, WorkLauncher(processor, taskExecutor), taskExecutor)))
            return WorkManagerCore(context.applicationContext, config, taskExecutor, database, schedulers, processor, trackers)
        }

        /**
         * Suspends for millis on the delay handler found in the continuation's context. Zero or a
         * negative value returns Unit at once without suspending. With Long.MAX_VALUE no resume is
         * scheduled. Returns the suspension marker while suspended and Unit otherwise.
         */
        @JvmStatic
        fun delay(millis: Long, continuation: ContinuationLike): Any? {
            if (millis > 0L) {
                val cancellable = CancellableCont(1, CoreKit.intercepted(continuation))
                cancellable.initCancellability()
                if (millis < Long.MAX_VALUE) {
                    delayOf(cancellable.context).scheduleResume(millis, cancellable)
                }
                val result = cancellable.awaitResult()
                if (result === SuspendMarker.COROUTINE_SUSPENDED) {
                    return result
                }
            }
            return UnitValue.INSTANCE
        }

        @JvmStatic
        fun delayDuration(duration: Long, continuation: TimedContinuation): Any? {
            // Converts the duration with toDelayMillis, so fractions round up to whole
            // milliseconds, and then delays. Example: 0.2 ms becomes 1 ms and still suspends.
            val result = delay(toDelayMillis(duration), continuation)
            if (result === SuspendMarker.COROUTINE_SUSPENDED) {
                return result
            }
            return UnitValue.INSTANCE
        }

        /**
         * Reads the preferences state stored under the widget's key and passes the continuation
         * through, so the read may suspend. A null widget id goes to Fail.illegalArgument, and
         * null is returned only if that call returns.
         */
        @JvmStatic
        fun getWidgetState(context: Context, widgetId: WidgetId?, continuation: ContinuationRef): Any? {
            val definition = StateDefinitions.preferences
            if (widgetId != null) {
                return WidgetStateStore.INSTANCE.read(context, definition, WidgetKeys.keyFor(widgetId.appWidgetId), continuation)
            }
            Fail.illegalArgument("The glance ID is not the one of an App Widget")
            return null
        }

        /**
         * Read-only counterpart of updateAtPath. It follows each step's section, row and column,
         * moves into that cell's children, and returns the cell reached at the last step. A
         * missing index, or an empty path, gives null. Example: path [(section 0, row 1, column
         * 2)] returns the cell at section 0, row 1, column 2.
         */
        @JvmStatic
        fun findAtPath(sections: List<*>, path: List<*>): GridCell? {
            var current = sections
            if (!path.isEmpty()) {
                var cell: GridCell? = null
                for (step in path as List<GridPath>) {
                    val section = ListOps.getOrNull(step.section, current) as GridSection?
                    if (section == null) {
                        return null
                    }
                    val rows = section.rows
                    val row = ListOps.getOrNull(step.row, rows) as List<*>?
                    if (row == null) {
                        return null
                    }
                    cell = ListOps.getOrNull(step.column, row) as GridCell?
                    if (cell == null) {
                        return null
                    }
                    // current moves down one level per step, so the next step's section index is
                    // looked up among this cell's children.
                    current = cell.children
                }
                return cell
            }
            return null
        }

        /**
         * Uses the context's element under delayKey when it is a DelayHandler, and
         * DefaultDelay.INSTANCE otherwise.
         */
        @JvmStatic
        fun delayOf(context: CoroutineCtx): DelayHandler {
            val element = context.get(ScopeObjects.delayKey)
            val handler: DelayHandler?
            if (element is DelayHandler) {
                handler = element
            } else {
                handler = null
            }
            return if (handler == null) DefaultDelay.INSTANCE else handler
        }

        /**
         * Maps a status id string to its icon. "14" and "24" share ic_resolved, and anything not
         * listed, including non-numeric text, falls to ic_observing. The input is compared as
         * text, so "014" does not match "14".
         */
        @JvmStatic
        fun getStatusIconRes(status: String): Int {
            return when (status) {
                "10" -> R.drawable.ic_acknowledged
                "11" -> R.drawable.ic_investigating
                "12" -> R.drawable.ic_identified
                "14" -> R.drawable.ic_resolved
                "21" -> R.drawable.ic_scheduled
                "22" -> R.drawable.ic_progress
                "24" -> R.drawable.ic_resolved
                else -> R.drawable.ic_observing // Default or for unknown status
            }
        }

        /**
         * Returns the stored value, or defaultValue when the store returns null; any null read,
         * whatever its cause, yields the default.
         */
        @JvmStatic
        fun getOrDefault(store: SavedStore, key: StoreKey, defaultValue: Serializable): Any {
            val value = store.get(key)
            if (value == null) {
                return defaultValue
            }
            return value
        }

        /**
         * Unwraps a WrappedException to its original exception, then offers it to the context's
         * exception handler. With no handler, or when the handler throws, the exception goes to
         * EffectKit.handleUncaught.
         */
        @JvmStatic
        fun handleCoroutineException(context: CoroutineCtx, exception: Throwable) {
            var e = exception
            if (e is WrappedException) {
                e = e.original
            }
            try {
                val handler = context.get(ExceptionHandlerKey.KEY) as ExceptionHandler2?
                if (handler != null) {
                    handler.handle(context, e)
                    return
                }
            } catch (e1: Throwable) {
                // A handler failure with a different exception is wrapped in a RuntimeException,
                // and the original is added to it as suppressed. A handler that rethrows the same
                // object passes that object on unchanged.
                if (e !== e1) {
                    val e2 = RuntimeException("Exception while trying to handle coroutine exception", e1)
                    MiscKit.addSuppressed(e2, e)
                    e = e2
                }
                EffectKit.handleUncaught(context, e)
                return
            }
            EffectKit.handleUncaught(context, e)
        }
    }
}
