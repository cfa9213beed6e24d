/*
 * Verification-code entry made of four display cells fed from one EditText. Entries live in the
 * codes list: the text watcher on etCode is handed this view, and the delete-key listener removes
 * the last entry. Every change goes through showCode, which copies the first four entries into the
 * cells, moves the highlighted border to the next empty cell and reports to the listener whether
 * four entries are present. Each constructor runs loadView, so the views and the input manager are
 * looked up during construction.
 */
package com.teltator.teacher.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltator.teacher.R;

import app.ui.widget.CodeInputWatcher;

import java.util.ArrayList;
import java.util.List;

public class VerificationCodeView extends RelativeLayout {

    public TextView tvCode1;
    public TextView tvCode2;
    public TextView tvCode3;
    public TextView tvCode4;
    public EditText etCode;

    public Context context;
    public InputMethodManager imm;

    /**
     * This list decides what the cells show; showCode has to run after any change to it so the
     * cells, the highlight and the listener stay in step.
     */
    public List<String> codes = new ArrayList<>();    //list 中存储的是输入的数字
    /**
     * Overwritten from the verification_code_length integer resource during construction.
     */
    public int codeMaxLength = 4;

    public VerificationCodeView(Context context) {
        super(context);
        loadView(context);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadView(context);

    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadView(context);

    }

    @TargetApi(21)
    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        loadView(context);

    }

    private void loadView(Context context) { // 加载View布局
        this.context = context;
        codeMaxLength = getResources().getInteger(R.integer.verification_code_length);
        //获取输入法管理器
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The layout is inflated with this view as root, so its children attach directly here;
        // initView must come after because it looks the cells up in that tree.
        View view = LayoutInflater.from(context).inflate(R.layout.verification_code, this);
        initView(view);
        initEvent();
    }

    private void initView(View view) { // 初始化各view
        tvCode1 = view.findViewById(R.id.tvCode1);
        tvCode2 = view.findViewById(R.id.tvCode2);
        tvCode3 = view.findViewById(R.id.tvCode3);
        tvCode4 = view.findViewById(R.id.tvCode4);
        etCode = view.findViewById(R.id.etCode);
    }

    private void initEvent() { // 初始化监听器事件
        // The watcher receives this view, which gives it access to codes and showCode.
        etCode.addTextChangedListener(new CodeInputWatcher(this));

        // Delete is handled on key-down only, so the matching key-up does not remove a second
        // entry; true consumes the event only when an entry was removed, and on an empty list
        // false lets the EditText handle delete itself.
        etCode.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (codes.size() > 0) {
                        codes.remove(codes.size() - 1);     //list 的作用 是存储按的数字，摁下删除的时候，清除最后一个数字
                        showCode();
                        return true;
                    }
                }
            }

            return false;
        });
    }

    public final void showCode() {
        // Cells beyond the list length get empty strings, so a cell freed by a delete is cleared;
        // with two entries, cells three and four show "".
        String code1 = "", code2 = "", code3 = "", code4 = "";

        if (codes.size() >= 1) {
            code1 = codes.get(0);
        }
        if (codes.size() >= 2) {
            code2 = codes.get(1);
        }
        if (codes.size() >= 3) {
            code3 = codes.get(2);
        }
        if (codes.size() >= 4) {
            code4 = codes.get(3);
        }
        tvCode1.setText(code1);
        tvCode2.setText(code2);
        tvCode3.setText(code3);
        tvCode4.setText(code4);
        //调整颜色
        setColor();

        // The listener is told on every refresh, deletes included, so it sees both completion and
        // a return to an incomplete state.
        callBack(); //监听器回调
    }

    private void callBack() {   //回调接口
        if (onInputListener == null)
            return;
        // Completion means exactly four entries; getVerificationCode joins them in list order, so
        // ["1","2","3","4"] becomes "1234".
        if (codes.size() == 4) {
            onInputListener.onCodeComplete(getVerificationCode());  //输入完成
        } else {
            onInputListener.onCodeIncomplete();
        }
    }

    public String getVerificationCode() {   //把输入的数字拼接起来
        StringBuilder stringBuilder = new StringBuilder();
        for (String code : codes) {
            stringBuilder.append(code);
        }
        return stringBuilder.toString();
    }

    private void setColor() {       //根据已输入位数高亮下一个输入框
        int colorNormal = getResources().getColor(R.color.text_second);
        int colorSelect = getResources().getColor(R.color.colorPrimary);

        // Every cell is reset to the plain background first, so at most one cell carries the blue
        // stroke. Sizes 0, 1 and 2 mark the next empty cell, and from three entries up the fourth
        // cell keeps the stroke, including when all four are filled.
        tvCode1.setBackgroundResource(R.drawable.bg_corner_white_9);
        tvCode2.setBackgroundResource(R.drawable.bg_corner_white_9);
        tvCode3.setBackgroundResource(R.drawable.bg_corner_white_9);
        tvCode4.setBackgroundResource(R.drawable.bg_corner_white_9);
        if (codes.size() == 0) {     //空
            tvCode1.setBackgroundResource(R.drawable.bg_corner_white_stroke_blue_9);
        }
        if (codes.size() == 1) {    //摁下第一个 第二所在区域 发起反光
            tvCode2.setBackgroundResource(R.drawable.bg_corner_white_stroke_blue_9);
        }
        if (codes.size() == 2) {    //摁下第二个 第三所在区域 发起反光
            tvCode3.setBackgroundResource(R.drawable.bg_corner_white_stroke_blue_9);
        }
        if (codes.size() >= 3) {    //摁下第三个 第四所在区域 发起反光
            tvCode4.setBackgroundResource(R.drawable.bg_corner_white_stroke_blue_9);
        }

    }


    public EditText getEtCode() {
        return etCode;
    }

    public VerificationCodeInputListener onInputListener;

    public void setOnInputListener(VerificationCodeInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    public void showSoftInput() {
        // Returns quietly if the input manager or the field is missing; otherwise the request runs
        // 200 ms later through etCode's post queue.
        if (imm == null || etCode == null) {
            return;
        }
        etCode.postDelayed(() -> imm.showSoftInput(etCode, 0), 200);
    }

    /**
     * onCodeComplete gets the joined string once four entries exist; onCodeIncomplete is called on
     * every other refresh.
     */
    public interface VerificationCodeInputListener { //返回接口
        void onCodeComplete(String code);//完成

        void onCodeIncomplete();//尚未完成

    }

}
