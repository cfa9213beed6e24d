/*
 * Captures List<ClassDTO> for Gson: naming it in the superclass keeps the element type past
 * erasure, so getType() returns the full parameterized type.
 */
package app.callback;

import com.teltator.teacher.activity.ArrangeWorkClassActivity;
import com.teltator.teacher.basemodule.dto.ClassDTO;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ArrangeWorkClassAllClassListType extends TypeToken<List<ClassDTO>> {

    /**
     * activity
     */
    public final ArrangeWorkClassActivity activity;

    public ArrangeWorkClassAllClassListType(ArrangeWorkClassActivity activity) {
        this.activity = activity;
    }
}
