/*
 * Gson type token capturing List<WorkItemSelectEntity>, so a JSON array can be read back as work
 * items. It is built with the activity, which it only keeps in a field.
 */
package app.assignwork.callback;

import com.teltator.teacher.assign_work.NewArrangeWorkActivity;
import com.teltator.teacher.model.WorkItemSelectEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class CustomWorkItemListTypeToken extends TypeToken<List<WorkItemSelectEntity>> {
    public final NewArrangeWorkActivity activity;

    public CustomWorkItemListTypeToken(NewArrangeWorkActivity activity) {
        this.activity = activity;
    }
}
