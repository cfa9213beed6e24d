/*
 * Shows the selection count on the activity's confirm button. For example, counts 3 and 10 make
 * the label end in "(3/10)".
 */
package app.filechooser;

import com.teltator.teacher.file.ChooseFileActivity;

public class SelectionCountListener implements ChooseFileAdapter.SelectionListener {

    public final ChooseFileActivity activity;

    public SelectionCountListener(ChooseFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCountChanged(int selectedCount, int totalCount) {
        activity.btnOk.setText("确定(" + selectedCount + "/" + totalCount + ")");
    }
}
