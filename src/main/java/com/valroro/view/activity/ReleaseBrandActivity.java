/*
 * Runs the form for publishing a brand: it binds the form views, asks the presenter for the option
 * data, builds seven bottom pop-up pickers from that data, and on submit checks the input, uploads
 * the chosen logo image and sends every field through the presenter. Control starts in initEvent,
 * which wires the click handlers, sets up the image grid and calls brandReleasedPage. The
 * presenter answers through response: type 1 feeds initDataBindWin and type 2 reports a finished
 * release. The pickers write their choices into shared String fields such as brandBusiness,
 * brandPositioning, brandContactsArea, post1, post2 and the contact area strings, and
 * releaseBrandNetData reads those fields at the end. The open* methods use popups that exist only
 * after the type 1 response has arrived, so those methods do nothing before it.
 */
package com.valroro.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.dc.photopicker.ImageCaptureManager;
import com.example.dc.photopicker.SelectModel;
import com.example.dc.photopicker.intent.PhotoPickerIntent;
import com.example.dc.photopicker.intent.PhotoPreviewIntent;
import com.valroro.R;
import com.valroro.adapter.BrandDwAdapter;
import com.valroro.adapter.BrandTzQyAdapter;
import com.valroro.adapter.BrandTzQyAdapter2;
import com.valroro.adapter.BrandTzQyAdapter3;
import com.valroro.adapter.BrandZwAdapter;
import com.valroro.adapter.ReleaseBrandYt1Adapter;
import com.valroro.adapter.ReleaseBrandYt2Adapter;
import com.valroro.adapter.gridadapter.GridAdapter333;
import com.valroro.api.Constants;
import com.valroro.base.BaseActivity;
import com.valroro.model.entity.BrandInitDataEntity;
import com.valroro.presenter.impl.ReleaseBrandAPresenterImpl;
import com.valroro.presenter.inter.IReleaseBrandAPresenter;
import com.valroro.util.OssService;
import com.valroro.util.ToastUtils;
import com.valroro.util.Tool;
import com.valroro.view.diy.dialog.DialogUtil;
import com.valroro.view.diy.gridview.MyGridView;
import com.valroro.view.diy.popup.CommonPopupWindow;
import com.valroro.view.inter.IReleaseBrandAView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;

/**
 * 发布品牌的activity
 *
 */

public class ReleaseBrandActivity extends BaseActivity implements View.OnClickListener,IReleaseBrandAView {

    /**
     * Back area in the title bar. Tapping it does not leave at once; onClick opens the confirm
     * dialog from showBbDialog.
     */
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;

    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;

    /**
     * The tick image that the agreement text toggles. Its drawable is the only visible trace of
     * isYesAgreement and isCommit.
     */
    @BindView(R.id.iv_activity_release_brand_agree)
    ImageView iv_activity_release_brand_agree;

    @BindView(R.id.ll_activity_release_brand_ppyt1)//品牌业态
            LinearLayout ll_activity_release_brand_ppyt1;

    @BindView(R.id.ll_activity_release_brand_ppdw)//品牌定位
            LinearLayout ll_activity_release_brand_ppdw;

    @BindView(R.id.ll_activity_release_brand_tzqy)//品牌投资区域
            LinearLayout ll_activity_release_brand_tzqy;

    @BindView(R.id.btn_activity_release_brand_commit)//提交数据
            Button btn_activity_release_brand_commit;

    @BindView(R.id.tv_activity_release_brand_ppyt)//品牌业态
            TextView tv_activity_release_brand_ppyt;

    @BindView(R.id.tv_activity_release_brand_ppdw)//品牌定位
            TextView tv_activity_release_brand_ppdw;

    @BindView(R.id.tv_activity_release_brand_pptzqy)//品牌投资区域
            TextView tv_activity_release_brand_pptzqy;

    @BindView(R.id.et_activity_release_brand_ppmc)//品牌名称
            EditText et_activity_release_brand_ppmc;

    @BindView(R.id.et_activity_release_brand_lxr1_dh)//联系人1 电话
            EditText et_activity_release_brand_lxr1_dh;

    @BindView(R.id.et_activity_release_brand_lxr1_name)//联系人1 姓名
            EditText et_activity_release_brand_lxr1_name;

    @BindView(R.id.et_activity_release_brand_lxr2_dh)//联系人2 电话
            EditText et_activity_release_brand_lxr2_dh;

    @BindView(R.id.et_activity_release_brand_lxr2_name)//联系人2 姓名
            EditText et_activity_release_brand_lxr2_name;

    @BindView(R.id.tv_activity_release_brand_lxr1_zw)//联系人1 职务
            TextView tv_activity_release_brand_lxr1_zw;

    @BindView(R.id.tv_activity_release_brand_lxr1_tzqy)//联系人1 投资区域
            TextView tv_activity_release_brand_lxr1_tzqy;

    @BindView(R.id.tv_activity_release_brand_lxr2_zw)//联系人2 职务
            TextView tv_activity_release_brand_lxr2_zw;

    @BindView(R.id.tv_activity_release_brand_lxr2_tzqy)//联系人2 投资区域
            TextView tv_activity_release_brand_lxr2_tzqy;

    /**
     * Panel holding the second contact's inputs. onClick shows it when the add row is tapped and
     * hides it when the close row is tapped.
     */
    @BindView(R.id.ll_activity_reliease_brand_add_user)
            LinearLayout ll_activity_reliease_brand_add_user;

    /**
     * The add-contact row. commitReleaseBrandInfo reads its visibility: when it is GONE, the
     * second panel is open and contact 2 must pass the same checks as contact 1.
     */
    @BindView(R.id.ll_activity_release_brand_add_user_click)
            LinearLayout ll_activity_release_brand_add_user_click;

    @BindView(R.id.ll_activity_release_brand_zw1)//联系人1 职务
            LinearLayout ll_activity_release_brand_zw1;

    @BindView(R.id.ll_activity_release_brand_zw2)//联系人2 职务
            LinearLayout ll_activity_release_brand_zw2;

    @BindView(R.id.ll_activity_release_brand_brand_tzqy1)//联系人1 投资区域
            LinearLayout ll_activity_release_brand_brand_tzqy1;

    @BindView(R.id.ll_activity_release_brand_brand_tzqy2)//联系人2 投资区域
            LinearLayout ll_activity_release_brand_brand_tzqy2;

    @BindView(R.id.ll_activity_release_brand_add_user_close)//隐藏联系人2
            LinearLayout ll_activity_release_brand_add_user_close;

    /**
     * Anchor view for every picker. Each open* method calls showAtLocation on it with
     * Gravity.BOTTOM, so the pickers slide up from the bottom of this layout.
     */
    @BindView(R.id.activity_popup)//布局
            View activityPopup;

    /**
     * True while contact 2 is hidden. The add and close branches of onClick each act only in the
     * matching state, so a repeated tap does nothing.
     */
    boolean isAdd = true;//是否点击了添加用户

    @BindView(R.id.tv_activity_release_brand_agreement)
            TextView tv_activity_release_brand_agreement;

    @BindView(R.id.tv_activity_release_brand_agreement_agree)
            TextView tv_activity_release_brand_agreement_agree;

    /**
     * Starts false while isCommit starts true, so a submit is allowed before the agreement row is
     * ever tapped. Each tap flips both flags, which keeps isCommit the opposite of isYesAgreement.
     */
    boolean isYesAgreement = false;

    //弹框
    PopupWindow win;
    /**
     * These PopupWindow handles are filled only inside the matching open* method, from
     * CommonPopupWindow.getPopupWindow, just before the animation style is set.
     */
    PopupWindow win_ppyt;
    PopupWindow win_ppdw;
    PopupWindow win_lxr1;
    PopupWindow win_lxr2;
    PopupWindow win_lxr_zw;
    PopupWindow win_lxr_zw2;
    /**
     * Leave-confirm dialog. showBbDialog builds a new one on every call and keeps it here so its
     * button lambdas can dismiss it.
     */
    AlertDialog dialogCancel;
    /**
     * Created in initEvent with this activity as the view, so its results come back through
     * response.
     */
    private IReleaseBrandAPresenter mIReleaseBrandAPresenter;//发布品牌的Pisenter

