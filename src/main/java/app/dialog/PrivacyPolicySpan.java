/*
 * A clickable span for the privacy link in PermissionDialog's title: a tap calls the listener's
 * onPrivacyClick if one is set, and the link is drawn in the link color with no underline.
 */
package app.dialog;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class PrivacyPolicySpan
        extends ClickableSpan {
    public final PermissionDialog dialog;

    public PrivacyPolicySpan(PermissionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (PermissionDialog.getListener(dialog) != null) {
            PermissionDialog.getListener(dialog).onPrivacyClick();
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(paint.linkColor);
        paint.setUnderlineText(false);
    }
}
