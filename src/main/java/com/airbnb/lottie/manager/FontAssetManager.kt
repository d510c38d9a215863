/*
 * Bundles unrelated roles in one class: a keyed value store that mirrors writes into state flows,
 * a font asset holder, multi-paragraph text intrinsics, an annotation-argument visitor, a
 * rooted-device dialog listener and a small data-access object over a user table. The five untyped
 * fields mean different things depending on which constructor filled them. Each method casts them
 * to the types its own constructor stored, so it may only be called on an instance built by the
 * matching constructor; any other pairing fails with a ClassCastException. The paragraph
 * constructor does its splitting eagerly and computes the widths lazily. The database constructor
 * prepares the statement objects that delete and update reuse, while find acquires its query on
 * each call.
 */
package com.airbnb.lottie.manager

import android.graphics.drawable.Drawable
import android.view.View
import androidx.activity.`ComponentActivity$$ExternalSyntheticLambda6`
import androidx.compose.material3.`BadgeKt$$ExternalSyntheticLambda1`
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.AnnotatedString.Range
import androidx.compose.ui.text.AnnotatedStringKt
import androidx.compose.ui.text.`MultiParagraphIntrinsics$$ExternalSyntheticLambda0`
import androidx.compose.ui.text.ParagraphIntrinsicInfo
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.internal.InlineClassHelperKt
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.unit.Density
import androidx.core.os.BundleKt
import androidx.fragment.app.FragmentActivity
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.tracing.Trace
import androidx.work.impl.model.`WorkSpecDao_Impl$2`
import com.airbnb.lottie.utils.Logger
import com.google.android.gms.common.internal.ClientSettings
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.accounts.zohoaccounts.UserTable
import com.zoho.accounts.zohoaccounts.database.AppDatabase
import com.zoho.accounts.zohoaccounts.listener.RootedDeviceDialogListener
import com.zoho.apptics.core.jwt.`JwtDao_Impl$2`
import com.zoho.apptics.pns.`PNStatsDao_Impl$1`
import kotlin.collections.ArrayDeque
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.MutableStateFlow
import org.jsoup.parser.ParseError
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.AnnotationValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue

class FontAssetManager : ParagraphIntrinsics, RootedDeviceDialogListener, KotlinJvmBinaryClass.AnnotationArgumentVisitor {

    /**
     * The fields are typed Any? because each constructor stores different objects in them; read
     * each one only through the methods paired with the constructor that set it.
     */
    @JvmField
    val tempPair: Any?
    @JvmField
    val fontMap: Any?
    @JvmField
    val fontFamilies: Any?
    @JvmField
    val defaultFontFileExtension: Any?
    @JvmField
    val assetManager: Any?

    constructor(initialState: Map<String, Any?>) {
        // A mutable copy lets set() write keys without touching the caller's map; set() only
        // pushes into a flow that is already present under the key in fontFamilies or
        // assetManager.
        tempPair = initialState.toMutableMap()
        fontMap = LinkedHashMap<String, Any?>()
        fontFamilies = LinkedHashMap<String, Any?>()
        assetManager = LinkedHashMap<String, Any?>()
        defaultFontFileExtension = `ComponentActivity$$ExternalSyntheticLambda6`(4, this)
    }

