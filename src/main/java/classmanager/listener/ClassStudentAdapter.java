/*
 * Renders a sectioned student list. Header rows show a section title, and student rows show a name
 * and avatar on a card whose corners depend on where the student sits in its section. The grouping
 * comes from sectionMap, keyed by the uppercased first letter of the shown name, which the owner
 * supplies through setSectionMap.
 */
package classmanager.listener;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import app.core.AppConfig;
import app.util.PinyinUtil;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.ClassUser;
import com.teltator.teacher.class_manger.ClassStudentVo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//班级学生列表适配器
public class ClassStudentAdapter extends BaseSectionQuickAdapter {

    /**
     * Read on every bind, so it must be replaced whenever the list data is regrouped; an empty map
     * makes every row a standalone card.
     */
    public Map<String, List<ClassStudentVo>> sectionMap = new HashMap<>();

    public ClassStudentAdapter(int layoutResId, int sectionHeadResId, List<ClassStudentVo> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    public void convertHead(BaseViewHolder helper, SectionEntity item) {
        bindSection(helper, (ClassStudentVo) item);
    }

    public void bindStudent(BaseViewHolder helper, ClassStudentVo vo) {
        ClassUser student = vo.t;
        String nickName = student.getClassNickName();
        // The key uses the class nickname when set, else the user name, matching how the name is
        // displayed below.
        String shortName = PinyinUtil.getFirstLetter(TextUtils.isEmpty(nickName) ? student.getUserName() : nickName).toUpperCase();

        List<ClassStudentVo> sectionList;
        // Only a student actually present in its letter's list gets positional styling.
        if (sectionMap.get(shortName) != null && (sectionList = sectionMap.get(shortName)).indexOf(vo) != -1) {

            //所在section总人数
            int size = sectionList.size();
            //当前学生所在索引
            int position = sectionList.indexOf(vo);

            // A lone student gets a fully rounded card with no divider.
            if (size == 0 || size == 1) {

                helper.setBackgroundRes(R.id.llBg, R.drawable.bg_corner_white_12);
                helper.setGone(R.id.vDivier, false);

            } else {

                // Example for a section of three: index 0 gets top corners and a divider, index 1
                // a plain white background and a divider, and index 2 bottom corners and no
                // divider.
                if (position == 0) {

                    helper.setBackgroundRes(R.id.llBg, R.drawable.bg_top_corner_white_12);
                    helper.setGone(R.id.vDivier, true);

                } else if (position == size - 1) {

                    helper.setBackgroundRes(R.id.llBg, R.drawable.bg_bottom_corner_white_12);
                    helper.setGone(R.id.vDivier, false);

                } else {

                    helper.setBackgroundColor(R.id.llBg, Color.parseColor("#ffffff"));
                    helper.setGone(R.id.vDivier, true);
                }
            }

        } else {

            helper.setBackgroundRes(R.id.llBg, R.drawable.bg_corner_white_12);
        }

        helper.setText(R.id.tvName, TextUtils.isEmpty(student.getClassNickName()) ? student.getUserName() : student.getClassNickName());

        ImageView ivAvatar = (ImageView) helper.getView(R.id.ivAvatar);
        // Without an avatar path the default image is set directly, so no Glide request is made.
        if (TextUtils.isEmpty(student.getAvatarUrl())) {
            ivAvatar.setImageResource(R.mipmap.avatar_default);
        } else {
            String avatarUrl = AppConfig.buildAvatarUrl(student.getAvatarUrl());
            RequestManager loader = Glide.with(mContext);
            loader.applyDefaultRequestOptions(AppConfig.avatarOptions);
            loader.load(avatarUrl).into(ivAvatar);
        }

    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        bindStudent(helper, (ClassStudentVo) item);
    }

    public void setSectionMap(Map<String, List<ClassStudentVo>> sectionMap) {
        this.sectionMap = sectionMap;
    }

    public void bindSection(BaseViewHolder helper, ClassStudentVo item) {
        helper.setText(R.id.tvName, item.header);
    }

}
