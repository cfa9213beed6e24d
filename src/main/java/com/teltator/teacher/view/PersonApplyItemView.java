/*
 * A list row for one pending application: it inflates item_person_apply into itself, shows a name
 * and a second line of text, and forwards taps on the row, Reject and Agree to an
 * ApplyItemListener. setData stores the row position as the view's tag, and each click handler
 * reads that tag back to tell the listener which row was tapped, so setData must run before any
 * click arrives.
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

public class PersonApplyItemView extends LinearLayout {

    public LinearLayout llMain;
    public TextView tvName;
    public TextView tvOther;
    public Button btnReject;
    public Button btnAgree;
    public ApplyItemListener onItemClickListener;

    /**
     * Each callback gets the tapped view and the position passed to setData.
     */
    public interface ApplyItemListener {
        void onItemClick(View v, int index);

        void onReject(View v, int index);

        void onAgree(View v, int index);
    }

    public PersonApplyItemView(Context context) {
        super(context);
        initView(context);
    }

    public PersonApplyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PersonApplyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public PersonApplyItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public void initView(Context context) {
        // 将xml布局文件实例化成view
        LayoutInflater.from(context).inflate(R.layout.item_person_apply, this, true);
        llMain = (LinearLayout) findViewById(R.id.llMain);
        tvName = (TextView) findViewById(R.id.tvName);
        tvOther = (TextView) findViewById(R.id.tvOther);
        btnReject = (Button) findViewById(R.id.btnReject);
        btnAgree = (Button) findViewById(R.id.btnAgree);
        // With no listener set the tap is ignored. The tag is unboxed into the int parameter, so a
        // tap before setData throws NullPointerException.
        llMain.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                Integer code = (Integer) getTag();
                onItemClickListener.onItemClick(v, code);
            }
        });
        btnReject.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                Integer code = (Integer) getTag();
                onItemClickListener.onReject(v, code);
            }
        });
        btnAgree.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                Integer code = (Integer) getTag();
                onItemClickListener.onAgree(v, code);
            }
        });
    }

    /**
     * Rows can be reused: each call replaces the texts, position tag and listener. With showEdit
     * false both buttons are GONE and take no space.
     */
    public void setData(boolean showEdit, String name, String other, int position, ApplyItemListener onItemClickListener) {
        tvName.setText(name);
        tvOther.setText(other);
        this.setTag(position);
        this.onItemClickListener = onItemClickListener;

        if (showEdit) {
            btnReject.setVisibility(VISIBLE);
            btnAgree.setVisibility(VISIBLE);
        } else {
            btnReject.setVisibility(GONE);
            btnAgree.setVisibility(GONE);
        }
    }
}