    constructor(callback: Drawable.Callback) {
        tempPair = ParseError()
        fontMap = HashMap<Any?, Any?>()
        fontFamilies = HashMap<Any?, Any?>()
        defaultFontFileExtension = ".ttf"

        // Any callback that is not a View leaves assetManager null, so code reading assets from it
        // must handle null.
        if (callback !is View) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.")
            assetManager = null
        } else {
            assetManager = callback.context.assets
        }

    }

    // Splits the text into paragraphs by paragraph style and builds the intrinsics of each one.
    constructor(text: AnnotatedString, style: TextStyle, placeholders: List<Range<*>>, density: Density,
                resolver: FontFamily.Resolver){
        tempPair = text
        fontMap = placeholders

        // Both widths are computed on the first read of minIntrinsicWidth or maxIntrinsicWidth;
        // LazyThreadSafetyMode.NONE takes no lock, so those first reads must come from one thread.
        fontFamilies = lazy(LazyThreadSafetyMode.NONE, `MultiParagraphIntrinsics$$ExternalSyntheticLambda0`(this, 0))
        assetManager = lazy(LazyThreadSafetyMode.NONE, `MultiParagraphIntrinsics$$ExternalSyntheticLambda0`(this, 1))

        val paragraphStyle = style.paragraphStyle
        val paragraphStyles = text.paragraphStylesOrNull
        val originText = text.text


        // Sorting by start means each new range either nests inside the range on top of the stack
        // or starts after it; with no paragraph styles the list is empty and the whole text gets
        // the default style.
        val sortedParagraphStyles =
            if (paragraphStyles != null) paragraphStyles.sortedBy { it.start } else emptyList()

        // childStyles collects flat ranges in text order; styleStack holds the enclosing ranges
        // still open, innermost last; furthestPosition is the end of the text already emitted into
        // childStyles.
        val childStyles = ArrayList<Range<ParagraphStyle>>()
        val styleStack = ArrayDeque<Range<ParagraphStyle>>()
        var furthestPosition = 0
        // Example: text of length 10, default D, ranges A [0,6) and B [2,4). A is pushed; B emits
        // [0,2) with A and pushes [2,4) with A merged with B; the tail loop emits [2,4) and [4,6)
        // with A, and the gap fill adds [6,10) with D.
        for (i in sortedParagraphStyles.indices) {
            val current = sortedParagraphStyles[i]
            val newMergedStyle = current.copy(item = paragraphStyle.merge(current.item))
            val newStyle = newMergedStyle.item
            val newStyleEnd = newMergedStyle.end
            val newStyleStart = newMergedStyle.start
            // Emits enclosing ranges up to the new start. If the start lies inside the top range,
            // only the part before it is emitted and the top stays open. Otherwise the top is
            // emitted to its end, and every range ending at that offset is popped.
            while (furthestPosition < newStyleStart && !styleStack.isEmpty()) {
                val outerStyleItem = styleStack.last()
                val outerStyleEnd = outerStyleItem.end
                val outerStyle = outerStyleItem.item
                if (newStyleStart < outerStyleEnd) {
                    childStyles.add(Range(furthestPosition, newStyleStart, outerStyle))
                    furthestPosition = newStyleStart
                    continue
                }

                childStyles.add(Range(furthestPosition, outerStyleEnd, outerStyle))
                furthestPosition = outerStyleItem.end

                while (!styleStack.isEmpty() && furthestPosition == styleStack.last().end) {
                    styleStack.removeLast()
                }
            }

            // Text between the last emitted offset and the new range that no open range covers
            // gets the default style.
            if (furthestPosition < newStyleStart) {
                childStyles.add(Range(furthestPosition, newStyleStart, paragraphStyle))
                furthestPosition = newStyleStart
            }

            val outerStyleItem = styleStack.lastOrNull()
            if (outerStyleItem != null) {
                val outerStyleEnd = outerStyleItem.end
                val outerStyle = outerStyleItem.item
                val outerStyleStart = outerStyleItem.start
                // A range with exactly the same bounds as the open one is folded into a single
                // merged range rather than nested.
                if (outerStyleStart == newStyleStart && outerStyleEnd == newStyleEnd) {
                    styleStack.removeLast()
                    val mergedStyle = outerStyle.merge(newStyle)
                    styleStack.addLast(Range(newStyleStart, newStyleEnd, mergedStyle))
                } else if (outerStyleStart == outerStyleEnd) {
                    childStyles.add(Range(outerStyleStart, outerStyleEnd, outerStyle))
                    styleStack.removeLast()
                    styleStack.addLast(Range(newStyleStart, newStyleEnd, newStyle))
                } else if (outerStyleEnd < newStyleEnd) {
                    throw java.lang.IllegalArgumentException()
                } else {
                    // A nested range starts from the outer style, with the inner style's values
                    // merged over it.
                    val mergedStyle = outerStyle.merge(newStyle)
                    styleStack.addLast(Range(newStyleStart, newStyleEnd, mergedStyle))
                }
            } else {
                styleStack.addLast(Range(newStyleStart, newStyleEnd, newStyle))
            }
        }

        // Emits the ranges still open, innermost first, popping every range that ends where the
        // emitted one ends.
        while (furthestPosition <= originText.length && !styleStack.isEmpty()) {
            val lastStyle = styleStack.last()
            childStyles.add(Range(furthestPosition, lastStyle.end, lastStyle.item))
            furthestPosition = lastStyle.end

            while (!styleStack.isEmpty() && furthestPosition == styleStack.last().end) {
                styleStack.removeLast()
            }
        }

        if (furthestPosition < originText.length) {
            childStyles.add(Range(furthestPosition, originText.length, paragraphStyle))
        }

        // Guarantees at least one paragraph: empty text with no styles yields the single range
        // [0,0) with the default style.
        if (childStyles.isEmpty()) {
            childStyles.add(Range(0, 0, paragraphStyle))
        }

        val last = ArrayList<ParagraphIntrinsicInfo>(childStyles.size)
        for (range in childStyles) {
            // Zero-length ranges get an empty string without calling substring.
            val paragraphText = if (range.start == range.end) "" else originText.substring(range.start, range.end)
            // Annotations within the range are gathered with the passed lambda; a null result
            // becomes an empty list.
            val paragraphTextAnnotations = AnnotatedStringKt.getLocalAnnotations(text, range.start, range.end,
                `BadgeKt$$ExternalSyntheticLambda1`(18)) ?: emptyList()
            val paragraphAnnotatedText = AnnotatedString(paragraphText, paragraphTextAnnotations)
            val mergedParagraphStyle = range.item.let {
                // When textDirection equals Int.MIN_VALUE, the default style's textDirection is
                // used instead, and every other field is taken from the range's style.
                if (it.textDirection == Int.MIN_VALUE) {
                    ParagraphStyle(it.textAlign, paragraphStyle.textDirection, it.lineHeight, it.textIndent,
                        it.platformStyle, it.lineHeightStyle, it.lineBreak, it.hyphens, it.textMotion)
                } else it
            }

            // The span style of the whole text applies to every paragraph; only the paragraph
            // style varies per range.
            val mergedTextStyle = TextStyle(style.spanStyle, paragraphStyle.merge(mergedParagraphStyle))
            val annotationsRange = paragraphAnnotatedText.annotations ?: emptyList()
            val allPlaceholders = fontMap as List<Range<*>>
            val placeholderRanges = ArrayList<Range<*>>(allPlaceholders.size)
            for (placeholder in allPlaceholders) {
                // A placeholder touching the paragraph must lie fully inside it and is shifted to
                // paragraph-local offsets: [5,6) in paragraph [4,6) becomes [1,2), while [3,5)
                // would throw.
                if (AnnotatedStringKt.intersect(range.start, range.end, placeholder.start, placeholder.end)) {
                    if (range.start > placeholder.start || placeholder.end > range.end) {
                        InlineClassHelperKt.throwIllegalArgumentException("placeholder can not overlap with paragraph.")
                    }
                    placeholderRanges.add(Range(placeholder.start - range.start, placeholder.end - range.start, placeholder.item))
                }
            }
            val intrinsics = AndroidParagraphIntrinsics(
                paragraphText,
                mergedTextStyle,
                annotationsRange,
                placeholderRanges,
                resolver,
                density
            )


            // Global start and end are kept so that paragraph-local results can be mapped back to
            // offsets in the full text.
            last.add(ParagraphIntrinsicInfo(intrinsics, range.start, range.end))
        }

        // Stores the per-paragraph list that hasStaleResolvedFonts reads.
        defaultFontFileExtension = last
    }

    /**
     * Pairs with the visitor methods: the visit calls are forwarded to fontMap, which is also
     * stored as tempPair, and visitEnd records its result in fontFamilies under assetManager.
     */
    constructor(
        fontMap: ClientSettings,
        fontFamilies: ClientSettings,
        assetManager: Name,
        defaultFontFileExtension: ArrayList<*>
    ) {
        this.fontMap = fontMap
        this.fontFamilies = fontFamilies
        this.assetManager = assetManager
        this.defaultFontFileExtension = defaultFontFileExtension
        tempPair = fontMap
    }

    /**
     * Pairs with the dialog callbacks: onContinueClicked passes the stored activity, statement and
     * both maps to the stored SDK.
     */
    constructor(
        sdk: IAMOAuth2SDKImpl,
        activity: FragmentActivity,
        callback: SharedSQLiteStatement,
        assetManager: Map<String, String>,
        defaultFontFileExtension: Map<String, String>
    ) {
        this.tempPair = sdk
        this.fontMap = activity
        this.fontFamilies = callback
        this.assetManager = assetManager
        this.defaultFontFileExtension = defaultFontFileExtension
    }

    /**
     * Pairs with delete, find and update, which cast tempPair to the database. delete uses the
     * statement in assetManager, and update uses the handler in fontFamilies.
     */
    constructor(suppAppInfodb: AppDatabase) {
        this.tempPair = suppAppInfodb
        this.fontMap = `PNStatsDao_Impl$1`(suppAppInfodb, 10)
        this.fontFamilies = `JwtDao_Impl$2`(suppAppInfodb, false, 2)
        this.assetManager = `WorkSpecDao_Impl$2`(suppAppInfodb, 17)
        `WorkSpecDao_Impl$2`(suppAppInfodb, 18)
        this.defaultFontFileExtension = `WorkSpecDao_Impl$2`(suppAppInfodb, 19)

    }

    /**
     * Returns true at the first paragraph whose fonts are stale. The paragraph constructor always
     * stores at least one entry.
     */
    override val hasStaleResolvedFonts: Boolean
        get() {
            val list = defaultFontFileExtension as ArrayList<ParagraphIntrinsicInfo>
            val size = list.size
            var index = 0
            while (index < size) {
                if (list[index].intrinsics.hasStaleResolvedFonts) {
                    return true
                }
                index++
            }
            return false
        }

    /**
     * The lazy value is cast to Number, so this getter works only on instances built by the
     * paragraph constructor.
     */
    override val minIntrinsicWidth: Float
        get() = ((fontFamilies as Lazy<*>).value as Number).toFloat()

    override val maxIntrinsicWidth: Float
        get() = ((assetManager as Lazy<*>).value as Number).toFloat()

    /**
     * The value is stored in the backing map even when no flow is registered. A flow under the key
     * in either flow map also gets the new value, so its collectors see the change.
     */
    fun set(value: Any?, key: String) {
        (tempPair as LinkedHashMap<String, Any?>)[key] = value
        val removeBtnVisibility = (fontFamilies as LinkedHashMap<String, Any?>)[key] as MutableStateFlow<Any?>?
        if (removeBtnVisibility != null) {
            removeBtnVisibility.value = value
        }
        val modeSwitchAndExpand = (assetManager as LinkedHashMap<String, Any?>)[key] as MutableStateFlow<Any?>?
        if (modeSwitchAndExpand != null) {
            modeSwitchAndExpand.value = value
        }
    }

    /**
     * Reports rooted_device failure to the shared token callback if one is set; nothing happens
     * when it is null, and no stored field is read.
     */
    override fun onCancelClicked() {
        val iamTokenCallback = IAMOAuth2SDKImpl.tokenCallback
        iamTokenCallback?.onTokenFetchFailed(IAMErrorCodes.rooted_device)
    }

    override fun onContinueClicked() {
        (tempPair as IAMOAuth2SDKImpl).internalPresentLoginScreen(
            fontMap as FragmentActivity,
            fontFamilies as SharedSQLiteStatement,
            assetManager as Map<String, String>,
            defaultFontFileExtension as Map<String, String>
        )
    }

    /**
     * Each visit call is forwarded unchanged to the ClientSettings held in tempPair.
     */
    override fun visit(name: Name?, value: Any?) {
        (tempPair as ClientSettings).visit(name, value)
    }

    override fun visitAnnotation(id: ClassId, name: Name?): KotlinJvmBinaryClass.AnnotationArgumentVisitor? {
        return (tempPair as ClientSettings).visitAnnotation(id, name)
    }

    override fun visitArray(name: Name?): KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor? {
        return (tempPair as ClientSettings).visitArray(name)
    }

    override fun visitClassLiteral(name: Name?, value: ClassLiteralValue) {
        (tempPair as ClientSettings).visitClassLiteral(name, value)
    }

    /**
     * Finishes the delegate first. single() throws unless the collected list holds exactly one
     * element; that element becomes the AnnotationValue put into the owner's zac map under
     * assetManager, replacing any earlier value for that name.
     */
    override fun visitEnd() {
        (fontMap as ClientSettings).visitEnd()
        val owner = fontFamilies as ClientSettings
        val argumentName = assetManager as Name
        val value = AnnotationValue((defaultFontFileExtension as ArrayList<*>).single() as AnnotationDescriptor)
        (owner.zac as HashMap<Name, Any?>)[argumentName] = value
    }

    override fun visitEnum(name: Name?, id: ClassId, entryName: Name) {
        (tempPair as ClientSettings).visitEnum(name, id, entryName)
    }

    /**
     * Reuses the shared statement: acquire returns a statement for this call, and release in the
     * finally block hands it back for the next caller.
     */
    fun delete(search: String?) {
        val __db = tempPair as RoomDatabase
        __db.assertNotSuspendingTransaction()
        val deleteStatement: SharedSQLiteStatement = assetManager as `WorkSpecDao_Impl$2`
        val _stmt = deleteStatement.acquire()

        // A null argument is bound as SQL NULL rather than skipped, so parameter 1 is always
        // bound.
        if (search == null) {
            _stmt.bindNull(1)
        } else {
            _stmt.bindString(1, search)
        }

        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the delete back.
        __db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            deleteStatement.release(_stmt)
         }
    }

    fun find(pathname: String?) : UserTable? {
        val __db = tempPair as RoomDatabase
        // Only rows with STATUS = 1 match. Under SQL rules, a null pathname bound to ZUID = ?
        // matches no row, so find returns null.
        val _statement = RoomSQLiteQuery.acquire(1, "SELECT * FROM APPUSER WHERE ZUID = ? AND STATUS = 1")

        if (pathname == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, pathname)
        }

        __db.assertNotSuspendingTransaction()
        val _cursor = Trace.query(__db, _statement)

        try {
            // Each column index is looked up by name and throws if the column is missing from the
            // result.
            val _cursorIndexOfZUID = BundleKt.getColumnIndexOrThrow(_cursor, "ZUID")
            val _cursorIndexOfEMAIL = BundleKt.getColumnIndexOrThrow(_cursor, "EMAIL")
            val _cursorIndexOfDISPLAYNAME = BundleKt.getColumnIndexOrThrow(_cursor, "DISPLAYNAME")
            val _cursorIndexOfONEAUTHLOGGEDIN =
                BundleKt.getColumnIndexOrThrow(_cursor, "ONEAUTHLOGGEDIN")
            val _cursorIndexOfLOCATION = BundleKt.getColumnIndexOrThrow(_cursor, "LOCATION")
            val _cursorIndexOfENHANCEDVERSION =
                BundleKt.getColumnIndexOrThrow(_cursor, "ENHANCED_VERSION")
            val _cursorIndexOfINFOUPDATEDTIME =
                BundleKt.getColumnIndexOrThrow(_cursor, "INFO_UPDATED_TIME")
            val _cursorIndexOfCURRSCOPES = BundleKt.getColumnIndexOrThrow(_cursor, "CURR_SCOPES")
            val _cursorIndexOfBASEURL = BundleKt.getColumnIndexOrThrow(_cursor, "BASE_URL")
            val _cursorIndexOfSIGNEDIN = BundleKt.getColumnIndexOrThrow(_cursor, "SIGNED_IN")
            val _cursorIndexOfSTATUS = BundleKt.getColumnIndexOrThrow(_cursor, "STATUS")
            val _cursorIndexOfAPPLOCKSTATUS =
                BundleKt.getColumnIndexOrThrow(_cursor, "APP_LOCK_STATUS")
            val _cursorIndexOfMFAWITHBIOMETRICCONFIGURED =
                BundleKt.getColumnIndexOrThrow(_cursor, "MFA_WITH_BIOMETRIC_CONFIGURED")
            val _cursorIndexOfMFASETUPCOMPLETED =
                BundleKt.getColumnIndexOrThrow(_cursor, "MFA_SETUP_COMPLETED")
            val _cursorIndexOfLOCALE = BundleKt.getColumnIndexOrThrow(_cursor, "LOCALE")
            val _cursorIndexOfGENDER = BundleKt.getColumnIndexOrThrow(_cursor, "GENDER")
            val _cursorIndexOfFIRSTNAME = BundleKt.getColumnIndexOrThrow(_cursor, "FIRST_NAME")
            val _cursorIndexOfLASTNAME = BundleKt.getColumnIndexOrThrow(_cursor, "LAST_NAME")
            val _cursorIndexOfTIMEZONE = BundleKt.getColumnIndexOrThrow(_cursor, "TIME_ZONE")
            val _cursorIndexOfPROFILEUPDATEDTIME =
                BundleKt.getColumnIndexOrThrow(_cursor, "PROFILE_UPDATED_TIME")
            val _cursorIndexOfLOCATIONMETA = BundleKt.getColumnIndexOrThrow(_cursor, "LOCATION_META")

            var _result: UserTable? = null
            // Only the first row is mapped; any further rows are ignored.
            if (_cursor.moveToFirst()) {
                _result = UserTable()
                _result.ZUID = if (_cursor.isNull(_cursorIndexOfZUID)) null else _cursor.getString(_cursorIndexOfZUID)
                _result.email = if (_cursor.isNull(_cursorIndexOfEMAIL)) null else _cursor.getString(_cursorIndexOfEMAIL)
                _result.displayName = if (_cursor.isNull(_cursorIndexOfDISPLAYNAME)) null else _cursor.getString(_cursorIndexOfDISPLAYNAME)
                // Integer columns are read without a null check, unlike the string columns, which
                // map SQL NULL to null.
                _result.isOneAuth = _cursor.getInt(_cursorIndexOfONEAUTHLOGGEDIN)
                _result.location = if (_cursor.isNull(_cursorIndexOfLOCATION)) null else _cursor.getString(_cursorIndexOfLOCATION)
                _result.enhancedVersion = _cursor.getInt(_cursorIndexOfENHANCEDVERSION)
                _result.profilePicUpdatedTime = if (_cursor.isNull(_cursorIndexOfINFOUPDATEDTIME)) null else _cursor.getString(_cursorIndexOfINFOUPDATEDTIME)
                _result.currentScopes = if (_cursor.isNull(_cursorIndexOfCURRSCOPES)) null else _cursor.getString(_cursorIndexOfCURRSCOPES)
                _result.baseUrl = if (_cursor.isNull(_cursorIndexOfBASEURL)) null else _cursor.getString(_cursorIndexOfBASEURL)
                _result.signedIn = _cursor.getInt(_cursorIndexOfSIGNEDIN)
                _result.status = _cursor.getInt(_cursorIndexOfSTATUS)
                _result.appLockStatus = if (_cursor.isNull(_cursorIndexOfAPPLOCKSTATUS)) null else _cursor.getString(_cursorIndexOfAPPLOCKSTATUS)
                // Nonzero integers map to true and zero to false.
                _result.mfaWithBioMetricConfigured = _cursor.getInt(_cursorIndexOfMFAWITHBIOMETRICCONFIGURED) != 0
                _result.mfaSetupCompleted = _cursor.getInt(_cursorIndexOfMFASETUPCOMPLETED) != 0
                _result.locale = if (_cursor.isNull(_cursorIndexOfLOCALE)) null else _cursor.getString(_cursorIndexOfLOCALE)
                _result.gender = if (_cursor.isNull(_cursorIndexOfGENDER)) null else _cursor.getString(_cursorIndexOfGENDER)
                _result.firstName = if (_cursor.isNull(_cursorIndexOfFIRSTNAME)) null else _cursor.getString(_cursorIndexOfFIRSTNAME)
                _result.lastName = if (_cursor.isNull(_cursorIndexOfLASTNAME)) null else _cursor.getString(_cursorIndexOfLASTNAME)
                _result.timeZone = if (_cursor.isNull(_cursorIndexOfTIMEZONE)) null else _cursor.getString(_cursorIndexOfTIMEZONE)
                _result.profileUpdatedTime = if (_cursor.isNull(_cursorIndexOfPROFILEUPDATEDTIME)) null else _cursor.getString(_cursorIndexOfPROFILEUPDATEDTIME)
                _result.locationMeta = if (_cursor.isNull(_cursorIndexOfLOCATIONMETA)) null else _cursor.getString(_cursorIndexOfLOCATIONMETA)
            } else {
                _result = null
            }

            return _result
        } finally {
            // The cursor is closed and the query released even when mapping a row throws.
            _cursor.close()
            _statement.release()
        }
    }

    fun update(value: UserTable?) {
        val __db = tempPair as RoomDatabase
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()

        try {
            (fontFamilies as `JwtDao_Impl$2`).handle(value)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }
}
