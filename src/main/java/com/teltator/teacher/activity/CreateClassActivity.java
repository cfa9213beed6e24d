/*
 * Runs the screen where a teacher picks a province, city and district, picks a school stage, types
 * a school name, searches the temporary schools in that area, and then opens one or creates a new
 * one. The area list arrives through getAreaList and setAreaList, which flatten it into the
 * picker's nested lists and then start location. Location, the picker and setCityList fill the
 * shared name, id and index fields. Name edits, stage taps and picker choices all go through
 * submitWhenReady, which searches only when the name and all three ids are set. Results come back
 * through refreshSchoolModel, which switches between the school list and the Next button.
 */
package com.teltator.teacher.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.AreaProvince;
import com.teltator.teacher.basemodule.dto.v2.TemporarySchool;
import com.teltator.teacher.basemodule.request.teacher.CreateTemporarySchoolParam;
import com.teltator.teacher.model.PickerViewDataAreaCity;
import com.teltator.teacher.model.PickerViewDataAreaDistrict;
import com.teltator.teacher.model.PickerViewDataAreaProvince;

import app.core.AppConfig;
import app.adapter.SchoolListAdapter;
import app.adapter.SubjectListAdapter;
import app.callback.AreaProvinceListTypeToken;
import app.callback.CreateClassAreaCallback;
import app.callback.CreateClassCallback;
import app.callback.CreateClassLocationCallback;
import app.callback.CreateClassSchoolCallback;
import app.callback.CreateClassTextWatcher;
import app.dialog.InfoDialog;
import app.event.RuntimeTypeMarker;
import app.event.UrlListHolder;
import app.http.ApiClient;
import app.ui.StatusBarUtils;
import app.util.AppHelper;
import app.util.ToastHelper;
import app.util.permission.dialog.AgreementConstants;
import app.util.permission.dialog.CallPhoneDialog;
import app.ui.widget.GridSpacingItemDecoration;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

@RuntimeTypeMarker
public class CreateClassActivity extends BaseActivity implements SchoolListAdapter.OnItemClickListener {
    @BindView(R.id.btnNext)
    public Button btnNext;
    /**
     * Ids stay null until setCityList matches a name or the picker sets them, and submitWhenReady
     * and searchSchools do nothing while any of them is null.
     */
    public String cityId;
    public String cityName;

