package app.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.teltator.teacher.activity.CreateClassActivity;
import com.teltator.teacher.activity.CreateClassDetailsActivity;

/**
 * Watches the name field of either create-class screen. On the school screen a changed name
 * searches again; on the details screen it re-checks whether the next button may be enabled.
 */
public class CreateClassTextWatcher implements TextWatcher {
    public final CreateClassActivity createClassActivity;
    public final CreateClassDetailsActivity detailsActivity;

    public CreateClassTextWatcher(CreateClassActivity activity) {
        this.createClassActivity = activity;
        this.detailsActivity = null;
    }

    public CreateClassTextWatcher(CreateClassDetailsActivity activity) {
        this.createClassActivity = null;
        this.detailsActivity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (createClassActivity != null) {
            CreateClassActivity.triggerSearch(createClassActivity);
        } else {
            CreateClassDetailsActivity.refreshNextButton(detailsActivity);
        }
    }
}
