/*
 * TypeToken subclass that captures the generic type List<PickerViewDataAreaProvince> at runtime,
 * so Gson can turn a JSON array into that typed list.
 */
package app.callback;

import com.teltator.teacher.activity.CreateClassActivity;
import com.teltator.teacher.model.PickerViewDataAreaProvince;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class AreaProvinceListTypeToken extends TypeToken<List<PickerViewDataAreaProvince>> {
    public final CreateClassActivity activity;

    public AreaProvinceListTypeToken(CreateClassActivity activity) {
        this.activity = activity;
    }
}
