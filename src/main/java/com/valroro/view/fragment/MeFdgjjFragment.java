/*
 * Mortgage calculator screen for a housing-fund loan. The user picks the repayment method,
 * calculation mode, term and down-payment ratio from option pickers, and types the rate plus
 * either a loan total or a unit price and area. onClick fills the shared list myEntityTwos, and
 * also myEntityOne or entityMortgageRatio, before it calls initNoLinkOptionsPicker. That method
 * builds a picker from those lists, and the picker's callback writes the chosen text back into the
 * form. On calculate, initPop reads those texts back and matches them against the same lists to
 * recover the term and ratio ids. It then computes into intotal, pertime, backtotal and extra and
 * shows the results in a bottom popup.
 */
package com.valroro.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.valroro.R;
import com.valroro.base.BaseFragment;
import com.valroro.model.entity.EntityMortgageRatio;
import com.valroro.model.entity.EntityOne;
import com.valroro.util.ConvertUtil;
import com.valroro.util.MathUtils;

import java.util.ArrayList;

/**
 * 房贷计算器公积金部分
 */
public class MeFdgjjFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.tv_hkfs)
    TextView tv_hkfs;
    @BindView(R.id.lin_hkfs)
    LinearLayout lin_hkfs;
    @BindView(R.id.lin_sydkze)
    LinearLayout lin_sydkze;
    @BindView(R.id.lin_gjjdkze)
    LinearLayout lin_gjjdkze;
    @BindView(R.id.lin_jsfs)
    LinearLayout lin_jsfs;
    @BindView(R.id.lin_dkze)
    LinearLayout lin_dkze;
    @BindView(R.id.lin_ajns)
    LinearLayout lin_ajns;
    @BindView(R.id.lin_yhll)
    LinearLayout lin_yhll;
    @BindView(R.id.lin_gjjll)
    LinearLayout lin_gjjll;
    @BindView(R.id.btn_activity_ji_suan)
    Button btn_activity_ji_suan;
    @BindView(R.id.lin_dj)
    LinearLayout lin_dj;
    @BindView(R.id.lin_mj)
    LinearLayout lin_mj;
    @BindView(R.id.lin_ajcs)
    LinearLayout lin_ajcs;
    @BindView(R.id.tv_jsfs)
    TextView tv_jsfs;
    @BindView(R.id.tv_ajns)
    TextView tv_ajns;
    @BindView(R.id.tv_ajcs)
    TextView tv_ajcs;
    @BindView(R.id.ed_dkze)
    EditText ed_dkze;
    @BindView(R.id.ed_yhll)
    EditText ed_yhll;
    @BindView(R.id.ed_danjia)
    EditText ed_danjia;
    @BindView(R.id.ed_mianji)
    EditText ed_mianji;
    @BindView(R.id.ed_gjjll)
    EditText ed_gjjll;
    /**
     * Replaced by a new instance on every calculation; only the latest popup is referenced.
     */
    private PopupWindow mPopupWindow;

    /**
     * Rebuilt each time a selector row is tapped, so it always shows the list prepared for that
     * row.
     */
    private OptionsPickerView pvNoLinkOptions;

    /**
     * String list shared by every picker and refilled each time one opens; the selection callback
     * indexes into it.
     */
    ArrayList<String> myEntityTwos = new ArrayList<>();
    /**
     * Term entries, filled only when the term picker is opened; initPop reads it to map the shown
     * label back to a number of years.
     */
    ArrayList<EntityOne> myEntityOne = new ArrayList<>();
    /**
     * Ratio entries, filled only when the ratio picker opens; initPop maps the shown ratio label
     * back to its id through this list.
     */
    ArrayList<EntityMortgageRatio> entityMortgageRatio = new ArrayList<>();
    Unbinder unbinder;

    Unbinder unbinder1;

    /**
     * Sets up the total-price mode as the starting form: only the repayment method, calculation
     * mode, loan total, term and fund rate rows show. The unit-price, area and ratio rows appear
     * only after 单价和面积 is picked.
     */
    @Override
    protected void initView() {
        lin_hkfs.setVisibility(View.VISIBLE);
        lin_sydkze.setVisibility(View.GONE);
        lin_gjjdkze.setVisibility(View.GONE);
        lin_jsfs.setVisibility(View.VISIBLE);
        lin_dj.setVisibility(View.GONE);
        lin_mj.setVisibility(View.GONE);
        lin_dkze.setVisibility(View.VISIBLE);
        lin_ajns.setVisibility(View.VISIBLE);
        lin_ajcs.setVisibility(View.GONE);
        lin_yhll.setVisibility(View.GONE);
        lin_gjjll.setVisibility(View.VISIBLE);
        lin_hkfs.setOnClickListener(this);
        lin_jsfs.setOnClickListener(this);
        lin_ajns.setOnClickListener(this);
        lin_ajcs.setOnClickListener(this);
        lin_dj.setOnClickListener(this);
        btn_activity_ji_suan.setOnClickListener(this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void fetchData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_me_sy;
    }


    /**
     * Each picker branch first hides the soft keyboard, then refills the option lists and rebuilds
     * the picker, so the wheel always reflects the row that was tapped.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_hkfs://还款方式
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (v != null) {//关闭软件盘
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                // Clearing first keeps entries from a previously opened picker out of this one,
                // since the list is shared.
                myEntityTwos.clear();
                myEntityTwos.add("等额本息");
                myEntityTwos.add("等额本金");
                //选项选择器
                initNoLinkOptionsPicker("lin_hkfs");
                pvNoLinkOptions.show();
                break;
            case R.id.lin_jsfs://计算方式
                InputMethodManager imm1 = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (v != null) {//关闭软件盘
                    imm1.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                myEntityTwos.clear();
                myEntityTwos.add("总价");
                myEntityTwos.add("单价和面积");
                //选项选择器
                initNoLinkOptionsPicker("lin_jsfs");
                pvNoLinkOptions.show();
                break;
            case R.id.lin_ajns://按揭年数
                InputMethodManager imm2 = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (v != null) {//关闭软件盘
                    imm2.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                myEntityOne.clear();
                // Builds 30 terms; for i = 2 the label is 2年(24个月） with id "2", and initPop later
                // matches the shown label back to this id.
                for (int i = 1; i <= 30; i++) {
                    myEntityOne.add(new EntityOne(i + "年(" + i * 12 + "个月）", i + ""));
                }
                //选项选择器
                initNoLinkOptionsPicker("lin_ajns");
                pvNoLinkOptions.show();
                break;
            case R.id.lin_ajcs://按揭成数
                InputMethodManager imm3 = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (v != null) {//关闭软件盘
                    imm3.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                entityMortgageRatio.clear();
                // Ratios 1成 to 9成 with ids "1" to "9"; initPop treats the id as tenths of the
                // house price, so 7 means 70%.
                for (int i = 1; i <= 9; i++) {
                    entityMortgageRatio.add(new EntityMortgageRatio(i + "成", i + ""));
                }
                //选项选择器
                initNoLinkOptionsPicker("lin_ajcs");
                pvNoLinkOptions.show();
                break;
            case R.id.btn_activity_ji_suan://计算
                InputMethodManager imm4 = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (v != null) {//关闭软件盘
                    imm4.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                // Checks the fund rate first, then the fields of the chosen mode. Only empty text
                // or the exact text "0" is rejected, so "0.0" still reaches initPop.
                if (ed_gjjll.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "您还没有输入公积金利率！", Toast.LENGTH_SHORT).show();
                } else if (tv_jsfs.getText().toString().equals("总价")) {
                    if (ed_dkze.getText().toString().equals("0") || ed_dkze.getText().toString().equals("")) {
                        Toast.makeText(getActivity(), "您还没有输入贷款总额！", Toast.LENGTH_SHORT).show();
                    } else {
                        initPop();
                    }
                } else {
                    if (ed_danjia.getText().toString().equals("0") || ed_danjia.getText().toString().equals("")) {
                        Toast.makeText(getActivity(), "您还没有输入单价！", Toast.LENGTH_SHORT).show();
                    } else if (ed_mianji.getText().toString().equals("0") || ed_mianji.getText().toString().equals("")) {
                        Toast.makeText(getActivity(), "您还没有输入面积！", Toast.LENGTH_SHORT).show();
                    } else {
                        initPop();
                    }
                }
                break;
        }
    }

    private void initNoLinkOptionsPicker(final String type) {// 不联动的多级选项
        // The selection callback reads myEntityTwos or myEntityOne when the choice is made, not a
        // copy taken at build time. type decides which form field receives the chosen text.
        pvNoLinkOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {//返回的分别是三个级别的选中位置
                if (type.equals("lin_hkfs")) {//还款方式
                    tv_hkfs.setText(myEntityTwos.get(options1));
                } else if (type.equals("lin_jsfs")) {//计算方式
                    tv_jsfs.setText(myEntityTwos.get(options1));
                    // Switching mode swaps the inputs initPop will read: unit price, area and
                    // ratio for 单价和面积, the loan total otherwise.
                    if (tv_jsfs.getText().toString().equals("单价和面积")) {
                        lin_dj.setVisibility(View.VISIBLE);
                        lin_mj.setVisibility(View.VISIBLE);
                        lin_ajcs.setVisibility(View.VISIBLE);
                        lin_dkze.setVisibility(View.GONE);
                    } else {
                        lin_dj.setVisibility(View.GONE);
                        lin_mj.setVisibility(View.GONE);
                        lin_ajcs.setVisibility(View.GONE);
                        lin_dkze.setVisibility(View.VISIBLE);
                    }
                } else if (type.equals("lin_ajns")) {//按揭年数
                    tv_ajns.setText(myEntityOne.get(options1).getName());
                } else if (type.equals("lin_ajcs")) {//按揭成数
                    // For this type, initNoLinkOptionsPicker has just refilled myEntityTwos with
                    // the ratio names, so the index follows entityMortgageRatio order.
                    tv_ajcs.setText(myEntityTwos.get(options1));
                }
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int option2, int options3) {

            }
        }).setItemVisibleCount(5)//可见区域item个数
                .setOutSideCancelable(false)//点击外部不消失,默认是可以取消
                .build();
        // The picker is given only strings, so the term and ratio entities are first flattened
        // into their display names in myEntityTwos.
        if (type.equals("lin_ajns")) {
            myEntityTwos.clear();
            for (int i = 0; i < myEntityOne.size(); i++) {
                myEntityTwos.add(myEntityOne.get(i).getName());
                pvNoLinkOptions.setPicker(myEntityTwos);
            }
        } else if (type.equals("lin_ajcs")) {
            myEntityTwos.clear();
            for (int i = 0; i < entityMortgageRatio.size(); i++) {
                myEntityTwos.add(entityMortgageRatio.get(i).getName());
                pvNoLinkOptions.setPicker(myEntityTwos);
            }
        } else {
            pvNoLinkOptions.setPicker(myEntityTwos);
        }
        // Starts the wheel on the first entry; only the first index matters for a picker given a
        // single list.
        pvNoLinkOptions.setSelectOptions(0, 1, 1);
    }


    /**
     * Builds a new bottom popup on every calculation and fills it from the current form. It relies
     * on onClick having already checked that the fields for the chosen mode are filled.
     */
    private void initPop() {
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.layout_headerimage, null);
        mPopupWindow = new PopupWindow(getContext());
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 1;
        getActivity().getWindow().setAttributes(lp);
        mPopupWindow.setContentView(popView);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.showPopupAnimation);
        mPopupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(mDismissListener);//添加pop窗口关闭事件
        TextView tv_dkze = (TextView) popView.findViewById(R.id.tv_dkze);//贷款总额
        TextView tv_hkze = (TextView) popView.findViewById(R.id.tv_hkze);//还款总额
        TextView tv_zflx = (TextView) popView.findViewById(R.id.tv_zflx);//支付利息
        TextView tv_yjhk = (TextView) popView.findViewById(R.id.tv_yjhk);//月均还款
        TextView tv_ajns = (TextView) popView.findViewById(R.id.tv_ajns);//按揭年数
        TextView tv_fwzj = (TextView) popView.findViewById(R.id.tv_fwzj);//房屋总价
        TextView tv_sqfk = (TextView) popView.findViewById(R.id.tv_sqfk);//首期付款
        LinearLayout lin_sqfk = (LinearLayout) popView.findViewById(R.id.lin_sqfk);
        LinearLayout lin_fwze = (LinearLayout) popView.findViewById(R.id.lin_fwze);
        //计算方式
        if (tv_jsfs.getText().toString().equals("总价")) {
            lin_sqfk.setVisibility(View.GONE);//总价方式隐藏首期付款
            lin_fwze.setVisibility(View.GONE);//房屋总价
        } else if (tv_jsfs.getText().toString().equals("单价和面积")) {
            lin_fwze.setVisibility(View.VISIBLE);//房屋总价
            lin_sqfk.setVisibility(View.VISIBLE);//首期付款
        }
        // Recovers the term in years by matching the shown label against myEntityOne. If the term
        // picker was never opened or nothing matches, p_pkid stays empty and the term falls back
        // to 360 months.
        String p_pkid = "";
        for (int i = 0; i < myEntityOne.size(); i++) {
            if (myEntityOne.get(i).getName().equals(this.tv_ajns.getText().toString())) {
                p_pkid = myEntityOne.get(i).getId();
                break;
            }
        }
        tv_ajns.setText(this.tv_ajns.getText().toString());//按揭年数
        String p_style = this.tv_hkfs.getText().toString();//还款方式
        String months = "";
        if (p_pkid.equals("")) {
            months = "360";
        } else {
            months = MathUtils.multiply(p_pkid, "12");
        }
        // Passes 0 as the fallback to convertToInt; month is the divisor in both repayment
        // formulas below.
        int month = ConvertUtil.convertToInt(months, 0);//贷款月数
        String p_ajcs = tv_ajcs.getText().toString();//按揭成数
        String p_pkid1 = "";
        for (int i = 0; i < entityMortgageRatio.size(); i++) {
            if (entityMortgageRatio.get(i).getName().equals(p_ajcs)) {
                p_pkid1 = entityMortgageRatio.get(i).getId();
                break;
            }
        }
        // With no ratio chosen, the ratio defaults to id 1, that is 1成 or 10% of the house price.
        if (p_pkid1.equals("")) {
            p_pkid1 = "1";
        }
        // The rate field holds an annual percentage: 3.25 becomes 3.25 × 0.01 / 12 ≈ 0.0027083 per
        // month. The text must be something Double.parseDouble can read, because onClick only
        // rejects empty text.
        double load_yrate = Double.parseDouble(ed_gjjll.getText().toString()) * 0.01 / 12;//月利率
        /*贷款总额*/
        if (tv_jsfs.getText().toString().equals("总价")) {
            tv_dkze.setText(MathUtils.formatNum(ed_dkze.getText().toString()) + "元");
            intotal = ConvertUtil.convertToDouble(ed_dkze.getText().toString(), 0.0);
        } else if (tv_jsfs.getText().toString().equals("单价和面积")) {
            int p_ajcs1 = ConvertUtil.convertToInt(p_pkid1, 0);//按揭成数
            String danjia, mianji;
            danjia = ed_danjia.getText().toString();
            mianji = ed_mianji.getText().toString();
            // Loan = unit price × area / 10 × ratio: 10000 × 100 = 1,000,000, then / 10 × 7 =
            // 700000, leaving 300000 shown as the first payment.
            intotal = ConvertUtil.convertToDouble(MathUtils.multiply(danjia, mianji), 0.0) / 10 * p_ajcs1;//贷款总额
            tv_fwzj.setText(MathUtils.formatNum(MathUtils.multiply(danjia, mianji)) + "元");//房屋总价
            tv_dkze.setText(String.format("%.2f", intotal) + "元");//贷款总额
            tv_sqfk.setText(String.format("%.2f", ConvertUtil.convertToDouble(MathUtils.formatNum(MathUtils.multiply(danjia, mianji)), 0.0) - intotal) + "元");//首期付款
        }

        //月均还款 贷款总额   月利率  贷款月数
        if (p_style.equals("等额本息")) {//还款方式
            // Equal-instalment annuity: P·r·(1+r)^n / ((1+r)^n − 1). A zero rate gives simply P/n.
            pertime = load_yrate == 0 ? intotal / month : intotal * load_yrate * Math.pow(1 + load_yrate, month) / (Math.pow(1 + load_yrate, month) - 1);
            // With P = 120000, r = 0.0025 and n = 12, (1+r)^n ≈ 1.030416, so each payment is about
            // 10163.25, the total about 121959 and the interest about 1959.
            backtotal = pertime * month;//还款总额
            extra = backtotal - intotal;//支付利息总额
            tv_hkze.setText(String.format("%.2f", backtotal) + "元");
            tv_zflx.setText(String.format("%.2f", extra) + "元");
            tv_yjhk.setText(String.format("%.2f", pertime) + "元");

        } else if (p_style.equals("等额本金")) {//还款方式
            // This simplifies to P·r·(n+1)/2. With P = 120000, r = 0.0025 and n = 12, the bracket
            // is 300 − 137.5 + 10000 = 10162.5; times 12 that is 121950, so the interest is 1950.
            // The monthly figure shown is this average, 10162.5.
            extra = month * (intotal * load_yrate - load_yrate * (intotal / month) * (month - 1) / 2 + intotal / month) - intotal;
            backtotal = intotal + extra;
            tv_hkze.setText(String.format("%.2f", backtotal) + "元");
            tv_zflx.setText(String.format("%.2f", extra) + "元");
            tv_yjhk.setText(String.format("%.2f", backtotal / month) + "元");
        }

    }

    //设置贷款金额总额
    double intotal;
    //设置月贷款额
    double pertime;
    //还款总额
    double backtotal;
    //支付利息
    double extra;
    /**
     * Resets the activity window to full opacity whenever the result popup closes, whether by an
     * outside touch or otherwise.
     */
    private PopupWindow.OnDismissListener mDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            lp.alpha = 1f;
            getActivity().getWindow().setAttributes(lp);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view returned by the base class, and keeps the
        // Unbinder so onDestroyView can release them.
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field; calling unbind a second time on the same Unbinder throws
        // IllegalStateException.
        unbinder1.unbind();
    }
}
