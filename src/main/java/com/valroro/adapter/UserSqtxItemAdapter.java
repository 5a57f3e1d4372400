/*
 * Lists items, each row showing project name, amount and bill type with two toggles. One is a
 * check that adds the row, and the other, turned on only for a checked row, takes that row's
 * deduction (amount × rate) off. Per-position state sits in two static maps. Totals are kept as
 * lists of numeric strings: integerList for checked amounts and fpintegerList for deductions still
 * counted. Each state change re-sums them into the activity's labels: tv_txzje for the total,
 * tv_fpks for the deduction, and tv_sjtx for the total minus the deduction. allList keeps
 * id-to-boolean maps recording the second toggle.
 */
package com.valroro.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dc.dcscreenadaptation.ScreenAdapterTools;
import com.valroro.R;
import com.valroro.model.entity.UntieBankCardListEntity;
import com.valroro.view.activity.BalanceSqtxActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class UserSqtxItemAdapter extends BaseAdapter {
    private ArrayList<UntieBankCardListEntity.DataBean.EncashmentListBean> list;
    private BalanceSqtxActivity context;
    private LayoutInflater inflater = null;
    /**
     * These are static, so these maps and allList are shared by every instance; the constructor
     * replaces these two maps but leaves allList as it was.
     */
    private static HashMap<Integer, Boolean> isSelected;
    private static HashMap<Integer, Boolean> isFpSelected;
    boolean isCheck = true;
    private boolean isFpSe = true;
    private boolean isFpse2 = true;
    /**
     * Holds one map per check click, mapping the row's id to whether its deduction has been taken
     * off; the toggle clicks update it by id.
     */
    static List<HashMap<String, Boolean>> allList = new ArrayList<>();
    static HashMap<String, Boolean> allIdAndFp = new LinkedHashMap<>();
    double ksMoney;
    public UserSqtxItemAdapter(ArrayList<UntieBankCardListEntity.DataBean.EncashmentListBean> list, BalanceSqtxActivity activity) {
        this.context = activity;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        isSelected = new HashMap<Integer, Boolean>();
        isFpSelected = new HashMap<Integer, Boolean>();
        initDate();
    }
    /**
     * Every position must have a key in both maps before any row is bound, because getView and the
     * click handlers unbox get(position) directly and a missing key would throw
     * NullPointerException; positions added to the list later have no key.
     */
    private void initDate() {
        for (int i = 0; i < list.size(); i++) {
            getIsSelected().put(i, false);
            getFpIsSelected().put(i, false);
        }
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {

        return this.list.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The id must be numeric text; Long.parseLong throws otherwise.
        return Long.parseLong(this.list.get(position).getId());
    }

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    /**
     * A map passed in must hold a key for every position, for the same unboxing reason as
     * initDate, and it replaces the state seen by every instance.
     */
    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        UserSqtxItemAdapter.isSelected = isSelected;
    }

    public static HashMap<Integer, Boolean> getFpIsSelected() {
        return isFpSelected;
    }

    public static void setFpIsSelected(HashMap<Integer, Boolean> isFpSelected) {
        UserSqtxItemAdapter.isFpSelected = isFpSelected;
    }

    public static HashMap<String, Boolean> getAllIdAndFp() {
        return allIdAndFp;
    }

    public static void setAllIdAndFp(HashMap<String, Boolean> allIdAndFp) {
        UserSqtxItemAdapter.allIdAndFp = allIdAndFp;
    }

    public static List<HashMap<String, Boolean>> getAllList() {
        return allList;
    }

    public static void setAllList(List<HashMap<String, Boolean>> allList) {
        UserSqtxItemAdapter.allList = allList;
    }

    public ArrayList<String> getFpintegerList() {
        return fpintegerList;
    }

    public void setFpintegerList(ArrayList<String> fpintegerList) {
        this.fpintegerList = fpintegerList;
    }

    /**
     * Holds deductions still counted in the total, stored as String.valueOf of amount × rate.
     * Entries are removed by equal string, so the product must be recomputed the same way each
     * time.
     */
    ArrayList<String> fpintegerList =  new ArrayList<>();
    public List<String> getIntegerList() {
        return integerList;
    }

    public void setIntegerList(ArrayList<String> integerList) {
        this.integerList = integerList;
    }
    /**
     * Holds the amount strings of checked rows exactly as the entity returns them; each must parse
     * as a double for the sums.
     */
    ArrayList<String> integerList =  new ArrayList<>();
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_user_balance_sqtx_pro, null);
            // Scaling is applied only to newly inflated rows.
            ScreenAdapterTools.getInstance().loadView(convertView);
            holder.rl_item_user_balance_pro_click = (RelativeLayout) convertView.findViewById(R.id.rl_item_user_balance_pro_click);

            holder.ll_item_user_balance_pro_tgfp = (LinearLayout) convertView.findViewById(R.id.ll_item_user_balance_pro_tgfp);
            holder.iv_item_user_balance_pro_check = (ImageView) convertView
                    .findViewById(R.id.iv_item_user_balance_pro_check);
            holder.iv_item_user_balance_pro_tgfp = (ImageView) convertView
                    .findViewById(R.id.iv_item_user_balance_pro_tgfp);

            holder.tv_item_user_balance_pro_title = (TextView) convertView
                    .findViewById(R.id.tv_item_user_balance_pro_title);
            holder.tv_item_user_balance_pro_money = (TextView) convertView
                    .findViewById(R.id.tv_item_user_balance_pro_money);

            holder.tv_item_user_balance_pro_name = (TextView) convertView
                    .findViewById(R.id.tv_item_user_balance_pro_name);
            holder.tv_item_user_balance_pro_type = (TextView) convertView
                    .findViewById(R.id.tv_item_user_balance_pro_type);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_item_user_balance_pro_title.setText(list.get(position).getProjectName());
        holder.tv_item_user_balance_pro_money.setText(list.get(position).getAmount());
        holder.tv_item_user_balance_pro_name.setText(list.get(position).getProjectName());
        holder.tv_item_user_balance_pro_type.setText(list.get(position).getBillType());

        // A fresh map is made per bind and shared by both listeners below. Once a check adds it to
        // allList, a later rebind of this row creates another map, which is why the toggle
        // handlers also update every map in allList that holds this id.
        final HashMap<String, Boolean> map = new HashMap<>();
        // Listeners are reattached on every bind, so the holder they capture always belongs to the
        // view now showing this position.
        final ViewHolder finalHolder = holder;
        // 发票点击：每次绑定都挂到本行的 view 上，回收的 view 不再带着别行的
        final View.OnClickListener fpListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消勾选
                if (getFpIsSelected().get(position)) {
                    // Selected means this row's deduction was taken off, so turning it off adds
                    // the deduction back and recomputes the deduction and net labels; tv_txzje is
                    // left alone because the checked amounts do not change.
                    finalHolder.iv_item_user_balance_pro_tgfp
                            .setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_unsel);
                    getFpIsSelected().put(position, false);
                    map.put(list.get(position).getId(), false);
                    for(HashMap m : getAllList()){
                        if(m.containsKey(list.get(position).getId())){
                            m.put(list.get(position).getId(),false);
                        }
                    }
                    isFpSe = true;

                    // For amount "200" and rate "0.5" this gives 100.0, stored as "100.0".
                    double d = Double.parseDouble(list.get(position).getAmount()) * Double.parseDouble(list.get(position).getRate());
                    getFpintegerList().add(String.valueOf(d));
                    Log.e("moneyAll", "-------add------->doublefp:" + getFpintegerList().size() + "------------d:" + d);

                    double doublefp = 0;
                    for (int j = 0; j < getFpintegerList().size(); j++) {
                        doublefp = doublefp + Double.valueOf(getFpintegerList().get(j));
                    }

                    context.tv_fpks.setText("￥" + (int) doublefp);

                    double moneyAll1 = 0;
                    for (int j = 0; j < getIntegerList().size(); j++) {
                        moneyAll1 = moneyAll1 + Double.valueOf(getIntegerList().get(j));
                    }

                    // Each sum is truncated to int before subtracting. For example, amounts 200
                    // and 150.5 with deductions 100.0 and 75.25 show ￥175 (350 − 175).
                    context.tv_sjtx.setText("￥" + ((int) moneyAll1 - (int) doublefp));
                } else {
                    // Only a checked row's deduction can be taken off.
                    if (getIsSelected().get(position)) {
                        // Applies to a checked row only; on an unchecked row this click changes
                        // nothing.
                        finalHolder.iv_item_user_balance_pro_tgfp
                                .setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_sel);
                        getFpIsSelected().put(position, true);
                        map.put(list.get(position).getId(), true);
                        for(HashMap m : getAllList()){
                            if(m.containsKey(list.get(position).getId())){
                                m.put(list.get(position).getId(),true);
                            }
                        }
                        isFpSe = false;
                        double d = Double.parseDouble(list.get(position).getAmount()) * Double.parseDouble(list.get(position).getRate());
                        // Removes the first string equal to this row's product; equal strings hold
                        // equal values, so the sum is the same whichever row added it.
                        getFpintegerList().remove(String.valueOf(d));
                        Log.e("moneyAll", "-------add------->doublefp:" + getFpintegerList().size() + "------------d:" + d);

                        double doublefp = 0;
                        for (int j = 0; j < getFpintegerList().size(); j++) {
                            doublefp = doublefp + Double.valueOf(getFpintegerList().get(j));
                        }

                        context.tv_fpks.setText("￥" + (int) doublefp);

                        double moneyAll1 = 0;
                        for (int j = 0; j < getIntegerList().size(); j++) {
                            moneyAll1 = moneyAll1 + Double.valueOf(getIntegerList().get(j));
                        }

                        context.tv_sjtx.setText("￥" + ((int) moneyAll1 - (int) doublefp));
                    }
                }
            }
        };
        holder.rl_item_user_balance_pro_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getIsSelected().get(list.get(position));
                for (Integer name : getIsSelected().keySet()) {
                    System.out.println("Key: " + name + " Value: "
                            + getIsSelected().get(name));
                    Log.e("moneyAll", "---Key----" + name + "-----------value-->:" + getIsSelected().get(name));
                }
                Log.e("moneyAll", "-------onclick------->list.get(position):" + list.get(position) +":-----------type:" +  getIsSelected().get(list.get(position)));
                //勾选
                if (!getIsSelected().get(position)) {
                    // Checking adds the row's amount and its deduction together, so a newly
                    // checked row starts with its deduction counted and the second toggle off.
                    isFpse2 = true;
                    finalHolder.iv_item_user_balance_pro_check.setImageResource(R.mipmap.checkbox_sel);
                    isCheck = false;
                    getIsSelected().put(position, true);

                    // The id is recorded with false. Each check appends this map, so a row checked
                    // again after being unchecked adds another map.
                    map.put(list.get(position).getId(), false);
                    getAllList().add(map);

                    getIntegerList().add(list.get(position).getAmount());
                    Log.e("moneyAll", "-------add------->moneyAll:" + getIntegerList().size());
                    double d = Double.parseDouble(list.get(position).getAmount()) * Double.parseDouble(list.get(position).getRate());
                    getFpintegerList().add(String.valueOf(d));
                    Log.e("moneyAll", "-------add------->doublefp:" + getFpintegerList().size() + "------------d:" + d);
                    double  doublefp = 0;
                    double  moneyAll = 0;
                    for (int h = 0; h < getIntegerList().size(); h++) {
                        moneyAll += Double.valueOf(getIntegerList().get(h));
                    }

                    for (int j = 0; j <  getFpintegerList().size(); j++) {
                        doublefp += Double.valueOf( getFpintegerList().get(j));
                    }

                    context.tv_txzje.setText("￥" + (int) moneyAll);

                    context.tv_fpks.setText("￥" + (int) doublefp );
                    // Uses the same int truncation as the toggle handlers.
                    context.tv_sjtx.setText("￥" + ((int) moneyAll - (int) doublefp ));

                    new HashMap<String, Boolean>().put(list.get(position).getId(), false);
                } else {
                    // Unchecking strips this id from every map in allList but leaves the maps in
                    // the list, possibly empty.
                    for(HashMap m : getAllList()){
                        if(m.containsKey(list.get(position).getId())){
                            m.remove(list.get(position).getId());
                        }
                        Log.e("moneyAll", "-------------------删除当前的Id：" + list.get(position).getId());
                    }
                    isFpse2 = false;
                    finalHolder.iv_item_user_balance_pro_check.setImageResource(R.mipmap.checkbox_unsel);
                    isCheck = true;
                    getIsSelected().put(position, false);

                    // This is read before it is reset below, since the deduction is removed only
                    // if it is still counted.
                    final boolean fpSelected = getFpIsSelected().get(position);
                    finalHolder.iv_item_user_balance_pro_tgfp
                            .setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_unsel);
                    // Unchecking also clears the second toggle, so a later check starts with it
                    // off.
                    getFpIsSelected().put(position, false);

                    isFpSe = false;

                    // Removes one amount string equal to this row's; with duplicate equal amounts
                    // the sum is the same whichever one goes.
                    getIntegerList().remove(list.get(position).getAmount());
                    Log.e("moneyAll", "-------remove------->moneyAll:" + getIntegerList().size());
                    // With no checked rows left, allList is emptied, dropping the maps left behind
                    // by the removals above.
                    if (getIntegerList().size()==0){
                        allList.clear();

                    }
                        double  moneyAll = 0;
                    for (int h = 0; h < getIntegerList().size(); h++) {
                        moneyAll += Double.valueOf(getIntegerList().get(h));
                    }
                    if (getIntegerList().size()==0){
                        context.tv_txzje.setText("0");
                    }
                    context.tv_txzje.setText("￥" + (int) moneyAll);

                    double d = Double.parseDouble(list.get(position).getAmount()) * Double.parseDouble(list.get(position).getRate());
                    // A row whose deduction was already taken off by its toggle has none left here.
                    if (!fpSelected) {
                        getFpintegerList().remove(String.valueOf(d));
                    }

                    Log.e("moneyAll", "-------add------->doublefp:" + getFpintegerList().size() + "------------d:" + d);

                    double doublefp = 0;
                    for (int j = 0; j < getFpintegerList().size(); j++) {
                        doublefp = doublefp + Double.valueOf(getFpintegerList().get(j));
                    }

                    context.tv_fpks.setText("￥" + (int) doublefp);
                    context.tv_sjtx.setText("￥" + ((int) moneyAll - (int) doublefp));

                }
            }
        });
        holder.ll_item_user_balance_pro_tgfp.setOnClickListener(fpListener);
        // Icons are reset from the maps on every bind because a recycled view still shows the
        // previous row's icons; the second toggle shows as selected only on a checked row.
        if (getIsSelected().get(position)) {
            holder.iv_item_user_balance_pro_check.setImageResource(R.mipmap.checkbox_sel);
            if (getFpIsSelected() != null && getFpIsSelected().get(position) && getIsSelected().get(position)) {
                Log.e("IsSelected", "---------------getFpIsSelected:" + getFpIsSelected().containsKey(position) + "----position:" + position);
                holder.iv_item_user_balance_pro_tgfp.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_sel);
            } else {
                holder.iv_item_user_balance_pro_tgfp.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_unsel);
            }
        } else {
            holder.iv_item_user_balance_pro_check.setImageResource(R.mipmap.checkbox_unsel);
            holder.iv_item_user_balance_pro_tgfp.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_unsel);
        }
        return convertView;
    }

    public class ViewHolder {
        RelativeLayout rl_item_user_balance_pro_click;
        public LinearLayout ll_item_user_balance_pro_check;
        public LinearLayout ll_item_user_balance_pro_tgfp;

        public ImageView iv_item_user_balance_pro_check;
        public ImageView iv_item_user_balance_pro_tgfp;

        TextView tv_item_user_balance_pro_title;
        TextView tv_item_user_balance_pro_money;

        TextView tv_item_user_balance_pro_name;
        TextView tv_item_user_balance_pro_type;
    }
}
