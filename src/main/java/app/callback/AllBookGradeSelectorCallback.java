/*
 * Listener for the grade drop-down on the all-book screen. It records the chosen grade index,
 * shows the grade's name, reloads the activity's content, and restores the drop-down's unselected
 * look when the popup closes.
 */
package app.callback;

import androidx.core.content.ContextCompat;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.AllBookActivity;

import app.picker.SelectionPopup;

public class AllBookGradeSelectorCallback implements SelectionPopup.Listener {
    public final AllBookActivity activity;

    public AllBookGradeSelectorCallback(AllBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // Resets the selected state, text colour and arrow icon whenever the popup closes, whether
        // or not a grade was picked.
        activity.llGrade.setSelected(false);
        activity.tvGrade.setTextColor(ContextCompat.getColor(activity.activity, R.color.text_main));
        activity.ivGrade.setImageResource(R.mipmap.icon_dropdown_down_gray);
    }

    @Override
    public void onSelected(int index) {
        AllBookActivity.setGradeIndex(activity, index);
        // Index 0 is the "全部" (all) entry, so real grades are offset by one: index 3 shows the
        // name from gradeList.get(2).
        if (index == 0) {
            activity.tvGrade.setText("全部");
        } else {
            activity.tvGrade.setText(AllBookActivity.getGradeList(activity).get(index - 1).getName());
        }
        AllBookActivity.reloadActivity(activity);
    }
}
