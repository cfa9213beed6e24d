// Stand-in for Android-PickerView's OptionsPickerBuilder (com.bigkoo.pickerview.builder
// .OptionsPickerBuilder), under the name and member names the code uses: a(title) =
// setTitleText, a(color) = setSubmitColor, c(color) = setCancelColor, b(color) =
// setDividerColor, d(color) = setTextColorCenter, a(multiplier) = setLineSpacingMultiplier,
// a() = build.
package e.a.a.b;

import android.content.Context;

import e.a.a.d.d_2;
import e.a.a.f.h_2;

public class a_2 {
    public final Context context;
    public final d_2 optionsSelectListener;
    public String titleText = "";
    public int submitColor = 0xFF057dff;
    public int cancelColor = 0xFF057dff;
    public int dividerColor = 0xFFd5d5d5;
    public int textColorCenter = 0xFF2a2a2a;
    public float lineSpacingMultiplier = 1.6f;

    public a_2(Context context, d_2 listener) {
        this.context = context;
        this.optionsSelectListener = listener;
    }

    public a_2 a(String title) {
        titleText = title;
        return this;
    }

    public a_2 a(int color) {
        submitColor = color;
        return this;
    }

    public a_2 c(int color) {
        cancelColor = color;
        return this;
    }

    public a_2 b(int color) {
        dividerColor = color;
        return this;
    }

    public a_2 d(int color) {
        textColorCenter = color;
        return this;
    }

    public a_2 a(float multiplier) {
        lineSpacingMultiplier = multiplier;
        return this;
    }

    public <T> h_2<T> a() {
        return new h_2<>(this);
    }
}
