/*
 * Builds styled TextView content from a template whose %txt, %img and %click markers are filled,
 * in order, from a list of TextPart values. setRichText scans the template, copies the literal
 * text between markers, and passes each marker to a helper. The helper appends colored and sized
 * text, a placeholder for an image loaded later by Glide, or text with a clickable span that
 * reports its order to a callback. The finished text is assigned once at the end. It is assigned
 * again from each image callback, because image spans are set on the same builder after loading
 * completes.
 */
package cn.brimetec.chat.kit.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class TextViewUtils {
    /**
     * A part is consumed only when its type matches the marker: 1 for %txt, 2 for %img, 3 for
     * %click. On a mismatch the marker is dropped and the same part is tried against the next
     * marker. Example: "Hi %txt, see %click" with parts [type 1 "Ann", type 3 "more"] renders "Hi
     * Ann, see more", and tapping "more" passes 0 to the callback.
     */
    fun setRichText(
        context: Activity,
        textView: TextView,
        textParts: List<TextPart>,
        template: String,
        clickListener: (Int) -> Unit
    ) {
        val spannableStringBuilder = SpannableStringBuilder()
        var currentIndex = 0
        var textPartIndex = 0
        var clickableIndex = 0

        while (currentIndex < template.length) {
            val imgIndex = template.indexOf("%img", currentIndex)
            val txtIndex = template.indexOf("%txt", currentIndex)
            val clickIndex = template.indexOf("%click", currentIndex)

            when {
                // The three markers differ in the letter after "%", so no two can start at the
                // same index. At most one of the three branches can therefore match.
                imgIndex != -1 && (txtIndex == -1 || imgIndex < txtIndex) && (clickIndex == -1 || imgIndex < clickIndex) -> {
                    val prefix = template.substring(currentIndex, imgIndex)
                    spannableStringBuilder.append(prefix)

                    // 图片
                    currentIndex = imgIndex + 4

                    // Once the parts run out, getOrNull returns null and any further markers
                    // produce no output.
                    val textPart = textParts.getOrNull(textPartIndex)
                    if (textPart != null && textPart.type == 2) {
                        appendImagePart(
                            context,
                            spannableStringBuilder,
                            textView,
                            textPart
                        )
                        textPartIndex++
                    }
                }

                txtIndex != -1 && (imgIndex == -1 || txtIndex < imgIndex) && (clickIndex == -1 || txtIndex < clickIndex) -> {
                    val prefix = template.substring(currentIndex, txtIndex)
                    spannableStringBuilder.append(prefix)

                    // 没有点击事件的文字
                    currentIndex = txtIndex + 4

                    val textPart = textParts.getOrNull(textPartIndex)
                    if (textPart != null && textPart.type == 1) {
                        appendTextPart(
                            spannableStringBuilder,
                            textPart
                        )
                        textPartIndex++
                    }
                }

                clickIndex != -1 && (imgIndex == -1 || clickIndex < imgIndex) && (txtIndex == -1 || clickIndex < txtIndex) -> {
                    val prefix = template.substring(currentIndex, clickIndex)
                    spannableStringBuilder.append(prefix)

                    // 有点击事件的文字
                    currentIndex = clickIndex + 6

                    val textPart = textParts.getOrNull(textPartIndex)
                    if (textPart != null && textPart.type == 3) {
                        appendClickPart(
                            spannableStringBuilder,
                            textPart,
                            clickableIndex,
                            clickListener
                        )
                        // clickableIndex counts only the clickable parts that were filled, not
                        // positions in textParts.
                        textPartIndex++
                        clickableIndex++
                    }
                }

                else -> {
                    // No marker remains, so the rest of the template is copied and the loop ends.
                    val suffix = template.substring(currentIndex)
                    spannableStringBuilder.append(suffix)
                    currentIndex = template.length
                }
            }
        }

        // LinkMovementMethod is required for taps to reach ClickableSpan.onClick.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = spannableStringBuilder
    }

    private fun appendTextPart(
        spannableStringBuilder: SpannableStringBuilder,
        textPart: TextPart
    ) {
        // A part with null text adds nothing, yet the caller still counts it as consumed.
        val text = textPart.text ?: return
        // parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException for
        // other formats. The default is black.
        val color = Color.parseColor(
            textPart?.textColor ?: "#000000"
        )
        val textSize = textPart?.textSize
            ?: 14f // Default text size

        val start = spannableStringBuilder.length
        spannableStringBuilder.append(text)
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(color),
            start,
            spannableStringBuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The size is in dp because of the true flag, and it is truncated, so 14.7 becomes 14.
        spannableStringBuilder.setSpan(
            AbsoluteSizeSpan(textSize.toInt(), true),
            start,
            spannableStringBuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private fun appendImagePart(
        context: Activity,
        spannableStringBuilder: SpannableStringBuilder,
        textView: TextView,
        imgPart: TextPart
    ) {
        // Glide.with rejects a destroyed Activity, so the image marker produces nothing, not even
        // a placeholder.
        if (context.isDestroyed)
        {
            return
        }

        val imgUrl = imgPart?.imgUrl ?: return
        // The default size is 50 by 50 pixels.
        val width = imgPart.width ?: 50
        val height = imgPart.height ?: 50

        val start = spannableStringBuilder.length
        // A single space reserves the character that the ImageSpan covers once the bitmap arrives.
        // Until then it shows as blank.
        spannableStringBuilder.append(" ") // Placeholder for the image

        val requestOptions = RequestOptions().circleCrop() // Set circular crop option
        Glide.with(context)
            .asBitmap()
            .load(imgUrl)
            .apply(requestOptions)
            .into(object : CustomTarget<Bitmap>(width, height) {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // Scaling forces exactly width by height pixels, regardless of the size Glide
                    // delivered.
                    val scaledBitmap =
                        Bitmap.createScaledBitmap(resource, width, height, false)
                    val imageSpan = ImageSpan(context, scaledBitmap)

                    // start was captured before the placeholder was appended. Later parts are only
                    // appended after it, so this offset still points at the space.
                    spannableStringBuilder.setSpan(
                        imageSpan,
                        start,
                        start + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // Each loaded image reassigns the whole builder, pushing every span set so far
                    // to the view.
                    textView.text = spannableStringBuilder
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    private fun appendClickPart(
        spannableStringBuilder: SpannableStringBuilder,
        textPart: TextPart,
        clickIndex: Int,
        clickListener: (Int) -> Unit
    ) {
        val text = textPart.text ?: return
        // Unlike plain text parts, textColor is ignored here and the text is always blue.
        val textSize = textPart?.textSize ?: 14f // Default text size

        val start = spannableStringBuilder.length
        spannableStringBuilder.append(text)

        spannableStringBuilder.setSpan(
            object : ClickableSpan() {
                // clickIndex is captured per span, so each span reports its own order among the
                // clickable parts.
                override fun onClick(widget: View) {
                    clickListener(clickIndex)
                }
            },
            start,
            spannableStringBuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(Color.BLUE),
            start,
            spannableStringBuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            AbsoluteSizeSpan(textSize.toInt(), true),
            start,
            spannableStringBuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

}
