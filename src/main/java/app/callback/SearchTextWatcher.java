/*
 * Updates the search keyword after each text change and switches the result views. An empty
 * keyword hides the clear icon. A non-empty one shows the clear icon and starts a refresh.
 */
package app.callback;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.teltator.teacher.activity.SearchBookResultActivity;

public class SearchTextWatcher implements TextWatcher {
    public final SearchBookResultActivity activity;

    public SearchTextWatcher(SearchBookResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Reads the text from etKey itself rather than from s, then stores it as the activity's
     * keyword.
     */
    @Override
    public void afterTextChanged(Editable s) {
        SearchBookResultActivity.setKeyword(activity, activity.etKey.getText().toString());
        // The check uses the keyword just stored, so typing "a" and then deleting it leads to one
        // refresh for "a" and then the empty branch.
        if (TextUtils.isEmpty(SearchBookResultActivity.getKeyword(activity))) {
            activity.llNoData.setVisibility(View.VISIBLE);
            activity.llHasData.setVisibility(View.GONE);
            activity.ivClose.setVisibility(View.GONE);
        } else {
            // Each edit that leaves non-empty text starts a new refresh; nothing here throttles
            // typing.
            activity.llNoData.setVisibility(View.VISIBLE);
            activity.llHasData.setVisibility(View.GONE);
            activity.ivClose.setVisibility(View.VISIBLE);
            SearchBookResultActivity.invokeRefresh(activity);
        }
    }
}
