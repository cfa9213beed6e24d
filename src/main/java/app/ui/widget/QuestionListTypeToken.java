/*
 * Gson TypeToken whose type argument carries the full generic type List<V2WorkQuestion>, so
 * parsing with it yields V2WorkQuestion elements; it also holds a WorkRevisePageView reference.
 */
package app.ui.widget;

import com.teltator.teacher.basemodule.dto.v2.V2WorkQuestion;
import com.teltator.teacher.view.WorkRevisePageView;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class QuestionListTypeToken extends TypeToken<List<V2WorkQuestion>> {

    public final WorkRevisePageView view;

    public QuestionListTypeToken(WorkRevisePageView view) {
        this.view = view;
    }
}
