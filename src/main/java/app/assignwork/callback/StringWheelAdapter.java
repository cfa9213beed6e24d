package app.assignwork.callback;

import e.e.a.a_2;

import java.util.List;

/**
 * Wheel adapter whose item count comes from values while the displayed text comes from labels.
 */
public class StringWheelAdapter<T> implements a_2 {
    public List<T> values;
    public List<T> labels;

    public StringWheelAdapter(List<T> values, List<T> labels) {
        this.values = values;
        this.labels = labels;
    }

    @Override
    public int a() {
        // labels must be at least as long as values, or getItem throws.
        return values.size();
    }

    // Bounds are checked against values, the text comes from labels
    @Override
    public Object getItem(int index) {
        // Out-of-range indexes return empty text instead of throwing.
        if (index >= 0 && index < values.size())
            return labels.get(index).toString();

        return "";
    }
}
