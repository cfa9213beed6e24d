/*
 * Wheel adapter over two parallel lists: values sets the item count and labels supplies the text
 * shown. labels must be at least as long as values, or getItem throws for an in-range index.
 */
package app.assignwork.callback;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class StringWheelAdapter<T> implements WheelAdapter {
    public List<T> values;
    public List<T> labels;

    public StringWheelAdapter(List<T> values, List<T> labels) {
        this.values = values;
        this.labels = labels;
    }

    @Override
    public int getItemsCount() {
        return values.size();
    }

    // Bounds are checked against values, the text comes from labels
    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < values.size())
            return labels.get(index).toString();

        // An out-of-range index, such as index 3 with three values, shows an empty string instead
        // of throwing.
        return "";
    }
}
