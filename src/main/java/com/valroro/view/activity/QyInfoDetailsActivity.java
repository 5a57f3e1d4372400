/*
 * Shows one signing record fetched by order number. initEvent builds the presenter, opens a
 * loading dialog and asks for the record when the "orderNo" extra is present, and the presenter
 * later reports back through response with a key. Key 1 parses JSON into QyInfoDetailsEntity and
 * picks one of two binders by project type. Both binders fill the same text views, load a
 * horizontal picture strip that opens BigImageActivity on tap, and then close the dialog. A shared
 * touch listener lets the picture strip keep horizontal drags and hands mostly vertical ones to
 * its parent.
 */
package com.valroro.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.valroro.R;
import com.valroro.adapter.QyDetailsListPzAdapter;
import com.valroro.adapter.QyInfoAddUserAdapter;
import com.valroro.adapter.QyInfoAddUserTwoAdapter;
import com.valroro.base.BaseActivity;
import com.valroro.model.entity.QyInfoDetailsEntity;
import com.valroro.presenter.impl.QyInfoDetailsAPresenterImpl;
import com.valroro.presenter.inter.IQyInfoDetailsAPresenter;
import com.valroro.util.ToastUtils;
import com.valroro.view.diy.dialog.DialogUtil;
import com.valroro.view.diy.horizontallistview.HorizontalListView;
import com.valroro.view.diy.listview.MYListView;
import com.valroro.view.inter.IQyInfoDetailsAView;

import java.io.Serializable;

