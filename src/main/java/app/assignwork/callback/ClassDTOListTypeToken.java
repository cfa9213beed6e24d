/*
 * Gson type token that captures List<ClassDTO> as a full generic type, so a JSON array can be read
 * back as a list of class entries. The activity reference is only kept in a field.
 */
package app.assignwork.callback;

import com.teltator.teacher.assign_work.NewArrangeWorkActivity;
import com.teltator.teacher.basemodule.dto.ClassDTO;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ClassDTOListTypeToken extends TypeToken<List<ClassDTO>> {
    public final NewArrangeWorkActivity activity;

    public ClassDTOListTypeToken(NewArrangeWorkActivity activity) {
        this.activity = activity;
    }
}
