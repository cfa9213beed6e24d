// Stand-in for Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview.listener
// .OnOptionsSelectListener), under the name the code uses: told the chosen index of each wheel
// when the picker's confirm button is pressed.
package e.a.a.d;

import android.view.View;

public interface d_2 {
    void a(int options1, int options2, int options3, View v);
}