    /**
     * Request codes that onActivityResult uses to tell a picker result (10) from a preview result
     * (20).
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    private static final int REQUEST_PREVIEW_CODE = 20;

    private ImageCaptureManager captureManager;

    /**
     * List shared by the grid adapter and the picker intent; the preview gets a copy without the
     * "000000" entry. Real image paths come first and the "000000" entry is kept last as the
     * add-photo cell.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();

    @BindView(R.id.gridView1)
            MyGridView gridView1; //网格显示缩略图

    /**
     * Real image paths rebuilt on every submit by dropping the "000000" entry from imagePaths. Its
     * size is the number of uploads that commitNetData starts and that the progress callback waits
     * for.
     */
    List<String> stringList1 = new ArrayList<>();

    /**
     * Object paths with a leading slash, one per imageUpload call. The finishing progress callback
     * joins them with commas.
     */
    List<String> dataImgUrl = new ArrayList<>();//将图片的地址不断存入该集合然后遍历拼接成为字符串地址

    /**
     * Read by the progress callback on every report that does not finish the batch: when true it
     * dismisses the loading dialog, and when false it shows it.
     */
    public boolean isYes = false;

    /**
     * Loading dialog made by commitNetData. Upload progress shows it, and response type 2
     * dismisses it.
     */
    Dialog dialog;

    /**
     * Made again and initialised on every commitNetData call, then shared by all the imageUpload
     * calls of that submit.
     */
    OssService ossService;

    /**
     * Selected area beans for the brand area picker (expandAreaListBeans), contact 1 (…2) and
     * contact 2 (…3). Each list is filled by its own picker's row taps.
     */
    List<BrandInitDataEntity.ExpandAreaListBean> expandAreaListBeans = new ArrayList<>();
    List<BrandInitDataEntity.ExpandAreaListBean> expandAreaListBeans2 = new ArrayList<>();
    List<BrandInitDataEntity.ExpandAreaListBean> expandAreaListBeans3 = new ArrayList<>();

    /**
     * Defaults that initEvent replaces with the ids from Tool.getUserAddress. They are sent
     * unchanged as the first two arguments of brandReleased.
     */
    String provinceId = "110000";
    String cityId = "110000";
    String logo = "";
    /**
     * Stores the d_value of the chosen positioning item, not its label. It stays empty if nothing
     * is picked, because no validation step checks it.
     */
    String brandPositioning = "";//品牌定位
    /**
     * Stored as "p_id-id" of the chosen second-level item, for example "3-17". It stays empty
     * until a second-level row is tapped.
     */
    String brandBusiness = "";//品牌业态
    /**
     * Stored as "regions_id-id;" joined for every selected area, trailing semicolon included, for
     * example "11-2;12-5;".
     */
    String brandContactsArea = "";//品牌投资区域
    String mobile1 = "";//联系人1的电话
    String userName1 = "";//联系人1的姓名
    /**
     * Like post1, this holds the d_value from the position picker, while the label shows d_name.
     */
    String post1 = "";//联系人1的职位
    String brandContactsArea1 = "";//联系人1的区域
    String mobile2 = "";//联系人2的电话
    String userName2 = "";//联系人2的姓名
    /**
     * Reset to empty with the other contact-2 strings when the second panel is closed.
     */
    String post2 = "";//联系人2的职位
    String brandContactsArea2 = "";//联系人2的区域
    /**
     * Gate checked last before commitNetData. While it is false, submit only shows the
     * read-the-agreement toast.
     */
    private boolean isCommit = true;
    /**
     * Nature code sent as the last argument of brandReleased. It is recomputed on each submit from
     * selZyV and selJmV, and "1" is the start value.
     */
    private String brandJmxz = "1";
    /**
     * selZy and selJm tell whether the next tap selects their option, and selZyV and selJmV hold
     * whether the option is selected now. selJmV starts true, so the second option counts as
     * chosen before any tap.
     */
    private boolean selZy = true;
    private boolean selZyV = false;
    private boolean selJm = false;
    private boolean selJmV = true;

    /**
     * Adapter for gridView1. loadAdpater replaces it with a new instance whenever the image list
     * changes.
     */
    private GridAdapter333 gridAdapter ; //图片适配器

    @BindView(R.id.ll_sflj_1)
    LinearLayout ll_sflj_1;
    @BindView(R.id.ll_sflj_2)
    LinearLayout ll_sflj_2;
    @BindView(R.id.iv_sflj_1)
    ImageView iv_sflj_1;
    @BindView(R.id.iv_sflj_2)
    ImageView iv_sflj_2;
    /**
     * Second-level list of the first-level item tapped most recently. The right-hand list listener
     * that the business picker installs after a left tap reads from it.
     */
    List<BrandInitDataEntity.BrandBusinessListBean.LevelTwoListBean> levelTwoListBeans;


    /**
     * Layout resource id that BaseActivity uses for this screen.
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_release_brand;
    }

    /**
     * Wires every click source to onClick, prepares the image grid, then requests the option data.
     * The pickers are only built when that data comes back through response.
     */
    @Override
    protected void initEvent() {

        //标题
        tv_activity_title.setText("发布品牌");
        rl_app_return.setOnClickListener(this);
        //获取定位城市
        cityId = Tool.getUserAddress(this).getCityId();
        // Both ids come from Tool.getUserAddress and replace the field defaults. No picker on this
        // screen changes them later.
        provinceId = Tool.getUserAddress(this).getProvinceId();

        //显示更多联系人
        ll_activity_release_brand_add_user_click.setOnClickListener(this);
        ll_activity_release_brand_add_user_close.setOnClickListener(this);
        tv_activity_release_brand_agreement.setOnClickListener(this);
        tv_activity_release_brand_agreement_agree.setOnClickListener(this);

        //标题联系人 品牌投资区域
        ll_activity_release_brand_tzqy.setOnClickListener(this);
        ll_activity_release_brand_brand_tzqy1.setOnClickListener(this);
        ll_activity_release_brand_brand_tzqy2.setOnClickListener(this);

        //品牌定位
        ll_activity_release_brand_ppdw.setOnClickListener(this);
        ll_activity_release_brand_zw1.setOnClickListener(this);//标题联系人

        //联系人更多选择职务
        ll_activity_release_brand_zw2.setOnClickListener(this);
        ll_activity_release_brand_ppyt1.setOnClickListener(this);//品牌业态
        //提交数据
        btn_activity_release_brand_commit.setOnClickListener(this);
        // The presenter must exist before brandReleasedPage is called two statements below. It
        // gets this activity, so its callbacks reach response.
        mIReleaseBrandAPresenter = new ReleaseBrandAPresenterImpl(this);

        initPicker();

        //初始化数据
        mIReleaseBrandAPresenter.brandReleasedPage();
        // The two nature rows both go to selFunction, with 0 for the first row and 1 for the
        // second.
        ll_sflj_1.setOnClickListener(this);
        ll_sflj_2.setOnClickListener(this);

    }

