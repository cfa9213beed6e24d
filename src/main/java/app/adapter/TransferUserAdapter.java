/*
 * Lists class users with name, account number and comma-joined subjects, each row carrying a
 * transfer button. Row taps go through the adapter's own onClick, which reads the position tag set
 * at bind time, while button taps call onTransferClick directly. Both reach the same
 * UserActionListener and report only the position, leaving the caller to look the user up in
 * users.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.ClassUser;

import java.util.List;

public class TransferUserAdapter extends RecyclerView.Adapter<TransferUserAdapter.UserViewHolder> implements View.OnClickListener {

    public LayoutInflater inflater;
    public Context context;

    public List<ClassUser> users;
    public UserActionListener listener;

    public TransferUserAdapter(Context context, List<ClassUser> users, UserActionListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.users = users;
        this.listener = listener;
    }

    @NonNull
    @Override
    public TransferUserAdapter.UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_transfer_teacher, parent, false);
        UserViewHolder viewHolder = new UserViewHolder(view);
        // One handler serves all rows; the row's position comes from the tag set in
        // onBindViewHolder.
        view.setOnClickListener(this::onClick);
        return viewHolder;
    }


    class UserViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView mobileView;
        public TextView otherView;
        public Button transferButton;

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvName);
            mobileView = itemView.findViewById(R.id.tvMobile);
            otherView = itemView.findViewById(R.id.tvOther);
            transferButton = itemView.findViewById(R.id.btnTransfer);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull TransferUserAdapter.UserViewHolder viewHolder, final int i) {
        ClassUser user = users.get(i);
        viewHolder.nameView.setText(user.getUserName());
        // The mobile number is shown after a fixed account label.
        viewHolder.mobileView.setText("账号: " + user.getMobile());
        StringBuffer buffer = new StringBuffer();

        List<String> subjects = user.getSubjects();
        // Joins subjects with commas, adding the separator only once the buffer holds text:
        // ["Math", "Art"] becomes "Math,Art". A null or empty list leaves the text empty, which
        // also clears text left by a recycled row.
        if (subjects != null && subjects.size() > 0) {
            for (String temp : subjects) {
                if (buffer.length() != 0) {
                    buffer.append(",");
                }
                buffer.append(temp);
            }
        }

        viewHolder.otherView.setText(buffer.toString());

        // Set on each bind so a recycled button reports its current position.
        viewHolder.transferButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onTransferClick(view, i);
            }
        });

        viewHolder.itemView.setTag(i);
    }

    @Override
    public int getItemCount() {
        if (users == null) {
            return 0;
        } else {
            return users.size();
        }
    }

    public interface UserActionListener {
        void onItemClick(View v, int pos);
        void onTransferClick(View v, int pos);
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // The tag must hold an Integer, so this depends on the row having been bound first.
            listener.onItemClick(view, (Integer) view.getTag());
        }
    }
}
