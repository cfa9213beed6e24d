/*
 * Gson type token for List<QuestionSignDTO>, so that fromJson can build a typed list.
 */
package app.core;

import com.teltator.teacher.basemodule.dto.QuestionSignDTO;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class QuestionSignListType extends TypeToken<List<QuestionSignDTO>> {
}
