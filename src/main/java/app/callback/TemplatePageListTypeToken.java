/*
 * Gson TypeToken subclass that fixes the generic type List<TemplatePageDTO>, so getType() keeps
 * the element type that erasure would otherwise drop. It also holds a PicturesBrowserActivity.
 */
package app.callback;

import com.teltator.teacher.activity.PicturesBrowserActivity;
import com.teltator.teacher.basemodule.dto.TemplatePageDTO;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class TemplatePageListTypeToken extends TypeToken<List<TemplatePageDTO>> {
    public final PicturesBrowserActivity activity;

    public TemplatePageListTypeToken(PicturesBrowserActivity activity) {
        this.activity = activity;
    }
}
