// Stand-in for AndroidTagView's TagContainerLayout: lays its tags out in rows that wrap, makes a
// TagView for each text given, keeps which are selected, and passes taps and long taps on a tag
// to the OnTagClickListener.
package co.lujun.androidtagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TagContainerLayout extends ViewGroup {
    private final List<TagView> tags = new ArrayList<>();
    private final List<Integer> selected = new ArrayList<>();
    private TagView.OnTagClickListener listener;
    private final int spacing;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub fixes the spacing between tags and between rows at 5 dp and ignores the
        // container's XML attributes, which the library reads.
        spacing = (int) (5 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        this.listener = listener;
    }

    public void setTags(List<String> texts) {
        removeAllViews();
        tags.clear();
        selected.clear();
        for (int i = 0; i < texts.size(); i++) {
            final int position = i;
            final TagView tag = new TagView(getContext(), texts.get(i));
            tag.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTagClick(position, tag.getText2());
                }
            });
            tag.setOnLongClickListener(v -> {
                if (listener != null) {
                    listener.onTagLongClick(position, tag.getText2());
                }
                return true;
            });
            tags.add(tag);
            addView(tag);
        }
    }

    public TagView getTagView(int position) {
        return tags.get(position);
    }

    /**
     * This stub only records the position. Unlike the library, the tag's look does not change when
     * it is selected or deselected.
     */
    public void selectTagView(int position) {
        if (!selected.contains(position)) {
            selected.add(position);
        }
    }

    public void deselectTagView(int position) {
        selected.remove(Integer.valueOf(position));
    }

    public List<Integer> getSelectedTagViewPositions() {
        return new ArrayList<>(selected);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int available = width - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, available), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (x > 0 && x + child.getMeasuredWidth() > available) {
                height += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > available) {
                y += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, y, getPaddingLeft() + x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
