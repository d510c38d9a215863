/*
 * Runs one text-editing action on the manager each time it is invoked, ignoring its argument. Any
 * kind other than 0 or 1 pastes. Cut and paste both rebuild the text from the parts before and
 * after the selection. Each passes the result to onValueChange with a collapsed cursor, hides the
 * handles and sets pendingCommit. Paste reads the first clip item. For spanned text, it turns each
 * annotation under SPAN_STYLE_KEY into a style range by decoding a Base64 Parcel of tagged fields.
 */
package unnamed

import android.os.Parcel
import android.text.Annotation
import android.text.Spanned
import android.util.Base64
import kotlinx.coroutines.withContext

/** Selection behaviour, cut and paste actions of a [TextSelectionManager], chosen by [kind]. */
class ClipboardSpanCoroutine(
  private val manager: TextSelectionManager,
  private val kind: Int,
) : suspend (Any?) -> Unit {

  override suspend fun invoke(arg: Any?) {
    when (kind) {
      0 -> applySelectionBehavior()
      1 -> cutToClipboard()
      else -> pasteFromClipboard()
    }
  }

  private suspend fun applySelectionBehavior() {
    // Refreshes first, so the text and range read next match the current state. The method returns
    // without doing anything when there is no selection, no behaviours, empty text or a collapsed
    // range.
    manager.refreshSelection()
    val selection = manager.selectedTextAndRange() ?: return
    val text = selection.first as String
    val range = (selection.second as TextSpan).packed
    val behaviors = manager.selectionBehaviors ?: return
    // The cast expects a SelectionBehaviorsImpl; any other type throws here.
    val impl = behaviors as SelectionBehaviorsImpl
    if (text.isEmpty() || TextSpan.isCollapsed(range)) return
    val task = SelectionBehaviorTask(impl, text, range, null, 4)
    // The runner executes in impl.workContext, and this call suspends until it finishes there.
    withContext(impl.workContext, SelectionBehaviorRunner(impl, task, null))
  }

  private fun cutToClipboard() {
    val selectedText: AnnotatedText?
    if (!TextSpan.isCollapsed(manager.currentValue().selection) && manager.isEditable()) {
      selectedText = TextValues.selectedText(manager.currentValue())
      val before = TextValues.textBeforeSelection(
        manager.currentValue(),
        manager.currentValue().annotatedText.text.length,
      )
      val after = TextValues.textAfterSelection(
        manager.currentValue(),
        manager.currentValue().annotatedText.text.length,
      )
      val builder = AnnotatedBuilder(before)
      builder.append(after)
      val remaining = builder.toAnnotatedText()
      val start = TextSpan.min(manager.currentValue().selection)
      // The cursor collapses at the old selection start. For example, hello with the selection
      // running from 1 to 3 leaves hlo with the cursor at 1.
      val newValue = TextSelectionManager.createValue(remaining, RangeFactory.pack(start, start))
      manager.onValueChange.invoke(newValue)
      manager.setHandleState(HandleState.None)
      manager.editState.pendingCommit = true
    } else {
      selectedText = null
    }
    // The clipboard is written only after the text change, and only when a clipboard is set. The
    // cast expects an AndroidClipboard.
    if (selectedText != null) {
      val clipboard = manager.clipboard
      if (clipboard != null) {
        val entry = ClipConversions.toClipEntry(selectedText)
        (clipboard as AndroidClipboard).setClipEntry(entry)
      }
    }
  }

  private fun pasteFromClipboard() {
    val clipboard = manager.clipboard ?: return
    // Reads the platform primary clip directly. A null clip ends the paste with no change.
    val primaryClip = (clipboard as AndroidClipboard).platform.nativeManager().primaryClip
    val entry = if (primaryClip != null) ClipEntryData(primaryClip) else null
    if (entry == null) return
    val clipText = readClipText(entry)
    // A clip with no first item or no text, or a field that is not editable, leaves the value
    // untouched.
    if (clipText != null && manager.isEditable()) {
      val before = TextValues.textBeforeSelection(
        manager.currentValue(),
        manager.currentValue().annotatedText.text.length,
      )
      val withClip = AnnotatedBuilder(before)
      withClip.append(clipText)
      val head = withClip.toAnnotatedText()
      val after = TextValues.textAfterSelection(
        manager.currentValue(),
        manager.currentValue().annotatedText.text.length,
      )
      val builder = AnnotatedBuilder(head)
      builder.append(after)
      val merged = builder.toAnnotatedText()
      val start = TextSpan.min(manager.currentValue().selection)
      // The cursor lands right after the pasted text. For example, pasting ab (length 2) over a
      // selection starting at 5 puts the collapsed cursor at 7.
      val cursor = clipText.text.length + start
      val newValue = TextSelectionManager.createValue(merged, RangeFactory.pack(cursor, cursor))
      manager.onValueChange.invoke(newValue)
      manager.setHandleState(HandleState.None)
      manager.editState.pendingCommit = true
    }
  }

  /** Reads the first clip item as text, restoring span styles stored in its annotations. */
  private fun readClipText(entry: ClipEntryData): AnnotatedText? {
    val item = entry.clipData.getItemAt(0) ?: return null
    val text = item.text ?: return null
    // Unspanned text carries no styles, so only its string is kept.
    if (text !is Spanned) {
      return AnnotatedText(text.toString())
    }
    val spans = text.getSpans(0, text.length, Annotation::class.java)
    val ranges = ArrayList<SpanRange>()
    for (annotation in spans) {
      // Annotations under any other key are skipped. A matching annotation's span start and end
      // become the range of its decoded style.
      if (annotation.key == SPAN_STYLE_KEY) {
        val start = text.getSpanStart(annotation)
        val end = text.getSpanEnd(annotation)
        ranges.add(SpanRange(start, end, decodeSpanStyle(annotation.value)))
      }
    }
    // With no matching annotations, the span list is null rather than empty.
    return AnnotatedText(ranges.ifEmpty { null }, text.toString())
  }

  /** Decodes a span style that was marshalled into a Parcel and stored as Base64. */
  private fun decodeSpanStyle(value: String): SpanStyleValue {
    val parcel = Parcel.obtain()
    // Base64 flag 0 is the default decoding. After unmarshalling, the position is reset to 0 so
    // reading starts at the first tag.
    val bytes = Base64.decode(value, 0)
    parcel.unmarshall(bytes, 0, bytes.size)
    parcel.setDataPosition(0)
    // Any field whose tag never appears keeps these unspecified or null defaults.
    var color = Colors.unspecified
    var fontSize = TextUnits.unspecified
    var background = Colors.unspecified
    var letterSpacing = TextUnits.unspecified
    var fontWeight: FontWeightValue? = null
    var fontStyle: FontStyleValue? = null
    var fontSynthesis: FontSynthesisValue? = null
    var fontFeatureSettings: String? = null
    var baselineShift: BaselineShiftValue? = null
    var geometricTransform: TextGeometricTransformValue? = null
    var decoration: TextDecorationValue? = null
    var shadow: ShadowValue? = null
    // Each record is a tag byte followed by its payload, and the loop stops once one byte or fewer
    // remain. A break inside a case leaves the whole loop, so a truncated payload ends decoding
    // with the fields read so far. An unknown tag reads no payload, so the byte after it is read
    // as the next tag.
    while (parcel.dataAvail() > 1) {
      when (parcel.readByte().toInt()) {
        1 -> {
          if (parcel.dataAvail() < 8) break
          color = readColor(parcel)
        }
        2 -> {
          if (parcel.dataAvail() < 5) break
          // The 5 bytes are the type byte and the float that readTextUnit reads.
          fontSize = readTextUnit(parcel)
        }
        3 -> {
          if (parcel.dataAvail() < 4) break
          fontWeight = FontWeightValue(parcel.readInt())
        }
        4 -> {
          if (parcel.dataAvail() < 1) break
          // A stored byte of 1 gives 1; any other byte gives 0.
          fontStyle = FontStyleValue(if (parcel.readByte().toInt() == 1) 1 else 0)
        }
        5 -> {
          if (parcel.dataAvail() < 1) break
          // Maps the stored byte to the FontSynthesisValue argument: 1 gives 65535, 3 gives 2, 2
          // gives 1, and anything else 0.
          val synthesis = when (parcel.readByte().toInt()) {
            1 -> 65535
            3 -> 2
            2 -> 1
            else -> 0
          }
          fontSynthesis = FontSynthesisValue(synthesis)
        }
        // Unlike the other tags, this one reads a string without checking the available bytes
        // first.
        6 -> fontFeatureSettings = parcel.readString()
        7 -> {
          if (parcel.dataAvail() < 5) break
          letterSpacing = readTextUnit(parcel)
        }
        8 -> {
          if (parcel.dataAvail() < 4) break
          baselineShift = BaselineShiftValue(parcel.readFloat())
        }
        9 -> {
          if (parcel.dataAvail() < 8) break
          // Needs 8 bytes for two floats, read scale then skew.
          val scaleX = parcel.readFloat()
          val skewX = parcel.readFloat()
          geometricTransform = TextGeometricTransformValue(scaleX, skewX)
        }
        10 -> {
          if (parcel.dataAvail() < 8) break
          background = readColor(parcel)
        }
        11 -> {
          if (parcel.dataAvail() < 4) break
          // Bit 0 is underline and bit 1 is line-through. Mask 3 ORs both decoration masks
          // together, mask 2 gives line-through, and mask 0 gives none.
          val mask = parcel.readInt()
          val lineThrough = (mask and 2) != 0
          val underline = (mask and 1) != 0
          val lineThroughDecoration = TextDecorationValue.lineThrough
          val underlineDecoration = TextDecorationValue.underline
          decoration = if (lineThrough && underline) {
            var combined = 0
            for (item in listOf(lineThroughDecoration, underlineDecoration)) {
              combined = combined or item.mask
            }
            TextDecorationValue(combined)
          } else if (lineThrough) {
            lineThroughDecoration
          } else if (underline) {
            underlineDecoration
          } else {
            TextDecorationValue.none
          }
        }
        12 -> {
          // The 20 bytes are an 8-byte color followed by three 4-byte floats.
          if (parcel.dataAvail() < 20) break
          val shadowColor = readColor(parcel)
          val offsetX = parcel.readFloat()
          val offsetY = parcel.readFloat()
          // The raw bits of X go in the high 32 bits and those of Y in the low 32. For example,
          // offsetX 1.0f (0x3F800000) and offsetY 0f give 0x3F80000000000000.
          val offset = (offsetX.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xffffffffL)
          val blurRadius = parcel.readFloat()
          shadow = ShadowValue(shadowColor, offset, blurRadius)
        }
      }
    }
    // Two arguments are always null; every other argument comes from a decoded field or its
    // default.
    return SpanStyleValue(
      color,
      fontSize,
      fontWeight,
      fontStyle,
      fontSynthesis,
      null,
      fontFeatureSettings,
      letterSpacing,
      baselineShift,
      geometricTransform,
      null,
      background,
      decoration,
      shadow,
    )
  }

  /** Reads a packed color, shifting color space ids from 16 upwards by one. */
  private fun readColor(parcel: Parcel): Long {
    var color = parcel.readLong()
    // The low 6 bits are the space id and the upper bits are kept. For example, id 16 becomes 17,
    // while id 15 stays 15.
    val space = color and 0x3fL
    if (space >= 16L) {
      color = (color and 0x3fL.inv()) or (space + 1L)
    }
    return color
  }

  /** Reads a text unit as a type byte followed, unless unspecified, by its float value. */
  private fun readTextUnit(parcel: Parcel): Long {
    // Type byte 1 gives 1 shl 32 and byte 2 gives 2 shl 32. Any other byte gives 0, which returns
    // unspecified without reading a float, so that record uses one byte.
    val type = when (parcel.readByte().toInt()) {
      1 -> 4294967296L
      2 -> 8589934592L
      else -> 0L
    }
    return if (TextUnitTypes.equal(type, 0L)) TextUnits.unspecified else TextUnitFactory.of(parcel.readFloat(), type)
  }

  private companion object {
    const val SPAN_STYLE_KEY = "androidx.compose.text.SpanStyle"
  }
}
