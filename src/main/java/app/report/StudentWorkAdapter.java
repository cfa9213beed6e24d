/*
 * Binds each StudentWorkStat to a row of item_student_work_report, showing the name, commit rate,
 * average rate and connect rate, plus a numbered rank badge on the top three rows. Clicks on a
 * row's more area go to StudentMoreClickListener, which fetches the listener stored here through
 * the static getter. The listener is registered with setOnItemClickListener, and until one is set,
 * clicks do nothing.
 */
package app.report;

import android.view.View;
import android.widget.TextView;

import com.teltator.teacher.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class StudentWorkAdapter extends BaseQuickAdapter<StudentWorkStat, BaseViewHolder> {

    public StudentWorkAdapter.OnItemClickListener onItemClickListener;

    public StudentWorkAdapter() {
        super(R.layout.item_student_work_report);
    }

    @Override
    public void convert(BaseViewHolder holder, StudentWorkStat item) {
        holder.setText(R.id.tvName, item.getName());
        // Rates print the way Java renders a double, so a commit rate of 85 shows as "85.0%".
        holder.setText(R.id.tvCommitRato, item.getCommitRate() + "%");
        holder.setText(R.id.tvAvageRato, item.getAverageRate() + "");
        String connectRate;
        // -1 is StudentWorkStat's default and shows as "--" instead of "-1.0%".
        if (item.getConnectRate() == -1) {
            connectRate = "--";
        } else {
            connectRate = item.getConnectRate() + "%";
        }
        holder.setText(R.id.tvConnectRato, connectRate + "");
        holder.getView(R.id.llMore).setOnClickListener(new StudentMoreClickListener(this, holder, item));
        // The tag holds the layout position from bind time, while the click listener reads the
        // adapter position when the click happens.
        holder.getView(R.id.llMore).setTag(holder.getLayoutPosition());
        TextView view = holder.getView(R.id.topFlag);
        // The badge text is one-based, so the first row shows "1".
        view.setText((holder.getLayoutPosition() + 1) + "");
        // Only the first three rows get a colored badge.
        switch (holder.getLayoutPosition()) {
            case 0:
                view.setBackgroundResource(R.drawable.bg_oval_f69b00);
                break;
            case 1:
                view.setBackgroundResource(R.drawable.bg_oval_8fb3ff);
                break;
            case 2:
                view.setBackgroundResource(R.drawable.bg_oval_ea7032);
                break;
        }
        // Hiding the badge from position 3 onward also hides any background a recycled view kept
        // from an earlier top-three bind.
        view.setVisibility(holder.getLayoutPosition() <= 2 ? View.VISIBLE : View.GONE);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public static OnItemClickListener getOnItemClickListener(StudentWorkAdapter v) {
        return v.onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, StudentWorkStat item, View v);
    }
}
