/*
 * Gson type token for List<WorkItemSelectEntity> that captures the generic element type a plain
 * class literal loses, so JSON arrays can be read back as work items.
 */
package app.assignwork.callback;

import com.teltator.teacher.assign_work.NewArrangeWorkActivity;
import com.teltator.teacher.model.WorkItemSelectEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class WorkItemListTypeToken extends TypeToken<List<WorkItemSelectEntity>> {
    public final NewArrangeWorkActivity activity;

    public WorkItemListTypeToken(NewArrangeWorkActivity activity) {
        this.activity = activity;
    }
}
