/*
 * Lists a class's members as rows that show a name and, when editing is allowed, a rename button.
 * setUsers replaces the adapter's own list and refreshes the view. onCreateViewHolder inflates a
 * row whose holder looks up the name and button views once, and onBindViewHolder fills them and
 * sends button taps to the OnRenameClickListener with the row's position and user. The editable
 * flag is set at construction and applies to every row.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.ClassUser;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级用户适应器
 */

public class ClassUserAdapter extends RecyclerView.Adapter {
    public Context context;
    public boolean editable = true;
    public List<ClassUser> users = new ArrayList<>();
    public OnRenameClickListener listener;

    public ClassUserAdapter(Context context, boolean editable) {
        this.context = context;
        this.editable = editable;
    }

    public void setListener(OnRenameClickListener listener) {
        this.listener = listener;
    }

    /**
     * addAll copies the elements into the adapter's own list, so later edits to the caller's list
     * are not seen until setUsers is called again; a null argument throws.
     */
    public void setUsers(List<ClassUser> users) {
        this.users.clear();
        this.users.addAll(users);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int pos = position;
        final ClassUser user = users.get(position);
        ClassUserViewHolder userHolder = ((ClassUserViewHolder) holder);
        // The class nickname is shown first; a null or empty nickname falls back to the user name.
        if(TextUtils.isEmpty(user.getClassNickName())) {
            userHolder.nameView.setText(user.getUserName());
        } else {
            userHolder.nameView.setText(user.getClassNickName());
        }
        // GONE rather than INVISIBLE, so read-only rows give the button no space.
        userHolder.renameButton.setVisibility(editable ? View.VISIBLE : View.GONE);
        userHolder.renameButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRenameClick(v, pos, user);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_institutions_student, parent, false);
        return new ClassUserViewHolder(view);
    }

    public interface OnRenameClickListener {
        void onRenameClick(View view, int position, ClassUser user);
    }

    class ClassUserViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public Button renameButton;

        public ClassUserViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tvName);
            renameButton = view.findViewById(R.id.btnRename);
        }
    }
}
