/*
 * Gson type token for List<QuestionSignDTO>, which lets ExampleQuestionPagerAdapter turn sign JSON
 * into typed elements. It also keeps the adapter it was created for.
 */
package app.adapter;

import com.teltator.teacher.basemodule.dto.QuestionSignDTO;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class QuestionSignListType extends TypeToken<List<QuestionSignDTO>> {
    public final ExampleQuestionPagerAdapter adapter;

    public QuestionSignListType(ExampleQuestionPagerAdapter adapter) {
        this.adapter = adapter;
    }
}
