/*
 * Lets the signed-in user edit their profile: nickname, signature, city, birthday, height, weight,
 * profession, self-evaluation labels, avatar and a photo strip. initData loads the cached user,
 * fills the editable rows and photo tiles, and loads the province/city/area lists that the city
 * picker uses. Clicking a row opens a picker, a name dialog or another activity. Results from
 * these come back through the picker callbacks, doActivityResult or bus subscribers. Each change
 * updates the shown row and sends only that field through updateUserDetail to the presenter, and
 * userDetailResult writes the returned user back to the DataUtil cache.
 */
package online.fennovio.heixiu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.andy.fast.enums.ToastMode;
import com.andy.fast.util.FileUtil;
import com.andy.fast.util.IntentUtil;
import com.andy.fast.util.StringUtil;
import com.andy.fast.util.ToastUtil;
import com.andy.fast.util.ViewUtil;
import com.andy.fast.util.bus.Subscriber;
import com.andy.fast.util.net.listener.UploadProgressListener;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussActivity;
import online.fennovio.heixiu.bean.BaseItem;
import online.fennovio.heixiu.bean.LabelBean;
import online.fennovio.heixiu.bean.MediaItem;
import online.fennovio.heixiu.bean.ProvinceItem;
import online.fennovio.heixiu.bean.UploadResult;
import online.fennovio.heixiu.bean.UserBean;
import online.fennovio.heixiu.bean.UserResult;
import online.fennovio.heixiu.ui.adapter.BaseItemAdapter;
import online.fennovio.heixiu.ui.adapter.PhotoAdapter;
import online.fennovio.heixiu.util.DataUtil;
import online.fennovio.heixiu.util.DateUtil;
import online.fennovio.heixiu.util.DialogUtil;
import online.fennovio.heixiu.util.ImageUtil;
import online.fennovio.heixiu.util.PickerUtil;
import online.fennovio.heixiu.util.ResUtil;
import online.fennovio.heixiu.util.SelectPhotoUtils;
import online.fennovio.heixiu.util.dialog.MyCustomizeAlertDialog;
import online.fennovio.heixiu.view.presenter.EditDataPresenter;
import online.fennovio.heixiu.view.view.EditDataView;

import org.json.JSONArray;

/**
 * 编辑个人资料
 */
public class EditDataActivity extends BaseBussActivity<EditDataView, EditDataPresenter> implements EditDataView {
    /**
     * VIEW (1) and IMAGE (2) also serve as request codes: 1 is used to start SignatureActivity and
     * 2 to start SelfEvaluationActivity, so doActivityResult handles those results under these two
     * cases.
     */
    protected static final int VIEW = 0x01;
    protected static final int IMAGE = 0x02;
    //============================基本信息============================
    @BindView(R.id.rv_data_message)
    RecyclerView mRvDataMessage;
    @BindView(R.id.rv_edit_data_photo)
    RecyclerView mRvEditDataPhoto;
    @BindView(R.id.civ_head)
    CircleImageView civ_head;
    //============================基本信息============================

