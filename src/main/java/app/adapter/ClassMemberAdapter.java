/*
 * Shows a class's member list in a RecyclerView: one header row comes first, then one row for each
 * entry of members. A member with join status 0 gets a row with agree and reject buttons, and any
 * other status gets a plain member row. role picks the student or teacher layout for the header
 * and member rows. onCreateViewHolder and onBindViewHolder both switch on view type and role, so
 * the holder built for a row is the one the bind step casts to. Taps go to OnMemberClickListener
 * with the index into members, not the adapter position.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.ClassUser;

import java.util.ArrayList;
import java.util.List;

public class ClassMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // data
    public List<ClassUser> members = new ArrayList<>();
    // status
    public int role = 0; // 0 student, otherwise teacher
    /**
     * When false, action buttons and the header title are made INVISIBLE rather than GONE, so rows
     * keep the same size in both modes.
     */
    public boolean showActions = false;
    // view
    public Context context;
    // listener
    public OnMemberClickListener itemListener;

    public ClassMemberAdapter(Context context, int role, boolean showActions) {
        this.context = context;
        this.role = role;
        this.showActions = showActions;
    }

    public void setOnMemberClickListener(OnMemberClickListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Appends to the existing list without filtering duplicates, then redraws every row.
     */
    public void addMembers(List<ClassUser> users) {
        members.addAll(users);
        notifyDataSetChanged();
    }

    /**
     * Afterwards only the header row remains, because getItemCount still adds one.
     */
    public void clearMembers() {
        members.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty member list still shows one row.
        return members.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header (type 0), whatever the data.
        if (position == 0) {
            return 0;
        }

        // Shifts by one to skip the header. Join status 0 gives type 1 and every other value gives
        // type 2; for example, members with statuses [0, 1] give types 0, 1, 2.
        byte joinStatus = members.get(position - 1).getJoinStatus();
        if (joinStatus == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);

        switch (type) {
            case 0:
                // The two headers differ only in layout, and in both the title's visibility
                // follows showActions.
                if (role == 0) {
                    StudentHeaderViewHolder studentHeaderViewHolder = (StudentHeaderViewHolder)holder;
                    if (showActions) {
                        StudentHeaderViewHolder.getTitleView(studentHeaderViewHolder).setVisibility(View.VISIBLE);
                    } else {
                        StudentHeaderViewHolder.getTitleView(studentHeaderViewHolder).setVisibility(View.INVISIBLE);
                    }
                } else {
                    TeacherHeaderViewHolder teacherHeaderViewHolder = (TeacherHeaderViewHolder)holder;
                    if (showActions) {
                        TeacherHeaderViewHolder.getTitleView(teacherHeaderViewHolder).setVisibility(View.VISIBLE);
                    } else {
                        TeacherHeaderViewHolder.getTitleView(teacherHeaderViewHolder).setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case 1:
                {
                // position - 1 turns the adapter position into the members index, which is also
                // the index passed to every listener callback.
                final ClassUser user = members.get(position - 1);
                ApplyViewHolder viewHolder = (ApplyViewHolder)holder;
                // The student role shows the account on the second line and hides the mobile
                // field. Only in this role does tapping the whole row call onItemClick.
                if (role == 0) {
                    ApplyViewHolder.getNameView(viewHolder).setText(user.getUserName());
                    ApplyViewHolder.getOtherView(viewHolder).setText(user.getAccount());
                    ApplyViewHolder.getMobileView(viewHolder).setVisibility(View.GONE);
                    viewHolder.itemView.setOnClickListener((v) -> {
                        if (itemListener != null) {
                            itemListener.onItemClick(v, position - 1, user);
                        }
                    });
                } else {
                    // The teacher role shows the mobile number and joins the subject names with
                    // commas on the second line, e.g. ["Math", "Physics"] becomes "Math,Physics".
                    // A null or empty list leaves the line blank.
                    ApplyViewHolder.getNameView(viewHolder).setText(user.getUserName());
                    ApplyViewHolder.getMobileView(viewHolder).setVisibility(View.VISIBLE);
                    StringBuffer buffer = new StringBuffer();
                    List<String> subjectList = user.getSubjects();
                    if (subjectList != null && subjectList.size() > 0) {
                        for (String subjectName : subjectList) {
                            // A comma goes before every name except the first, so there is no
                            // leading or trailing separator.
                            if (buffer.length() != 0) {
                                buffer.append(",");
                            }
                            buffer.append(subjectName);
                        }
                    }
                    ApplyViewHolder.getOtherView(viewHolder).setText(buffer.toString());
                    ApplyViewHolder.getMobileView(viewHolder).setText(user.getMobile());
                }
                if (showActions) {
                    ApplyViewHolder.getRejectButton(viewHolder).setVisibility(View.VISIBLE);
                    ApplyViewHolder.getAgreeButton(viewHolder).setVisibility(View.VISIBLE);
                } else {
                    ApplyViewHolder.getRejectButton(viewHolder).setVisibility(View.INVISIBLE);
                    ApplyViewHolder.getAgreeButton(viewHolder).setVisibility(View.INVISIBLE);
                }
                // Listeners are attached again on every bind, so a recycled holder always reports
                // the user it currently shows.
                ApplyViewHolder.getAgreeButton(viewHolder).setOnClickListener((v) -> {
                    if (itemListener != null) {
                        itemListener.onAgree(v, position - 1, user);
                    }
                });
                ApplyViewHolder.getRejectButton(viewHolder).setOnClickListener((v) -> {
                    if (itemListener != null) {
                        itemListener.onReject(v, position - 1, user);
                    }
                });
                break;
            }
            case 2:
                {
                final ClassUser user = members.get(position - 1);
                if (role == 0) {
                    StudentViewHolder viewHolder = (StudentViewHolder)holder;
                    // The class nickname wins when set; an empty or null nickname falls back to
                    // the user name.
                    if (TextUtils.isEmpty(user.getClassNickName())) {
                        StudentViewHolder.getNameView(viewHolder).setText(user.getUserName());
                    } else {
                        StudentViewHolder.getNameView(viewHolder).setText(user.getClassNickName());
                    }
                    StudentViewHolder.getOtherView(viewHolder).setText(user.getAccount());
                    if (showActions) {
                        StudentViewHolder.getRemoveButton(viewHolder).setVisibility(View.VISIBLE);
                        StudentViewHolder.getRenameButton(viewHolder).setVisibility(View.VISIBLE);
                    } else {
                        StudentViewHolder.getRemoveButton(viewHolder).setVisibility(View.INVISIBLE);
                        StudentViewHolder.getRenameButton(viewHolder).setVisibility(View.INVISIBLE);
                    }
                    // Position 1 has no previous member; from position 2 on, the previous member
                    // is members.get(position - 2). The divider shows only where a status-0 member
                    // is directly followed by a status-1 member. For example, statuses [0, 1] show
                    // it at position 2, while [0, 2] or [1, 1] do not.
                    if (position >= 2) {
                        ClassUser _userPrev = members.get(position - 2);
                        byte _joinStatusPrev = _userPrev.getJoinStatus();
                        byte _joinStatus = user.getJoinStatus();
                        if (_joinStatusPrev == 0 && _joinStatus == 1) {
                            StudentViewHolder.getDivider(viewHolder).setVisibility(View.VISIBLE);
                        } else {
                            StudentViewHolder.getDivider(viewHolder).setVisibility(View.GONE);
                        }
                    } else {
                        StudentViewHolder.getDivider(viewHolder).setVisibility(View.GONE);
                    }
                    // Student member rows wire remove, rename and whole-row taps; the teacher
                    // branch wires only remove.
                    StudentViewHolder.getRemoveButton(viewHolder).setOnClickListener((v) -> {
                        if (itemListener != null) {
                            itemListener.onRemove(v, position - 1, user);
                        }
                    });
                    viewHolder.itemView.setOnClickListener((v) -> {
                        if (itemListener != null) {
                            itemListener.onItemClick(v, position - 1, user);
                        }
                    });
                    StudentViewHolder.getRenameButton(viewHolder).setOnClickListener((v) -> {
                        if (itemListener != null) {
                            itemListener.onRename(v, position - 1, user);
                        }
                    });
                } else {
                    TeacherViewHolder viewHolder = (TeacherViewHolder)holder;
                    // The creator flag decides both the creator label and the remove button.
                    boolean isCreator = user.getCreatorStatus();
                    StringBuffer buffer = new StringBuffer();
                    List<String> subjectList = user.getSubjects();
                    if (subjectList != null && subjectList.size() > 0) {
                        for (String subjectName : subjectList) {
                            if (buffer.length() != 0) {
                                buffer.append(",");
                            }
                            buffer.append(subjectName);
                        }
                    }
                    // In action mode the remove button is shown first and then overridden by the
                    // creator check, so a creator's row shows the creator label instead of the
                    // remove button. Outside action mode remove is always hidden and only the
                    // creator label varies.
                    if (showActions) {
                        TeacherViewHolder.getRemoveButton(viewHolder).setVisibility(View.VISIBLE);
                        if (isCreator) {
                            TeacherViewHolder.getCreatorView(viewHolder).setVisibility(View.VISIBLE);
                            TeacherViewHolder.getRemoveButton(viewHolder).setVisibility(View.INVISIBLE);
                        } else {
                            TeacherViewHolder.getCreatorView(viewHolder).setVisibility(View.INVISIBLE);
                            TeacherViewHolder.getRemoveButton(viewHolder).setVisibility(View.VISIBLE);
                        }
                    } else {
                        TeacherViewHolder.getRemoveButton(viewHolder).setVisibility(View.INVISIBLE);
                        if (isCreator) {
                            TeacherViewHolder.getCreatorView(viewHolder).setVisibility(View.VISIBLE);
                        } else {
                            TeacherViewHolder.getCreatorView(viewHolder).setVisibility(View.INVISIBLE);
                        }
                    }
                    TeacherViewHolder.getNameView(viewHolder).setText(user.getUserName());
                    TeacherViewHolder.getMobileView(viewHolder).setText(user.getMobile());
                    TeacherViewHolder.getOtherView(viewHolder).setText(buffer.toString());
                    // Same divider rule as in the student branch.
                    if (position >= 2) {
                        ClassUser _userPrev = members.get(position - 2);
                        byte _joinStatusPrev = _userPrev.getJoinStatus();
                        byte _joinStatus = user.getJoinStatus();
                        if (_joinStatusPrev == 0 && _joinStatus == 1) {
                            TeacherViewHolder.getDividerView(viewHolder).setVisibility(View.VISIBLE);
                        } else {
                            TeacherViewHolder.getDividerView(viewHolder).setVisibility(View.GONE);
                        }
                    } else {
                        TeacherViewHolder.getDividerView(viewHolder).setVisibility(View.GONE);
                    }
                    // No item or rename listener is attached to teacher rows, so onItemClick and
                    // onRename never come from them.
                    TeacherViewHolder.getRemoveButton(viewHolder).setOnClickListener((v) -> {
                        if (itemListener != null) {
                            itemListener.onRemove(v, position - 1, user);
                        }
                    });
                }
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // For any type other than 0, 1 or 2 the holder stays null; getItemViewType returns only
        // those three.
        RecyclerView.ViewHolder holder = null;
        View view = null;
        switch (type) {
            case 0:
                if (role == 0) {
                    // attachToRoot is false so the parent's layout params apply while RecyclerView
                    // attaches the view itself.
                    view= LayoutInflater.from(context).inflate(R.layout.item_person_student_header, parent, false);
                    holder = new StudentHeaderViewHolder(view);
                } else {
                    view= LayoutInflater.from(context).inflate(R.layout.item_person_teacher_header, parent, false);
                    holder = new TeacherHeaderViewHolder(view);
                }
                break;
            case 1:
                view= LayoutInflater.from(context).inflate(R.layout.item_person_apply, parent, false);
                holder = new ApplyViewHolder(view);
                break;
            case 2:
                if (role == 0) {
                    view= LayoutInflater.from(context).inflate(R.layout.item_person_student, parent, false);
                    holder = new StudentViewHolder(view);
                } else {
                    view= LayoutInflater.from(context).inflate(R.layout.item_person_teacher, parent, false);
                    holder = new TeacherViewHolder(view);
                }
                break;
        }

        return holder;
    }

    // view holder
    class StudentHeaderViewHolder extends RecyclerView.ViewHolder {
        public View titleView;

        public StudentHeaderViewHolder(View itemView) {
            super(itemView);

            this.titleView = itemView.findViewById(R.id.tvTitleManager);
        }

        /**
         * onBindViewHolder goes through these static accessors, passing the holder in, rather than
         * reading its fields.
         */
        public static View getTitleView(StudentHeaderViewHolder holder) {
            return holder.titleView;
        }
    }

    /**
     * Like the student header, it looks up tvTitleManager, so both header layouts need that id for
     * the visibility toggle to work.
     */
    class TeacherHeaderViewHolder extends RecyclerView.ViewHolder {
        public View titleView;

        public TeacherHeaderViewHolder(View itemView) {
            super(itemView);

            this.titleView = itemView.findViewById(R.id.tvTitleManager);
        }

        public static View getTitleView(TeacherHeaderViewHolder holder) {
            return holder.titleView;
        }
    }

    /**
     * Holder for type-2 rows in the student role: name, account, divider, and remove and rename
     * buttons.
     */
    class StudentViewHolder extends RecyclerView.ViewHolder {
        public TextView divider;
        public LinearLayout mainLayout;
        public TextView nameView;
        public TextView otherView;
        public Button removeButton;
        public Button renameButton;

        public StudentViewHolder(View itemView) {
            super(itemView);

            this.divider = itemView.findViewById(R.id.vDivier);
            this.mainLayout = itemView.findViewById(R.id.llMain);
            this.nameView = itemView.findViewById(R.id.tvName);
            this.otherView = itemView.findViewById(R.id.tvOther);
            this.removeButton = itemView.findViewById(R.id.btnRemove);
            this.renameButton = itemView.findViewById(R.id.btnRename);
        }

        public static Button getRenameButton(StudentViewHolder holder) {
            return holder.renameButton;
        }

        public static TextView getDivider(StudentViewHolder holder) {
            return holder.divider;
        }

        public static TextView getNameView(StudentViewHolder holder) {
            return holder.nameView;
        }

        public static TextView getOtherView(StudentViewHolder holder) {
            return holder.otherView;
        }

        public static Button getRemoveButton(StudentViewHolder holder) {
            return holder.removeButton;
        }
    }

    /**
     * Holder for type-2 rows in the teacher role. It adds mobile and creator fields and has no
     * rename button.
     */
    class TeacherViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mainLayout;
        public TextView divider;
        public TextView nameView;
        public TextView mobileView;
        public TextView otherView;
        public TextView creatorView;
        public Button removeButton;

        public TeacherViewHolder(View itemView) {
            super(itemView);

            this.mainLayout = itemView.findViewById(R.id.llMain);
            this.divider = itemView.findViewById(R.id.vDivier);
            this.nameView = itemView.findViewById(R.id.tvName);
            this.mobileView = itemView.findViewById(R.id.tvMobile);
            this.otherView = itemView.findViewById(R.id.tvOther);
            this.creatorView = itemView.findViewById(R.id.tvCreator);
            this.removeButton = itemView.findViewById(R.id.btnRemove);
        }

        public static Button getRemoveButton(TeacherViewHolder holder) {
            return holder.removeButton;
        }

        public static TextView getCreatorView(TeacherViewHolder holder) {
            return holder.creatorView;
        }

        public static TextView getNameView(TeacherViewHolder holder) {
            return holder.nameView;
        }

        public static TextView getMobileView(TeacherViewHolder holder) {
            return holder.mobileView;
        }

        public static TextView getOtherView(TeacherViewHolder holder) {
            return holder.otherView;
        }

        public static TextView getDividerView(TeacherViewHolder holder) {
            return holder.divider;
        }
    }

    /**
     * Holder for type-1 rows in both roles. The mobile field is hidden for students and filled for
     * teachers.
     */
    class ApplyViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mainLayout;
        public TextView nameView;
        public TextView otherView;
        public TextView mobileView;
        public Button rejectButton;
        public Button agreeButton;

        public ApplyViewHolder(View itemView) {
            super(itemView);

            this.mainLayout = itemView.findViewById(R.id.llMain);
            this.nameView = itemView.findViewById(R.id.tvName);
            this.otherView = itemView.findViewById(R.id.tvOther);
            this.mobileView = itemView.findViewById(R.id.tvMobile);
            this.rejectButton = itemView.findViewById(R.id.btnReject);
            this.agreeButton = itemView.findViewById(R.id.btnAgree);
        }

        public static TextView getNameView(ApplyViewHolder holder) {
            return holder.nameView;
        }

        public static TextView getOtherView(ApplyViewHolder holder) {
            return holder.otherView;
        }

        public static TextView getMobileView(ApplyViewHolder holder) {
            return holder.mobileView;
        }

        public static Button getRejectButton(ApplyViewHolder holder) {
            return holder.rejectButton;
        }

        public static Button getAgreeButton(ApplyViewHolder holder) {
            return holder.agreeButton;
        }
    }

    // click listener
    public interface OnMemberClickListener {
        /**
         * position in every callback is the index into members, i.e. the adapter position minus
         * one.
         */
        void onItemClick(View view, int position, ClassUser user);
        /**
         * onAgree and onReject come only from type-1 rows, onRename only from student member rows,
         * and onRemove from member rows of both roles.
         */
        void onAgree(View view, int position, ClassUser user);
        void onReject(View view, int position, ClassUser user);
        void onRename(View view, int position, ClassUser user);
        void onRemove(View view, int position, ClassUser user);
    }
}
