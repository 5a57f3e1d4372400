/*
 * Shows a form for a loan split into a commercial part and a provident-fund part, lets the user
 * pick a repayment method and a term in years from wheel pickers, and shows the totals in a popup
 * at the bottom of the screen. initView hides the rows of the shared layout that this form does
 * not use and wires three click targets. onClick either builds the option list for the tapped row
 * and shows a picker rebuilt by initNoLinkOptionsPicker, or validates the inputs and calls
 * initPop. The picker callback writes the chosen label into tv_hkfs or tv_ajns, and initPop reads
 * those two labels back to choose the formula and the period count. Both parts share one period
 * count, are computed separately, and are summed for display.
 */
package com.valroro.view.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.valroro.R;
import com.valroro.base.BaseFragment;
import com.valroro.model.entity.EntityOne;
import com.valroro.util.ConvertUtil;
import com.valroro.util.MathUtils;

import java.util.ArrayList;

/**
 * 房贷组合
 */
public class MeFdzhFragment extends BaseFragment  implements View.OnClickListener{


    @BindView(R.id.tv_hkfs)
    TextView tv_hkfs;
    @BindView(R.id.lin_hkfs)
    LinearLayout lin_hkfs;
    @BindView(R.id.lin_sydkze)
    LinearLayout lin_sydkze;
    @BindView(R.id.lin_gjjdkze)
    LinearLayout lin_gjjdkze;
    @BindView(R.id.lin_jsfs)
    LinearLayout lin_jsfs;//计算方式
    @BindView(R.id.lin_dkze)
    LinearLayout lin_dkze;//贷款总额
    @BindView(R.id.lin_ajns)
    LinearLayout lin_ajns;//按揭年数
    @BindView(R.id.lin_yhll)
    LinearLayout lin_yhll;//银行利率
    @BindView(R.id.lin_gjjll)
    LinearLayout lin_gjjll;//公积金利率
    @BindView(R.id.btn_activity_ji_suan)
    Button btn_activity_ji_suan;
    @BindView(R.id.lin_dj)
    LinearLayout lin_dj;
    @BindView(R.id.lin_mj)
    LinearLayout lin_mj;//面积
    @BindView(R.id.lin_ajcs)
    LinearLayout lin_ajcs;//按揭次数
    @BindView(R.id.tv_jsfs)
    TextView tv_jsfs;
    @BindView(R.id.tv_ajns)
    TextView tv_ajns;
    @BindView(R.id.tv_ajcs)
    TextView tv_ajcs;
    @BindView(R.id.ed_sydkze)
    EditText ed_sydkze;//商业贷款总额
    @BindView(R.id.ed_gjjdkze)
    EditText ed_gjjdkze;//公积金贷款总额
    @BindView(R.id.ed_yhll)
    EditText ed_yhll;//银行利率
    @BindView(R.id.ed_gjjll)
    EditText ed_gjjll;//公积金利率

    private OptionsPickerView pvNoLinkOptions;

    /**
     * Holds the labels the picker shows: the two repayment methods for lin_hkfs, replaced by the
     * year labels when the term picker is built.
     */
    ArrayList<String> myEntityTwos = new ArrayList<>();//还款方式
    /**
     * Term choices, rebuilt on each tap of lin_ajns as 1 to 30 years, each with a display name and
     * its year count as id; initPop matches the chosen label against this list to find the years.
     */
    ArrayList<EntityOne> myEntityOne = new ArrayList<>();//按揭年数

    double intotal_sy;//商贷本金
    double backtotal_sy;//商贷还款总额
    double intotal_gjj;//公贷本金
    double backtotal_gjj;//公贷还款总额
    double extra_sy;//商贷利息
    double extra_gjj;//公贷利息
    /**
     * Monthly payment of each part, set only for the equal-installment method.
     */
    double pertime_sy;
    double pertime_gjj;

    Unbinder unbinder;
    Unbinder unbinder1;
    Unbinder unbinder2;


