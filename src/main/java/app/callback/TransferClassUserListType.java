/*
 * Subclasses the Gson TypeToken with List<ClassUser> as its type argument, so Gson can read the
 * element type from the superclass when it parses a JSON array into a typed list.
 */
package app.callback;

import com.teltator.teacher.activity.TransferClassActivity;
import com.teltator.teacher.basemodule.dto.ClassUser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class TransferClassUserListType extends TypeToken<List<ClassUser>> {

    /**
     * 当前的activity
     */
    public final TransferClassActivity activity;

    public TransferClassUserListType(TransferClassActivity activity) {
        this.activity = activity;
    }
}
