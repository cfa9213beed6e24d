/*
 * Subclasses Gson's TypeToken so getType() returns the full List<V2ClassWork> type that
 * ClassWorkCallbackE passes to fromJson.
 */
package app.assignwork.callback;

import com.teltator.teacher.basemodule.dto.v2.V2ClassWork;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * V2ClassWork 列表的类型标记
 */
public class ClassWorkListTokenE extends TypeToken<List<V2ClassWork>> {

    public final ClassWorkCallbackE owner;

    public ClassWorkListTokenE(final ClassWorkCallbackE classWorkCallback) {
        this.owner = classWorkCallback;
    }

}
