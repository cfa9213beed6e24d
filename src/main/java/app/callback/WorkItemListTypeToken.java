/*
 * Subclassing TypeToken keeps List<WorkItemSelectEntity> as the generic supertype, which Gson
 * reads to turn a JSON array into that list.
 */
package app.callback;

import com.teltator.teacher.activity.WorkPageBrowserActivity;
import com.teltator.teacher.model.WorkItemSelectEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class WorkItemListTypeToken extends TypeToken<List<WorkItemSelectEntity>> {
    public final WorkPageBrowserActivity activity;

    public WorkItemListTypeToken(WorkPageBrowserActivity activity) {
        this.activity = activity;
    }
}
