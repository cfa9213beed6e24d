// Stand-in for Android-PickerView's ArrayWheelAdapter (com.bigkoo.pickerview.adapter
// .ArrayWheelAdapter), under the name the code uses: a wheel adapter over a list.
package e.a.a.a;

import java.util.List;

public class a_2<T> implements e.e.a.a_2<Object> {
    private final List<T> items;

    public a_2(List<T> items) {
        this.items = items;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return "";
    }

    @Override
    public int a() {
        return items.size();
    }
}