    /**
     * Shows the method, both loan amounts, the term and both rate rows, hides the rest of the
     * shared layout, and routes the three clickable views to onClick.
     */
    @Override
    protected void initView() {
        //房贷
        lin_hkfs.setVisibility(View.VISIBLE);
        lin_sydkze.setVisibility(View.VISIBLE);
        lin_gjjdkze.setVisibility(View.VISIBLE);
        lin_jsfs.setVisibility(View.GONE);
        lin_dj.setVisibility(View.GONE);
        lin_mj.setVisibility(View.GONE);
        lin_dkze.setVisibility(View.GONE);
        lin_ajns.setVisibility(View.VISIBLE);
        lin_ajcs.setVisibility(View.GONE);
        lin_yhll.setVisibility(View.VISIBLE);
        lin_gjjll.setVisibility(View.VISIBLE);
        btn_activity_ji_suan.setOnClickListener(this);
        lin_hkfs.setOnClickListener(this);
        lin_ajns.setOnClickListener(this);
    }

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
    public void onClick(View v){
        InputMethodManager imm;
        switch (v.getId()){
            // The soft keyboard is hidden first so it does not cover the picker, and the list is
            // rebuilt on each tap so repeated taps do not append duplicates.
            case R.id.lin_hkfs://还款方式
                imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                if (v != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                myEntityTwos.clear();
                myEntityTwos.add("等额本息");
                myEntityTwos.add("等额本金");
                initNoLinkOptionsPicker("lin_hkfs");
                pvNoLinkOptions.show();
                break;
            case R.id.lin_ajns:
                imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                if (v != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                myEntityOne.clear();
                // For i = 3 the name shows 3 years and 36 months, and the id is "3".
                for (int i=1;i<=30;i++){
                    myEntityOne.add(new EntityOne(i+"年("+i*12+"个月）", i+""));
                }
                initNoLinkOptionsPicker("lin_ajns");
                pvNoLinkOptions.show();
                break;
            case R.id.btn_activity_ji_suan:
                imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                if (v != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                // Rejects only an empty field or a literal "0". Other text reaches
                // convertToDouble, which falls back to 0.0. Empty rate fields are refused too.
                if(ed_sydkze.getText().toString().equals("")||ed_sydkze.getText().toString().equals("0")){
                    Toast.makeText(getActivity(),"您还没有输入商业贷款总额！",Toast.LENGTH_SHORT).show();
                }else if(ed_gjjdkze.getText().toString().equals("")||ed_gjjdkze.getText().toString().equals("0")){
                    Toast.makeText(getActivity(),"您还没有输入公积金贷款总额！",Toast.LENGTH_SHORT).show();
                }else if(ed_yhll.getText().toString().equals("")||ed_gjjll.getText().toString().equals("")){
                    Toast.makeText(getActivity(),"您还没有输入利率！",Toast.LENGTH_SHORT).show();
                }else {
                    initPop();
                }
                break;
        }
    }



    /**
     * Builds a fresh single-column picker on each call; s tells the selection callback which label
     * to set and decides which list the picker shows.
     */
    private void initNoLinkOptionsPicker(final String s) {// 不联动的多级选项
        pvNoLinkOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes myEntityTwos, which for both keys holds the labels in the same
                // order as the source list, so the index maps straight back.
                if (s.equals("lin_hkfs")){
                    tv_hkfs.setText(myEntityTwos.get(options1));
                }else if (s.equals("lin_ajns")){
                    tv_ajns.setText(myEntityOne.get(options1).getName());
                }
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .setItemVisibleCount(5)
                .setOutSideCancelable(false)
                .build();

        // Copies the year names into myEntityTwos so the picker shows them; this drops the
        // repayment labels, which is why the lin_hkfs case refills the list before each show.
        if (s.equals("lin_ajns")){
            myEntityTwos.clear();
            for (int i=0;i<myEntityOne.size();i++){
                myEntityTwos.add(myEntityOne.get(i).getName());
                pvNoLinkOptions.setPicker(myEntityTwos);
            }

        }else {
            pvNoLinkOptions.setPicker(myEntityTwos);//一级选择器
        }
        // Starts the wheel at the first item.
        pvNoLinkOptions.setSelectOptions(0, 1, 1);
    }

    private PopupWindow mPopupWindow;
    /**
     * Restores full window opacity when the result popup closes.
     */
    private PopupWindow.OnDismissListener mDismissListener = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            lp.alpha = 1f;
            getActivity().getWindow().setAttributes(lp);
        }
    };

    /**
     * Fills the result popup: reads the term and method labels, converts both rates and both
     * amounts, then computes each part with the chosen formula.
     */
    private void initPop() {
        View popview = LayoutInflater.from(getContext()).inflate(R.layout.layout_headerimage, null);
        mPopupWindow = new PopupWindow(getContext());
        WindowManager.LayoutParams lp =getActivity(). getWindow().getAttributes();
        // Opacity is set to 1 before showing, so the window behind the popup is not dimmed.
        lp.alpha = 1f;
        getActivity().getWindow().setAttributes(lp);
        mPopupWindow.setContentView(popview);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // With outside touch, focus and a background set, a tap outside the popup closes it, which
        // fires mDismissListener.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.showPopupAnimation);
        mPopupWindow.showAtLocation(getActivity().getWindow().getDecorView(),Gravity.BOTTOM, 0,0);
        mPopupWindow.setOnDismissListener(mDismissListener);
        TextView tv_dkze = (TextView) popview.findViewById(R.id.tv_dkze);
        TextView tv_hkze = (TextView) popview.findViewById(R.id.tv_hkze);
        TextView tv_zflx = (TextView) popview.findViewById(R.id.tv_zflx);
        TextView tv_yjhk = (TextView) popview.findViewById(R.id.tv_yjhk);
        TextView tv_ajns = (TextView) popview.findViewById(R.id.tv_ajns);
        TextView tv_fwzj = (TextView) popview.findViewById(R.id.tv_fwzj);
        TextView tv_sqfk = (TextView) popview.findViewById(R.id.tv_sqfk);
        LinearLayout lin_sqfk = (LinearLayout) popview.findViewById(R.id.lin_sqfk);
        LinearLayout lin_fwze = (LinearLayout) popview.findViewById(R.id.lin_fwze);
        // Two rows of the shared popup layout are hidden because this form fills neither.
        lin_sqfk.setVisibility(View.GONE);
        lin_fwze.setVisibility(View.GONE);

        // Finds the year count by matching the visible term label against myEntityOne; if nothing
        // matches, as when no term was picked, month stays empty.
        String ns = this.tv_ajns.getText().toString();
        String month = "";
        for (int i=0;i<myEntityOne.size();i++){
            if (myEntityOne.get(i).getName().equals(ns)){
                month = myEntityOne.get(i).getId();
                break;
            }
        }
        // The local tv_ajns is the popup's view, while this.tv_ajns is the form's label, whose
        // text is copied across.
        tv_ajns.setText(this.tv_ajns.getText().toString());
        String hk = tv_hkfs.getText().toString();


        // Period count is years × 12 through MathUtils.multiply, so "20" gives 240; an empty month
        // falls back to 360 periods, and text that does not convert gives 0.
        int num = ConvertUtil.convertToInt(month.equals("")?"360":MathUtils.multiply(month,"12"),0);//期数
        double perratio_sy = 0;//商业贷款月利率
        double perratio_gjj = 0;//公积金贷款月利率
        // The rate field is a yearly percent, turned into a monthly fraction: 4.9 becomes 4.9 ×
        // 0.01 / 12 ≈ 0.0040833. onClick refuses an empty field; other non-numeric text falls back
        // to 0.0.
        perratio_sy = ConvertUtil.convertToDouble(ed_yhll.getText().toString(),0.0)*0.01/12;
        perratio_gjj = ConvertUtil.convertToDouble(ed_gjjll.getText().toString(),0.0)*0.01/12;

        intotal_sy = ConvertUtil.convertToDouble(ed_sydkze.getText().toString(),0.0);
        intotal_gjj = ConvertUtil.convertToDouble(ed_gjjdkze.getText().toString(),0.0);
        tv_dkze.setText(String.format("%.2f",intotal_sy+intotal_gjj)+"元");
        // If the label matches neither method, only the loan total is filled in.
        if (hk.equals("等额本息")){
            //等额本息公式
// 每月还款额=本金*月利率*（1+月利率）^还款月份/[（1+月利率）^还款月份-1];
// 总利息=月还款额×贷款月数-本金;
// 本息总和=月还款额×贷款月数;
            pertime_sy = perratio_sy==0 ? intotal_sy/num : intotal_sy*perratio_sy*Math.pow(1+perratio_sy,num)/(Math.pow(1+perratio_sy,num)-1);
            backtotal_sy =pertime_sy*num;
            extra_sy = backtotal_sy - intotal_sy;
            pertime_gjj = perratio_gjj==0 ? intotal_gjj/num : intotal_gjj*perratio_gjj*Math.pow(1+perratio_gjj,num)/(Math.pow(1+perratio_gjj,num)-1);
            backtotal_gjj =pertime_gjj*num;
            extra_gjj = backtotal_gjj - intotal_gjj;
            tv_hkze.setText(String.format("%.2f",backtotal_sy+backtotal_gjj)+"元");
            tv_zflx.setText(String.format("%.2f",extra_sy+extra_gjj)+"元");
            tv_yjhk.setText(String.format("%.2f",pertime_sy+pertime_gjj)+"元");

        }else if (hk.equals("等额本金")){
            double d = num;//期数

            //商贷本金去每月应还本金=总本金/还款期数
            //每月应还利息=剩余本金*月利率=(总本金-已归还本金累计额)*月利率
            //每月还款金额=(总本金/还款月数)+(总本金-累计已还本金)×月利率
            //每归还一期的剩余本金=本金-归还本金
            extra_sy = ((intotal_sy*perratio_sy) - perratio_sy*(intotal_sy/d)*(d-1)/2 + intotal_sy/d)*d - intotal_sy;
            backtotal_sy = intotal_sy + extra_sy;
            // The same formula as the commercial part, with d multiplied outside the bracket.
            extra_gjj = (d * (intotal_gjj * perratio_gjj - perratio_gjj * (intotal_gjj / d) * (d - 1) / 2 + intotal_gjj / d) - intotal_gjj);
            backtotal_gjj = intotal_gjj + extra_gjj;

            tv_hkze.setText(String.format("%.2f",backtotal_sy+backtotal_gjj)+"元");
            tv_zflx.setText(String.format("%.2f",extra_sy+extra_gjj)+"元");
            // The average monthly payment: each total over the period count num.
            tv_yjhk.setText(String.format("%.2f",backtotal_sy/num+backtotal_gjj/num)+"元");

        }


    }





}