    /**
     * Single click dispatcher for every view registered in initEvent. Ids that no case matches are
     * ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_return:
                showBbDialog(this);
                break;

            case R.id.tv_activity_release_brand_agreement_agree://是否同意发布品牌协议

                // The image and flags flip together. After the first tap isCommit is false and the
                // unselected drawable is shown, and a second tap restores isCommit to true with
                // the selected drawable.
                if (isYesAgreement) {
                    isCommit = true;
                    iv_activity_release_brand_agree.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_sel);
                    isYesAgreement = false;
                } else {
                    isCommit = false;
                    iv_activity_release_brand_agree.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_unsel);
                    isYesAgreement = true;
                }
                break;

            // Runs the whole validation chain. The upload starts only if every check passes.
            case R.id.btn_activity_release_brand_commit://发布品牌提交数据
                commitReleaseBrandInfo();
                break;
            case R.id.ll_sflj_1:
                selFunction(0);
                break;
            case R.id.ll_sflj_2:
                selFunction(1);
                break;
            // Each picker case calls an open* method that dereferences a CommonPopupWindow built
            // in initDataBindWin.
            case R.id.ll_activity_release_brand_ppyt1:
                //品牌业态
                openPopupWindowPpyt();
                break;

            case R.id.ll_activity_release_brand_ppdw:
                //品牌定位
                openPopupWindowPpdw();
                break;

            case R.id.ll_activity_release_brand_tzqy:
                //投资区域
                openPopupWindowPpTzqy();
                break;

            case R.id.ll_activity_release_brand_zw1://标题联系人 职务
                openPopupWindowLxrZw1();
                break;
            case R.id.ll_activity_release_brand_brand_tzqy1://标题联系人 投资区域
                openPopupWindowLxrTzqy1();
                break;

            // Showing the second panel and hiding the add row is the state that
            // commitReleaseBrandInfo detects through the add row's GONE visibility.
            case R.id.ll_activity_release_brand_add_user_click://添加联系人
                if (isAdd) {
                    ll_activity_reliease_brand_add_user.setVisibility(View.VISIBLE);
                    ll_activity_release_brand_add_user_click.setVisibility(View.GONE);
                    isAdd = false;
                }
                break;

            // Hides the second contact and resets its stored strings, fields and labels.
            case R.id.ll_activity_release_brand_add_user_close:
                if (!isAdd) {
                    ll_activity_reliease_brand_add_user.setVisibility(View.GONE);
                    ll_activity_release_brand_add_user_click.setVisibility(View.VISIBLE);
                    mobile2 = "";
                    userName2 = "";
                    post2 = "";
                    brandContactsArea2 = "";
                    et_activity_release_brand_lxr2_dh.setText("");
                    et_activity_release_brand_lxr2_name.setText("");
                    tv_activity_release_brand_lxr2_zw.setText("请选择职位");
                    tv_activity_release_brand_lxr2_tzqy.setText("请选择负责区域");
                    isAdd = true;
                }
                break;

            case R.id.ll_activity_release_brand_zw2://联系人更多选择职务
                openPopupWindowLxrZw2();
                break;

            case R.id.ll_activity_release_brand_brand_tzqy2://联系人2 投资区域（更多）
                openPopupWindowLxrTzqy2();
                break;
            // Opens WebViewActivity with the agreement address from Constants, a fixed title and
            // "no" for showShare.
            case R.id.tv_activity_release_brand_agreement: {//需求发布协议
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("baseUrl", Constants.XY_FBXSXY);
                intent.putExtra("title", "需求发布协议");
                intent.putExtra("showShare", "no");
                startActivity(intent);
                break;
            }

        }
    }

    /**
     * Toggles one nature option: type 0 handles the first row and any other value the second.
     * Starting from defaults, one tap on row 0 sets selZyV to true and shows iv_xy_sel, and a
     * second tap sets it back to false with iv_xy_unsel.
     */
    private void selFunction(int type){
        if(type == 0){
            if(selZy){
                iv_sflj_1.setImageResource(R.mipmap.iv_xy_sel);
                selZyV = true;
                selZy = false;
            }else {
                iv_sflj_1.setImageResource(R.mipmap.iv_xy_unsel);
                selZyV = false;
                selZy = true;
            }
        }else {
            if(selJm){
                iv_sflj_2.setImageResource(R.mipmap.iv_xy_sel);
                selJmV = true;
                selJm = false;
            }else {
                iv_sflj_2.setImageResource(R.mipmap.iv_xy_unsel);
                selJmV = false;
                selJm = true;
            }
        }
    }

    /**
     * Rebuilds the upload list, derives brandJmxz, then checks the fields in a fixed order and
     * shows a toast only for the first failure. When every check passes it calls commitNetData.
     * The contact 2 checks apply only while the second panel is open.
     */
    private void commitReleaseBrandInfo() {//提交发布品牌信息

        // Cleared first because stringList1 is a field. Without the clear, an earlier failed
        // submit would leave its paths here and add them again.
        stringList1.clear();
        for (int i = 0; i < imagePaths.size(); i++) {
            //有效图片地址
            if (!imagePaths.get(i).equals("000000")) {
                stringList1.add(imagePaths.get(i));
            }
        }

        for (int i = 0; i < stringList1.size(); i++) {
            Log.e("imagePath", "最终集合1：" + stringList1.size() + "最终上传的图片地址1：----------------->:" + stringList1.get(i));
        }

        // Maps the two flags to a code: both selected gives "3", only the first gives "1", only
        // the second gives "2". With neither selected brandJmxz keeps its last value, but the
        // check below rejects that case before anything is sent.
        if(selZyV || selJmV){
            if(selZyV && selJmV){
                brandJmxz = "3";
            }else {
                if(selZyV && !selJmV){
                    brandJmxz = "1";
                }else {
                    if(!selZyV && selJmV){
                        brandJmxz = "2";
                    }
                }
            }
        }

        // At least one real image is required. This return happens before any text field is
        // checked.
        if (stringList1.size() < 1) {
            ToastUtils.showShort(this, "请上传品牌LOGO");
            return;
        }

        // TextUtils.isEmpty treats a null or zero-length Editable as missing. The phone is then
        // checked again with Tool.isPhoneNum for its format.
        if (TextUtils.isEmpty(et_activity_release_brand_ppmc.getText())) {
            ToastUtils.showShort(this, "请输入品牌名称");
        } else if (!(selZyV || selJmV)) {
            ToastUtils.showShort(this, "请选择经营性质");
        } else if (TextUtils.isEmpty(et_activity_release_brand_lxr1_dh.getText())) {
            ToastUtils.showShort(this, "请输入联系电话");
        } else if (!Tool.isPhoneNum(et_activity_release_brand_lxr1_dh.getText().toString())) {
            ToastUtils.showShort(this, "请输入正确的联系电话");
        } else if (TextUtils.isEmpty(et_activity_release_brand_lxr1_name.getText())) {
            ToastUtils.showShort(this, "请输入联系人姓名");
        } else if (tv_activity_release_brand_lxr1_zw.getText().equals("请选择职位")) {
            ToastUtils.showShort(this, "请选择联系人职位");
        } else if (tv_activity_release_brand_lxr1_tzqy.getText().equals("请选择负责区域")) {
            ToastUtils.showShort(this, "请选择联系人负责区域");
        } else {
            // A GONE add row means the second panel is visible, so contact 2 has to pass the same
            // five checks before the agreement gate.
            if (ll_activity_release_brand_add_user_click.getVisibility() == View.GONE) {
                if (TextUtils.isEmpty(et_activity_release_brand_lxr2_dh.getText())) {
                    ToastUtils.showShort(this, "请输入联系电话");
                } else if (!Tool.isPhoneNum(et_activity_release_brand_lxr2_dh.getText().toString())) {
                    ToastUtils.showShort(this, "请输入正确的联系电话");
                } else if (TextUtils.isEmpty(et_activity_release_brand_lxr2_name.getText())) {
                    ToastUtils.showShort(this, "请输入联系人姓名");
                } else if (tv_activity_release_brand_lxr2_zw.getText().equals("请选择职位")) {
                    ToastUtils.showShort(this, "请选择联系人职位");
                } else if (tv_activity_release_brand_lxr2_tzqy.getText().equals("请选择负责区域")) {
                    ToastUtils.showShort(this, "请选择联系人负责区域");
                } else {
                    if (!isCommit) {
                        ToastUtils.showShort(this, "请阅读发布品牌协议");
                    } else {
                        commitNetData();//展示dialog并上传网络数据

                    }
                }
            } else {
                // Contact 2 is hidden, so only the agreement gate stands between the checks and
                // the upload.
                if (!isCommit) {
                    ToastUtils.showShort(this, "请阅读发布品牌协议");
                } else {
                    commitNetData();//展示dialog并上传网络数据
                }
            }
        }
    }

