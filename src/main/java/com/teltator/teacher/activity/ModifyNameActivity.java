/*
 * Screen where the signed-in user edits their name. initViews limits what can be typed into
 * etName, and initData fills the field from AppConfig.currentUser. validateName decides whether
 * the current text may be sent: silently for the text watcher, or with focus and a hint when
 * btnNext is tapped. A passing name goes to ApiClient.updateTeacherName with a ModifyNameCallback.
 * saveUser takes a TeacherDTO, makes it the global and stored user, posts refresh events naming
 * other screens, and closes this one.
 */
package com.teltator.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.TeacherDTO;
import com.teltator.teacher.basemodule.dto.UserDTO;
import com.teltator.teacher.basemodule.request.RequestName;
import com.teltator.teacher.fragment.MineFragment;
import com.teltator.teacher.home.HomeFragment;
import com.teltator.teacher.setting.UserInfoActivity;

import app.core.AppConfig;
import app.callback.ModifyNameCallback;
import app.callback.ModifyNameTextWatcher;
import app.event.PathListHolder;
import app.event.RuntimeTypeMarker;
import app.event.UrlListHolder;
import app.http.ApiClient;
import app.ui.StatusBarUtils;
import app.util.PreferenceUtil;

import java.util.Arrays;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

@RuntimeTypeMarker
public class ModifyNameActivity extends BaseActivity {

    @BindView(R.id.btnNext)
    public Button btnNext;

    @BindView(R.id.tipsTitle)
    public TextView tipsTitle;

    @BindView(R.id.etName)
    public EditText etName;

    @BindView(R.id.tvErrorMessage)
    public TextView tvErrorMessage;

    /**
     * Built with this activity while the object is constructed; initListener attaches it to
     * etName, so it runs on every edit, including the setText in showCurrentName if that comes
     * after.
     */
    public TextWatcher nameWatcher = new ModifyNameTextWatcher(this);

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, ModifyNameActivity.class);
        activity.startActivity(intent);
    }

    // Static accessors that ModifyNameTextWatcher and ModifyNameCallback call with this activity.
    public static boolean validateName(ModifyNameActivity a, boolean showHint) { return a.validateName(showHint); }
    public static void saveUser(ModifyNameActivity a, TeacherDTO user) { a.saveUser(user); }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_name;
    }

    @Override
    public void initData() {
        showCurrentName();
    }

    @Override
    public void initListener() {
        etName.addTextChangedListener(nameWatcher);
    }

    @Override
    public void initViews() {
        // Only Latin letters and CJK characters may be typed
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            // The filter judges each inserted chunk as a whole, not per character: pasting "ab1"
            // drops all three characters, because the whole source must match. A deletion passes
            // an empty source, which fails the match, and returning an empty string for it leaves
            // the deletion unchanged.
            Pattern pattern = Pattern.compile("[a-zA-Z\u4e00-\u9fa5]+");
            if (!pattern.matcher(source.toString()).matches()) {
                return "";
            } else {
                // Null tells the framework to keep the inserted text as it is.
                return null;
            }
        };
        // Filters run in array order, so the character check comes before the 30-character cap.
        // This cap is the only upper length bound, since validateName checks just the lower one.
        etName.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(30)});

        // Long press on an EditText opens the selection and paste menu, so it is switched off for
        // this field.
        etName.setLongClickable(false);

        tipsTitle.getPaint().setFakeBoldText(true);
    }

    public final void showCurrentName() {
        UserDTO currentUser = AppConfig.currentUser;
        // AppConfig.currentUser must be set before this screen opens, or the getName call throws.
        etName.setText(currentUser.getName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#FFF5F5F9"));
    }

    @OnClick({R.id.llBack, R.id.btnNext})
    public void onViewClicked(View view) {
        // When AppConfig.isFastClick() reports true, the tap is dropped before any view id is
        // looked at.
        if (AppConfig.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.llBack:
                finish();
                break;
            case R.id.btnNext:
                if (validateName(true)) {
                    // Clears a hint left by an earlier failed tap before the request goes out.
                    tvErrorMessage.setText("");
                    submitName(etName.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    public final void submitName(String name) {
        RequestName request = new RequestName();
        request.setName(name);
        ApiClient.getInstance().updateTeacherName(request, new ModifyNameCallback(this, activity, false));
    }

    public final void saveUser(TeacherDTO user) {
        // The global user is replaced first, so the stored copy and the screens told by the events
        // below see the new value.
        AppConfig.currentUser = user;
        PreferenceUtil.putObject(activity, "current_user", AppConfig.currentUser);
        // The events carry simple class names: UserInfoActivity and MineFragment go in a
        // UrlListHolder, and HomeFragment goes in a separate PathListHolder.
        EventBus.getDefault().post(new UrlListHolder(Arrays.asList(
                UserInfoActivity.class.getSimpleName(),
                MineFragment.class.getSimpleName()
        )));
        EventBus.getDefault().post(new PathListHolder(Arrays.asList(HomeFragment.class.getSimpleName())));
        // The screen closes only after the store and both posts.
        finish();
    }

    /**
     * With showHint false, this is a silent check with no focus change and no message. With
     * showHint true, it also focuses the field and writes the reason into tvErrorMessage. On
     * success, it leaves tvErrorMessage as it was.
     */
    public final boolean validateName(boolean showHint) {
        String name = etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            if (showHint) {
                etName.requestFocus();
                tvErrorMessage.setText(R.string.modify_name_empty_name);
            }
            return false;
        }
        // Example: "a" fails with the fixed hint text and "ab" passes. More than 30 characters
        // cannot reach this point, because of the LengthFilter.
        if (name.length() < 2) {
            if (showHint) {
                etName.requestFocus();
                tvErrorMessage.setText("仅支持中英文，长度2-30个字符");
            }
            return false;
        }
        return true;
    }

    /**
     * This screen takes no action on update events.
     */
    @Override
    public void handleUpdateData(UrlListHolder urlListHolder) {

    }

}
