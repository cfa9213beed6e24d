/*
 * A list row for one student: it inflates item_person_student into itself, shows a name and a
 * second line of text, and reports taps on the row and on Remove to a StudentItemListener. setData
 * stores the row position as the view's tag, and both click handlers read it back to identify the
 * row, so setData must run before any click arrives.
 */
package com.teltator.teacher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltator.teacher.R;

public class PersonStudentItemView extends LinearLayout {

    public LinearLayout llMain;
    public TextView tvName;
    public TextView tvOther;
    public Button btnRemove;
    public StudentItemListener onItemClickListener;

    /**
     * Both callbacks get the tapped view and the position passed to setData.
     */
    public interface StudentItemListener {
        void onItemClick(View v, int index);

        void onRemove(View v, int index);
    }

    public PersonStudentItemView(Context context) {
        super(context);
        initView(context);
    }

    public PersonStudentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PersonStudentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public PersonStudentItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public void initView(Context context) {
        // 将xml布局文件实例化成view
        LayoutInflater.from(context).inflate(R.layout.item_person_student, this, true);
        llMain = (LinearLayout) findViewById(R.id.llMain);
        tvName = (TextView) findViewById(R.id.tvName);
        tvOther = (TextView) findViewById(R.id.tvOther);
        btnRemove = (Button) findViewById(R.id.btnRemove);
        // Ignored when no listener is set; a tap before setData unboxes a null tag and throws
        // NullPointerException.
        llMain.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                Integer code = (Integer) getTag();
                onItemClickListener.onItemClick(v, code);
            }
        });
        btnRemove.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                Integer code = (Integer) getTag();
                onItemClickListener.onRemove(v, code);
            }
        });
    }

    /**
     * Each call replaces texts, position tag and listener; with showEdit false Remove is GONE and
     * takes no space.
     */
    public void setData(boolean showEdit, String name, String other, int position, StudentItemListener onItemClickListener) {
        tvName.setText(name);
        tvOther.setText(other);
        this.setTag(position);
        this.onItemClickListener = onItemClickListener;

        if (showEdit) {
            btnRemove.setVisibility(VISIBLE);
        } else {
            btnRemove.setVisibility(GONE);
        }
    }
}
