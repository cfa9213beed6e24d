// Stand-in for Android-PickerView's WheelAdapter (com.contrarywind.adapter.WheelAdapter), under
// the name the code uses: a() = getItemsCount, and getItem.
package e.e.a;

public interface a_2<T> {
    int a();

    T getItem(int index);
}
