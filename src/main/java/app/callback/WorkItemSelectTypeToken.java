/*
 * A Gson type token that captures List of WorkItemSelectEntity, so JSON can be parsed into that
 * generic list; the activity field is stored but not used.
 */
package app.callback;

import com.teltator.teacher.activity.WorkPageBrowserActivity;
import com.teltator.teacher.model.WorkItemSelectEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class WorkItemSelectTypeToken extends TypeToken<List<WorkItemSelectEntity>> {
    public final WorkPageBrowserActivity activity;

    public WorkItemSelectTypeToken(WorkPageBrowserActivity activity) {
        this.activity = activity;
    }
}
