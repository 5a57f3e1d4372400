/*
 * A loan-repayment calculator screen. The user picks a repayment method, an input mode, a term
 * and, in unit-price mode, a loan ratio from wheel pickers. They type a rate and either a loan
 * amount or a unit price and area, then press the button to get results in a bottom popup. onClick
 * fills the shared lists, and initNoLinkOptionsPicker builds a fresh picker over them whose
 * selection callback writes the chosen label into a TextView. initPop later reads those labels
 * back, maps them to ids by searching the same lists, and runs the repayment formulas, storing the
 * figures in the four double fields. If a list was never filled, the term falls back to 360 months
 * and the ratio to one tenth.
 */
package com.valroro.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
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
 * View fields marked with BindView are assigned and cleared by MeFdsyFragment_ViewBinding.
 */
public class MeFdsyFragment extends BaseFragment implements View.OnClickListener {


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
    @BindView(R.id.lin_dj)
    LinearLayout lin_dj;
    @BindView(R.id.lin_mj)
    LinearLayout lin_mj;
    @BindView(R.id.lin_dkze)
    LinearLayout lin_dkze;
    @BindView(R.id.lin_ajns)
    LinearLayout lin_ajns;
    @BindView(R.id.lin_ajcs)
    LinearLayout lin_ajcs;
    @BindView(R.id.lin_yhll)
    LinearLayout lin_yhll;
    @BindView(R.id.lin_gjjll)
    LinearLayout lin_gjjll;
    @BindView(R.id.btn_activity_ji_suan)
    Button btn_activity_ji_suan;
    @BindView(R.id.tv_jsfs)
    TextView tv_jsfs;//计算方式
    @BindView(R.id.tv_ajns)
    TextView tv_ajns;
    @BindView(R.id.tv_ajcs)
    TextView tv_ajcs;
    /**
     * 贷款总额
     */
    @BindView(R.id.ed_dkze)
    EditText ed_dkze;
    /**
     * 年利率
     */
    @BindView(R.id.ed_yhll)
    EditText ed_yhll;
    /**
     * 单价
     */
    @BindView(R.id.ed_danjia)
    EditText ed_danjia;
    /**
     * 面积
     */
    @BindView(R.id.ed_mianji)
    EditText ed_mianji;

    Unbinder unbinder;
    /**
     * Scratch list of labels handed to the picker; onClick and initNoLinkOptionsPicker both clear
     * and refill it, so it holds only the options of the picker opened last.
     */
    ArrayList<String> myEntityTwos = new ArrayList<>();
    /**
     * Term options, each with id N in years; kept after the picker closes so initPop can map the
     * chosen label back to its year count.
     */
    ArrayList<EntityOne> myEntityOne = new ArrayList<>();
    /**
     * Ratio options with ids "1" to "9"; initPop looks the chosen label up here to get the ratio
     * in tenths.
     */
    ArrayList<EntityMortgageRatio> entityMortgageRatio = new ArrayList<>();
    double extra;//支付的利息
    double backtotal;//总还款
    double pertime;//每期还款
    double intotal;//总贷款额

