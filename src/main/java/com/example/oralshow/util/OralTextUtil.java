/*
 * Provides static text helpers: size scaling through a span, a lesson's video address on the
 * static host, and copying plain text to the clipboard.
 */
package com.example.oralshow.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import com.example.commonlibrary.CommonConstant;

public class OralTextUtil {

    /** The text enlarged by scale tenths (0 leaves it as it is, 2 draws it at 1.2x). */
    public static CharSequence fontScale(String text, int scale) {
        if (text == null || scale == 0) {
            return text;
        }
        SpannableString s = new SpannableString(text);
        // The span covers the whole text. A negative scale shrinks it, so -3 gives 0.7x.
        s.setSpan(new RelativeSizeSpan(1f + scale / 10f), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    /** A lesson's video on the static host: /video/voa/<category>/<voaId>.mp4. */
    public static String getVedioUrl(String category, String voaId) {
        // category and voaId are joined as given, without encoding, and a null becomes "null".
        return CommonConstant.STATIC0_URL + "/video/voa/" + category + "/" + voaId + ".mp4";
    }

    public static void copy2ClipBoard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a ClipboardManager nothing is copied and no error is raised.
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
