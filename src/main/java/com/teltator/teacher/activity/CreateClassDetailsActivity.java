/*
 * Collects the details for a new class and submits them: the school, one or more subjects, and
 * either a grade plus a preset or typed class name (type 1) or only a typed name (any other type).
 * initData decodes the school from a JSON extra and requests subjects and, for type 1, grades. The
 * results are taken in by setSubjects and setGrades, which refill the lists the adapters already
 * hold. Every selection or text change reruns isFormValid to enable the next button, and
 * createClass builds its request from the same adapter selections. onClassCreated rewrites the
 * cached user roles, saves them and posts EventBus events naming screens by simple class name.
 */
package com.teltator.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.SubjectDTO;
import com.teltator.teacher.basemodule.dto.TeacherClassDTO;
import com.teltator.teacher.basemodule.dto.v2.TemporarySchool;
import com.teltator.teacher.basemodule.request.teacher.V2ClassCreate;
import com.teltator.teacher.fragment.MineFragment;
import com.teltator.teacher.fragment.NewHomeFragment;
import com.teltator.teacher.fragment.NewWorkSituationsFragment;
import com.teltator.teacher.home.HomeFragment;
import com.teltator.teacher.home.MainActivity;
import com.teltator.teacher.model.GradeBean;

import app.core.AppConfig;
import app.adapter.GradeListAdapter;
import app.adapter.SubjectAdapter;
import app.adapter.SubjectListAdapter;
import app.callback.CreateClassDetailsCallback;
import app.callback.CreateClassDialogListener;
import app.callback.CreateClassGradeCallback;
import app.callback.CreateClassSubjectCallback;
import app.callback.CreateClassTextWatcher;
import app.dialog.ConfirmDialog;
import app.event.ClassSelection;
import app.event.RuntimeTypeMarker;
import app.event.StringListHolder;
import app.event.UrlListHolder;
import app.http.ApiClient;
import app.ui.StatusBarUtils;
import app.ui.widget.GridSpacingItemDecoration;
import app.util.AppHelper;
import app.util.PreferenceUtil;
import app.util.ToastHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

@RuntimeTypeMarker
public class CreateClassDetailsActivity extends BaseActivity {

    /**
     * The boxed Long arguments go through the Serializable overload of putExtra. A null phase or
     * type is stored as a null extra, so getLongExtra in initData falls back to 1 for it.
     */
    public static void start(Activity from, String school, Long phase, Long type, boolean fromManager) {
        Intent intent = new Intent(from, CreateClassDetailsActivity.class);
        intent.putExtra("school", school);
        intent.putExtra("phase", phase);
        intent.putExtra("type", type);
        intent.putExtra("is_from_manager", fromManager);
        from.startActivity(intent);
    }

    /**
     * Each of these static helpers forwards to one instance method of the given activity, so code
     * that holds only an activity reference can drive the screen.
     */
    public static void refreshNextButton(CreateClassDetailsActivity activity) {
        activity.updateNextButton();
    }

    public static void showPrompt(CreateClassDetailsActivity activity, String message) {
        activity.showMessage(message);
    }

    public static void finishCreation(CreateClassDetailsActivity activity, String message, TeacherClassDTO clazz) {
        activity.onClassCreated(message, clazz);
    }

    public static void showSubjects(CreateClassDetailsActivity activity, List list) {
        activity.setSubjects(list);
    }

    public static void submitClass(CreateClassDetailsActivity activity, boolean force) {
        activity.createClass(force);
    }

    public static void showGrades(CreateClassDetailsActivity activity, List list) {
        activity.setGrades(list);
    }

    public TemporarySchool schoolInfo;                                          //   学校
    /**
     * The three lists are handed to their adapters in initViews and are afterwards only cleared,
     * refilled or appended to, never reassigned, so each adapter keeps reading the same instance.
     */
    public List<SubjectDTO> subjects = new ArrayList<>();                       //   学科列表
    public List<GradeBean> grades = new ArrayList<>();                          //   年级列表
    public List<String> classNames = new ArrayList<>();                         //   班级列表
    public SubjectAdapter subjectAdapter;                                       //   学科列表适配器
    public GradeListAdapter gradeAdapter;                                       //   年级列表适配器
    public SubjectListAdapter classAdapter;                                     //   班级列表适配器

    /**
     * A type equal to 1 selects the grade-plus-class flow in initData, isFormValid and
     * createClass. Phase is only used as the argument of the grade request.
     */
    public Long type, phase;

