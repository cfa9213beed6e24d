/*
 * Gson reads the list type from this subclass's generic superclass, so getType() on an instance
 * gives a List of QuestionSignsBean. The owner fragment is held but takes no part in that type.
 */
package app.fragment.listener;

import com.teltator.teacher.basemodule.dto.V2TeacherWorkQuestionDetail;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// Captures the generic list type for Gson deserialization
public class QuestionSignsTypeToken extends TypeToken<List<V2TeacherWorkQuestionDetail.QuestionSignsBean>> {

    public final StudentAnswerFragment owner;

    public QuestionSignsTypeToken(StudentAnswerFragment owner) {
        this.owner = owner;
    }
}
