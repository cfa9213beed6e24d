/*
 * Orders class users by the uppercased first letter that PinyinUtil.getFirstLetter returns for
 * their display name. The display name is the class nickname when one is set, otherwise the user
 * name. Users with equal letters compare as 0, so a stable sort such as Collections.sort keeps
 * their input order.
 */
package classmanager.listener;

import android.text.TextUtils;

import app.util.PinyinUtil;

import com.teltator.teacher.basemodule.dto.ClassUser;
import com.teltator.teacher.class_manger.ClassDetailActivity;

import java.util.Comparator;

/**
 * 首字母比较器
 */
public class ClassUserNameComparator implements Comparator<ClassUser> {

    public final ClassDetailActivity activity;

    public ClassUserNameComparator(ClassDetailActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public int compare(ClassUser o1, ClassUser o2) {
        String sortName1 = o1.getClassNickName();
        // A null or empty nickname falls back to the user name.
        if (TextUtils.isEmpty(sortName1)) {
            sortName1 = o1.getUserName();
        }
        sortName1 = PinyinUtil.getFirstLetter(sortName1).toUpperCase();
        String sortName2 = o2.getClassNickName();
        if (TextUtils.isEmpty(sortName2)) {
            sortName2 = o2.getUserName();
        }
        sortName2 = PinyinUtil.getFirstLetter(sortName2).toUpperCase();
        // Only the letter strings are compared, using String.compareTo, so a full-name order
        // within one letter is not applied.
        return sortName1.compareTo(sortName2);
    }
}
