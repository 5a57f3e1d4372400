/*
 * Collects a list of customers (name, phone, ID-card number) through a dialog and shows them in a
 * list. Tapping the add row opens showAddUserDialog in add mode. Its confirm button validates the
 * three fields and then appends an entry to addUserEntities or replaces one. refreshListData then
 * rebuilds the adapter and wires its delete and edit callbacks; the edit callback reopens the
 * dialog in update mode. Both refreshListData and the log button join the list into
 * comma-terminated strings held in the three StrAll fields.
 */
package com.valroro.view.activity;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.valroro.R;
import com.valroro.adapter.AddUserAdapter;
import com.valroro.base.BaseActivity;
import com.valroro.model.entity.AddUserEntity;
import com.valroro.util.Tool;
import com.valroro.view.diy.listview.MYListView;

import java.util.ArrayList;
import java.util.List;

public class AddUserActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_add_user_all)
    LinearLayout ll_add_user_all;
    @BindView(R.id.mlv_add_user)
    MYListView mlv_add_user;
    @BindView(R.id.btn_log)
    Button btn_log;
    AddUserAdapter addUserAdapter;

    /**
     * The one list shared by the dialog, the adapter and both callbacks; it is changed in place,
     * so every adapter built over it sees the same instance.
     */
    private List<AddUserEntity> addUserEntities = new ArrayList<>();

    /**
     * Comma-terminated joins of each entry's fields, reset to empty before each join; for two
     * entries named A and B, nameStrAll becomes "A,B,".
     */
    private String nameStrAll;
    private String phoneStrAll;
    private String idCardStrAll;

    @Override
    protected int getLayout() {
        return R.layout.activity_add_user;
    }

    @Override
    protected void initEvent() {
        ll_add_user_all.setOnClickListener(this);
        btn_log.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add_user_all:
                showAddUserDialog("add", null, 0);
                break;
            case R.id.btn_log:
                // When the list is empty the three strings are not reset here, so the logs show
                // whatever refreshListData last built, or null if it never ran.
                if (addUserEntities != null && addUserEntities.size() > 0) {
                    nameStrAll = "";
                    phoneStrAll = "";
                    idCardStrAll = "";

                    for (int i = 0; i < addUserEntities.size(); i++) {
                        nameStrAll = nameStrAll + addUserEntities.get(i).getName() + ",";
                        phoneStrAll = phoneStrAll + addUserEntities.get(i).getPhone() + ",";
                        idCardStrAll = idCardStrAll + addUserEntities.get(i).getCardNum() + ",";
                    }
                }

                Log.e("addUserStr", "addUserStr--->nameStr:" + nameStrAll);
                Log.e("addUserStr", "addUserStr--->phoneStr:" + phoneStrAll);
                Log.e("addUserStr", "addUserStr--->idCardStr:" + idCardStrAll);
                break;
        }
    }

    /**
     * Opens a dialog for one entry. A type of "update" prefills the fields from addUserEntity and
     * writes the result back at position. Any other type appends a new entry, and the entity and
     * position go unused (add mode passes null and 0).
     */
    public void showAddUserDialog(final String type, final AddUserEntity addUserEntity, final Integer position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        View view = View.inflate(mContext, R.layout.item_add_user_dialog, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        // Sets the same view again with zero spacing on all four sides, so the inflated layout
        // fills the dialog without the default inset.
        dialog.setView(view, 0, 0, 0, 0);
        final EditText et_activity_release_brand_lxr1_name = view.findViewById(R.id.et_activity_release_brand_lxr1_name);
        final EditText et_activity_release_brand_lxr1_phone = view.findViewById(R.id.et_activity_release_brand_lxr1_phone);
        final EditText et_activity_release_brand_lxr1_sfzh = view.findViewById(R.id.et_activity_release_brand_lxr1_sfzh);
        Button btn_activity_release_investment_commit = view.findViewById(R.id.btn_activity_release_investment_commit);
        RelativeLayout rl_add_user_dialog_close = view.findViewById(R.id.rl_add_user_dialog_close);

        if (type.equals("update")) {
            et_activity_release_brand_lxr1_name.setText(addUserEntity.getName());
            et_activity_release_brand_lxr1_phone.setText(addUserEntity.getPhone());
            et_activity_release_brand_lxr1_sfzh.setText(addUserEntity.getCardNum());
            btn_activity_release_investment_commit.setText("确定修改");
        } else {
            btn_activity_release_investment_commit.setText("确认添加");
        }

        btn_activity_release_investment_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in the order name, phone, ID card and stop at the first failure with
                // a toast; the dialog stays open until all three pass. The name needs only one
                // character, and Tool.validator must return 0 for the ID number to be accepted.
                if (et_activity_release_brand_lxr1_name.getText().length() < 1) {
                    Toast.makeText(AddUserActivity.this, "请输入客户姓名", Toast.LENGTH_SHORT).show();
                } else {
                    if (!Tool.isPhoneNum(et_activity_release_brand_lxr1_phone.getText().toString())) {
                        Toast.makeText(AddUserActivity.this, "请输入正确的联系方式", Toast.LENGTH_SHORT).show();
                    } else {
                        if (Tool.validator(et_activity_release_brand_lxr1_sfzh.getText().toString()) != 0) {
                            Toast.makeText(AddUserActivity.this, "请输入正确的身份证号", Toast.LENGTH_SHORT).show();
                        } else {
                            if (type.equals("update")) {
                                if (addUserEntity != null) {
                                    // Builds a fresh entity from the edited fields instead of
                                    // changing addUserEntity, then replaces the slot at position;
                                    // position is unboxed here.
                                    AddUserEntity addUserEntity1 = new AddUserEntity(et_activity_release_brand_lxr1_name.getText().toString(), et_activity_release_brand_lxr1_phone.getText().toString(), et_activity_release_brand_lxr1_sfzh.getText().toString());
                                    addUserEntities.set(position, addUserEntity1);

                                    refreshListData(addUserEntities);
                                    dialog.dismiss();
                                }
                            } else {
                                AddUserEntity addUserEntity1 = new AddUserEntity(et_activity_release_brand_lxr1_name.getText().toString(), et_activity_release_brand_lxr1_phone.getText().toString(), et_activity_release_brand_lxr1_sfzh.getText().toString());

                                addUserEntities.add(addUserEntity1);

                                refreshListData(addUserEntities);
                                dialog.dismiss();
                            }
                        }
                    }
                }
            }
        });

        rl_add_user_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Back presses and outside touches do not close the dialog; only the close area or a
        // confirm that passes validation dismisses it.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Called after every add or edit. Each call builds a new AddUserAdapter over the same list and
     * attaches the delete and edit listeners to that newest adapter.
     */
    private void refreshListData(List<AddUserEntity> addUserEntities) {
        nameStrAll = "";
        phoneStrAll = "";
        idCardStrAll = "";

        if (addUserEntities != null && addUserEntities.size() > 0) {
            for (int i = 0; i < addUserEntities.size(); i++) {
                nameStrAll = nameStrAll + addUserEntities.get(i).getName() + ",";
                phoneStrAll = phoneStrAll + addUserEntities.get(i).getPhone() + ",";
                idCardStrAll = idCardStrAll + addUserEntities.get(i).getCardNum() + ",";
            }
        }

        Log.e("addUserStr", "1addUserStr--->nameStr:" + nameStrAll);
        Log.e("addUserStr", "1addUserStr--->phoneStr:" + phoneStrAll);
        Log.e("addUserStr", "1addUserStr--->idCardStr:" + idCardStrAll);

        addUserAdapter = new AddUserAdapter(this, addUserEntities);
        mlv_add_user.setAdapter(addUserAdapter);
        addUserAdapter.notifyDataSetChanged();

        addUserAdapter.setOnItemChrldListner(new AddUserAdapter.OnItemChrldListner() {
            @Override
            public void onCall(View v, int postion) {
                Toast.makeText(mContext, "执行删除名字为：" + addUserEntities.get(postion).getName() + "的数据", Toast.LENGTH_SHORT).show();
                if (addUserEntities.size() != 0) {
                    // Removing by index shifts later entries down, and notifyDataSetChanged
                    // redraws the rows to match. The joined strings are not rebuilt here; the log
                    // button rebuilds them from the current list.
                    addUserEntities.remove(postion);
                    addUserAdapter.notifyDataSetChanged();
                    Log.e("addUserSize", "当前还剩下几条数据：" + addUserEntities.size());
                }
            }
        });

        addUserAdapter.setOnItemUpdateListner(new AddUserAdapter.OnItemUpdateListner() {
            @Override
            public void onCall(View v, int postion) {
                Toast.makeText(mContext, "执行修改名称为：" + addUserEntities.get(postion).getName() + "的数据", Toast.LENGTH_SHORT).show();
                // Passes the current entry and its index, so the dialog's confirm replaces that
                // same slot rather than appending.
                showAddUserDialog("update", addUserEntities.get(postion), postion);
            }
        });
    }
}