public class QyInfoDetailsActivity extends BaseActivity implements View.OnClickListener, IQyInfoDetailsAView {
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.mlv_add_user)
    MYListView mlv_add_user;
    @BindView(R.id.et_activity_entry_contract_project_name)
    EditText et_activity_entry_contract_project_name;
    @BindView(R.id.et_activity_entry_contract_project_no)
    EditText et_activity_entry_contract_project_no;
    @BindView(R.id.et_activity_entry_contract_project_qylx)
    EditText et_activity_entry_contract_project_qylx;
    @BindView(R.id.et_activity_entry_contract_project_price)
    EditText et_activity_entry_contract_project_price;
    @BindView(R.id.tv_e_c_qyrq)
    TextView tv_e_c_qyrq;
    @BindView(R.id.tv_details_bz)
    TextView tv_details_bz;
    @BindView(R.id.et_activity_entry_contract_project_price_all)
    EditText et_activity_entry_contract_project_price_all;
    @BindView(R.id.hztlv_include_details_lcpm)
    HorizontalListView hztlv_include_details_lcpm;
    /**
     * Created in initEvent with this activity as its view, so its callbacks arrive in response on
     * this object.
     */
    private IQyInfoDetailsAPresenter mIQyInfoDetailsAPresenter;
    /**
     * Loading dialog shared by initEvent, response and both binders; the binders check it for null
     * before closing it.
     */
    Dialog mDialog;

    @Override
    protected void initEvent() {
        mIQyInfoDetailsAPresenter = new QyInfoDetailsAPresenterImpl(this);
        tv_activity_title.setText("签约详情");
        rl_app_return.setOnClickListener(this);
        // The loading dialog is closed at the end of the two bind methods, or by a 102 or 1022
        // failure in response.
        mDialog = DialogUtil.createLoadingDialog(this, "加载中...");
        // Without the extra no request is made here, and the fields keep whatever the layout gave
        // them.
        if (getIntent().getStringExtra("orderNo") != null) {
            String orderId = getIntent().getStringExtra("orderNo");
            mIQyInfoDetailsAPresenter.findManyUser(orderId);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_qy_info_details;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_return:
                QyInfoDetailsActivity.this.finish();
                break;
        }
    }

    @Override
    public <T> T request(int key) {
        return null;
    }

    /**
     * Key 1 binds the details; 102 and 1022 close the dialog and show the message. For key 1, o
     * must be a JSON String; any other type fails the cast before parsing.
     */
    @Override
    public <T> void response(T o, int key) {
        switch (key) {
            case 1:
                final QyInfoDetailsEntity entity = JSONObject.parseObject((String) o, QyInfoDetailsEntity.class);
                // A projectType of "1" selects the QyInfoAddUserAdapter form of the user list; any
                // other value uses QyInfoAddUserTwoAdapter. Apart from that adapter, the two
                // binders run the same steps.
                if (entity.getProjectOrder().getProjectType().equals("1")) {
                    initDataViewBindOne(entity);
                } else {
                    initDataViewBind(entity);
                }
                break;
            case 102:
            case 1022:
                DialogUtil.closeDialog(mDialog);
                ToastUtils.showShort(this, (String) o);
                break;
        }
    }

    /**
     * Binds the record when projectType is "1". It fills the user list, copies projectOrder's
     * name, room number, type name, price, sign time, acreage and description into the views, and
     * sets up the picture strip. The loading dialog is closed last, so it stays up until every
     * view is filled.
     */
    private void initDataViewBindOne(final QyInfoDetailsEntity entity) {
        QyInfoAddUserAdapter adapter = new QyInfoAddUserAdapter(this, entity.getProjectOrder().getListUser());
        mlv_add_user.setAdapter(adapter);
        et_activity_entry_contract_project_name.setText(entity.getProjectOrder().getProjectName());
        et_activity_entry_contract_project_no.setText(entity.getProjectOrder().getRoomNo());
        et_activity_entry_contract_project_qylx.setText(entity.getProjectOrder().getProjectTypeName());
        et_activity_entry_contract_project_price.setText(entity.getProjectOrder().getPrice());
        tv_e_c_qyrq.setText(entity.getProjectOrder().getSignTime());
        et_activity_entry_contract_project_price_all.setText(entity.getProjectOrder().getAcreage());
        tv_details_bz.setText(entity.getProjectOrder().getDescription());
        QyDetailsListPzAdapter adapters = new QyDetailsListPzAdapter(this, entity.getProjectOrder().getPicList());
        hztlv_include_details_lcpm.setAdapter(adapters);
        // The strip shares onTouchListener, and with it the mLastX/mLastY state, with any other
        // view that uses the same listener.
        hztlv_include_details_lcpm.setOnTouchListener(onTouchListener);
        hztlv_include_details_lcpm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, BigImageActivity.class);
                // The list must be Serializable at runtime, or this cast throws ClassCastException
                // before the activity starts.
                intent.putExtra("url", (Serializable) entity.getProjectOrder().getPicList());//传递一个list集合
                intent.putExtra("type", "brandDetails");
                // The tag is one-based: tapping the first picture, at position 0, sends "1".
                intent.putExtra("tag", String.valueOf(position + 1));
                startActivity(intent);
            }
        });
        if (mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
    }

    /**
     * Same steps as initDataViewBindOne except that the user list uses QyInfoAddUserTwoAdapter;
     * this path runs for every projectType other than "1".
     */
    private void initDataViewBind(final QyInfoDetailsEntity entity) {
        QyInfoAddUserTwoAdapter adapter = new QyInfoAddUserTwoAdapter(this, entity.getProjectOrder().getListUser());
        mlv_add_user.setAdapter(adapter);
        et_activity_entry_contract_project_name.setText(entity.getProjectOrder().getProjectName());
        et_activity_entry_contract_project_no.setText(entity.getProjectOrder().getRoomNo());
        et_activity_entry_contract_project_qylx.setText(entity.getProjectOrder().getProjectTypeName());
        et_activity_entry_contract_project_price.setText(entity.getProjectOrder().getPrice());
        tv_e_c_qyrq.setText(entity.getProjectOrder().getSignTime());
        et_activity_entry_contract_project_price_all.setText(entity.getProjectOrder().getAcreage());
        tv_details_bz.setText(entity.getProjectOrder().getDescription());
        QyDetailsListPzAdapter adapters = new QyDetailsListPzAdapter(this, entity.getProjectOrder().getPicList());
        hztlv_include_details_lcpm.setAdapter(adapters);
        hztlv_include_details_lcpm.setOnTouchListener(onTouchListener);
        hztlv_include_details_lcpm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, BigImageActivity.class);
                intent.putExtra("url", (Serializable) entity.getProjectOrder().getPicList());//传递一个list集合
                intent.putExtra("type", "brandDetails");
                intent.putExtra("tag", String.valueOf(position + 1));
                startActivity(intent);
            }
        });
        if (mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
    }

    /**
     * Position of the previous touch event in view coordinates. It is written after every event,
     * so each ACTION_MOVE is measured from the event just before it.
     */
    private int mLastX, mLastY;

    /**
     * Returns false on every event, so the strip still handles the touch itself; the listener only
     * decides whether the parent may take over the gesture.
     */
    public View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Stops the parent from intercepting from the first touch on, so the strip
                    // receives the start of a drag.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    int absoluteX = Math.abs(x - mLastX);
                    int absoluteY = Math.abs(y - mLastY);
                    // For example, moving from (100, 200) to (110, 230) gives dx 10 and dy 30, so
                    // the parent may take over for a vertical scroll. Moving from (100, 200) to
                    // (130, 210) gives dx 30 and dy 10, and the strip keeps the gesture. Equal
                    // deltas also leave it with the strip.
                    if (absoluteX < absoluteY)
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    else
                        v.getParent().requestDisallowInterceptTouchEvent(true);

                // ACTION_MOVE has no break and runs on into this case, which only breaks, so
                // nothing more happens.
                case MotionEvent.ACTION_UP:

                    break;
                default:
                    break;
            }
            // Also updated on ACTION_DOWN, so the first ACTION_MOVE is measured from the press
            // point.
            mLastX = x;
            mLastY = y;
            return false;
        }
    };
}
