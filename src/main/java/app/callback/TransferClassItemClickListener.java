/*
 * Reacts to the transfer button on a class member row. It records the row position as the
 * activity's selected index, builds a confirmation message with that member's user name, and shows
 * the activity's transfer dialog. Plain row clicks do nothing.
 */
package app.callback;

import android.view.View;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.TransferClassActivity;
import com.teltator.teacher.basemodule.dto.ClassUser;

import app.adapter.TransferUserAdapter;

public class TransferClassItemClickListener implements TransferUserAdapter.UserActionListener {


    public final TransferClassActivity activity;


    public TransferClassItemClickListener(TransferClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // nothing.
    }

    @Override
    public void onTransferClick(View view, int position) {
        // record the position
        TransferClassActivity.setSelectedIndex(this.activity, position);

        // position must be a valid index into the class user list, or get throws.
        ClassUser user = TransferClassActivity.getClassUsers(this.activity).get(position);
        // The dialog_transfer_class_msg template gets the member's user name through
        // String.format.
        String message = String.format(this.activity.getString(R.string.dialog_transfer_class_msg), user.getUserName());
        TransferClassActivity.getTransferDialog(this.activity).setMessage(message);
        TransferClassActivity.getTransferDialog(this.activity).show();
    }
}
