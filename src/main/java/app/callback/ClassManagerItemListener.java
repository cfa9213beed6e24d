/*
 * Reacts to per-row actions in the class manager list. Every handler first records the tapped
 * position as the activity's selected index, so that activity methods working on the selected
 * class, such as requestSelectedClass and applyFreeStatusToSelected, act on this row. Depending on
 * the action, it requests the class, opens a member screen with the class serialized to JSON,
 * places the invitation popup, copies the class code, or switches free status on or off.
 */
package app.callback;

import android.view.View;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.ClassManagerActivity;
import com.teltator.teacher.activity.InstitutionsStudentActivity;
import com.teltator.teacher.basemodule.dto.TeacherClassDTO;
import com.teltator.teacher.class_manger.PersonManagerActivity;

import app.adapter.ClassAdapter;
import app.http.ApiClient;
import app.util.ClipboardUtils;
import app.util.ToastHelper;

public class ClassManagerItemListener implements ClassAdapter.ClassActionListener {
    public final ClassManagerActivity activity;

    public ClassManagerItemListener(ClassManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActionClick(View view, int position) {
        ClassManagerActivity.setSelectedIndex(activity, position);
        ClassManagerActivity.requestSelectedClass(activity);
    }

    @Override
    public void onClassClick(View view, int position) {
        ClassManagerActivity.setSelectedIndex(activity, position);
        TeacherClassDTO dto = ClassManagerActivity.getClassList(activity).get(position);
        Boolean creatorStatus = dto.getCreatorStatus();
        Byte joinStatus = dto.getJoinStatus();
        Byte type = dto.getType();

        // A screen opens only when the teacher created the class or joinStatus is 1. Type 1 goes
        // to the institution student screen and any other type goes to PersonManagerActivity;
        // otherwise the tap does nothing. A null creatorStatus, joinStatus or type throws on
        // unboxing.
        if (creatorStatus) {
            if (type == 1) {
                InstitutionsStudentActivity.start(activity.activity, ApiClient.getGson().toJson(dto));
            } else {
                PersonManagerActivity.start(activity.activity, ApiClient.getGson().toJson(dto));
            }
        } else if (joinStatus == 1) {
            if (type == 1) {
                InstitutionsStudentActivity.start(activity.activity, ApiClient.getGson().toJson(dto));
            } else {
                PersonManagerActivity.start(activity.activity, ApiClient.getGson().toJson(dto));
            }
        }
    }

    @Override
    public void onInvitationClick(View view, int position) {
        ClassManagerActivity.setSelectedIndex(activity, position);
        // getLocationOnScreen writes the view's screen x into index 0 and y into index 1.
        int[] dest = new int[2];
        view.getLocationOnScreen(dest);
        ClassManagerActivity.getPopupMenu(activity)
                .getContentView()
                .findViewById(R.id.llMenuContainer)
                .setBackgroundResource(R.drawable.menu_more_bg);
        // 显示在下方
        int yOffset = dest[1] + view.getHeight();
        // 显示在上方
        if ((dest[1] + view.getHeight() + 238) > activity.stickyListHeadersListView.getHeight()) {
            // If the row's bottom plus 238 pixels would pass the list's height, the arrow-down
            // background is used and the popup moves 238 above the row's top. Example: top 900,
            // height 100 and list height 1100 give 1238 > 1100, so yOffset is 662.
            ClassManagerActivity.getPopupMenu(activity)
                    .getContentView()
                    .findViewById(R.id.llMenuContainer)
                    .setBackgroundResource(R.drawable.menu_more_arrow_down_bg);
            yOffset = dest[1] - 238;
        }
        // The x position subtracts the popup width from the row view's right edge, so the two
        // right edges line up.
        ClassManagerActivity.getPopupMenu(activity).showAtLocation(view, 0,
                dest[0] + view.getWidth() - ClassManagerActivity.getPopupMenu(activity).getWidth(), yOffset);
    }

    @Override
    public void onCopyClick(View view, int position) {
        ClassManagerActivity.setSelectedIndex(activity, position);
        // The class code object is turned into text with toString, so a null code throws here.
        String code = ClassManagerActivity.getClassList(activity).get(position).getClassCode().toString();
        ClipboardUtils.copyToClipboard(activity.activity, code);
        ToastHelper.showSuccess(activity.activity, activity.getString(R.string.toast_class_code_copy_success));
    }

    @Override
    public void onPermissionOpened(View view, int position) {
        ClassManagerActivity.setSelectedIndex(activity, position);
        // Byte 1 opens the permission for the selected row; the closed handler below passes 0.
        ClassManagerActivity.applyFreeStatusToSelected(activity, (byte) 1);
    }

    @Override
    public void onPermissionClosed(View view, int position) {
        ClassManagerActivity.setSelectedIndex(activity, position);
        ClassManagerActivity.applyFreeStatusToSelected(activity, (byte) 0);
    }
}
