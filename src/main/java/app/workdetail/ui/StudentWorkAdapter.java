/*
 * Binds each student's work record to an item_student_work_detail row: avatar, name, make-up flag,
 * divider, and a status or score line whose text and colour depend on the record. correctMode
 * decides how status is read: when off it uses the rejected, submitted and finish-correct flags;
 * when on it uses the rejected flag and the numeric state. Rows that can be opened show the detail
 * arrow and get a row click listener that calls itemListener. Rejected and unsubmitted rows reach
 * the end of convert, which clears the listener and hides the arrow.
 */
package app.workdetail.ui;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltator.teacher.R;
import com.teltator.teacher.work_detail.StudentWorkDetailVo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.core.AppConfig;
import app.util.AppHelper;
import app.util.DateUtils;

public class StudentWorkAdapter extends BaseQuickAdapter<StudentWorkDetailVo, BaseViewHolder> {

    /**
     * 批改模式
     */
    public boolean correctMode;

    /**
     * Read by the row click listeners at click time. It may stay null, in which case clicks do
     * nothing.
     */
    public OnWorkItemClickListener itemListener;

    public StudentWorkAdapter() {
        super(R.layout.item_student_work_detail);
    }

    @Override
    public void convert(BaseViewHolder helper, StudentWorkDetailVo item) {
        ImageView ivHead = helper.getView(R.id.ivHead);
        // TextUtils.isEmpty covers both null and empty, and either case shows the bundled default
        // avatar. Otherwise AppConfig builds the URL, and Glide loads it with the shared avatar
        // options.
        if (TextUtils.isEmpty(item.getImg())) {
            ivHead.setImageResource(R.mipmap.avatar_default);
        } else {
            String avatarUrl = AppConfig.buildAvatarUrl(item.getImg());
            RequestManager requestManager = Glide.with(this.mContext);
            requestManager.applyDefaultRequestOptions(AppConfig.avatarOptions);
            requestManager.load(avatarUrl).into(ivHead);
        }

        helper.setText(R.id.tvTitle, DateUtils.ellipsize(item.getName()));

        TextView tvDescription = helper.getView(R.id.tvDescription);
        // In this BaseViewHolder, setGone takes a visible flag, so the flag view shows only for
        // make-up submissions.
        helper.setGone(R.id.tvFlag, item.isMakeUp());
        // 只有最后一个隐藏 分割线
        helper.setGone(R.id.vDivier, helper.getLayoutPosition() != getData().size() - 1);
        mContext.getResources();

        // Negative scores stand for "no score" and are shown as --.
        String scoreText = item.getScroe() < 0 ? "--" : String.valueOf(item.getScroe());
        scoreText = DateUtils.trimTrailingZeros(scoreText + "");

        // Outside correct mode the flags are checked in a fixed order: rejected, then submitted,
        // then finish-correct. A rejected record is therefore never treated as submitted.
        if (!correctMode) {

            if (item.isRejectedStatus()) {
                // The reason is inserted as is. A null reason formats as the text null.
                String desc = String.format("已退回(%s)", item.getReason());
                tvDescription.setText(desc);
                tvDescription.setTextColor(Color.parseColor("#73000000"));
                tvDescription.setTextSize(AppHelper.applyPx(14f));
            } else if (item.isSubmitStatus()) {
                //交卷情况-已提交
                if (item.isFinishCorrect()) {
                    //已批改
                    int color = item.getScroe() >= 60 ? Color.parseColor("#39D575") : (item.getScroe() >= 0 ? Color.parseColor("#FA1F4B") : Color.parseColor("#73000000"));
                    // The score colour depends on the score: 60 and above gets one colour, 0 up to
                    // 60 another, and a negative score the colour also used for unsubmitted rows.
                    tvDescription.setTextColor(color);
                    if (item.getErrorState() == 1) {
                        String showText = scoreText + "(错题已订正)";
                        SpannableString spanString = new SpannableString(showText);
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#73000000"));
                        // Both spans start where the score ends, so only the suffix is restyled.
                        // If scoreText is 85, the text 85(错题已订正) is set in 14dp and the secondary
                        // colour from index 2 on, while 85 keeps the score colour.
                        spanString.setSpan(new AbsoluteSizeSpan(14, true), scoreText.length(), showText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spanString.setSpan(colorSpan, scoreText.length(), showText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvDescription.setText(spanString);
                    } else {
                        tvDescription.setText(scoreText);
                    }


                } else {
                    //批改中
                    tvDescription.setTextColor(Color.parseColor("#FFA220"));
                    tvDescription.setText("批改中");
                }

                // Submitted rows, whether scored or still being corrected, show the detail arrow
                // and open through StudentWorkItemClickListener, which also receives scoreText.
                // Returning here skips the reset at the end.
                helper.setGone(R.id.ivDetailFlag, true);
                View view = helper.getView(R.id.llMain);
                StudentWorkItemClickListener listener = new StudentWorkItemClickListener(this, helper, item, scoreText);
                view.setOnClickListener(listener);
                return;
            } else {
                //交卷情况-未提交
                tvDescription.setText("未提交");
                tvDescription.setTextColor(Color.parseColor("#73000000"));
            }
        } else {

            // In correct mode the rejected flag is also checked first, so a rejected record's
            // numeric state is never read.
            if (item.isRejectedStatus()) {
                String desc = String.format("已退回(%s)", item.getReason());
                tvDescription.setText(desc);
                tvDescription.setTextColor(Color.parseColor("#73000000"));
                tvDescription.setTextSize(AppHelper.applyPx(14f));
            } else {
                //批改情况-未提交 批改中 已完成 未改完 未批改

                switch (item.getState()) {
                    // States 0 and 1 both mean "not submitted". They fall through to the reset at
                    // the end of convert, leaving the row unclickable.
                    case 0:
                    case 1:
                        tvDescription.setText("未提交");
                        tvDescription.setTextColor(Color.parseColor("#73000000"));
                        break;
                    case 2: //批改中
                        tvDescription.setTextColor(Color.parseColor("#FFA220"));
                        tvDescription.setText("批改中");

                        helper.setGone(R.id.ivDetailFlag, true);
                        View view = helper.getView(R.id.llMain);
                        CorrectingItemClickListener listener = new CorrectingItemClickListener(this, helper, item);
                        view.setOnClickListener(listener);
                        return;
                    // This case uses the same score colour and suffix styling as outside correct
                    // mode. Only this case's listener receives scoreText for its title.
                    case 3: //已完成
                        int color = item.getScroe() >= 60 ? Color.parseColor("#39D575") : (item.getScroe() >= 0 ? Color.parseColor("#FA1F4B") : Color.parseColor("#73000000"));
                        tvDescription.setTextColor(color);

                        if (item.getErrorState() == 1) {
                            String showText = scoreText + "(错题已订正)";
                            SpannableString spanString = new SpannableString(showText);
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#73000000"));
                            spanString.setSpan(new AbsoluteSizeSpan(14, true), scoreText.length(), showText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spanString.setSpan(colorSpan, scoreText.length(), showText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvDescription.setText(spanString);
                        } else {
                            tvDescription.setText(scoreText);
                        }

                        helper.setGone(R.id.ivDetailFlag, true);
                        view = helper.getView(R.id.llMain);
                        FinishedItemClickListener listener3 = new FinishedItemClickListener(this, helper, item, scoreText);
                        view.setOnClickListener(listener3);
                        return;
                    case 4: //未改完
                        tvDescription.setText("未改完");
                        tvDescription.setTextColor(Color.parseColor("#cc000000"));

                        helper.setGone(R.id.ivDetailFlag, true);
                        view = helper.getView(R.id.llMain);
                        PartiallyCorrectedClickListener listener2 = new PartiallyCorrectedClickListener(this, helper, item);
                        view.setOnClickListener(listener2);
                        return;
                    case 5: //未批改
                        tvDescription.setText("未批改");
                        tvDescription.setTextColor(Color.parseColor("#cc000000"));

                        helper.setGone(R.id.ivDetailFlag, true);
                        view = helper.getView(R.id.llMain);
                        UncorrectedItemClickListener listener1 = new UncorrectedItemClickListener(this, helper, item);
                        view.setOnClickListener(listener1);
                        return;
                    // Any other state returns without reaching the reset at the end of convert.
                    default:
                        return;
                }
            }
        }

        // Rejected and unsubmitted rows reach this point. Clearing the listener and hiding the
        // arrow removes what a recycled view holder may still carry from a clickable row.
        helper.getView(R.id.llMain).setOnClickListener(null);
        helper.setGone(R.id.ivDetailFlag, false);
    }

    public void setItemListener(OnWorkItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Only rows bound after the call use the new mode. Rows already on screen keep their look
     * until they are rebound.
     */
    public void setCorrectMode(boolean correctMode) {
        this.correctMode = correctMode;
    }

    /**
     * The position comes from the view holder at click time and studentId from the record. The
     * title is built by the listener that handled the click.
     */
    public interface OnWorkItemClickListener {
        void onWorkItemClick(int position, Long studentId, String title);
    }
}
