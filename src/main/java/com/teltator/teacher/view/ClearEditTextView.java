/*
 * Text field that shows a clear icon at its right end while it has text, and empties itself when
 * that icon is tapped. The icon is set as the right compound drawable. Focus changes and text
 * changes turn it on or off, and onTouchEvent checks whether a finger lifted inside the icon's
 * area before passing the event on. After each change the text is also passed to an optional
 * listener.
 */
package com.teltator.teacher.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.teltator.teacher.R;

public class ClearEditTextView extends AppCompatEditText implements
        View.OnFocusChangeListener, TextWatcher {

    public Drawable mClearDrawable;

    public ClearEditTextView(Context context) {
        this(context, null);
    }

    public ClearEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mClearDrawable = getResources().getDrawable(R.mipmap.icon_close);
        // Bounds have to be set because setCompoundDrawables draws each drawable at its own
        // bounds.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        // 默认设置隐藏图标
        setClearIcon(false);
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     *
     * @param visible 是否显示清除图标
     */
    private void setClearIcon(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        // Keeps the left, top and bottom drawables and swaps only the right one.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        setClearIcon(hasFocus && !getText().toString().isEmpty());
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        // Unlike onFocusChange, this shows the icon whenever there is text, whether or not the
        // field has focus.
        setClearIcon(s.length() > 0);
    }

    /**
     * 抬起手指时，若位置落在右侧清除图标区域内，则清空输入内容。
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit test runs only while the icon is showing, that is, while the right drawable is
        // non-null.
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Horizontal zone runs from one icon width inside the right padding to the padding
                // edge. For example, width 300, padding 10 and an icon 40 wide accept 250 < x <
                // 290.
                boolean isInnerWidth = (event.getX() > (getWidth() - getPaddingRight() - mClearDrawable.getIntrinsicWidth())) &&
                        (event.getX() < ((getWidth() - getPaddingRight())));
                // Vertical zone is the icon's height centred on the view. For example, height 100
                // and an icon 40 high accept 30 < y < 70.
                boolean isInnerHeight = (event.getY() > ((getHeight() - mClearDrawable.getIntrinsicHeight()) / 2)) &&
                        (event.getY() < ((getHeight() + mClearDrawable.getIntrinsicHeight()) / 2));
                if (isInnerWidth && isInnerHeight) {
                    setText("");
                }
            }
        }

        // The event is always passed on, so a tap on the icon also gets the normal EditText
        // handling.
        return super.onTouchEvent(event);
    }

    /**
     * 定义暴露方法
     */
    public TextChangeListener mOnOverRideTextChangeListener;

    public void setmOnOverRideTextChangeListener(TextChangeListener mOnOverRideTextChangeListener) {
        this.mOnOverRideTextChangeListener = mOnOverRideTextChangeListener;
    }

    public interface TextChangeListener {
        void onChanged(Editable s);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every text change, including the clearing done by a tap on the icon.
        if (mOnOverRideTextChangeListener != null) {
            mOnOverRideTextChangeListener.onChanged(s);
        }
    }
}
