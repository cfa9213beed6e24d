/*
 * Captures List<TemplatePageDTO> for Gson: the superclass signature keeps the element type past
 * erasure, so getType() gives the full parameterized type.
 */
package app.callback;

import com.teltator.teacher.activity.FavoriteBookDetailsActivity;
import com.teltator.teacher.basemodule.dto.TemplatePageDTO;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class FavoriteBookDetailsPageListType extends TypeToken<List<TemplatePageDTO>> {
    public final FavoriteBookDetailsActivity activity;

    public FavoriteBookDetailsPageListType(FavoriteBookDetailsActivity activity) {
        this.activity = activity;
    }
}
