/*
 * Feeds a sticky-header list of teacher classes. Each TeacherClassDTO becomes one row, and rows
 * are grouped under one of two headers by whether the teacher created the class. getHeaderId and
 * getHeaderView both read getCreatorStatus, so a row's header id and its header text always agree.
 * getView reuses recycled rows through a holder stored in the view tag, then resets each view that
 * changes with the row's role and join status. Every click is passed to the single
 * OnClassActionListener together with the row position.
 */
package app.classmanager;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.TeacherClassDTO;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class ClassListAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    public Context context;
    public LayoutInflater inflater;
    /**
     * Kept by reference. getCount reports zero rows for a null list, and every position the list
     * view passes in is an index into this same list.
     */
    public List<TeacherClassDTO> classes;

    /**
     * Receives every row click. The click lambdas call it directly, so it has to be set with
     * setOnClassActionListener before the user can tap a row.
     */
    public OnClassActionListener listener;

    public ClassListAdapter(Context context, List<TeacherClassDTO> classes) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.classes = classes;
    }

    @Override
    public long getHeaderId(int position) {
        // Creator rows get id 1 and joined rows get id 2. The sticky list draws one header for
        // each run of neighbouring rows that share an id, so owned classes have to sit together in
        // the list to appear under a single header.
        Long headerId = Long.valueOf(classes.get(position).getCreatorStatus() ? 1 : 2);
        Log.e("ClassAdapter", "getHeaderId:"+headerId);
        return headerId;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {

        final HeaderViewHolder mHeaderViewHolder;

        // A null convertView means there is no recycled header to reuse, so a new one is inflated
        // and its holder is kept in the tag. Otherwise the tag already holds the holder built for
        // that view.
        if (convertView == null) {
            mHeaderViewHolder = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.item_class_header, parent, false);
            mHeaderViewHolder.headerText = (TextView) convertView.findViewById(R.id.tvHeader);
            convertView.setTag(mHeaderViewHolder);
        } else {
            mHeaderViewHolder = (HeaderViewHolder) convertView.getTag();
        }

        // Uses the same flag as getHeaderId, so header id 1 always carries the managed-classes
        // text and id 2 the joined-classes text.
        String headerText = classes.get(position).getCreatorStatus() ? "我管理的" : "我加入的";

        mHeaderViewHolder.headerText.setText(headerText);

        return convertView;
    }

    public void setOnClassActionListener(OnClassActionListener onClassActionListener) {
        listener = onClassActionListener;
    }

    @Override
    public int getCount() {
        return classes == null ? 0 : classes.size();
    }

    @Override
    public Object getItem(int position) {
        return classes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id.
        return position;
    }

    class HeaderViewHolder {
        public TextView headerText;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassViewHolder classViewHolder;

        // Each row view is inflated once, and its child lookups are cached in a ClassViewHolder
        // stored as the tag. Rebinding a recycled row therefore skips findViewById.
        if (convertView == null) {
            classViewHolder = new ClassViewHolder();
            convertView = inflater.inflate(R.layout.item_home_class, parent, false);
            // 状态
            classViewHolder.statusText = (TextView) convertView.findViewById(R.id.tvStatus);
            // 班级名称
            classViewHolder.classNameLayout =  convertView.findViewById(R.id.llClassName);
            // 班级名称
            classViewHolder.classNameText = (TextView) convertView.findViewById(R.id.tvClassName);
            // 学校名称
            classViewHolder.schoolNameText = (TextView) convertView.findViewById(R.id.tvSchoolName);
            // 班级码
            classViewHolder.classCodeText = (TextView) convertView.findViewById(R.id.tvClassCode);

            // 复制按钮
            classViewHolder.copyButton  = (ImageView) convertView.findViewById(R.id.btnCopy);
            // 待审核
            classViewHolder.pendingApprovalText = (TextView) convertView.findViewById(R.id.tvPendingApproval);
            // 箭头
            classViewHolder.arrowIcon = (ImageView) convertView.findViewById(R.id.ivArrow);
            // 整个Data部分
            classViewHolder.dataLayout = (LinearLayout) convertView.findViewById(R.id.llData);
            // 操作按钮
            classViewHolder.actionButton = (Button) convertView.findViewById(R.id.btnAction);
            convertView.setTag(classViewHolder);
        } else {
            classViewHolder = (ClassViewHolder) convertView.getTag();
        }

        TeacherClassDTO teacherClassDTO = classes.get(position);

        Boolean isClassOwner = teacherClassDTO.getCreatorStatus();
        // Each lambda captures this row's position, so the listeners are set again on every bind.
        // Otherwise a recycled view would report the position it was first bound to. This listener
        // is set for all rows, but the join-status branches below decide whether the button is
        // visible.
        classViewHolder.actionButton.setOnClickListener((v) -> listener.onActionClick(v, position));

        // Creator rows get no action button, a pending-count badge, a blue clickable
        // invite-parents status, and a clickable data area that forwards to onDataClick.
        if (isClassOwner) {
            Log.e("ClassAdapter", "显示我的样式");
            classViewHolder.actionButton.setVisibility(View.GONE);

            int pendingApprovalCount = teacherClassDTO.getStudentApplyNumber() + teacherClassDTO.getTeacherApplyNumber();
            // The badge adds student and teacher applications, e.g. 2 + 1 shows "3". With no
            // applications it becomes INVISIBLE rather than GONE, so the row keeps the badge's
            // space.
            if (pendingApprovalCount == 0) {
                // 待审核
                classViewHolder.pendingApprovalText.setVisibility(View.INVISIBLE);
            } else {
                // 待审核
                classViewHolder.pendingApprovalText.setVisibility(View.VISIBLE);
                classViewHolder.pendingApprovalText.setText("" + pendingApprovalCount);
            }

            // 设置文字及颜色：邀请家长，蓝色
            classViewHolder.statusText.setText("邀请家长");
            classViewHolder.statusText.setTextColor(Color.parseColor("#2D87FA"));
            classViewHolder.arrowIcon.setVisibility(View.VISIBLE);

            classViewHolder.dataLayout.setClickable(true);
            classViewHolder.dataLayout.setOnClickListener((v) -> listener.onDataClick(v, position));

            // 状态的点击事件
            classViewHolder.statusText.setClickable(true);
            classViewHolder.statusText.setOnClickListener((v) -> listener.onStatusClick(v, position));
        } else {
            Log.e("ClassAdapter", "显示其他样式");

            // Turning clickability off stops a status listener left over from an earlier creator
            // binding from firing on a row the teacher only joined.
            classViewHolder.statusText.setClickable(false);
            // 待审核
            classViewHolder.pendingApprovalText.setVisibility(View.INVISIBLE);

            // 如果不是班级管理员只有三种状态：已经加入、未审核和审核失败
            Byte joinStatus = teacherClassDTO.getJoinStatus();
            // Join status 0 (under review): yellow text, no arrow and no action button. The data
            // area is made unclickable, so a listener left from an earlier binding does not fire.
            if (joinStatus.byteValue() == 0) {
                // 待审核
                classViewHolder.statusText.setText("审核中");
                classViewHolder.statusText.setTextColor(context.getResources().getColor(R.color.text_light_yellow));
                classViewHolder.arrowIcon.setVisibility(View.INVISIBLE);
                classViewHolder.dataLayout.setClickable(false);
                classViewHolder.actionButton.setVisibility(View.GONE);
            }

            // Join status 1 (joined): green text, arrow shown, and taps on the data area go to
            // onDataClick.
            if (joinStatus.byteValue() == 1) {
                // 已经同意
                classViewHolder.actionButton.setVisibility(View.GONE);
                classViewHolder.statusText.setText(context.getString(R.string.class_manager_status_already));
                classViewHolder.statusText.setTextColor(context.getResources().getColor(R.color.text_light_green));
                classViewHolder.arrowIcon.setVisibility(View.VISIBLE);

                // 点击数据部分
                classViewHolder.dataLayout.setClickable(true);
                classViewHolder.dataLayout.setOnClickListener((v) -> listener.onDataClick(v, position));
            }

            // Join status 2 (rejected): red text, no arrow and an unclickable data area. This is
            // the one branch that shows the action button, so onActionClick fires for these rows.
            if (joinStatus.byteValue() == 2) {
                classViewHolder.actionButton.setVisibility(View.VISIBLE);
                // 点击数据部分，无效果
                classViewHolder.dataLayout.setClickable(false);
                // 拒绝
                classViewHolder.statusText.setText(context.getString(R.string.class_manager_status_reject));
                classViewHolder.statusText.setTextColor(context.getResources().getColor(R.color.text_light_red));
                classViewHolder.arrowIcon.setVisibility(View.INVISIBLE);
            }
        }

        // Name, school and class code are filled in for every row, whatever its role. The %d
        // pattern needs an integral class code, e.g. 123456 gives "班级码：123456". The copy button's
        // listener is rebound with the current position, like the others.
        String className = teacherClassDTO.getName();

        //班级名称
        classViewHolder.classNameText.setText(className);

        //学校名称
        classViewHolder.schoolNameText.setText(teacherClassDTO.getSchoolName());
        //班级码
        classViewHolder.classCodeText.setText(String.format("班级码：%d", teacherClassDTO.getClassCode()));

        // 复制按钮点击事件
        classViewHolder.copyButton.setOnClickListener((v) -> listener.onCopyClick(v, position));

        return convertView;
    }

    /**
     * Child views of one class row, looked up once at inflation and reused on every rebind.
     */
    class ClassViewHolder {
        // 状态
        public TextView statusText;
        // 班级名称
        public LinearLayout classNameLayout;
        // 班级名称
        public TextView classNameText;
        // 学校名称
        public TextView schoolNameText;
        // 班级码
        public TextView classCodeText;
        // 复制按钮
        public ImageView copyButton;
        // 待审核
        public TextView pendingApprovalText;
        // 箭头
        public ImageView arrowIcon;
        // 整个Data部分
        public LinearLayout dataLayout;
        // 操作按钮
        public Button actionButton;
    }

    /**
     * Row callbacks. Each receives the clicked view and the row's index in the adapter list, so
     * getItem(position) returns the matching TeacherClassDTO.
     */
    public interface OnClassActionListener {
        void onActionClick(View view, int position);

        void onDataClick(View view, int position);

        void onStatusClick(View view, int position);

        void onCopyClick(View view, int position);
    }

}
