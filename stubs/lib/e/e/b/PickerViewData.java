// Stand-in for Android-PickerView's IPickerViewData (com.contrarywind.interfaces.IPickerViewData),
// under the name the code uses: an item that gives the text a wheel shows for it.
package e.e.b;

public interface PickerViewData {
    String getPickerViewText();
}
