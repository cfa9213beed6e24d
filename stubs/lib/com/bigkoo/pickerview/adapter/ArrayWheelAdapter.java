// Stand-in for Android-PickerView's ArrayWheelAdapter (com.bigkoo.pickerview.adapter
// .ArrayWheelAdapter): a wheel adapter over a list.
package com.bigkoo.pickerview.adapter;

import java.util.List;

public class ArrayWheelAdapter<T> implements com.contrarywind.adapter.WheelAdapter<Object> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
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
    public int getItemsCount() {
        return items.size();
    }
}
