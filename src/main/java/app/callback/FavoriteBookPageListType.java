/*
 * Subclasses the Gson TypeToken with List<TemplatePageDTO> as its type argument, so Gson can read
 * the element type from the superclass when it parses a JSON array into a typed list.
 */
package app.callback;

import com.teltator.teacher.activity.FavoriteBookActivity;
import com.teltator.teacher.basemodule.dto.TemplatePageDTO;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class FavoriteBookPageListType extends TypeToken<List<TemplatePageDTO>> {

    /**
     * activity
     */
    public final FavoriteBookActivity activity;


    public FavoriteBookPageListType(FavoriteBookActivity activity) {
        this.activity = activity;
    }
}