    /**
     * 否从机构跳转
     */
    public boolean isFromManager = false;

    @BindView(R.id.etName)
    public EditText etName;
    @BindView(R.id.btnNext)
    public Button btnNext;
    @BindView(R.id.llSubjects)
    public RelativeLayout llSubjects;
    @BindView(R.id.llGrades)
    public RelativeLayout llGrades;
    @BindView(R.id.llClasses)
    public RelativeLayout llClasses;
    @BindView(R.id.rlSubject)
    public RecyclerView rlSubject;
    @BindView(R.id.rlGrade)
    public RecyclerView rlGrade;
    @BindView(R.id.tvClassTips)
    public TextView tvClassTips;
    @BindView(R.id.rlClass)
    public RecyclerView rlClass;
    @BindView(R.id.btnCustom)
    public Button btnCustom;
    @BindView(R.id.tvSchoolName)
    public TextView tvSchoolName;

    @Override
    public void handleUpdateData(UrlListHolder urls) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_class_details;
    }

    @Override
    public void initData() {
        // 获取学校数据
        String json = getIntent().getStringExtra("school");
        // schoolInfo is needed by showSchoolName a few lines below and by createClass, which sends
        // its id or uid.
        schoolInfo = ApiClient.getGson().fromJson(json, TemporarySchool.class);
        // 获取学段&类型
        phase = getIntent().getLongExtra("phase", 1l);
        type = getIntent().getLongExtra("type", 1l);
        // 是否来自机构版跳转
        isFromManager = getIntent().getBooleanExtra("is_from_manager", false);

        // 显示学校名称
        showSchoolName();

        // 获取学科
        loadSubjectsByType();

        // For type 1, the twelve preset names are appended and the class grid is redrawn right
        // away, while grades arrive later through setGrades. Otherwise the grade section, the
        // class grid and the custom button are hidden and only the name box is shown, so only the
        // typed text decides validity.
        if (Objects.equals(type, 1l)) {
            //  0   获取年级
            loadGradesByPhase();
            //  1   填充默认班级名称
            fillDefaultClassNames();
            //  2   刷新班级列表
            refreshClassList();
        } else {
            llGrades.setVisibility(View.GONE);
            llClasses.setVisibility(View.VISIBLE);
            tvClassTips.setText(getString(R.string.create_class_prompt_name));
            btnCustom.setVisibility(View.GONE);
            rlClass.setVisibility(View.GONE);
            etName.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        // The adapters are created in initViews, so this method needs initViews to have run first.
        etName.addTextChangedListener(new CreateClassTextWatcher(this));
        subjectAdapter.setListener((view, pos) -> updateNextButton());
        // Picking a preset class switches to preset mode: the custom button is shown and the name
        // box is hidden and cleared. isFormValid reads the button's visibility and createClass
        // reads the box's visibility to treat this state as "use the selected class".
        classAdapter.setOnItemClickListener((view, pos) -> {
            btnCustom.setVisibility(View.VISIBLE);
            etName.setVisibility(View.GONE);
            etName.setText("");
            updateNextButton();
        });
        gradeAdapter.setOnItemClickListener((view, pos) -> updateNextButton());
    }

    @Override
    public void initViews() {
        // Example: on a 1080 px wide screen at density 3, 79 dp is 237 px, so maxWidth is 843. The
        // name then gets 843 * 9 / 10 = 758 px after integer division.
        int maxWidth = AppHelper.getScreenWidth() - AppHelper.dpToPx(this, 30 + 49);
        tvSchoolName.setMaxWidth(maxWidth * 9 / 10);

        subjectAdapter = new SubjectAdapter(this, subjects);
        rlSubject.setLayoutManager(new GridLayoutManager(activity, 3));
        rlSubject.setItemAnimator(new DefaultItemAnimator());
        rlSubject.addItemDecoration(new GridSpacingItemDecoration(3, AppHelper.dpToPx(this, 12), false));
        rlSubject.setAdapter(subjectAdapter);

        classAdapter = new SubjectListAdapter(this, classNames);
        rlClass.setLayoutManager(new GridLayoutManager(activity, 3));
        rlClass.setItemAnimator(new DefaultItemAnimator());
        rlClass.addItemDecoration(new GridSpacingItemDecoration(3, AppHelper.dpToPx(this, 12), false));
        rlClass.setAdapter(classAdapter);

        gradeAdapter = new GradeListAdapter(this, grades);
        rlGrade.setLayoutManager(new GridLayoutManager(activity, 3));
        rlGrade.setItemAnimator(new DefaultItemAnimator());
        rlGrade.addItemDecoration(new GridSpacingItemDecoration(3, AppHelper.dpToPx(this, 12), false));
        rlGrade.setAdapter(gradeAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(CreateClassDetailsActivity.this, Color.parseColor("#FFF5F5F9"));
    }

    @OnClick({R.id.llBack, R.id.btnNext, R.id.btnCustom, R.id.tvChange})
    public void onViewClicked(View view) {
        // Quick repeated taps are dropped before any case runs, so one tap cannot submit the class
        // twice.
        if (AppConfig.isFastClick()) return;
        switch (view.getId()) {
            case R.id.btnCustom:
                resetCustomName();
                updateNextButton();
                break;
            case R.id.btnNext:
                if (isFormValid()) createClass(false);
                break;
            // There is no break here: after the school chooser is started, control falls into the
            // llBack case and this screen finishes too.
            case R.id.tvChange:
                CreateClassActivity.start(activity);
                // 切换学校后同样关闭当前页面
            case R.id.llBack:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Re-evaluates the whole form on every call, so it is safe to call after any single change.
     */
    public final void updateNextButton() {
        if (isFormValid()) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

    /**
     * 1   填充默认班级名称
     */
    public final void fillDefaultClassNames() {
        // Appends without clearing, so a second call would list every name twice. Position i in
        // this list becomes classNo i + 1 in createClass.
        classNames.add("1班");
        classNames.add("2班");
        classNames.add("3班");
        classNames.add("4班");
        classNames.add("5班");
        classNames.add("6班");
        classNames.add("7班");
        classNames.add("8班");
        classNames.add("9班");
        classNames.add("10班");
        classNames.add("11班");
        classNames.add("12班");
    }

    /**
     * 2   刷新班级列表
     */
    public final void refreshClassList() {
        classAdapter.notifyDataSetChanged();
    }

    /**
     * 清除自定义班级名词
     */
    public final void resetCustomName() {
        // -1 equals RecyclerView.NO_POSITION, so no preset stays selected. With the button hidden
        // and the box shown, isFormValid and createClass switch to the typed-name path.
        classAdapter.setSelectedPosition(-1);
        classAdapter.notifyDataSetChanged();
        etName.setText("");
        btnCustom.setVisibility(View.GONE);
        etName.setVisibility(View.VISIBLE);
    }

    /**
     * 设置年级数据
     */
    public final void setGrades(List<GradeBean> list) {
        // The list is replaced in place so gradeAdapter keeps its reference.
        grades.clear();
        grades.addAll(list);
        updateGradeVisibility();
    }

    /**
     * 更新年级状态
     */
    public final void updateGradeVisibility() {
        List<String> pickerData = new ArrayList<>();
        for (GradeBean grade : grades) {
            pickerData.add(grade.getName());
        }
        // An empty grade list hides the whole grade section. Otherwise the adapter redraws from
        // the refilled list.
        if (grades.isEmpty()) {
            llGrades.setVisibility(View.GONE);
        } else {
            llGrades.setVisibility(View.VISIBLE);
            gradeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置科目数据
     */
    public final void setSubjects(List<SubjectDTO> list) {
        // The list is replaced in place so subjectAdapter keeps its reference.
        subjects.clear();
        subjects.addAll(list);
        refreshSubjects();
    }

    /**
     * 刷新科目列表
     */
    public final void refreshSubjects() {
        subjectAdapter.notifyDataSetChanged();
    }

    /**
     * 显示学校名称
     */
    public final void showSchoolName() {
        tvSchoolName.setText(String.format("当前学校：%s", schoolInfo.getName()));
    }

    /**
     * At least one subject is always required. For type 1, a grade must also be selected, and then
     * either a non-blank typed name (custom button hidden) or a selected preset (button shown).
     * Example: type 1 with subjects and a grade chosen, button hidden and the box holding only
     * spaces gives false, because trim leaves an empty string.
     */
    public final boolean isFormValid() {
        if (subjectAdapter.getSelectedPositions().size() == 0) return false;
        if (Objects.equals(type, 1l)) {
            if (gradeAdapter.getSelectedPosition() == RecyclerView.NO_POSITION) return false;
            if (btnCustom.getVisibility() == View.GONE) {
                if (TextUtils.isEmpty(etName.getText().toString().trim())) return false;
            } else {
                if (classAdapter.getSelectedPosition() == RecyclerView.NO_POSITION) return false;
            }
        } else {
            if (TextUtils.isEmpty(etName.getText().toString().trim())) return false;
        }
        return true;
    }

    /**
     * 获取班级年级，根据学段
     */
    public final void loadGradesByPhase() {
        ApiClient.getInstance().fetchGrades(phase, new CreateClassGradeCallback(this, activity, true));
    }

    /**
     * 获取科目，根据类型
     */
    public final void loadSubjectsByType() {
        ApiClient.getInstance().fetchSubjects(type, new CreateClassSubjectCallback(this, activity, true));
    }

    /**
     * 创建班级
     */
    public final void createClass(boolean force) {
        // The manager flag decides which school key is sent: the numeric id when true, the uid
        // otherwise.
        V2ClassCreate payload = new V2ClassCreate();
        if (isFromManager) {
            payload.setSchoolId(schoolInfo.getId());
        } else {
            payload.setSchoolUid(schoolInfo.getUid());
        }
        String customName = etName.getText().toString().trim();
        if (Objects.equals(type, 1l)) {
            // This needs a selected grade, because a position of -1 would make grades.get throw.
            // The btnNext path checks this through isFormValid first.
            Long gradeId = grades.get(gradeAdapter.getSelectedPosition()).getId();
            // A visible name box means typed-name mode and sends the trimmed text. Otherwise the
            // preset index plus one is sent, so picking "3班" at position 2 sends classNo 3.
            if (etName.getVisibility() == View.VISIBLE) {
                payload.setName(etName.getText().toString().trim());
            } else {
                payload.setClassNo(classAdapter.getSelectedPosition() + 1);
            }
            payload.setGradeId(gradeId);
        } else {
            payload.setGradeId(null);
            payload.setName(customName);
        }
        List<Integer> ids = new ArrayList<>();
        ArrayList<Integer> selectedPositions = subjectAdapter.getSelectedPositions();
        // Selected adapter positions are mapped to subject ids. Example: positions 0 and 2 send
        // the ids of the first and third subjects in the current list.
        for (int position : selectedPositions) {
            ids.add(subjects.get(position).getId());
        }
        payload.setSubjects(ids);
        // btnNext always sends false. submitClass lets another caller resend the same form with
        // true.
        payload.setForced(force);
        ApiClient.getInstance().createClass(payload, new CreateClassDetailsCallback(this, activity, false));
    }

    /**
     * 显示提示对话框
     */
    public final void showMessage(String message) {
        new ConfirmDialog(this, new CreateClassDialogListener(this), getString(R.string.dialog_prompt_title), message).show();
    }

    /**
     * 更新角色，并关闭创建班级相关页面
     */
    public final void onClassCreated(String message, TeacherClassDTO clazz) {
        // The cached roles are replaced outright by a one-element set holding the byte parsed from
        // "3". Both the user and, when present, the teacher get the same set and are written to
        // preferences under their keys.
        List<Byte> temp = new ArrayList<>();
        temp.add(Byte.valueOf("3"));
        Set<Byte> roles = new HashSet<>(temp);
        AppConfig.currentUser.setRoles(roles);
        PreferenceUtil.putObject(activity, "current_user", AppConfig.currentUser);
        // currentTeacher may be null, and then only the user record is updated.
        if (AppConfig.currentTeacher != null) {
            AppConfig.currentTeacher.setRoles(roles);
            PreferenceUtil.putObject(activity, "current_teacher", AppConfig.currentTeacher);
        }
        // The first event names four fragments and the second names MainActivity and carries the
        // created class. The last event names both class-creation screens, and it is posted after
        // the success toast.
        EventBus.getDefault().post(new UrlListHolder(Arrays.asList(
                NewHomeFragment.class.getSimpleName(),
                NewWorkSituationsFragment.class.getSimpleName(),
                HomeFragment.class.getSimpleName(),
                MineFragment.class.getSimpleName()
        )));
        EventBus.getDefault().post(new ClassSelection(Arrays.asList(MainActivity.class.getSimpleName()), clazz));
        ToastHelper.showSuccess(activity, message);
        EventBus.getDefault().post(new StringListHolder(Arrays.asList(
                CreateClassActivity.class.getSimpleName(),
                CreateClassDetailsActivity.class.getSimpleName()
        )));
    }
}