    //============================相册============================
    private PhotoAdapter adapter;
    /**
     * Tiles shown in the horizontal photo strip. Type 2 items hold photo paths, and a type 1 item
     * holding the btn_pic resource is appended as the add tile while there are fewer than six
     * entries.
     */
    private List<MediaItem> mHeadSrcPath = new ArrayList<>();
    /**
     * Media picked for the avatar; requestUpload reads only its first entry.
     */
    private List<LocalMedia> mLocalMediaHead = new ArrayList<>();
    private List<LocalMedia> mLocalMediaSrc = new ArrayList<>();
    private Boolean mIsResume;
    /**
     * Holds the same photo items as mHeadSrcPath but never the add tile; it is passed to
     * SelectPhotoUtils together with the shown list.
     */
    private List<MediaItem> mAllHeadSrcPath = new ArrayList<>();
    //============================相册============================
    List<BaseItem> mBaseItems;
    BaseItemAdapter mBaseItemAdapter;
    TagFlowLayout tf_label;
    MaterialDialog uploadDialog;
    /**
     * Assigned only inside showUploadDialog and passed to the presenter's upload call; its
     * callback updates the dialog's progress views.
     */
    UploadProgressListener uploadListener;
    /**
     * Photo paths currently on the profile, split from the comma-separated photo field; sent to
     * AddPhotoActivity and replaced by its result.
     */
    List<String> netSelected = new ArrayList<>();
    /**
     * Built on the first nickname click and reused for later clicks.
     */
    private MyCustomizeAlertDialog mNameDialog;
    //================城市条件=====================
    private List<ProvinceItem> options1Items = new ArrayList<>();
    /**
     * options2Items.get(p) holds the city names of province p, and options3Items.get(p).get(c)
     * holds the areas of city c in that province. The three lists stay index-aligned for the
     * cascading city picker.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    //================城市条件=====================

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_edit_data;
    }

    @Override
    protected EditDataPresenter CreatePresenter() {
        return new EditDataPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        // Runs first so the city lists are filled before any city picker can open.
        initCityData();
        //=================图片开始==================
        mHeadSrcPath.add(new MediaItem(R.mipmap.btn_pic, 1, false));
        ViewUtil.initList(_context, mRvDataMessage, ViewUtil.Model.VERTICAL, 16);
        //设置布局管理器
        ViewUtil.initList(_context, mRvEditDataPhoto, ViewUtil.Model.HORIZONTAL, 0, 0, R.color.transparent);
        //设置Adapter
        adapter = SelectPhotoUtils.setSelectSrcData(_context, mRvEditDataPhoto, adapter, mHeadSrcPath, mAllHeadSrcPath, 2, 1, 1, false);
        // initUserData creates mBaseItems, so it must run before setMessageData hands that list to
        // the row adapter.
        initUserData();
        //=================图片结束==================
        setMessageData();
    }

    /**
     * Binds the profile rows to the list. Each row's click handler branches on the row's type
     * number and not on its position, so a row keeps its behaviour wherever initUserData places
     * it.
     */
    private void setMessageData() {
        //========基本信息
        mBaseItemAdapter = new BaseItemAdapter(_context, mBaseItems,
                parent -> new BaseItemAdapter.ViewHolder(_context, R.layout.adapter_person_info_base_item,
                        parent, (itemView, bean, i, args) -> {
                    // Used only by cases 5 and 6, to pass the row position to the opened activity.
                    Bundle bundle = new Bundle();
                    switch (bean.getType()) {
                        case 1://生日
                            PickerUtil.showTimePickerView(_context, bean.getTitle(), DateUtil.Format.yyyy_MM_dd, new PickerUtil.PickerListener() {
                                @Override
                                public void getText(String time) {
                                    // Today is formatted and parsed back with the same yyyy_MM_dd
                                    // pattern as the picked date, so the two compare at day
                                    // precision. Picking today is accepted and picking tomorrow
                                    // shows the toast without saving.
                                    String data = DateUtil.getString(new Date(), DateUtil.Format.yyyy_MM_dd);
                                    if (DateUtil.getMillis(time, DateUtil.Format.yyyy_MM_dd)
                                            > DateUtil.getMillis(data, DateUtil.Format.yyyy_MM_dd)) {
                                        showToast(ToastMode.SHORT, "不能大于当前日期");
                                    } else {
                                        // Every picker follows the same steps: update the local
                                        // row, redraw it, then send a map holding only the changed
                                        // field.
                                        BaseItem item = mBaseItems.get(i);
                                        item.setContent(time);
                                        mBaseItemAdapter.replaceBean(i, item);
                                        Map params = EditDataActivity.this.getParams_2();
                                        params.put("birthday", time);
                                        updateUserDetail(params);
                                    }
                                }

                                @Override
                                public void selectItem(int options1, int option2, int options3) {

                                }
                            });
                            break;
                        case 2://身高
                            List<String> height = new ArrayList<>();
                            // Builds 251 entries, from 100cm to 350cm. The 60 passed to the picker
                            // matches index 60 of this list, which is "160cm".
                            for (int m = 100; m <= 350; m++) {
                                height.add(m + "cm");
                            }
                            PickerUtil.showPickerView(_context, 60, bean.getTitle(), height, new PickerUtil.PickerListener() {
                                @Override
                                public void getText(String text) {
                                    BaseItem item = mBaseItems.get(i);
                                    item.setContent(text);
                                    mBaseItemAdapter.replaceBean(i, item);
                                    Map params = EditDataActivity.this.getParams_2();
                                    params.put("height", text);
                                    updateUserDetail(params);
                                }

                                @Override
                                public void selectItem(int options1, int options2, int options3) {

                                }
                            });
                            break;
                        case 3://体重
                            List<String> weigh = new ArrayList<>();
                            // Builds 321 entries, from 30kg to 350kg. Index 20 of this list, the
                            // value passed to the picker, is "50kg".
                            for (int m = 30; m <= 350; m++) {
                                weigh.add(m + "kg");
                            }
                            PickerUtil.showPickerView(_context, 20, bean.getTitle(), weigh, new PickerUtil.PickerListener() {
                                @Override
                                public void getText(String text) {
                                    BaseItem item = mBaseItems.get(i);
                                    item.setContent(text);
                                    mBaseItemAdapter.replaceBean(i, item);
                                    Map params = EditDataActivity.this.getParams_2();
                                    params.put("weight", text);
                                    updateUserDetail(params);
                                }

                                @Override
                                public void selectItem(int options1, int option2, int options3) {

                                }
                            });
                            break;
                        case 4://职业
                            List<String> jobs = new ArrayList<>();
                            jobs.add("学生");
                            jobs.add("上班族");
                            jobs.add("自由职业");
                            jobs.add("老板");
                            // Index 0 of this list is "学生".
                            PickerUtil.showPickerView(_context, 0, bean.getTitle(), jobs, new PickerUtil.PickerListener() {
                                @Override
                                public void getText(String text) {
                                    BaseItem item = mBaseItems.get(i);
                                    item.setContent(text);
                                    mBaseItemAdapter.replaceBean(i, item);
                                    Map params = EditDataActivity.this.getParams_2();
                                    params.put("profession", text);
                                    updateUserDetail(params);
                                }

                                @Override
                                public void selectItem(int options1, int options2, int options3) {
                                }
                            });
                            break;
                        case 5://自我评论
                            // Keeps the row's label layout in tf_label. The chosen labels come
                            // back through the IMAGE case of doActivityResult.
                            tf_label = itemView.findViewById(R.id.tf_label);
                            bundle.putInt("position", i);
                            // Request code 2 equals IMAGE, which saves the returned labels.
                            IntentUtil.startActivityForResult(_context, SelfEvaluationActivity.class, bundle, ResUtil.getString(_context, R.string.self_evaluation), 2);
                            break;
                        case 6://个性签名
                            bundle.putInt("position", i);
                            // Request code 1 equals VIEW, which saves the returned text as the
                            // signature.
                            IntentUtil.startActivityForResult(_context, SignatureActivity.class, bundle, ResUtil.getString(_context, R.string.signature_title), 1);
                            break;
                        case 7://用户名称
                            if (mNameDialog == null)
                                mNameDialog = new MyCustomizeAlertDialog(_context).setConfirmClickListener(new MyCustomizeAlertDialog.ConfirmClickListener() {
                                    @Override
                                    public void OnClick(View view) {
                                        if (mNameDialog != null) {
                                            // When the text is empty, a toast is shown, the dialog
                                            // stays open and no request is sent.
                                            if (!TextUtils.isEmpty(mNameDialog.getTextData())) {
                                                String text = mNameDialog.getTextData();
                                                BaseItem item = mBaseItems.get(i);
                                                item.setContent(text);
                                                mBaseItemAdapter.replaceBean(i, item);
                                                Map params = EditDataActivity.this.getParams_2();
                                                params.put("nickname", text);
                                                updateUserDetail(params);
                                                mNameDialog.dismiss();
                                            } else {
                                                ToastUtil.obtain().Short(_context, "用户名不能为空");
                                            }
                                        }
                                    }
                                });
                            mNameDialog.show();
                            break;
                        case 8: //城市
                            // Uses the three aligned lists built by initCityData. The returned
                            // text is stored as the city.
                            PickerUtil.showPickerView(_context, bean.getTitle(), options1Items, options2Items, options3Items, new PickerUtil.PickerListener() {
                                @Override
                                public void getText(String text) {
                                    BaseItem item = mBaseItems.get(i);
                                    item.setContent(text);
                                    mBaseItemAdapter.replaceBean(i, item);
                                    Map params = EditDataActivity.this.getParams_2();
                                    params.put("city", text);
                                    updateUserDetail(params);
                                }

                                @Override
                                public void selectItem(int options1, int option2, int options3) {

                                }
                            });
                            break;
                    }
                }));
        mRvDataMessage.setAdapter(mBaseItemAdapter);
        //========基本信息
    }

