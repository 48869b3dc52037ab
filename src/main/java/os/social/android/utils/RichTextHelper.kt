/*
 * Expands {{...}} placeholders in a RichText, either into a plain string or into styled, clickable
 * spans on a TextView. Both entry points first swap in the translation for translateKey when one
 * exists, writing it back into richText.text. They then collect the placeholders in order into a
 * shared list. Finally they walk the text, splitting off everything before each placeholder's next
 * occurrence.
 */
package os.social.android.utils

import android.graphics.Color
import android.graphics.Paint
import android.widget.TextView
import os.social.android.language.LanguageVersionManager
import os.social.android.request.data.RichText
import java.util.regex.Pattern

object RichTextHelper {
    /**
     * The pattern is non-greedy, so "{{a}} and {{b}}" yields two matches rather than one.
     */
    private val placeholderPattern = Pattern.compile("\\{\\{.*?\\}\\}")
    /**
     * Both methods share this list and clear it at the start of each call, so its contents only
     * reflect the latest call.
     */
    private val placeholders = ArrayList<String>()

    @JvmStatic
    fun toPlainText(richText: RichText): String {
        val builder = StringBuilder()
        // The translation is written into the passed RichText object itself.
        if (richText.translateKey.length > 0) {
            val stringResources =
                LanguageVersionManager.languageConfig.stringResources
            if (stringResources != null) {
                val translatedText = stringResources.optString(richText.translateKey, "")
                if (translatedText.length > 0) {
                    richText.text = translatedText
                }
            }
        }
        val text = richText.text
        val matcher = placeholderPattern.matcher(text)
        placeholders.clear()
        while (matcher.find()) {
            placeholders.add(matcher.group())
        }
        var remainingText: CharSequence = richText.text
        for (placeholder in placeholders) {
            // limit = 2 splits only at the first remaining occurrence, so a repeated placeholder
            // is consumed once per match. For example, "Hi {{a}}, see {{b}}" with a translatable
            // label "Ann" for {{a}} and no label for {{b}} gives "Hi Ann, see ".
            val segments = remainingText.splitToSequence(placeholder, limit = 2)
            val label = richText.labels[placeholder]
            builder.append(segments.first())
            // A placeholder with no label, or whose label has canTranslate false, is dropped from
            // the output.
            if (label != null && label.canTranslate) {
                builder.append(label.text)
            }
            remainingText = segments.last()
        }
        builder.append(remainingText as String)
        return builder.toString()
    }

    @JvmStatic
    fun applyRichText(
        textView: TextView,
        richText: RichText,
        callback: ((RichText.Label) -> Unit)?,
        flags: Int
    ) {
        var prefixTextColor = textView.currentTextColor
        // Bit 8 of flags colours each label with its own color. Bit 16 drops the callback, so each
        // click listener receives null.
        val useLabelColor = flags and 8 != 0
        val clickCallback = if (flags and 16 != 0) null else callback
        val spanBuilder = SpanUtils.with(textView)
        if (richText.translateKey.length > 0) {
            val stringResources =
                LanguageVersionManager.languageConfig.stringResources
            if (stringResources != null) {
                val translatedText = stringResources.optString(richText.translateKey, "")
                if (translatedText.length > 0) {
                    richText.text = translatedText
                }
            }
        }
        val text = richText.text
        val matcher = placeholderPattern.matcher(text)
        placeholders.clear()
        while (matcher.find()) {
            placeholders.add(matcher.group())
        }
        var remainingText: CharSequence = richText.text
        // A non-empty textColor overrides the TextView's current colour for all text outside
        // labels.
        if (richText.textColor.length > 0) {
            prefixTextColor = Color.parseColor(richText.textColor)
        }
        for (placeholder in placeholders) {
            val segments = remainingText.splitToSequence(placeholder, limit = 2)
            val prefixText = segments.firstOrNull() ?: ""
            spanBuilder.append(prefixText)
            spanBuilder.setForegroundColor(prefixTextColor)

            val labelText = richText.labels.get(placeholder)?.text ?: ""
            spanBuilder.append(labelText)
            // A label size is applied only when it is positive.
            if ((richText.labels[placeholder]?.size ?: 0) > 0) {
                spanBuilder.setFontSize(richText.labels[placeholder]!!.size, true)
            }

            // A missing label colour becomes an empty string, which fails parsing just as an
            // invalid one does, so both fall back to the prefix colour.
            val color = if (useLabelColor) {
                try {
                    Color.parseColor(
                        richText.labels.get(
                            placeholder
                        )?.color ?: ""
                    )
                } catch (e: Throwable) {
                    prefixTextColor
                }
            } else {
                prefixTextColor
            }
            val underline = richText.labels.get(placeholder)?.underline ?: false
            // Every placeholder gets a click span, even when the callback was dropped or the label
            // is missing.
            spanBuilder.setClickSpan(
                color,
                underline,
                RichTextClickListener(richText, placeholder, textView, clickCallback)
            )
            remainingText = segments.last()
        }
        // The text after the last placeholder, or the whole text when there are no placeholders,
        // is styled like the prefixes.
        spanBuilder.append(remainingText)
        spanBuilder.setForegroundColor(prefixTextColor)
        spanBuilder.create()
    }

    init {
        val paint = Paint()
        paint.setTextSize(DisplayUtils.dpToPx(14f).toFloat())
    }
}