    @BindView(R.id.etName)
    public EditText etName;
    public String districtId;
    public String districtName;
    public InfoDialog dialog;
    public String provinceId;
    public String provinceName;
    @BindView(R.id.llBack)
    public LinearLayout llBack;
    @BindView(R.id.llSchools)
    public LinearLayout llSchools;
    @BindView(R.id.llSchoolsContainer)
    public LinearLayout llSchoolsContainer;
    public SchoolListAdapter mSchoolListAdapter;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.rvGrade)
    public RecyclerView rvGrade;
    public SubjectListAdapter subjectListAdapter;
    @BindView(R.id.tvAddress)
    public TextView tvAddress;
    /**
     * Parallel to provinces: cityItems[p] holds the cities of province p, and districtItems[p][c]
     * holds the districts of city c in that province, so the picker's three wheel indices address
     * all three lists alike.
     */
    public ArrayList<ArrayList<PickerViewDataAreaCity>> cityItems = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<PickerViewDataAreaDistrict>>> districtItems = new ArrayList<>();
    public ArrayList<String> gradeList = new ArrayList<>();
    public LocationClient mLocationClient = null;
    public OptionsPickerView pvOptions;
    public List<AreaProvince> provinceList;
    public List<PickerViewDataAreaProvince> provinces = new ArrayList<>();
    /**
     * Remembered so the picker reopens on the last choice; setCityList sets them by name match and
     * the picker listener sets them directly.
     */
    public int selectedCityIndex;
    public int selectedDistrictIndex;
    public int selectedProvinceIndex;
    public List<TemporarySchool> temporarySchools = new ArrayList<>();

    /**
     * The picker is built first because setAreaList and showLocatedAddress both call
     * pvOptions.setPicker.
     */
    @Override
    public void initData() {
        initAddressPicker();
        CallPhoneDialog.requestPermissions(this.activity, new CreateClassLocationCallback(this),
                AgreementConstants.LOCATION_PERMISSIONS, AgreementConstants.LOCATION_PERMISSION_HINT);
        this.gradeList.clear();
        this.gradeList.add("小学");
        this.gradeList.add("初中");
        this.gradeList.add("高中");
        // Relies on subjectListAdapter already being bound to gradeList, which initRecyclerViews
        // does.
        this.subjectListAdapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {
        this.etName.addTextChangedListener(new CreateClassTextWatcher(this));
        // A stage tap re-runs the search, because refreshActivityData shows Next for an unmatched
        // name only once a stage is selected.
        this.subjectListAdapter.setOnItemClickListener((view, i) -> submitWhenReady());
    }

    @Override
    public void initViews() {
        // Confirming the dialog dismisses it and closes the screen; showSuccessDialog shows it.
        this.dialog = new InfoDialog(this.activity, () -> {
            this.dialog.dismiss();
            finish();
        }, getString(R.string.dialog_prompt_submit_title), getString(R.string.dialog_school_create_success_msg), getString(R.string.button_text_i_know));
        initRecyclerViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_class;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#FFF5F5F9"));
    }

    /**
     * Checks the names rather than the ids, requires a selected stage (-1 means none) and a
     * non-empty school name; on failure it also hides Next.
     */
    public final boolean isInputValid() {
        String name = this.etName.getText().toString();
        if (!TextUtils.isEmpty(this.provinceName) && !TextUtils.isEmpty(this.cityName) && !TextUtils.isEmpty(this.districtName) && this.subjectListAdapter.getSelectedPosition() != -1 && !TextUtils.isEmpty(name)) {
            return true;
        }
        ToastHelper.showInfo(this.activity, getString(R.string.toast_school_apply_data_error));
        this.btnNext.setVisibility(View.GONE);
        return false;
    }

    public final void setCityList() {
        // Serialises provinceList to JSON and reads it back through the type token to turn the
        // AreaProvince items into picker data objects.
        String json = ApiClient.getGson().toJson(this.provinceList);
        this.provinces = (List) ApiClient.getGson().fromJson(json, new AreaProvinceListTypeToken(this).getType());
        // Both nested lists are rebuilt from scratch on each call, so they always match the
        // freshly parsed provinces.
        this.cityItems.clear();
        this.districtItems.clear();
        // Example: provinces [A, B] with A's cities [a1, a2] give cityItems[0] = [a1, a2] and
        // districtItems[0][1] = a2's districts. When no name matches, the indices and ids keep
        // their earlier values.
        for (int i = 0; i < this.provinces.size(); i++) {
            if (this.provinces.get(i).getProvinceName().equals(this.provinceName)) {
                this.selectedProvinceIndex = i;
                this.provinceId = this.provinces.get(i).getProvinceId();
            }
            ArrayList cityList = new ArrayList();
            ArrayList districtLists = new ArrayList();
            for (int i2 = 0; i2 < this.provinces.get(i).getCities().size(); i2++) {
                PickerViewDataAreaCity pickerViewDataAreaCity = this.provinces.get(i).getCities().get(i2);
                if (pickerViewDataAreaCity.getCityName().equals(this.cityName)) {
                    this.selectedCityIndex = i2;
                    this.cityId = pickerViewDataAreaCity.getCityId();
                }
                cityList.add(pickerViewDataAreaCity);
                ArrayList districts = new ArrayList();
                districts.addAll(this.provinces.get(i).getCities().get(i2).getDistricts());
                districtLists.add(districts);
                for (int i3 = 0; i3 < this.provinces.get(i).getCities().get(i2).getDistricts().size(); i3++) {
                    PickerViewDataAreaDistrict pickerViewDataAreaDistrict = this.provinces.get(i).getCities().get(i2).getDistricts().get(i3);
                    // A district is taken only when the province, city and district names all
                    // match, so the same district name under another city is not picked.
                    if (pickerViewDataAreaDistrict.getDistrictName().equals(this.districtName) && pickerViewDataAreaCity.getCityName().equals(this.cityName) && this.provinces.get(i).getProvinceName().equals(this.provinceName)) {
                        this.selectedDistrictIndex = i3;
                        this.districtId = pickerViewDataAreaDistrict.getDistrictId();
                    }
                }
            }
            this.cityItems.add(cityList);
            this.districtItems.add(districtLists);
        }
    }

    public final void createSchool() {
        String name = this.etName.getText().toString();
        CreateTemporarySchoolParam param = new CreateTemporarySchoolParam();
        param.setProvinceId(this.provinceId);
        param.setCityId(this.cityId);
        param.setDistrictId(this.districtId);
        param.setName(name);
        // Sends the resolved ids and the typed name; CreateClassCallback receives the result.
        ApiClient.getInstance().createTemporarySchool(param, new CreateClassCallback(this, this.activity, false));
    }

    public final void getAreaList() {
        ApiClient.getInstance().fetchAreaProvinces(new CreateClassAreaCallback(this, this.activity, false));
    }

    public final void searchSchools() {
        // An empty name is sent as a null keyword, and the same keyword goes to the callback,
        // where refreshActivityData uses it to choose which views to show.
        String keyword = this.etName.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            keyword = null;
        }
        if (!(this.provinceId == null || this.cityId == null || this.districtId == null)) {
            ApiClient.getInstance().fetchTemporarySchools(this.cityId, this.districtId, keyword, this.provinceId, new CreateClassSchoolCallback(this, this.activity, true, keyword));
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // For this request code, the location client is set up only when GPS or network location
        // is on, but the area list is loaded either way.
        if (i == 887) {
            if (isLocationEnabled(this)) {
                initLocationClient();
            }
            getAreaList();
        }
    }

    public final void initAddressPicker() {
        // The listener gets the three wheel indices. When a list level is empty, its name becomes
        // "" and its id null, so submitWhenReady will not search. Example: indices (1, 0, 2) read
        // provinces[1], cityItems[1][0] and districtItems[1][0][2].
        this.pvOptions = createPickerView((i, i2, i3, view) -> {
            CreateClassActivity.this.selectedProvinceIndex = i;
            CreateClassActivity.this.selectedCityIndex = i2;
            CreateClassActivity.this.selectedDistrictIndex = i3;
            String str = "";
            CreateClassActivity.this.provinceName = CreateClassActivity.this.provinces.size() > 0 ? CreateClassActivity.this.provinces.get(i).getProvinceName() : str;
            CreateClassActivity.this.provinceId = CreateClassActivity.this.provinces.size() > 0 ? CreateClassActivity.this.provinces.get(i).getProvinceId() : null;
            CreateClassActivity.this.cityName = (CreateClassActivity.this.cityItems.size() <= 0 || CreateClassActivity.this.cityItems.get(i).size() <= 0) ? str : CreateClassActivity.this.cityItems.get(i).get(i2).getCityName();
            CreateClassActivity.this.cityId = (CreateClassActivity.this.cityItems.size() <= 0 || CreateClassActivity.this.cityItems.get(i).size() <= 0) ? null : CreateClassActivity.this.cityItems.get(i).get(i2).getCityId();
            if (CreateClassActivity.this.districtItems.size() > 0 && CreateClassActivity.this.districtItems.get(i).size() > 0 && CreateClassActivity.this.districtItems.get(i).get(i2).size() > 0) {
                str = CreateClassActivity.this.districtItems.get(i).get(i2).get(i3).getDistrictName();
            }
            CreateClassActivity.this.districtName = str;
            CreateClassActivity.this.districtId = (CreateClassActivity.this.districtItems.size() <= 0 || CreateClassActivity.this.districtItems.get(i).size() <= 0 || CreateClassActivity.this.districtItems.get(i).get(i2).size() <= 0) ? null : CreateClassActivity.this.districtItems.get(i).get(i2).get(i3).getDistrictId();
            TextView addressView = CreateClassActivity.this.tvAddress;
            CreateClassActivity createClassActivity = CreateClassActivity.this;
            addressView.setText(String.format("%s %s %s", createClassActivity.provinceName, CreateClassActivity.this.cityName, CreateClassActivity.this.districtName));
            CreateClassActivity.this.submitWhenReady();
        });
    }

    /**
     * A school row tap opens its details; the stage grid has three columns with 12dp spacing.
     */
    public final void initRecyclerViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.mSchoolListAdapter = new SchoolListAdapter(this.activity, this.temporarySchools, (view, i) -> showSchoolDetails(i));
        this.recyclerView.setAdapter(this.mSchoolListAdapter);
        this.subjectListAdapter = new SubjectListAdapter(this, this.gradeList);
        this.rvGrade.setLayoutManager(new GridLayoutManager(this.activity, 3));
        this.rvGrade.setItemAnimator(new DefaultItemAnimator());
        this.rvGrade.addItemDecoration(new GridSpacingItemDecoration(3, AppHelper.dpToPx(this, 12.0f), false));
        this.rvGrade.setAdapter(this.subjectListAdapter);
    }

    public final void showSchoolDetails(int i) {
        TemporarySchool temporarySchool = this.temporarySchools.get(i);
        // A stage must be chosen before the details screen can open.
        if (this.subjectListAdapter.getSelectedPosition() == -1) {
            ToastHelper.showError(this.activity, getString(R.string.toast_school_segment_selected_error));
            return;
        }
        // The stage index is zero-based, so it is sent plus one (the first stage sends 1). The
        // school type byte is widened to a Long.
        CreateClassDetailsActivity.start(this.activity, ApiClient.getGson().toJson(temporarySchool), Long.valueOf((long) (this.subjectListAdapter.getSelectedPosition() + 1)), Long.valueOf((long) temporarySchool.getType().byteValue()), false);
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CreateClassActivity.class));
    }

    // Static entry points used by the callbacks that live outside this class.
    public static void triggerSearch(CreateClassActivity activity) {
        activity.submitWhenReady();
    }

    public static void onSchoolCreated(CreateClassActivity activity, String s) {
        activity.showSuccessDialog(s);
    }

    public static void onSchoolsLoaded(CreateClassActivity activity, String s, List list) {
        activity.refreshSchoolModel(s, list);
    }

    public static void onAreaListLoaded(CreateClassActivity activity, List list) {
        activity.setAreaList(list);
    }

    public static String setProvinceName(CreateClassActivity activity, String provinceName) {
        activity.provinceName = provinceName;
        return provinceName;
    }

    public static void setUpLocationClient(CreateClassActivity activity) {
        activity.initLocationClient();
    }

    public static String setCityName(CreateClassActivity activity, String cityName) {
        activity.cityName = cityName;
        return cityName;
    }

    public static void onLocationReceived(CreateClassActivity activity) {
        activity.showLocatedAddress();
    }

    public static String setDistrictName(CreateClassActivity activity, String districtName) {
        activity.districtName = districtName;
        return districtName;
    }

    public static void loadAreaList(CreateClassActivity activity) {
        activity.getAreaList();
    }

    /**
     * Gates every search: it needs a non-empty name and all three ids.
     */
    public final void submitWhenReady() {
        if (!TextUtils.isEmpty(this.etName.getText().toString()) && this.provinceId != null && this.cityId != null && this.districtId != null) {
            searchSchools();
        }
    }

    /**
     * Copies the located province, city and district names, then re-resolves the ids. Any
     * exception is printed and swallowed, so the fields already set stay as they are.
     */
    private class LocationReceiver implements BDLocationListener {
        public LocationReceiver() {
        }

        @Override
        public void onReceiveLocation(BDLocation bDLocation) {
            try {
                CreateClassActivity.this.provinceName = bDLocation.getProvince();
                CreateClassActivity.this.cityName = bDLocation.getCity();
                CreateClassActivity.this.districtName = bDLocation.getDistrict();
                CreateClassActivity.this.showLocatedAddress();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Re-resolves indices and ids from the current names and reloads the picker; if any name is
     * empty, the address text is cleared.
     */
    public final void showLocatedAddress() {
        setCityList();
        this.pvOptions.setPicker(this.provinces, this.cityItems, this.districtItems);
        if (!TextUtils.isEmpty(this.provinceName) && !TextUtils.isEmpty(this.cityName) && !TextUtils.isEmpty(this.districtName)) {
            this.tvAddress.setText(String.format("%s %s %s", this.provinceName, this.cityName, this.districtName));
        } else {
            this.tvAddress.setText("");
        }
    }

    /**
     * Only configures the client and registers the listener; startLocation performs the actual
     * request.
     */
    public final void initLocationClient() {
        LocationReceiver locationReceiver = new LocationReceiver();
        this.mLocationClient = new LocationClient(this.activity);
        LocationClientOption locationClientOption = new LocationClientOption();
        locationClientOption.setIsNeedAddress(true);
        locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Asks for coordinates in bd09ll and includes the address, which the listener reads back
        // as names.
        locationClientOption.setCoorType("bd09ll");
        // The scan span is in milliseconds. 0 requests a single location per start.
        locationClientOption.setScanSpan(0);
        locationClientOption.setOpenGps(true);
        locationClientOption.setLocationNotify(false);
        locationClientOption.setIgnoreKillProcess(false);
        locationClientOption.SetIgnoreCacheException(false);
        // The Wi-Fi cache timeout is 300000 ms, which is five minutes.
        locationClientOption.setWifiCacheTimeOut(300000);
        locationClientOption.setEnableSimulateGps(false);
        locationClientOption.setNeedNewVersionRgc(true);
        this.mLocationClient.setLocOption(locationClientOption);
        this.mLocationClient.registerNotifyLocationListener(locationReceiver);
    }

    /**
     * Stops a running client before starting it again, so each tap asks for a new single fix.
     * Nothing happens if the client was never created.
     */
    public final void startLocation() {
        LocationClient locationClient = this.mLocationClient;
        if (locationClient != null) {
            if (locationClient.isStarted()) {
                this.mLocationClient.stop();
            }
            this.mLocationClient.start();
        }
    }

    /**
     * True when either the GPS provider or the network provider is enabled.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService("location");
        boolean isProviderEnabled = locationManager.isProviderEnabled("gps");
        boolean isProviderEnabled2 = locationManager.isProviderEnabled("network");
        if (isProviderEnabled || isProviderEnabled2) {
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Stops location updates before the activity is torn down.
        LocationClient locationClient = this.mLocationClient;
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public void handleUpdateData(UrlListHolder event) {
    }

    @Override
    public void onItemClick(View view, int i) {
        showSchoolDetails(i);
    }

    /**
     * Shows the dialog built in initViews; the message argument is not used for its text.
     */
    public final void showSuccessDialog(String s) {
        this.dialog.show();
    }

    public final void refreshSchoolModel(String str, List<TemporarySchool> list) {
        // Clears and refills the same list object instead of replacing it, keeping the one given
        // to SchoolListAdapter.
        this.temporarySchools.clear();
        this.temporarySchools.addAll(list);
        refreshActivityData(str);
    }

    /**
     * With no keyword, the list is shown only if schools came back. With a keyword and no match,
     * Next appears only once a stage is selected, which offers to create the school. Any match
     * shows the list and hides Next.
     */
    public final void refreshActivityData(String str) {
        if (TextUtils.isEmpty(str)) {
            List<TemporarySchool> list = this.temporarySchools;
            if (list == null || list.size() == 0) {
                this.llSchools.setVisibility(View.GONE);
                return;
            }
            this.btnNext.setVisibility(View.GONE);
            this.llSchools.setVisibility(View.VISIBLE);
            this.mSchoolListAdapter.notifyDataSetChanged();
        } else {
            List<TemporarySchool> list2 = this.temporarySchools;
            if (list2 == null || list2.size() == 0) {
                if (this.subjectListAdapter.getSelectedPosition() != -1) {
                    this.btnNext.setVisibility(View.VISIBLE);
                }
                this.llSchools.setVisibility(View.GONE);
                return;
            }
            this.btnNext.setVisibility(View.GONE);
            this.llSchools.setVisibility(View.VISIBLE);
            this.mSchoolListAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({2131230846, 2131231051, 2131231124, 2131231537})
    public void onViewClicked(View view) {
        // Clicks that arrive too fast, as judged by AppConfig.isFastClick, are ignored.
        if (!AppConfig.isFastClick()) {
            int id = view.getId();
            if (id != R.id.btnNext) {
                // The address is cleared, then location restarts; LocationReceiver refills it.
                if (id == R.id.ivAddress) {
                    this.tvAddress.setText("");
                    startLocation();
                } else if (id == R.id.llBack) {
                    finish();
                } else if (id == R.id.tvAddress) {
                    List<AreaProvince> list = this.provinceList;
                    // The picker opens only after the area list has loaded, positioned on the last
                    // indices.
                    if (list != null && !list.isEmpty()) {
                        this.pvOptions.setSelectOptions(this.selectedProvinceIndex, this.selectedCityIndex, this.selectedDistrictIndex);
                        this.pvOptions.show();
                    }
                }
            } else if (isInputValid()) {
                // A school is created only after isInputValid passes.
                createSchool();
            }
        }
    }

    /**
     * Builds an options picker with the app's text and divider colours, no title, and 2.5x line
     * spacing.
     */
    public final OptionsPickerView createPickerView(OnOptionsSelectListener listener) {
        com.bigkoo.pickerview.builder.OptionsPickerBuilder builder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, listener);
        builder.setTitleText("");
        builder.setSubmitColor(ContextCompat.getColor(this.activity, R.color.text_main));
        builder.setCancelColor(ContextCompat.getColor(this.activity, R.color.text_main));
        builder.setDividerColor(ContextCompat.getColor(this.activity, R.color.separator_line));
        builder.setTextColorCenter(ContextCompat.getColor(this.activity, R.color.text_main));
        builder.setLineSpacingMultiplier(2.5f);
        return builder.build();
    }

    public final void setAreaList(List<AreaProvince> list) {
        // Stores the list, flattens it for the picker, and only then starts location, so the
        // located names can be matched against loaded data.
        this.provinceList = list;
        setCityList();
        this.pvOptions.setPicker(this.provinces, this.cityItems, this.districtItems);
        startLocation();
    }
}