    @OnClick({R.id.rl_head_portrait, R.id.rb_add_button, R.id.rb_publish_dynamic_state})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_head_portrait://更换头像
                // Request code 1000 matches the avatar case in doActivityResult.
                SelectPhotoUtils.PictureSelector(this, 1000);
                break;
            case R.id.rb_add_button:
                Bundle bundle = new Bundle();
                bundle.putSerializable("netSelected", (Serializable) netSelected);
                // Request code 3; the returned selectList replaces the photo strip and is saved as
                // the photo field.
                IntentUtil.startActivityForResult(_context, AddPhotoActivity.class, bundle, ResUtil.getString(_context, R.string.my_photo_albums), 3);
                break;
            case R.id.rb_publish_dynamic_state://发布动态
                IntentUtil.startActivity(_context, PublishDynamicStateActivity.class, null, _context.getResources().getString(R.string.publish_dynamic_state));
                break;
        }
    }

    /**
     * Builds the rows from the cached user and, if the user has photos, rebuilds the strip from
     * them. The rows appear in the order they are added here, while the first number of each row
     * selects its click branch in setMessageData.
     */
    private void initUserData() {
        UserBean userDetail = DataUtil.getUserDetail();
        // The gender flag from ResUtil.getBoolean is passed to the head loader along with the
        // avatar.
        ImageUtil.loadHead(_context, userDetail.getAvatar(), civ_head, ResUtil.getBoolean(userDetail.getGender()));
        mBaseItems = new ArrayList<>();
        mBaseItems.add(new BaseItem(7, "昵称", userDetail.getNickname()));
        mBaseItems.add(new BaseItem(6, "个性签名", userDetail.getSignature()));
        mBaseItems.add(new BaseItem(8, "城市", userDetail.getCity()));
        mBaseItems.add(new BaseItem(1, "生日", userDetail.getBirthday()));
        mBaseItems.add(new BaseItem(2, "身高", userDetail.getHeight()));
        mBaseItems.add(new BaseItem(3, "体重", userDetail.getWeight()));
        mBaseItems.add(new BaseItem(4, "职业", userDetail.getProfession()));
        mBaseItems.add(new BaseItem(5, "自我评论", userDetail.getAllLable()));
        String photo = userDetail.getPhoto();
        // When photo is empty, the strip keeps the lone add tile from initData.
        if (!StringUtil.isEmpty(photo)) {
            // For example, "a,b" gives the list [a, b], which becomes two type 2 tiles.
            netSelected = StringUtil.getSListFromString(",", photo);
            if (null != mHeadSrcPath) {
                mHeadSrcPath.clear();
            }
            if (null != mAllHeadSrcPath) {
                mAllHeadSrcPath.clear();
            }
            for (String path : netSelected) {
                mHeadSrcPath.add(new MediaItem(path, 2, false));
            }
            // Copied before the add tile is appended, so mAllHeadSrcPath holds only real photos.
            mAllHeadSrcPath.addAll(mHeadSrcPath);
            // Four photos give five tiles including the add tile. Six photos give six tiles and no
            // add tile.
            if (mHeadSrcPath.size() < 6) {
                mHeadSrcPath.add(new MediaItem(R.mipmap.btn_pic, 1, false));
            }
            adapter.refresh(mHeadSrcPath);
        }
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        super.doActivityResult(requestCode, data);
        // Routes each result by the request code used to start its activity.
        switch (requestCode) {
            case 1000:
                mLocalMediaHead = PictureSelector.obtainMultipleResult(data);
                // Nothing is uploaded when the selection comes back empty.
                if (mLocalMediaHead.size() != 0) requestUpload();
                break;
            case VIEW:
                // The position returned by SignatureActivity picks the row, with 0 as the default.
                // The text is saved under "signature".
                int pos = data.getIntExtra("position", 0);
                String text = data.getStringExtra("content");
                BaseItem item = mBaseItems.get(pos);
                item.setContent(text);
                mBaseItemAdapter.replaceBean(pos, item);
                Map params = getParams_2();
                params.put("signature", text);
                updateUserDetail(params);
                break;
            case IMAGE:
                List<LabelBean> labelBeans = (List<LabelBean>) data.getSerializableExtra("selected");
                int position = data.getIntExtra("position", 0);
                BaseItem mBaseIt = mBaseItems.get(position);
                // The row keeps the full LabelBean list for display, while the server receives
                // only their ids, joined by intListToString.
                ArrayList<Integer> list = new ArrayList<>();
                for (LabelBean bean : labelBeans) {
                    list.add(bean.getId());
                }
                mBaseIt.setLabels(labelBeans);
                mBaseItemAdapter.replaceBean(position, mBaseIt);
                Map tParams = getParams_2();
                tParams.put("labels", StringUtil.intListToString(list));
                updateUserDetail(tParams);
                break;
            case 3:
                // Rebuilds the strip in the same way as initUserData, then sends the new list back
                // as the photo field.
                netSelected = (List<String>) data.getSerializableExtra("selectList");
                if (null != mHeadSrcPath) {
                    mHeadSrcPath.clear();
                }
                if (null != mAllHeadSrcPath) {
                    mAllHeadSrcPath.clear();
                }
                for (String path : netSelected) {
                    mHeadSrcPath.add(new MediaItem(path, 2, false));
                }
                mAllHeadSrcPath.addAll(mHeadSrcPath);
                if (mHeadSrcPath.size() < 6) {
                    mHeadSrcPath.add(new MediaItem(R.mipmap.btn_pic, 1, false));
                }
                adapter.refresh(mHeadSrcPath);
                Map addParams = getParams_2();
                addParams.put("photo", StringUtil.strListToString(netSelected));
                updateUserDetail(addParams);
                break;
        }
    }

    /**
     * Every received item goes into mAllHeadSrcPath, but the strip shows only type 2 items at
     * positions 0 to 2, and no add tile is appended. For [type 2, type 1, type 2, type 2],
     * positions 0 and 2 are shown.
     */
    @Subscriber("send_photo")
    public void onEventBusBitmapMessage(List<MediaItem> selectMedia) {
        if (null != mHeadSrcPath) {
            mHeadSrcPath.clear();
        }
        if (null != mAllHeadSrcPath) {
            mAllHeadSrcPath.clear();
        }
        mAllHeadSrcPath.addAll(selectMedia);
        for (int i = 0; i < selectMedia.size(); i++) {
            MediaItem m = selectMedia.get(i);
            if (m.getType() == 2 && i < 3) mHeadSrcPath.add(m);
        }
        adapter.refresh(mHeadSrcPath);
    }

    /**
     * Opens AddPhotoActivity with the same bundle and request code 3 as the add button.
     */
    @Subscriber("add_edit_photo")
    public void onEventBusVoideMessage() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("netSelected", (Serializable) netSelected);
        IntentUtil.startActivityForResult(_context, AddPhotoActivity.class, bundle, _context.getResources().getString(R.string.my_photo_albums), 3);
    }

    /**
     * Uploads only the first selected media, using its compressed path. The parameters hold "type"
     * 1 and the file under its own name as key. The reply arrives in uploadResult.
     */
    @Override
    public void requestUpload() {
        Map params = getParams_2();
        File file = new File(mLocalMediaHead.get(0).getCompressPath());
        params.put("type", 1);
        params.put(file.getName(), file);
        presenter.UploadFile(getHeader(), params, uploadListener);
    }

    @Override
    public void uploadResult(UploadResult result) {
        // The first element of the returned data list is treated as the new avatar path. It is
        // shown at once and then saved under "avatar".
        List res = (List) result.getData();
        ImageUtil.loadHead(_context, (String) res.get(0), civ_head, ResUtil.getBoolean(DataUtil.getUserDetail().getGender()));
        Map params = getParams_2();
        params.put("avatar", res.get(0));
        updateUserDetail(params);

    }

    @Override
    public void updateUserDetail(Map map) {
        // Every profile edit in this activity reaches the server through this call, with the
        // header from getHeader.
        presenter.updateUserDetail(getHeader(), map);
    }

    @Override
    public void userDetailResult(UserResult result) {
        UserBean user = result.getData();
        // The returned user replaces the cached one, so later calls to DataUtil.getUserDetail see
        // the saved changes.
        DataUtil.putUserDetail(user);
    }

    /**
     * Builds the upload progress dialog. uploadListener is assigned inside the view callback, so
     * progress updates go to this dialog's views.
     */
    public MaterialDialog showUploadDialog() {
        return DialogUtil.getDialog(_context, R.layout.dialog_upload, view -> {
            ProgressBar pb = view.findViewById(R.id.pb);
            TextView tv_progress = view.findViewById(R.id.tv_progress);
            TextView tv_name = view.findViewById(R.id.tv_name);
            TextView tv_size = view.findViewById(R.id.tv_size);
            uploadListener = (writeLen, count, name) -> {
                // Converts bytes written into a whole percent. For example, 512000 of 1024000
                // gives 50, shown as "50%" with both sizes formatted by FileUtil.
                int progress = (int) (writeLen * 100 / count);
                String size = FileUtil.fileSize(writeLen) + "/" + FileUtil.fileSize(count);
                pb.setProgress(progress);
                tv_progress.setText(progress + "%");
                tv_name.setText(name);
                tv_size.setText(size);
            };
        });
    }

    /**
     * Reads province.json from assets and flattens it into the three picker levels: provinces, the
     * city names of each province, and the area names of each city.
     */
    private void initCityData() {
        String JsonData = FileUtil.getJsonFromAsset(this, "province.json");
        ArrayList<ProvinceItem> jsonBean = parseData(JsonData);//用Gson 转成实体

        //添加省份数据
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                // Each city entry is cast to CityBean to read its name and area list.
                String CityName = ((ProvinceItem.CityBean) jsonBean.get(i).getCityList().get(c)).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                // Areas are copied into a new list, so the picker lists do not share the parsed
                // bean's list.
                City_AreaList.addAll(((ProvinceItem.CityBean) jsonBean.get(i).getCityList().get(c)).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Parses the JSON array one object at a time, mapping each object to a ProvinceItem with Gson.
     */
    public ArrayList<ProvinceItem> parseData(String result) {//Gson 解析
        ArrayList<ProvinceItem> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                ProvinceItem entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceItem.class);
                detail.add(entity);
            }

        } catch (Exception e) {
            // On any exception, the method returns the provinces parsed before the failure,
            // possibly none, so the city picker gets fewer or no entries.
            e.printStackTrace();
        }
        return detail;
    }

}