    /**
     * Starts one upload per real image. uploadSize is reset to zero so the progress callback
     * counts this batch from scratch, and a new OssService is built and initialised with the
     * bucket settings from Constants before any upload begins. The loading dialog is created here,
     * and the callback shows or dismisses it.
     */
    private void commitNetData() {
        uploadSize = 0;
        dataImgUrl.clear();
        allPhotoAll = "";
        ossService = new OssService(this,
                Constants.AliOSS_ACCESSKEYID,
                Constants.AliOSS_ACCESSKEYSECRET,
                Constants.AliOSS_ENDPOINT,
                Constants.AliOSS_BUCKETNAME
        );
        ossService.initOSSClient();
        dialog = DialogUtil.createLoadingDialog(this, "发布中...");

        Log.e("imagePath", "汇总的集合：" + (stringList1.size()));
        for (int i = 0; i < stringList1.size(); i++) {
            Log.e("imagePath", "stringListAll：----------------->:" + stringList1.get(i));
            //上传图片
            imageUpload(i);
        }
    }
    /**
     * Comma-joined object paths built by the finishing progress callback and passed to
     * releaseBrandNetData as the image argument.
     */
    String allPhotoAll = "";
    /**
     * Count of progress reports that equal exactly 100. The batch counts as done when it reaches
     * stringList1.size().
     */
    int uploadSize;
    /**
     * Uploads stringList1[i] under a random object name and records the matching path for the
     * final join. Completion is detected only through the progress callback, which joins all
     * recorded paths and calls releaseBrandNetData.
     */
    private void imageUpload(int i) {
        // The name is the prefix, then a UUID with its four hyphens removed (32 hex characters),
        // then ".png". A random UUID makes names that do not clash between images or between
        // submits.
        String imgName = "maipubao" + UUID.randomUUID().toString().replaceAll("-", "") + ".png";
        String imgUrl = "http://" + Constants.AliOSS_BUCKETNAME + "." + Constants.AliOSS_ENDPOINT + "/" + Constants.AliOSS_FOLDER + imgName;
        Log.e("imagePaths", "progress-----------stringListAll.get()----->path:" + stringList1.get(i).toString());
        // The stored path carries a leading slash, while the key passed to beginupload below does
        // not. Only the slashed form reaches the server request.
        String imgPath = "/" + Constants.AliOSS_FOLDER + imgName;
        dataImgUrl.add(imgPath);
        final OssService service = ossService;
        ossService.beginupload(this, Constants.AliOSS_FOLDER + imgName, stringList1.get(i).toString());
        // The callback is set right after beginupload on the same ossService. Every imageUpload
        // call in a batch registers its own callback object on that shared instance.
        ossService.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(double progress) {

                // runOnUiThread moves the work onto the main thread, so uploadSize, allPhotoAll
                // and the dialog are only changed there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (service != ossService) {
                            return;
                        }
                        // Progress is compared with exactly 100. A report of 99.9 is not counted,
                        // and each report of 100 adds one.
                        if (progress == 100) {
                            uploadSize++;
                        }
                        // The join runs only on a report of 100 that brings the count up to the
                        // image count. With one image, the first report of 100 sets uploadSize to
                        // 1, which equals the size, so the submit begins at once.
                        if (uploadSize == ReleaseBrandActivity.this.stringList1.size()&&progress == 100) {
                            Log.e("imagePaths", "progress-----条件成立");
                            //全部上传完成后拼接地址并提交

                            for (int i = 0; i < dataImgUrl.size(); i++) {
                                // Example: dataImgUrl ["/F/a.png", "/F/b.png"] builds
                                // "/F/a.png,/F/b.png," here, and the substring below cuts the last
                                // comma.
                                allPhotoAll += dataImgUrl.get(i).toString() + ",";
                            }

                            // Safe to cut one character because dataImgUrl always holds at least
                            // one entry at this point: the logo check needs one real image, and
                            // every imageUpload call adds a path.
                            allPhotoAll = allPhotoAll.substring(0, allPhotoAll.length() - 1);
                            Log.e("imagePaths", "图片最终拼接的字符串：" + "-->" + allPhotoAll);
                            releaseBrandNetData(allPhotoAll);
                        } else {
                            // Every report that does not finish the batch reaches here, including
                            // reports of 100 for earlier images. While isYes is false this keeps
                            // the loading dialog showing, until an upload fails (-1).
                            Log.e("imagePaths", "progress-----条件失败");
                            if (isYes || progress < 0) {
                                dialog.dismiss();
                            } else {
                                dialog.show();

                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends the form in the presenter's fixed argument order: location ids, name, joined image
     * paths, positioning, business and area codes, then the phone, name, post and area for each
     * contact, and brandJmxz. Phones and names are read from the edit texts at call time, not from
     * the mobile or userName fields.
     */
    private void releaseBrandNetData(String allPhotoAll) {//请求接口
        mIReleaseBrandAPresenter.brandReleased(provinceId, cityId, et_activity_release_brand_ppmc.getText().toString(), allPhotoAll, brandPositioning, brandBusiness, brandContactsArea,
                et_activity_release_brand_lxr1_dh.getText().toString(), et_activity_release_brand_lxr1_name.getText().toString(),post1,
                brandContactsArea1, et_activity_release_brand_lxr2_dh.getText().toString(), et_activity_release_brand_lxr2_name.getText().toString(),post2
                , brandContactsArea2, brandJmxz);
    }

    /**
     * Only RESULT_OK is handled, and a cancelled picker or preview leaves the grid unchanged. The
     * picker returns its list under "select_result" and the preview under "preview_result", and
     * both replace the whole grid through loadAdpater.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            ArrayList<String> list;
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    list = data.getStringArrayListExtra("select_result");
                    Log.d("pickphoto", "list: list = [" + list.size());
                    loadAdpater(list);
                    break;

                case REQUEST_PREVIEW_CODE:
                    ArrayList<String> ListExtra = data.getStringArrayListExtra("preview_result");
                    Log.d("pickphoto", "ListExtra: ListExtra = [" + ListExtra.size());
                    loadAdpater(ListExtra);
                    break;
            }
        }
    }

    /**
     * Sets up the image grid and asks for the camera permission if needed. One column is given per
     * inch of screen width, for example 1080 px at 480 dpi gives 2 columns, and the result is
     * never less than 1. The "000000" cell opens the picker, any other cell opens the preview, and
     * both return to onActivityResult.
     */
    private void initPicker() {
        String[] permissions3 = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // 屏宽
        int smallestScreenWidth = getResources().getDisplayMetrics().widthPixels;

        // Integer division drops the remainder, so a 720 px screen at 480 dpi gives 1, and a 320
        // px screen at 480 dpi gives 0, which the check below raises to 1.
        int gridColumns = smallestScreenWidth / getResources().getDisplayMetrics().densityDpi;

        // 至少一格
        if (gridColumns < 1) {
            gridColumns = 1;
        }

        gridView1.setNumColumns(gridColumns);

        // 请求打开摄像头和读写sd卡权限
        if (!AndPermission.hasPermission(mContext, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Requested with code 101 so that a refusal reaches the camera-permission toast in
            // permissionListener.
            AndPermission.with(this)
                    .requestCode(101)
                    .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .callback(permissionListener)
                    .start();
        }

        gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The add-photo cell is found by its "000000" value, not by its position, because
                // loadAdpater always moves it to the end of the list.
                if ("000000".equals((String) parent.getItemAtPosition(position))) {

                    //打开选择,本次允许选择的数量
                    PhotoPickerIntent intent = new PhotoPickerIntent(ReleaseBrandActivity.this);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setMaxTotal(1); // 最多选择照片数量
                    intent.setSelectModel(SelectModel.SINGLE);
                    intent.setSelectedPaths(imagePaths); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                } else {
                    // Preview gets imagePaths without the sentinel, and the tapped position. Its
                    // edited list comes back as REQUEST_PREVIEW_CODE.
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(ReleaseBrandActivity.this);
                    intent.setCurrentItem(position);
                    ArrayList<String> photoPaths = new ArrayList<>(imagePaths);
                    photoPaths.remove("000000");
                    intent.setPhotoPaths(photoPaths);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                }
            }
        });
        // The list starts with only the add-photo cell, so the first grid shows a single tappable
        // entry.
        imagePaths.add("000000");

        // The adapter gets imagePaths itself. loadAdpater later changes that same list in place
        // and then builds a new adapter around it.
        gridAdapter = new GridAdapter333(imagePaths, this);
        gridView1.setAdapter(gridAdapter);
    }

    /**
     * Adds nothing to BaseActivity's onCreate. The screen's setup lives in getLayout and
     * initEvent.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Replaces the grid content with the returned paths and keeps exactly one "000000" at the end.
     * Example: a result of ["/a.jpg"] becomes imagePaths ["/a.jpg", "000000"], and a preview
     * result of ["/a.jpg", "000000"] gives the same list. The JSON conversion only serves the log
     * line.
     */
    private void loadAdpater(ArrayList<String> paths) {
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }

        // List.remove(Object) drops only the first "000000". The add below then puts the sentinel
        // back as the last entry.
        if (paths.contains("000000")) {
            paths.remove("000000");
        }
        paths.add("000000");
        // addAll happens after the clear above. The same list object that the picker and preview
        // intents received keeps its identity.
        imagePaths.addAll(paths);
        gridAdapter = new GridAdapter333(imagePaths, this);
        gridView1.setAdapter(gridAdapter);
        try {
            JSONArray obj = new JSONArray(imagePaths);
            Log.e("--", obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Grants need no action. A refusal shows a toast chosen by request code, and initPicker asks
     * with 101, which maps to the camera message.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            switch (requestCode) {
                case 100:
                    Toast.makeText(ReleaseBrandActivity.this, "获取读取sd卡权限失败", Toast.LENGTH_SHORT).show();
                    break;
                case 101:
                    Toast.makeText(ReleaseBrandActivity.this, "获取拍照权限失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * Presenter callback. Type 1 carries a BrandInitDataEntity used to build the pickers. Type 2
     * carries the server's message as a String: the loading dialog is dismissed, the message is
     * shown, MyReleaseActivity is opened, and this screen finishes. Other types are ignored.
     */
    @Override
    public <T> void response(T entity, int type) {
        switch (type) {
            case 1://获取全部信息

                initDataBindWin((BrandInitDataEntity) entity);
                break;
            case 2://发布成功
                dialog.dismiss();
                ToastUtils.showShort(this, "" + (String) entity);
                startActivity(new Intent(this, MyReleaseActivity.class));
                finish();
                break;
        }
    }

    /**
     * Builds all seven pickers from one entity, hiding the soft keyboard first. Every open* method
     * depends on these fields, so a picker can only be opened after this has run.
     */
    private void initDataBindWin(final BrandInitDataEntity brandInitDataEntity) {

        //收起软键盘
        Tool.hideKeyboard(this);
        //品牌业态

        initPopupWindowPpyt(brandInitDataEntity);

        //品牌定位
        initPopupWindowPpdw(brandInitDataEntity);

        //品牌投资区域
        initPopupWindowPpTzqy(brandInitDataEntity);

        //标题联系人投资区域
        initPopupWindowLxrTzqy1(brandInitDataEntity);

        //标题联系人职务选择
        initPopupWindowLxrZw1(brandInitDataEntity);

        //更多联系人投资区域
        initPopupWindowLxrTzqy2(brandInitDataEntity);

        //更多联系人职务选择
        initPopupWindowLxrZw2(brandInitDataEntity);

    }

    //品牌业态弹框
    CommonPopupWindow window_ppyt;
    /**
     * Left list for first-level business items and right list for the second-level items of the
     * first-level item tapped.
     */
    ListView lv_popup_balance_sqtx_bank_card_ppyt1;//品牌业态
    ListView lv_popup_balance_sqtx_bank_card_ppyt2;//品牌业态
    ReleaseBrandYt1Adapter releaseBrandYt1Adapter;
    ReleaseBrandYt2Adapter releaseBrandYt2Adapter;

    //初始化品牌业态
    public void initPopupWindowPpyt(final BrandInitDataEntity brandInitDataEntity) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        final int screenHeight = dm.heightPixels;

        window_ppyt = new CommonPopupWindow(this, R.layout.item_double_list, ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.5)) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_popup_balance_sqtx_bank_card_ppyt1 = (ListView) view.findViewById(R.id.lv_item_double_list_1);
                lv_popup_balance_sqtx_bank_card_ppyt2 = (ListView) view.findViewById(R.id.lv_item_double_list_2);

                releaseBrandYt1Adapter = new ReleaseBrandYt1Adapter(ReleaseBrandActivity.this, brandInitDataEntity.getBrandBusinessList());
                //listview绑定adapter
                lv_popup_balance_sqtx_bank_card_ppyt1.setAdapter(releaseBrandYt1Adapter);
                // get(0) assumes at least one first-level item. The right column is filled before
                // any left tap so it is not blank when the picker opens.
                releaseBrandYt2Adapter = new ReleaseBrandYt2Adapter(ReleaseBrandActivity.this, ((brandInitDataEntity.getBrandBusinessList().get(0))).getLevelTwoList());
                //listview绑定adapter
                lv_popup_balance_sqtx_bank_card_ppyt2.setAdapter(releaseBrandYt2Adapter);
            }

            @Override
            protected void initEvent() {

                lv_popup_balance_sqtx_bank_card_ppyt1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        releaseBrandYt1Adapter.setCheckItem(position);
                        // ppyt1 keeps the first-level name that the right-list listener below
                        // joins with the second-level name.
                        ppyt1 = brandInitDataEntity.getBrandBusinessList().get(position).getBusinessName();
                        levelTwoListBeans = brandInitDataEntity.getBrandBusinessList().get(position).getLevelTwoList();
                        releaseBrandYt2Adapter = new ReleaseBrandYt2Adapter(ReleaseBrandActivity.this, levelTwoListBeans);
                        //listview绑定adapter
                        lv_popup_balance_sqtx_bank_card_ppyt2.setAdapter(releaseBrandYt2Adapter);
                        // Replaces the right list's listener, because an AdapterView holds a
                        // single OnItemClickListener. From this tap on, right-hand taps read from
                        // levelTwoListBeans instead of item 0.
                        lv_popup_balance_sqtx_bank_card_ppyt2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                releaseBrandYt2Adapter.setCheckItem(position);
                                ppyt2 = levelTwoListBeans.get(position).getBusinessName();
                                // Example: a level-two item with p_id 3 and id 17 gives
                                // brandBusiness "3-17", and the label reads
                                // "first-name-second-name".
                                brandBusiness = levelTwoListBeans.get(position).getP_id() + "-" + levelTwoListBeans.get(position).getId();
                                tv_activity_release_brand_ppyt.setText(ppyt1+"-"+ppyt2);
                                window_ppyt.dismisss();
                            }
                        });
                    }
                });

                // Listener in effect until the first left-hand tap. It always reads from
                // first-level item 0, which matches the data the right list was first given.
                lv_popup_balance_sqtx_bank_card_ppyt2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        releaseBrandYt2Adapter.setCheckItem(position);
                        tv_activity_release_brand_ppyt.setText(brandInitDataEntity.getBrandBusinessList().get(0).getBusinessName() + "-" + brandInitDataEntity.getBrandBusinessList().get(0).getLevelTwoList().get(position).getBusinessName());
                        brandBusiness = brandInitDataEntity.getBrandBusinessList().get(0).getLevelTwoList().get(position).getP_id() + "-" + brandInitDataEntity.getBrandBusinessList().get(0).getLevelTwoList().get(position).getId();
                        window_ppyt.dismisss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // Undoes the dimming set by openPopupWindowPpyt by restoring alpha 1 and clearing
                // FLAG_DIM_BEHIND. Without it the screen would stay at 0.3 alpha after the picker
                // closes.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow()
                                .getAttributes();
                        lp.alpha = 1f;
                        getWindow().clearFlags(
                                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    //品牌定位弹框
    ListView lv_popup_balance_sqtx_bank_card_ppdw;
    /**
     * Single-select positioning picker. The shared list layout is reused with its header row and
     * divider hidden.
     */
    CommonPopupWindow window_ppdw;
    LinearLayout ll_top_all2;//弹框顶部栏
    View v_line2;//弹框分割线
    BrandDwAdapter brandZwAdapterPpdw;

    //初始化品牌定位
    public void initPopupWindowPpdw(final BrandInitDataEntity brandInitDataEntity) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        final int screenHeight = dm.heightPixels;

        window_ppdw = new CommonPopupWindow(this, R.layout.popup_balance_sqtx_bank_card, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_popup_balance_sqtx_bank_card_ppdw = (ListView) view.findViewById(R.id.lv_popup_balance_sqtx_bank_card);
                ll_top_all2 = (LinearLayout) view.findViewById(R.id.ll_top_all);
                // Hides the layout's confirm and clear header, because a single row tap here both
                // selects and closes.
                ll_top_all2.setVisibility(View.GONE);
                v_line2 = (View) view.findViewById(R.id.v_line);
                v_line2.setVisibility(View.GONE);

                brandZwAdapterPpdw = new BrandDwAdapter((ArrayList<BrandInitDataEntity.BrandPositioningListBean>) brandInitDataEntity.getBrandPositioningList(), ReleaseBrandActivity.this);
                //listview绑定adapter
                lv_popup_balance_sqtx_bank_card_ppdw.setAdapter(brandZwAdapterPpdw);
            }

            @Override
            protected void initEvent() {

                lv_popup_balance_sqtx_bank_card_ppdw.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        brandZwAdapterPpdw.setCheckItem(position);
                        tv_activity_release_brand_ppdw.setText(brandInitDataEntity.getBrandPositioningList().get(position).getD_name());
                        // The code value is stored, not the label. releaseBrandNetData sends
                        // brandPositioning as is.
                        brandPositioning = brandInitDataEntity.getBrandPositioningList().get(position).getD_value();
                        window_ppdw.dismisss();
                    }
                });

            }

            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow()
                                .getAttributes();
                        lp.alpha = 1f;
                        getWindow().clearFlags(
                                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    //品牌投资区域弹框
    CommonPopupWindow window;
    /**
     * Multi-select brand area picker. Confirm and clear buttons act on the whole selection.
     */
    ListView lv_popup_balance_sqtx_bank_card;//品牌投资区域列表
    TextView tv_popup_yes;//确定按钮
    TextView tv_popup_no;//清空按钮
    BrandTzQyAdapter brandTzQyAdapter;

    //初始化品牌投资区域
    public void initPopupWindowPpTzqy(final BrandInitDataEntity brandInitDataEntity) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        final int screenHeight = dm.heightPixels;

        window = new CommonPopupWindow(this, R.layout.popup_balance_sqtx_bank_card, ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.5)) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_popup_balance_sqtx_bank_card = (ListView) view.findViewById(R.id.lv_popup_balance_sqtx_bank_card);
                tv_popup_yes = (TextView) view.findViewById(R.id.tv_popup_yes);
                tv_popup_no = (TextView) view.findViewById(R.id.tv_popup_no);
                // Relabels the layout's second button, which acts here as the clear-selection
                // button.
                tv_popup_no.setText("清空");

                brandTzQyAdapter = new BrandTzQyAdapter((ArrayList<BrandInitDataEntity.ExpandAreaListBean>) brandInitDataEntity.getExpandAreaList(), ReleaseBrandActivity.this);
                //listview绑定adapter
                lv_popup_balance_sqtx_bank_card.setAdapter(brandTzQyAdapter);

            }

            @Override
            protected void initEvent() {
                final List<String> check = new ArrayList<>();
                lv_popup_balance_sqtx_bank_card.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        BrandTzQyAdapter.ViewHolder holder = (BrandTzQyAdapter.ViewHolder) view.getTag();

                        // The flag map is reached through the class, not the instance, and the
                        // unboxed get needs an entry for position, or it throws.
                        if (!BrandTzQyAdapter.getIsSelected().get(position)) {
                            holder.tv.setTextColor(getResources().getColor(R.color.tv_yzm));
                            if (BrandTzQyAdapter.getIsSelected().containsKey(position)) {
                                BrandTzQyAdapter.getIsSelected().put(position, true);
                            }
                            brandTzQyAdapter.notifyDataSetChanged();
                            // A bean is added only when its flag was false, and the flag then
                            // turns true. That pairing keeps a bean from being added twice through
                            // repeated taps.
                            expandAreaListBeans.add(brandInitDataEntity.getExpandAreaList().get(position));
                        } else {
                            holder.tv.setTextColor(getResources().getColor(R.color.font_gray));
                            if (BrandTzQyAdapter.getIsSelected().containsKey(position)) {
                                BrandTzQyAdapter.getIsSelected().put(position, false);
                            }
                            brandTzQyAdapter.notifyDataSetChanged();
                            // The flag turns false and the same bean is taken out of the
                            // selection, so list and map stay in step.
                            expandAreaListBeans.remove(brandInitDataEntity.getExpandAreaList().get(position));
                        }
                    }
                });

                // Rebuilds both strings from scratch on every confirm. Example: areas A
                // (regions_id 11, id 2) and B (12, 5) give the label "A、B" and brandContactsArea
                // "11-2;12-5;". The label's trailing separator is cut, but the code string keeps
                // its final semicolon.
                tv_popup_yes.setOnClickListener(v ->{
                    String name = "";
                    // 按当前选中项重新拼接区域
                    brandContactsArea = "";
                    for (int i = 0; i < expandAreaListBeans.size(); i++) {
                        Log.e("brandError","选中的信息"+expandAreaListBeans.get(i).getArea_name()+"---");
                        name += expandAreaListBeans.get(i).getArea_name() + "、";
                        brandContactsArea = brandContactsArea + expandAreaListBeans.get(i).getRegions_id() + "-" + expandAreaListBeans.get(i).getId() + ";";
                    }

                    // With nothing selected, the label goes back to its placeholder and
                    // brandContactsArea stays empty.
                    if (name.length() == 0) {
                        tv_activity_release_brand_pptzqy.setText("请选择拓展区域");
                    } else {
                        name = name.substring(0, name.length() - 1);
                        tv_activity_release_brand_pptzqy.setText(name);
                    }

                    window.dismisss();
                });

                // Resets the list, the code string, the adapter's flags and the label together, so
                // reopening the picker starts with no rows marked.
                tv_popup_no.setOnClickListener(v ->{
                    expandAreaListBeans.clear();
                    brandContactsArea = "";
                    BrandTzQyAdapter.initIsSelected();
                    tv_activity_release_brand_pptzqy.setText("请选择拓展区域");
                    window.dismisss();
                });

            }

            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow()
                                .getAttributes();
                        lp.alpha = 1f;
                        getWindow().clearFlags(
                                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    //标题联系人负责区域弹框
    CommonPopupWindow window_lxr1;
    /**
     * tv_popup_yes and tv_popup_no are shared fields that each area picker overwrites with its own
     * buttons when its view is set up.
     */
    ListView lv_popup_balance_sqtx_bank_card1;//标题联系人负责区域列表
    BrandTzQyAdapter2 brandTzQyAdapter2;

    //初始化标题联系人负责区域
    public void initPopupWindowLxrTzqy1(final BrandInitDataEntity brandInitDataEntity) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        final int screenHeight = dm.heightPixels;

        window_lxr1 = new CommonPopupWindow(this, R.layout.popup_balance_sqtx_bank_card, ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.5)) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_popup_balance_sqtx_bank_card1 = (ListView) view.findViewById(R.id.lv_popup_balance_sqtx_bank_card);
                tv_popup_yes = (TextView) view.findViewById(R.id.tv_popup_yes);
                tv_popup_no = (TextView) view.findViewById(R.id.tv_popup_no);
                tv_popup_no.setText("清空");

                brandTzQyAdapter2 = new BrandTzQyAdapter2((ArrayList<BrandInitDataEntity.ExpandAreaListBean>) brandInitDataEntity.getExpandAreaList(), ReleaseBrandActivity.this);
                //listview绑定adapter
                lv_popup_balance_sqtx_bank_card1.setAdapter(brandTzQyAdapter2);
            }

            @Override
            protected void initEvent() {
                lv_popup_balance_sqtx_bank_card1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        BrandTzQyAdapter2.ViewHolder holder = (BrandTzQyAdapter2.ViewHolder) view.getTag();

                        // As in the brand picker, the unboxed flag lookup needs an entry for every
                        // position in BrandTzQyAdapter2's map.
                        if (!BrandTzQyAdapter2.getIsSelected().get(position)) {
                            holder.tv.setTextColor(getResources().getColor(R.color.tv_yzm));
                            if (BrandTzQyAdapter2.getIsSelected().containsKey(position)) {
                                BrandTzQyAdapter2.getIsSelected().put(position, true);
                            }
                            brandTzQyAdapter2.notifyDataSetChanged();
                            expandAreaListBeans2.add(brandInitDataEntity.getExpandAreaList().get(position));
                        } else {
                            holder.tv.setTextColor(getResources().getColor(R.color.font_gray));
                            if (BrandTzQyAdapter2.getIsSelected().containsKey(position)) {
                                BrandTzQyAdapter2.getIsSelected().put(position, false);
                            }
                            brandTzQyAdapter2.notifyDataSetChanged();
                            expandAreaListBeans2.remove(brandInitDataEntity.getExpandAreaList().get(position));
                        }
                    }
                });

                tv_popup_yes.setOnClickListener(v ->{
                    String name = "";
                    // 按当前选中项重新拼接区域
                    brandContactsArea1 = "";
                    for (int i = 0; i <expandAreaListBeans2.size(); i++) {
                        Log.e("brandError","选中的信息"+expandAreaListBeans2.get(i).getArea_name()+"---");
                        name += expandAreaListBeans2.get(i).getArea_name() + "、";
                        // Produces the same "regions_id-id;" format as brandContactsArea, for
                        // example "11-2;".
                        brandContactsArea1 = brandContactsArea1 + expandAreaListBeans2.get(i).getRegions_id() + "-" + expandAreaListBeans2.get(i).getId() + ";";
                    }

                    // Writing back "请选择负责区域" makes an empty confirm fail the contact 1 area check
                    // on submit.
                    if (name.length() == 0) {
                        tv_activity_release_brand_lxr1_tzqy.setText("请选择负责区域");
                    } else {
                        name = name.substring(0, name.length() - 1);
                        tv_activity_release_brand_lxr1_tzqy.setText(name);
                    }

                    window_lxr1.dismisss();
                });

                // Clear resets only contact 1's state. The other two area pickers keep their own
                // adapters, flags and lists.
                tv_popup_no.setOnClickListener(v ->{
                    expandAreaListBeans2.clear();
                    brandContactsArea1 = "";
                    BrandTzQyAdapter2.initIsSelected();
                    tv_activity_release_brand_lxr1_tzqy.setText("请选择负责区域");
                    window_lxr1.dismisss();
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow()
                                .getAttributes();
                        lp.alpha = 1f;
                        getWindow().clearFlags(
                                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    //更多联系人负责区域弹框
    CommonPopupWindow window_lxr2;
    /**
     * Contact 2's area list. Its adapter class is separate from those of the brand and contact 1
     * pickers.
     */
    ListView lv_popup_balance_sqtx_bank_card2;//更多联系人负责区域列表
    BrandTzQyAdapter3 brandTzQyAdapter3;

    //初始化更多联系人负责区域
    public void initPopupWindowLxrTzqy2(final BrandInitDataEntity brandInitDataEntity) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        final int screenHeight = dm.heightPixels;

        window_lxr2 = new CommonPopupWindow(this, R.layout.popup_balance_sqtx_bank_card, ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.5)) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_popup_balance_sqtx_bank_card2 = (ListView) view.findViewById(R.id.lv_popup_balance_sqtx_bank_card);
                tv_popup_yes = (TextView) view.findViewById(R.id.tv_popup_yes);
                tv_popup_no = (TextView) view.findViewById(R.id.tv_popup_no);
                tv_popup_no.setText("清空");

                brandTzQyAdapter3 = new BrandTzQyAdapter3((ArrayList<BrandInitDataEntity.ExpandAreaListBean>) brandInitDataEntity.getExpandAreaList(), ReleaseBrandActivity.this);
                //listview绑定adapter
                lv_popup_balance_sqtx_bank_card2.setAdapter(brandTzQyAdapter3);

            }

            @Override
            protected void initEvent() {
                lv_popup_balance_sqtx_bank_card2.setOnItemClickListener((adapterView, view, position, l) -> {
                    BrandTzQyAdapter3.ViewHolder holder = (BrandTzQyAdapter3.ViewHolder) view.getTag();

                    // Same toggle as the other area pickers. The flag decides between add and
                    // remove, and then it is flipped.
                    if (!BrandTzQyAdapter3.getIsSelected().get(position)) {
                        holder.tv.setTextColor(getResources().getColor(R.color.tv_yzm));
                        if (BrandTzQyAdapter3.getIsSelected().containsKey(position)) {
                            BrandTzQyAdapter3.getIsSelected().put(position, true);
                        }
                        brandTzQyAdapter3.notifyDataSetChanged();
                        expandAreaListBeans3.add(brandInitDataEntity.getExpandAreaList().get(position));
                    } else {
                        holder.tv.setTextColor(getResources().getColor(R.color.font_gray));
                        if (BrandTzQyAdapter3.getIsSelected().containsKey(position)) {
                            BrandTzQyAdapter3.getIsSelected().put(position, false);
                        }
                        brandTzQyAdapter3.notifyDataSetChanged();
                        expandAreaListBeans3.remove(brandInitDataEntity.getExpandAreaList().get(position));
                    }
                });

                tv_popup_yes.setOnClickListener(v ->{
                    String name = "";
                    // 按当前选中项重新拼接区域
                    brandContactsArea2 = "";
                    for (int i = 0; i < expandAreaListBeans3.size(); i++) {
                        Log.e("brandError","选中的信息"+expandAreaListBeans3.get(i).getArea_name()+"---");
                        name += expandAreaListBeans3.get(i).getArea_name() + "、";
                        // Example: one area with regions_id 12 and id 5 gives brandContactsArea2
                        // "12-5;".
                        brandContactsArea2 = brandContactsArea2 + expandAreaListBeans3.get(i).getRegions_id() + "-" + expandAreaListBeans3.get(i).getId() + ";";
                    }

                    if (name.length() == 0) {
                        tv_activity_release_brand_lxr2_tzqy.setText("请选择负责区域");
                    } else {
                        name = name.substring(0, name.length() - 1);
                        tv_activity_release_brand_lxr2_tzqy.setText(name);
                    }

                    window_lxr2.dismisss();
                });

                tv_popup_no.setOnClickListener(v ->{
                    expandAreaListBeans3.clear();
                    brandContactsArea2 = "";
                    BrandTzQyAdapter3.initIsSelected();
                    tv_activity_release_brand_lxr2_tzqy.setText("请选择负责区域");
                    window_lxr2.dismisss();
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // Restores full opacity and clears the dim flag when contact 2's area picker
                // closes, in lambda form, just like the anonymous listeners of the other pickers.
                getPopupWindow().setOnDismissListener(() -> {
                    WindowManager.LayoutParams lp = getWindow()
                            .getAttributes();
                    lp.alpha = 1f;
                    getWindow().clearFlags(
                            WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getWindow().setAttributes(lp);
                });
            }
        };
    }

    //标题联系人职务弹框
    ListView lv_popup_balance_sqtx_bank_card_lxr_zw;
    /**
     * Single-select position picker for contact 1. ll_top_all2 and v_line2 are shared with the
     * positioning and contact 2 pickers and are reassigned on each build.
     */
    CommonPopupWindow window_lxr1_zw;
    BrandZwAdapter brandZwAdapterLxrzw;

    //初始化联系人职务
    public void initPopupWindowLxrZw1(final BrandInitDataEntity brandInitDataEntity) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        final int screenHeight = dm.heightPixels;

        window_lxr1_zw = new CommonPopupWindow(this, R.layout.popup_balance_sqtx_bank_card, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_popup_balance_sqtx_bank_card_lxr_zw = (ListView) view.findViewById(R.id.lv_popup_balance_sqtx_bank_card);
                ll_top_all2 = (LinearLayout) view.findViewById(R.id.ll_top_all);
                ll_top_all2.setVisibility(View.GONE);
                v_line2 = (View) view.findViewById(R.id.v_line);
                v_line2.setVisibility(View.GONE);

                brandZwAdapterLxrzw = new BrandZwAdapter((ArrayList<BrandInitDataEntity.BrandPostListBean>) brandInitDataEntity.getBrandPostList(), ReleaseBrandActivity.this);
                //listview绑定adapter
                lv_popup_balance_sqtx_bank_card_lxr_zw.setAdapter(brandZwAdapterLxrzw);
            }

            @Override
            protected void initEvent() {

                lv_popup_balance_sqtx_bank_card_lxr_zw.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        brandZwAdapterLxrzw.setCheckItem(position);
                        tv_activity_release_brand_lxr1_zw.setText(brandInitDataEntity.getBrandPostList().get(position).getD_name());
                        // post1 is sent as the contact 1 post argument of brandReleased.
                        post1 = brandInitDataEntity.getBrandPostList().get(position).getD_value();
                        window_lxr1_zw.dismisss();
                    }
                });

            }

            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow()
                                .getAttributes();
                        lp.alpha = 1f;
                        getWindow().clearFlags(
                                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    //更多联系人职务弹框
    ListView lv_popup_balance_sqtx_bank_card_lxr_zw2;
    /**
     * Contact 2 position picker. It gets its own BrandZwAdapter over the same post list, so its
     * check mark is separate from contact 1's.
     */
    CommonPopupWindow window_lxr2_zw;
    BrandZwAdapter brandZwAdapterLxrzw2;

    //初始化联系人职务
    public void initPopupWindowLxrZw2(final BrandInitDataEntity brandInitDataEntity) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        final int screenHeight = dm.heightPixels;

        window_lxr2_zw = new CommonPopupWindow(this, R.layout.popup_balance_sqtx_bank_card, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_popup_balance_sqtx_bank_card_lxr_zw2 = (ListView) view.findViewById(R.id.lv_popup_balance_sqtx_bank_card);
                ll_top_all2 = (LinearLayout) view.findViewById(R.id.ll_top_all);
                ll_top_all2.setVisibility(View.GONE);
                v_line2 = (View) view.findViewById(R.id.v_line);
                v_line2.setVisibility(View.GONE);

                brandZwAdapterLxrzw2 = new BrandZwAdapter((ArrayList<BrandInitDataEntity.BrandPostListBean>) brandInitDataEntity.getBrandPostList(), ReleaseBrandActivity.this);
                //listview绑定adapter
                lv_popup_balance_sqtx_bank_card_lxr_zw2.setAdapter(brandZwAdapterLxrzw2);
            }

            @Override
            protected void initEvent() {

                lv_popup_balance_sqtx_bank_card_lxr_zw2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        brandZwAdapterLxrzw2.setCheckItem(position);
                        tv_activity_release_brand_lxr2_zw.setText(brandInitDataEntity.getBrandPostList().get(position).getD_name());
                        // post2 and this label are both reset by the close row.
                        post2 = brandInitDataEntity.getBrandPostList().get(position).getD_value();
                        window_lxr2_zw.dismisss();
                    }
                });

            }

            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow()
                                .getAttributes();
                        lp.alpha = 1f;
                        getWindow().clearFlags(
                                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    //选择品牌投资区域
    private void openPopupWindowPpTzqy() {
        if (window == null) {
            return;
        }
        Tool.hideKeyboard(this);
        win = window.getPopupWindow();
        win.setAnimationStyle(R.style.animTranslate);
        window.showAtLocation(activityPopup, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    //标题联系人选择投资区域
    private void openPopupWindowLxrTzqy1() {
        if (window_lxr1 == null) {
            return;
        }
        Tool.hideKeyboard(this);
        win_lxr1 = window_lxr1.getPopupWindow();
        win_lxr1.setAnimationStyle(R.style.animTranslate);
        window_lxr1.showAtLocation(activityPopup, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    //更多联系人选择投资区域
    private void openPopupWindowLxrTzqy2() {
        if (window_lxr2 == null) {
            return;
        }
        Tool.hideKeyboard(this);
        win_lxr2 = window_lxr2.getPopupWindow();
        win_lxr2.setAnimationStyle(R.style.animTranslate);
        window_lxr2.showAtLocation(activityPopup, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    //选择品牌定位
    private void openPopupWindowPpdw() {
        if (window_ppdw == null) {
            return;
        }
        Tool.hideKeyboard(this);
        win_ppdw = window_ppdw.getPopupWindow();
        win_ppdw.setAnimationStyle(R.style.animTranslate);
        window_ppdw.showAtLocation(activityPopup, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    //标题联系人选择职务
    private void openPopupWindowLxrZw1() {
        if (window_lxr1_zw == null) {
            return;
        }
        Tool.hideKeyboard(this);
        win_lxr_zw = window_lxr1_zw.getPopupWindow();
        win_lxr_zw.setAnimationStyle(R.style.animTranslate);
        window_lxr1_zw.showAtLocation(activityPopup, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    //更多联系人选择职务
    private void openPopupWindowLxrZw2() {
        if (window_lxr2_zw == null) {
            return;
        }
        Tool.hideKeyboard(this);
        win_lxr_zw2 = window_lxr2_zw.getPopupWindow();
        win_lxr_zw2.setAnimationStyle(R.style.animTranslate);
        window_lxr2_zw.showAtLocation(activityPopup, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    //选择品牌业态
    private void openPopupWindowPpyt() {
        if (window_ppyt == null) {
            return;
        }
        Tool.hideKeyboard(this);
        win_ppyt = window_ppyt.getPopupWindow();
        win_ppyt.setAnimationStyle(R.style.animTranslate);
        window_ppyt.showAtLocation(activityPopup, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }
    /**
     * Names of the chosen first-level and second-level business items. They are joined as
     * "ppyt1-ppyt2" for the label only, since brandBusiness carries the ids.
     */
    String ppyt1 = "";
    String ppyt2 = "";

    //显示dialog
    public void showBbDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        dialogCancel = builder.create();
        View layout = View.inflate(context, R.layout.dialog_cancel, null);
        dialogCancel.setView(layout, 0, 0, 0, 0);
        TextView tv_cancel = (TextView) layout.findViewById(R.id.tv_dialog_phone_cancel);
        TextView tv_go_phone = (TextView) layout.findViewById(R.id.tv_dialog_phone_go_phone);
        tv_cancel.setOnClickListener(v -> {
            dialogCancel.dismiss();
        });
        tv_go_phone.setOnClickListener(v -> {
            dialogCancel.dismiss();
            finish();
        });
        dialogCancel.show();
    }
}
