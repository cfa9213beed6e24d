/*
 * Binds a list of TeacherClassDTO rows to a sticky-header list that splits rows into two groups by
 * creator status, each group under a "mine" or "other" header. getView picks the row's look from
 * the DTO. Rows where getCreatorStatus() is true show the permission switch and a
 * pending-application count. Other rows show a join status and an action button. Every click and
 * switch change is forwarded with the row position to the ClassActionListener stored by
 * setListener. Switch changes reach that listener through PermissionSwitchListener and
 * getListener, so the listener must be set before the user touches any row.
 */
package app.adapter;

import android.content.Context;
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
import com.github.iielse.switchbutton.SwitchView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/***
 * 班级管理适配器
 */
public class ClassAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    /**
     * Held as given, with no copy made; getCount treats null as an empty list, but getItem,
     * getHeaderId and getView index into it directly.
     */
    public List<TeacherClassDTO> classes;
    public LayoutInflater inflater;
    public Context context;
    /**
     * Read by every click lambda bound in getView and, through getListener, by
     * PermissionSwitchListener; none of these check it for null, so setListener must run before
     * the first click or switch change.
     */
    public ClassActionListener listener;

    public ClassAdapter(Context context, List<TeacherClassDTO> classes) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.classes = classes;
    }

    /**
     * PermissionSwitchListener calls this when the switch changes, not when the row is bound, so a
     * listener replaced after binding is still the one that gets called.
     */
    public static ClassActionListener getListener(ClassAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Every callback receives the clicked view and the adapter position of its row.
     * onInvitationClick comes from the invitation button, or from the action button while it shows
     * the invitation label. onActionClick comes from the action button under any other label. The
     * permission callbacks come from the switch.
     */
    public interface ClassActionListener{
        void onActionClick(View v, int position);
        void onInvitationClick(View v, int position);
        void onCopyClick(View v, int position);
        void onClassClick(View v, int position);
        void onPermissionOpened(View v, int position);
        void onPermissionClosed(View v, int position);

    }

    public void setListener(ClassActionListener listener) {
        this.listener = listener;
    }

    @Override
    public long getHeaderId(int position) {
        // Creator rows get header id 1 and all others 2; the sticky list starts a new header
        // wherever consecutive ids differ, so rows of one group must sit next to each other in
        // classes, e.g. the order mine, other, mine shows three headers.
        Long headerId = classes.get(position).getCreatorStatus() ? 1L : 2L;
        Log.e("ClassAdapter", "getHeaderId:" + headerId);
        return headerId;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup pare) {
        HeaderViewHolder holder;
        // Inflates the header layout once and caches the TextView in a tag, so recycled headers
        // skip findViewById.
        if(convertView == null){
            holder = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.item_class_header, pare, false);
            holder.headerText = convertView.findViewById(R.id.tvHeader);
            convertView.setTag(holder);
        }else{
            holder = (HeaderViewHolder) convertView.getTag();
        }
        TeacherClassDTO dto = classes.get(position);
        // Starts from the "other" text and switches to "mine" on the same getCreatorStatus test
        // that getHeaderId uses, so header text and header id always agree.
        String text = context.getString(R.string.class_manager_other);
        if(dto.getCreatorStatus()){
            //我的
            text = context.getString(R.string.class_manager_mine);
        }

        holder.headerText.setText(text);
        return convertView;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows instead of an exception.
        return classes == null ? 0 : classes.size();
    }

    @Override
    public Object getItem(int position) {
        return classes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the row's place in the list and not the
        // class it shows.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassViewHolder holder;
        // Inflates item_class and looks up all child views only for a new row; recycled rows reuse
        // the holder stored in the tag.
        if(convertView == null){
            holder = new ClassViewHolder();
            convertView = inflater.inflate(R.layout.item_class, parent, false);
            holder.mineLayout = convertView.findViewById(R.id.llMine);
            holder.dividerView = convertView.findViewById(R.id.vDivier);

            holder.dataLayout = convertView.findViewById(R.id.llData);
            holder.permissionSwitch = convertView.findViewById(R.id.svPermission);
            holder.invitationButton = convertView.findViewById(R.id.btnInvitation);

            holder.otherLayout = convertView.findViewById(R.id.llOther);
            holder.statusText = convertView.findViewById(R.id.tvStatus);
            holder.actionButton = convertView.findViewById(R.id.btnAction);

            holder.classNameLayout = convertView.findViewById(R.id.llClassName);
            holder.classNameText = convertView.findViewById(R.id.tvClassName);
            holder.schoolNameText = convertView.findViewById(R.id.tvSchoolName);
            holder.classCodeText = convertView.findViewById(R.id.tvClassCode);

            holder.copyButton = convertView.findViewById(R.id.btnCopy);
            holder.pendingApprovalText = convertView.findViewById(R.id.tvPendingApproval);

            holder.arrowImage = convertView.findViewById(R.id.ivArrow);
            convertView.setTag(holder);
        }else{
            holder = (ClassViewHolder) convertView.getTag();
        }

        TeacherClassDTO dto = classes.get(position);
        Boolean creatorStatus = dto.getCreatorStatus(); //我创建了班级

        // A recycled convertView may come from a row of the other kind, so each branch sets the
        // visibility of both layouts and the divider itself, not relying on the layout defaults.
        if(creatorStatus){
            Log.e("ClassAdapter", "显示我的样式");
            holder.mineLayout.setVisibility(View.VISIBLE);
            holder.otherLayout.setVisibility(View.GONE);
            holder.dividerView.setVisibility(View.VISIBLE);
            // Type 1 still uses the creator layout but hides the mine section and the divider; the
            // switch and pending-count setup below runs either way.
            if(dto.getType() ==  1) {
                holder.mineLayout.setVisibility(View.GONE);
                holder.dividerView.setVisibility(View.GONE);
            }

            // Only a value of 1 opens the switch; 0 or any other value leaves it closed.
            Integer free = (int) dto.getFree();
            if(free == 1){
                holder.permissionSwitch.setOpened(true);
            }else{
                holder.permissionSwitch.setOpened(false);
            }

            // Student and teacher application counts are summed, e.g. 2 + 1 = 3 shows "3条申请待审核"; a
            // sum of zero uses INVISIBLE rather than GONE, so the row keeps its height.
            int teacherApplyNumber = dto.getStudentApplyNumber() + dto.getTeacherApplyNumber();
            if(teacherApplyNumber == 0){
                //隐藏申请
                holder.pendingApprovalText.setVisibility(View.INVISIBLE);
            }else{
                holder.pendingApprovalText.setVisibility(View.VISIBLE);
                holder.pendingApprovalText.setText(String.format("%d条申请待审核", teacherApplyNumber));
            }
            holder.arrowImage.setVisibility(View.VISIBLE);


        }else{//参与
            Log.e("ClassAdapter", "显示其他样式");
            // Hidden here because a recycled creator row may still show a pending count.
            holder.pendingApprovalText.setVisibility(View.INVISIBLE);

            holder.mineLayout.setVisibility(View.GONE);
            holder.otherLayout.setVisibility(View.VISIBLE);
            holder.dividerView.setVisibility(View.VISIBLE);

            //0—申请中 1—已通过 2—已拒绝
            Byte status = dto.getJoinStatus();
            // Status 0 hides both the action button and the arrow, so an applying row offers no
            // action.
            if(status == 0){
                holder.statusText.setText(context.getString(R.string.class_manager_status_applying));
                holder.statusText.setTextColor(context.getResources().getColor(R.color.text_light_yellow));
                holder.actionButton.setVisibility(View.INVISIBLE);
                holder.arrowImage.setVisibility(View.INVISIBLE);
            }if(status == 1){//已通过
                holder.statusText.setText(context.getString(R.string.class_manager_status_already));
                holder.statusText.setTextColor(context.getResources().getColor(R.color.text_light_green));
                holder.actionButton.setText(R.string.button_text_invitation);
                holder.actionButton.setBackgroundResource(R.drawable.btn_bg_normal_selector);
                holder.arrowImage.setVisibility(View.VISIBLE);

                if(dto.getType() ==  1) {
                    holder.actionButton.setVisibility(View.INVISIBLE);
                }else{
                    holder.actionButton.setVisibility(View.VISIBLE);
                }

            }else if(status == 2){//已拒绝
                // Status 2 turns the same button into a delete button on a red background; the
                // click lambda below tells the two modes apart by this label.
                holder.statusText.setText(context.getString(R.string.class_manager_status_reject));
                holder.statusText.setTextColor(context.getResources().getColor(R.color.text_light_red));
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.actionButton.setText(R.string.button_text_delete);
                holder.actionButton.setBackgroundResource(R.drawable.btn_bg_light_red_selector);
                holder.arrowImage.setVisibility(View.INVISIBLE);
            }
        }

        //设置数据
        String className = dto.getName();
        holder.classNameText.setText(className);
        holder.schoolNameText.setText(dto.getSchoolName());
        // %d needs an integral value, so getClassCode must return an integer type or String.format
        // throws IllegalFormatConversionException.
        holder.classCodeText.setText(String.format("班级码：%d", dto.getClassCode()));

        //设置监听
        //邀请监听
        holder.invitationButton.setOnClickListener(v -> listener.onInvitationClick(v, position));
        //班级点击监听
        holder.classNameLayout.setOnClickListener(v -> listener.onClassClick(v, position));
        // A tap on either the name layout or the data layout counts as a class click.
        holder.dataLayout.setOnClickListener(v -> listener.onClassClick(v, position));
        //复制监听
        holder.copyButton.setOnClickListener(v -> listener.onCopyClick(v, position));

        //邀请 | 删除 监听
        holder.actionButton.setOnClickListener(v -> {
            // Picks the callback from the button's current text: the invitation string goes to
            // onInvitationClick, any other label, such as delete, goes to onActionClick.
            TextView textView = (TextView) v;
            CharSequence tag = textView.getText();
            if(tag.equals(context.getString(R.string.button_text_invitation))){
                listener.onInvitationClick(v, position);
            }else{//删除
                listener.onActionClick(v, position);
            }
        });

        //权限开关监听
        holder.permissionSwitch.setOnStateChangedListener(new PermissionSwitchListener(this, position));
        return convertView;
    }

    /**
     * Caches the child views of one row; the fields are filled once when the row is inflated.
     */
    class ClassViewHolder{
        public LinearLayout mineLayout;
        public View dividerView;

        public LinearLayout dataLayout;
        public SwitchView permissionSwitch;
        public Button invitationButton;

        public LinearLayout otherLayout;
        public TextView statusText;
        public Button actionButton;

        public LinearLayout classNameLayout;
        public TextView classNameText;
        public TextView schoolNameText;
        public TextView classCodeText;

        public Button copyButton;
        public TextView pendingApprovalText;
        public ImageView arrowImage;
    }

    /**
     * Caches the header's single TextView for reuse across recycled headers.
     */
    class HeaderViewHolder{
        public TextView headerText;
    }

}
