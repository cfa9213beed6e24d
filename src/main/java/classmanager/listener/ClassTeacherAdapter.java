/*
 * Binds class teachers into item_class_manager_teacher rows. Each row shows the name, a subject
 * line, an admin badge, an avatar and a more button. Clicks on the more button go through
 * TeacherMoreClickListener to the ClassTeacherMoreListener given to setActionListener. When
 * showMore is false, every more button is hidden; when it is true, the button shows only for users
 * who are not the creator.
 */
package classmanager.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.ClassUser;

import app.core.AppConfig;

/**
 * 班级老师适配器
 */
public class ClassTeacherAdapter extends BaseQuickAdapter<ClassUser, BaseViewHolder> {

    /**
     * Read on each bind; setShowMore only assigns it, so rows already bound keep their state until
     * they are bound again.
     */
    public boolean showMore = true;
    public ClassTeacherMoreListener actionListener;

    public ClassTeacherAdapter() {
        super(R.layout.item_class_manager_teacher);
    }

    public static ClassTeacherMoreListener getActionListener(ClassTeacherAdapter adapter) {
        return adapter.actionListener;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ClassUser classUser) {
        baseViewHolder.setText(R.id.tvName, classUser.getUserName());
        String subjectName;
        // Subjects are joined with "、", so [Math, Art] becomes "Math、Art". With a null or empty
        // list, the single getSubject value is shown instead.
        if (classUser.getSubjects() != null && classUser.getSubjects().size() > 0) {
            subjectName = "";
            for (String subject : classUser.getSubjects()) {
                subjectName += subject + "、";
            }
            // Removes the trailing separator the loop leaves.
            if (!TextUtils.isEmpty(subjectName) && subjectName.endsWith("、")) {
                subjectName = subjectName.substring(0, subjectName.length() - 1);
            }
        } else {
            subjectName = classUser.getSubject();
        }
        baseViewHolder.setText(R.id.tvSubjectName, subjectName);
        // The admin badge and the more button are exclusive: the creator gets the badge, and the
        // more button is only offered on other rows.
        baseViewHolder.setVisible(R.id.tvAdmin, classUser.getCreatorStatus());
        if (showMore) {
            baseViewHolder.setVisible(R.id.llMore, !classUser.getCreatorStatus());
        } else {
            baseViewHolder.setVisible(R.id.llMore, false);
        }
        // A new listener on each bind captures the user bound now; it reads the position at click
        // time, unlike the position tag set on the next line.
        baseViewHolder.getView(R.id.llMore).setOnClickListener(new TeacherMoreClickListener(this, baseViewHolder, classUser));
        baseViewHolder.getView(R.id.llMore).setTag(baseViewHolder.getLayoutPosition());
        // The divider is hidden only on the last row, whose layout position equals size minus one.
        baseViewHolder.setVisible(R.id.vDivier, baseViewHolder.getLayoutPosition() != getData().size() - 1);
        ImageView ivAvatar = baseViewHolder.getView(R.id.ivAvatar);
        // A null or empty avatar URL shows the bundled default image; otherwise, Glide loads the
        // URL built by AppConfig.buildAvatarUrl.
        if (TextUtils.isEmpty(classUser.getAvatarUrl())) {
            ivAvatar.setImageResource(R.mipmap.avatar_default);
        } else {
            String avatarUrl = AppConfig.buildAvatarUrl(classUser.getAvatarUrl());
            com.bumptech.glide.RequestManager builder = com.bumptech.glide.Glide.with(mContext);
            // The default options are applied to the RequestManager before load, so this request
            // uses avatarOptions.
            builder.applyDefaultRequestOptions(AppConfig.avatarOptions);
            builder.load(avatarUrl).into(ivAvatar);
        }
    }

    public void setActionListener(ClassTeacherMoreListener actionListener2) {
        this.actionListener = actionListener2;
    }

    public void setShowMore(boolean showMore2) {
        this.showMore = showMore2;
    }

    public interface ClassTeacherMoreListener {

        /**
         * The arguments are the adapter position at click time, the bound user and the tapped
         * view, which the caller can use as a popup anchor.
         */
        void onMoreClick(int i, ClassUser classUser, View view);
    }
}
