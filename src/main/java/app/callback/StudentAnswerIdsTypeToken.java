/*
 * Gson type token that captures List<Long>. Its getType() therefore gives the full generic type
 * Gson needs to parse a JSON array into Long values.
 */
package app.callback;

import com.teltator.teacher.activity.StudentAnswerActivity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StudentAnswerIdsTypeToken extends TypeToken<List<Long>> {

    public final StudentAnswerActivity activity;

    public StudentAnswerIdsTypeToken(StudentAnswerActivity that) {
        this.activity = that;
    }
}
