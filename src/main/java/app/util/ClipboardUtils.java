/*
 * Copies non-empty text to the system clipboard as plain text.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

public class ClipboardUtils {

    /**
     * 复制文字
     */
    @SuppressWarnings("deprecation")
	public static void copyToClipboard(Context context, String text) {
        if (!TextUtils.isEmpty(text)) {
            ClipboardManager clip = (ClipboardManager)  context.getSystemService(Context.CLIPBOARD_SERVICE);
            clip.setText(text.trim());
            // This clip replaces the one set just above, so the clipboard ends with the untrimmed
            // text.
            ClipData cData=ClipData.newPlainText(null, text);
            clip.setPrimaryClip(cData);
        }
    }
}