    @Override
    protected void fetchData() {

    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_me_sy;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {
        // The starting visibility matches the total-amount input mode: the loan amount row shows,
        // while the unit-price, area and ratio rows stay hidden until the input-mode picker
        // switches them.
        lin_hkfs.setVisibility(View.VISIBLE);
        lin_sydkze.setVisibility(View.GONE);
        lin_gjjdkze.setVisibility(View.GONE);
        lin_jsfs.setVisibility(View.VISIBLE);
        lin_dj.setVisibility(View.GONE);
        lin_mj.setVisibility(View.GONE);
        lin_dkze.setVisibility(View.VISIBLE);
        lin_ajns.setVisibility(View.VISIBLE);
        lin_ajcs.setVisibility(View.GONE);
        lin_yhll.setVisibility(View.VISIBLE);
        lin_gjjll.setVisibility(View.GONE);
        lin_hkfs.setOnClickListener(this);
        lin_jsfs.setOnClickListener(this);
        lin_ajns.setOnClickListener(this);
        lin_ajcs.setOnClickListener(this);
        lin_dj.setOnClickListener(this);
        btn_activity_ji_suan.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each branch hides the soft keyboard first, then refills the list the picker reads before
        // building and showing the picker.
        switch (view.getId()) {
            case R.id.lin_hkfs:
                InputMethodManager imm1 = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (view != null) {
                    imm1.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                myEntityTwos.clear();
                myEntityTwos.add("等额本息");
                myEntityTwos.add("等额本金");
                initNoLinkOptionsPicker("lin_hkfs");
                pvNoLinkOptions.show();
                break;
            case R.id.lin_jsfs:
                InputMethodManager imm2 = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (view != null) {
                    imm2.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                myEntityTwos.clear();
                myEntityTwos.add("总价");
                myEntityTwos.add("单价和面积");
                initNoLinkOptionsPicker("lin_jsfs");
                pvNoLinkOptions.show();
                break;
            case R.id.lin_ajns:
                InputMethodManager imm3 = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (view != null) {
                    imm3.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                myEntityOne.clear();
                // Term options run from 1 to 30 years; for i = 20 the label is "20年(240个月）" and
                // the id is "20".
                for (int i = 1; i <= 30; i++) {
                    myEntityOne.add(new EntityOne(i + "年(" + (i * 12) + "个月）", i + ""));
                }
                initNoLinkOptionsPicker("lin_ajns");
                pvNoLinkOptions.show();
                break;
            case R.id.lin_ajcs:
                InputMethodManager imm4 = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (view != null) {
                    imm4.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                entityMortgageRatio.clear();
                // Nine ratio options, where id i means i tenths of the house price; initPop
                // multiplies by this count.
                for (int i = 1; i <= 9; i++) {
                    entityMortgageRatio.add(new EntityMortgageRatio(i + "成", i + ""));
                }
                initNoLinkOptionsPicker("lin_ajcs");
                pvNoLinkOptions.show();
                break;
            case R.id.btn_activity_ji_suan:
                InputMethodManager imm5 = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (view != null) {
                    imm5.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // The rate is checked first, then the fields of the current input mode. Only an
                // empty field or the exact text "0" is rejected, so "0.0" reaches the calculation.
                // A rate of 0 is accepted and handled by the zero-rate branch in initPop.
                if (ed_yhll.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "您还没有输入利率！", Toast.LENGTH_SHORT).show();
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

    /**
     * Rebuilt from scratch on every opening, so each show() uses the listener bound to the type
     * passed in that call.
     */
    private OptionsPickerView pvNoLinkOptions;

    /**
     * Builds a single-column picker whose selection handler branches on type, the same string key
     * onClick passes. For the term and ratio pickers, myEntityTwos is rebuilt from the entity
     * names, so the index options1 returned on selection lines up with both lists. Outside-cancel
     * is off, so touching outside the picker does not dismiss it.
     */
    private void initNoLinkOptionsPicker(String type) {//条件选择器初始化
        pvNoLinkOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                if (type.equals("lin_hkfs")) {
                    tv_hkfs.setText(myEntityTwos.get(options1));
                } else if (type.equals("lin_jsfs")) {
                    tv_jsfs.setText(myEntityTwos.get(options1));
                    // Choosing unit-price mode shows the unit price, area and ratio rows and hides
                    // the loan amount row; any other choice restores the starting layout.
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
                } else if (type.equals("lin_ajns")) {
                    tv_ajns.setText(myEntityOne.get(options1).getName());
                } else if (type.equals("lin_ajcs")) {
                    // At this point myEntityTwos holds the ratio names, because the build step
                    // below refilled it from entityMortgageRatio.
                    tv_ajcs.setText(myEntityTwos.get(options1));
                }
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

            }
        }).setItemVisibleCount(5).setOutSideCancelable(false).build();
        // After the build the option list is attached; for term and ratio it is first copied from
        // the entity names.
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
        // Preselects the first item of the single column; the other two indexes refer to columns
        // this picker does not use.
        pvNoLinkOptions.setSelectOptions(0, 1, 1);
    }

    /**
     * Recreated by each initPop call.
     */
    private PopupWindow mPopupWindow;

    /*
    * 弹出popwindow控件
    * */
    private void initPop() {
        // Inflates a fresh result layout on each call and shows it at the bottom of the activity's
        // decor view. Its text views are filled afterwards, directly on the inflated views.
        final View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_headerimage, null);
        mPopupWindow = new PopupWindow(getContext());
        // Window alpha is set to 1 here and again in mDismissListener, so the activity stays fully
        // opaque both while the popup is up and after it closes.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 1f;
        getActivity().getWindow().setAttributes(lp);
        mPopupWindow.setContentView(inflate);

        mPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.showPopupAnimation);
        mPopupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(mDismissListener);

        TextView tv_dkze = (TextView) inflate.findViewById(R.id.tv_dkze);
        TextView tv_hkze = (TextView) inflate.findViewById(R.id.tv_hkze);
        TextView tv_zflx = (TextView) inflate.findViewById(R.id.tv_zflx);
        TextView tv_yjhk = (TextView) inflate.findViewById(R.id.tv_yjhk);
        TextView tv_ajns = (TextView) inflate.findViewById(R.id.tv_ajns);
        TextView tv_fwzj = (TextView) inflate.findViewById(R.id.tv_fwzj);
        TextView tv_sqfk = (TextView) inflate.findViewById(R.id.tv_sqfk);
        LinearLayout lin_sqfk = (LinearLayout) inflate.findViewById(R.id.lin_sqfk);
        LinearLayout lin_fwze = (LinearLayout) inflate.findViewById(R.id.lin_fwze);
        // The house-price and down-payment rows appear only in unit-price mode.
        if (tv_jsfs.getText().toString().equals("总价")) {
            lin_sqfk.setVisibility(View.GONE);
            lin_fwze.setVisibility(View.GONE);
        } else if (tv_jsfs.getText().toString().equals("单价和面积")) {
            lin_fwze.setVisibility(View.VISIBLE);
            lin_sqfk.setVisibility(View.VISIBLE);
        }
        // Maps the chosen term label back to its year id. If no entry matches, for example when
        // the term picker was never opened, anjiansId stays empty.
        String tvajns = this.tv_ajns.getText().toString();
        String anjiansId = "";
        for (int i = 0; i < myEntityOne.size(); i++) {
            if (myEntityOne.get(i).getName().equals(tvajns)) {
                anjiansId = myEntityOne.get(i).getId();
                break;
            }
        }
        // this.tv_ajns is needed because the local TextView of the same name shadows the field;
        // the popup shows the same term label as the form.
        tv_ajns.setText(this.tv_ajns.getText().toString());
        String hkfs = tv_hkfs.getText().toString();//还款方式
        String intoTimes = "";//还款期数
        // With no matched term, the period count defaults to 360 months; otherwise it is years
        // times 12, so id "15" gives "180".
        if (anjiansId.equals("")) {
            intoTimes = "360";
        } else {
            intoTimes = MathUtils.multiply(anjiansId, "12");
        }

        String tvajcs = tv_ajcs.getText().toString();
        String ajcsId = "";
        for (int i = 0; i < entityMortgageRatio.size(); i++) {
            if (entityMortgageRatio.get(i).getName().equals(tvajcs)) {
                ajcsId = entityMortgageRatio.get(i).getId();
                break;
            }
        }
        // An unmatched ratio falls back to "1", that is one tenth of the house price.
        if (ajcsId.equals("")) {
            ajcsId = "1";
        }
        // A count that ConvertUtil cannot read becomes 0.
        int intInto = ConvertUtil.convertToInt(intoTimes, 0);//还款期数
        // Converts the annual percentage typed by the user into a monthly fraction, so 4.9 becomes
        // 0.049 / 12 ≈ 0.0040833. The button handler rejects an empty field before this point.
        double intRate = Double.parseDouble(ed_yhll.getText().toString()) * 0.01 / 12;//月利率
        // In total mode the typed loan amount is used directly as the principal; in unit-price
        // mode the principal is derived from price, area and ratio.
        if (tv_jsfs.getText().toString().equals("总价")) {
            tv_dkze.setText(MathUtils.formatNum(ed_dkze.getText().toString()) + "元");//贷款总额
            intotal = ConvertUtil.convertToDouble(ed_dkze.getText().toString(), 0.0);//贷款总额
        } else if (tv_jsfs.getText().toString().equals("单价和面积")) {
            int ajcs = ConvertUtil.convertToInt(ajcsId, 0);//按揭成数
            String dj = ed_danjia.getText().toString();//单价
            String mj = ed_mianji.getText().toString();//面积
            double md = ConvertUtil.convertToDouble(MathUtils.multiply(dj, mj), 0.0);//总价
            // Price times area gives the house price, and ajcs tenths of it are borrowed: 10000 ×
            // 100 = 1,000,000, and with ratio 7 the loan is 700,000.
            intotal = md / 10 * ajcs;//贷款总额
            tv_fwzj.setText(MathUtils.formatNum(MathUtils.multiply(dj, mj)) + "元");//房屋总价
            tv_dkze.setText(String.format("%.2f", intotal) + "元");//贷款总额
            // The down payment is the house price minus the borrowed amount, which is 300,000 in
            // the example above.
            tv_sqfk.setText(String.format("%.2f", ConvertUtil.convertToDouble(MathUtils.formatNum(MathUtils.multiply(dj, mj)), 0) - intotal) + "元");//首期付款
        }
        if (hkfs.equals("等额本息")) {
            // Standard equal-instalment formula: payment = P·r·(1+r)^n / ((1+r)^n − 1). With r
            // equal to 0 (a rate of 0 was entered) the payment is simply P/n.
            pertime = intRate == 0 ? intotal / intInto : intotal * intRate * Math.pow((1 + intRate), intInto) / (Math.pow((1 + intRate), intInto) - 1);
            // Example: 100,000 over 12 months at 6% (r = 0.005) gives about 8,606.64 per month,
            // 103,279.66 in total and 3,279.66 in interest.
            backtotal = pertime * intInto;
            extra = backtotal - intotal;
            tv_hkze.setText(String.format("%.2f", backtotal) + "元");
            tv_zflx.setText(String.format("%.2f", extra) + "元");
            tv_yjhk.setText(String.format("%.2f", pertime) + "元");
        } else if (hkfs.equals("等额本金")) {
            // Equal principal: each month repays intotal / intInto of the principal plus interest
            // on the remaining balance, and the expression reduces to total interest =
            // P·r·(n+1)/2. For 120,000 over 12 months at r = 0.005, that is 3,900 interest and
            // 123,900 repaid.
            extra = intInto * (intotal * intRate - (intotal / intInto * intRate) * (intInto - 1) / 2 + intotal / intInto) - intotal;
            backtotal = intotal + extra;
            tv_hkze.setText(String.format("%.2f", backtotal) + "元");
            tv_zflx.setText(String.format("%.2f", extra) + "元");
            // The average monthly payment: the total over the number of months.
            tv_yjhk.setText(String.format("%.2f", backtotal / intInto) + "元");
        }
    }

    /**
     * Restores full window opacity when the popup is dismissed, matching the value set when it was
     * shown.
     */
    private PopupWindow.OnDismissListener mDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            lp.alpha = 1f;
            getActivity().getWindow().setAttributes(lp);
        }
    };

}
