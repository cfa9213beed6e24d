// Stand-in for AndroidTagView's TagView (co.lujun:androidtagview, an AAR with its own resources):
// one rounded tag with its text; a tap reaches the container's OnTagClickListener.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class TagView extends TextView {
    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }

    private final GradientDrawable background = new GradientDrawable();

    /**
     * This stub fixes the padding, text size, corner radius, stroke and colours. In the library,
     * these come from the container's settings.
     */
    public TagView(Context context, String text) {
        super(context);
        setText(text);
        setGravity(Gravity.CENTER);
        setSingleLine();
        float density = context.getResources().getDisplayMetrics().density;
        setPadding((int) (10 * density), (int) (6 * density), (int) (10 * density), (int) (6 * density));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        background.setCornerRadius(15 * density);
        background.setStroke((int) (0.5f * density), Color.parseColor("#22FF0000"));
        background.setColor(Color.parseColor("#11FF0000"));
        setBackground(background);
    }

    public String getText2() {
        return getText().toString();
    }

    public void setTagTextColor(int color) {
        setTextColor(color);
    }
}
