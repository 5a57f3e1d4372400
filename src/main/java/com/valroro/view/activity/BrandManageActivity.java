/*
 * Shows a paged list of brands in a RecyclerView, with three dropdown filter menus, a search
 * hand-off and pull-to-refresh. initEvent reads the user's city and the optional "type" extra that
 * sets brand_nature, then posts getData, which asks the presenter for the filter options and the
 * first page. Replies come back through response(), keyed by showId. The type field ("all",
 * "shaixuan" or "search") records which query the list shows, and the scroll and refresh listeners
 * use it to pick which page counter (pageNum, screenNum or searchNum) to advance or reset and
 * which presenter call to make. isLoading keeps load-more to one request at a time and stays true
 * once a page shorter than pageSize arrives.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.valroro.R;
import com.valroro.adapter.ListDropDownAdapter5;
import com.valroro.adapter.ListDropDownBrandQy1Adapter;
import com.valroro.adapter.ListDropDownBrandQy2Adapter;
import com.valroro.adapter.ListDropDownBrandYt1Adapter;
import com.valroro.adapter.ListDropDownBrandYt2Adapter;
import com.valroro.adapter.RvBrandManagerAdapter;
import com.valroro.base.BaseActivity;
import com.valroro.model.entity.BrandFilterEntity;
import com.valroro.model.entity.BrandManagerEntity;
import com.valroro.model.entity.UserTokenInfoEntity;
import com.valroro.presenter.impl.BrandManageAPresenterImpl;
import com.valroro.presenter.inter.IBrandManageAPresenter;
import com.valroro.util.Tool;
import com.valroro.view.diy.dropdownmenu.DropDownMenu;
import com.valroro.view.inter.IBrandManageAView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * View side of the brand-manage presenter: the presenter receives this activity in its constructor
 * and answers through response(), while request() always returns null.
 */
public class BrandManageActivity extends BaseActivity implements View.OnClickListener, IBrandManageAView {

    @BindView(R.id.dropDownMenu2)
    DropDownMenu dropDownMenu;
    @BindView(R.id.rl_app_title_right)
    RelativeLayout rl_app_title_right;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rl_app_no_data)
    LinearLayout rl_app_no_data; //没有数据
    /**
     * Tab titles in menu order: index 0 is acreage, 1 is region, 2 is business. Each menu puts its
     * own title back when its row 0 is picked, so this order must match the order of popupViews.
     */
    private String headers[] = {"需求面积", "拓展区域", "品牌业态"};
    private ListDropDownAdapter5 ageAdapter;
    /**
     * Filled in initView in the same order as headers, then handed to setDropDownMenu together
     * with them.
     */
    private List<View> popupViews = new ArrayList<>();

    private Handler handler = new Handler();
    BrandFilterEntity brandFilterEntity;
    BrandManagerEntity brandManagerEntity;  //请求到的数据
    /**
     * Rows behind the current adapter: first-page cases in response() replace this list, and
     * load-more cases append to it in place.
     */
    private List<BrandManagerEntity.BrandListBean> list;
    private IBrandManageAPresenter mIBrandManageAPresenter;
    /**
     * Updated in onScrolled from layoutManager and compared with the adapter's item count when
     * scrolling stops.
     */
    int lastVisibleItem;  //最后一个可见位置
    /**
     * True while a load-more request is pending and also once the last page has arrived; either
     * way the scroll listener starts no new request.
     */
    boolean isLoading; //是否正在加载
    LinearLayoutManager layoutManager;
    RvBrandManagerAdapter adapter;
    @BindView(R.id.btn_activity_brand_manager_fb)
    Button btn_activity_brand_manager_fb; //登录或者发布品牌
    UserTokenInfoEntity userTokenInfoEntity; //保持登录状态
    String brandName = "";
    String areasId = "";
    String regionsId = "";
    String provinceId = "";
    String brandBusinessP = "";
    String brandBusiness = "";
    /**
     * Only a starting value; initEvent replaces it with the user's saved city id before any
     * request is sent.
     */
    String cityId = "110100";
    /**
     * Each reply's row count is compared with this value: fewer rows than pageSize means the end
     * of the data.
     */
    int pageSize = 10; //一次需要加载的条数
    int topNum = 10;   //第一次加载的数据
    int pageNum = 1;    //加载更多页数
    /**
     * Page counter for filtered results, kept apart from pageNum and searchNum so each query type
     * pages on its own.
     */
    int screenNum = 1;  //筛选加载
    public static int j;
    String type = "all"; //数据类型 all：首页请求的数据  shaixuan：筛选请求的数据   search：搜索请求的数据
    String search = "";  //搜索的内容
    int searchNum = 1;  //搜索加载第几页
    /**
     * Without a "type" extra this stays "zy", so brand_nature keeps "1" and the title stays "品牌库".
     */
    String brandType = "zy";  //准备进来的品牌类型
    String brand_nature = "1";  //品牌性质 1:直营 2:加盟

    @Override
    protected int getLayout() {
        return R.layout.activity_brand_manager;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initEvent() {
        // Both counters start at 1, so the first load-more asks for page 2.
        pageNum = 1;
        screenNum = 1;

        //使用用户所在城市的id
        cityId = Tool.getUserAddress(this).getCityId();
        //预设 标题
        tv_activity_title.setText("品牌库");
        //返回键
        rl_app_return.setOnClickListener(this);
        //搜索键
        rl_app_title_right.setVisibility(View.VISIBLE);
        rl_app_title_right.setOnClickListener(this);
        //发布品牌跟登陆
        btn_activity_brand_manager_fb.setOnClickListener(this);
        //绑定p层
        mIBrandManageAPresenter = new BrandManageAPresenterImpl(this);
        //是否登录
        userTokenInfoEntity = Tool.getUser(this);
        // Any extra other than "zy" selects brand_nature "2". For example, "zy" gives the title
        // "直营品牌" and "1".
        if (getIntent().getStringExtra("type") != null) {
            brandType = getIntent().getStringExtra("type");
            if ("zy".equals(brandType)) {
                tv_activity_title.setText("直营品牌");
                brand_nature = "1";  //直营
            } else {
                tv_activity_title.setText("加盟品牌");
                brand_nature = "2";  //加盟
            }
        }
        /**
         * 获取数据
         */
        swipeRefreshLayout.setRefreshing(true);
        // The spinner turns on first. Posting getData with a 50 ms delay sends the requests only
        // after initEvent has returned.
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 50);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_return:   //返回键
                finish();
                break;
            case R.id.rl_app_title_right:  //搜索键
                // Request code 1 is the only one onActivityResult accepts, and it also needs
                // result code 3 before a search runs.
                Intent intent=new Intent(this,SearchAll.class);
                intent.putExtra("laiyuan","brandManageActivity");
                startActivityForResult(intent,1);
                break;
            case R.id.btn_activity_brand_manager_fb:  //发布品牌或者登录
                // Login is read again on each click rather than from userTokenInfoEntity, so a
                // login made after the screen opened is picked up.
                if (Tool.getUser(this)!=null){  //已经登录了 跳转发布品牌页面
                    startActivity(new Intent(this, ReleaseBrandActivity.class));
                }else{//没有登录
                    startActivity(new Intent(this,LoginActivity.class));
                }
                break;
        }

    }

    /**
     * 初始化筛选条件布局
     */
    private void initView(BrandFilterEntity data) {
        //需求面积菜单
        final ListView acreageView = new ListView(this);
        acreageView.setBackgroundColor(getResources().getColor(R.color.white));
        acreageView.setDividerHeight(0);
        // ageAdapter is kept in a field so the item listener below can mark the picked row.
        ageAdapter = new ListDropDownAdapter5(this, data.getAcreageList());
        acreageView.setAdapter(ageAdapter);

        //拓展区域和品牌业态菜单
        LayoutInflater inflater = LayoutInflater.from(this);
        // The same layout is inflated twice with no parent, so the region and business menus each
        // get their own pair of lists.
        View item_double_list = inflater.inflate(R.layout.item_double_list, null);  //拓展区域
        View item_double_list2 = inflater.inflate(R.layout.item_double_list, null); //品牌业态
        initListBindView(item_double_list, data.getExpandAreaList(), dropDownMenu); //初始化拓展区域
        initListBindView2(item_double_list2, data.getBrandBusinessList(), dropDownMenu); //初始化品牌业态

        popupViews.add(acreageView); //总的布局填充
        popupViews.add(item_double_list);
        popupViews.add(item_double_list2);
        //需求面积点击事件
        acreageView.setOnItemClickListener((parent, view, position, id) -> {
            ageAdapter.setCheckItem(position);
            // Position 0 puts back headers[0], "需求面积"; position 3 shows the d_name of acreage
            // entry 3. Row 0's d_value is still sent as areasId.
            dropDownMenu.setTabText(position == 0 ? headers[0] : data.getAcreageList().get(position).getD_name());
            areasId = data.getAcreageList().get(position).getD_value();  //需求面积的id
            // Each pick sends all five filter values, so choices from the other menus are kept.
            screenData(areasId, regionsId, provinceId, brandBusinessP, brandBusiness);
            // The menu closes after the request is sent, so it does not wait for the reply.
            dropDownMenu.closeMenu();
        });
        // init dropdownview  菜单总初始化
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews);
    }

    /**
     * 筛选条件 获取请求接口
     */
    private void screenData(String areasId, String regionsId, String provinceId, String brandBusinessP, String brandBusiness) {
        // Moves the scroll and refresh listeners onto the filter branch for later paging.
        type = "shaixuan"; //更改data的数据类型
        // A new filter combination restarts at page 1. This is the difference from screenLoadData,
        // which keeps the counter the scroll listener advanced.
        screenNum = 1; //新的筛选从第一页开始
        // Pull-to-refresh is switched back on here, because initViewDataBind switches it off after
        // each first page is bound.
        swipeRefreshLayout.setEnabled(true);
        Log.e("BrandManagerActivity", "筛选条件：" + "areasId:" + areasId + "->regionsId:" + regionsId + "->provinceId:" + provinceId + "->brandBusinessP:" + brandBusinessP + "->brandBusiness:" + brandBusiness+"brand_nature:"+brand_nature);
        mIBrandManageAPresenter.screenBrandList(cityId, pageSize, screenNum, topNum, areasId, regionsId, provinceId, brandBusinessP, brandBusiness,brand_nature);
    }

    /**
     * 品牌业态初始化
     */
    private void initListBindView2(View view, List<BrandFilterEntity.BrandBusinessListBean> brandBusinessList, DropDownMenu dropDownMenu) {
        ListView listView1 = view.findViewById(R.id.lv_item_double_list_1);
        ListView listView2 = view.findViewById(R.id.lv_item_double_list_2);
        ListDropDownBrandYt1Adapter listDropDownBrandYt1Adapter = new ListDropDownBrandYt1Adapter(this, brandBusinessList);
        // Needs at least one business entry: before any top-level row is picked, the second list
        // shows the sub-entries of entry 0.
        ListDropDownBrandYt2Adapter listDropDownBrandYt2Adapter = new ListDropDownBrandYt2Adapter(this, brandBusinessList.get(0).getLevelTwoList());
        listView1.setAdapter(listDropDownBrandYt1Adapter);
        listView2.setAdapter(listDropDownBrandYt2Adapter);

        // Covers only the starting sub-list of entry 0. The top-level listener below replaces it
        // as soon as a top-level row is picked.
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                listDropDownBrandYt2Adapter.setCheckItem(position);
                // Row 0 puts back headers[2], "品牌业态", yet brandBusiness still takes that row's id,
                // so the filter is sent with entry 0's first sub-id.
                dropDownMenu.setTabText(position == 0 ? headers[2] : brandBusinessList.get(0).getLevelTwoList().get(position).getBusinessName());
                brandBusinessP = brandBusinessList.get(0).getId();
                brandBusiness = brandBusinessList.get(0).getLevelTwoList().get(position).getId();
                screenData(areasId, regionsId, provinceId, brandBusinessP, brandBusiness); //筛选的条件接口
                dropDownMenu.closeMenu();
            }
        });

        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                // A top-level pick sets brandBusinessP and rebuilds the sub-list but sends no
                // request; the query goes out only when a sub-item is picked.
                listDropDownBrandYt1Adapter.setCheckItem(position);
                //动态更新第二个list的数据
                ListDropDownBrandYt2Adapter listDropDownbrandyt2Adapter = new ListDropDownBrandYt2Adapter(BrandManageActivity.this, brandBusinessList.get(position).getLevelTwoList());
                listView2.setAdapter(listDropDownbrandyt2Adapter);
                listDropDownbrandyt2Adapter.notifyDataSetChanged();
                List<BrandFilterEntity.BrandBusinessListBean.LevelTwoListBean> listBean = brandBusinessList.get(position).getLevelTwoList();
                brandBusinessP = brandBusinessList.get(position).getId();
                // Replacing the listener makes later sub-picks read the list captured for this
                // top-level row instead of entry 0.
                listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                        listDropDownbrandyt2Adapter.setCheckItem(position);
                        dropDownMenu.setTabText(position == 0 ? headers[2] : listBean.get(position).getBusinessName());
                        // brandBusinessP was set by the top-level pick, so the pair sent is always
                        // parent id plus sub id from the same entry.
                        brandBusiness = listBean.get(position).getId();
                        screenData(areasId, regionsId, provinceId, brandBusinessP, brandBusiness); //筛选的条件接口
                        dropDownMenu.closeMenu();
                    }
                });
            }
        });
    }

    /**
     * 拓展区域初始化
     *
     * @param item_double_list
     * @param expandAreaList
     * @param dropDownMenu
     */
    private void initListBindView(View item_double_list, List<BrandFilterEntity.ExpandAreaListBean> expandAreaList, DropDownMenu dropDownMenu) {
        ListView listView1 = item_double_list.findViewById(R.id.lv_item_double_list_1);
        ListView listView2 = item_double_list.findViewById(R.id.lv_item_double_list_2);
        //绑定适配器
        ListDropDownBrandQy1Adapter listDropDownbrandqy1Adapter = new ListDropDownBrandQy1Adapter(this, expandAreaList);
        // Needs at least one region entry: the second list starts with the sub-areas of entry 0.
        ListDropDownBrandQy2Adapter listDropDownbrandqy2Adapter = new ListDropDownBrandQy2Adapter(this, expandAreaList.get(0).getAreasList());
        listView1.setAdapter(listDropDownbrandqy1Adapter);
        listView2.setAdapter(listDropDownbrandqy2Adapter);

        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                listDropDownbrandqy2Adapter.setCheckItem(position);
                dropDownMenu.setTabText(position == 0 ? headers[1] : expandAreaList.get(0).getAreasList().get(position).getArea_name());
                // Picking from the starting sub-list sets both ids from entry 0, the top-level id
                // as regionsId and the sub-area id as provinceId.
                regionsId = expandAreaList.get(0).getId();      //直辖市
                provinceId = expandAreaList.get(0).getAreasList().get(position).getId();//省
                screenData(areasId, regionsId, provinceId, brandBusinessP, brandBusiness); //筛选的条件接口
                dropDownMenu.closeMenu();
            }
        });

        // A top-level pick updates regionsId at once, but provinceId keeps its earlier value until
        // a sub-area is picked, and no request is sent yet.
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                listDropDownbrandqy1Adapter.setCheckItem(position);
                //动态更新第二个list的数据
                ListDropDownBrandQy2Adapter listDropDownbrandqy2Adapter = new ListDropDownBrandQy2Adapter(BrandManageActivity.this, expandAreaList.get(position).getAreasList());
                listView2.setAdapter(listDropDownbrandqy2Adapter);
                listDropDownbrandqy2Adapter.notifyDataSetChanged();
                List<BrandFilterEntity.ExpandAreaListBean.AreasListBean> areasList = expandAreaList.get(position).getAreasList();
                regionsId = expandAreaList.get(position).getId();// 直辖市影响省id
                // Reads areasList captured for this top-level row, so provinceId always belongs to
                // the region chosen last.
                listView2.setOnItemClickListener((parent1, view1, position1, l1) -> {
                    listDropDownbrandqy2Adapter.setCheckItem(position1);
                    dropDownMenu.setTabText(position1 == 0 ? headers[1] : areasList.get(position1).getArea_name());
                    provinceId = areasList.get(position1).getId();//省
                    screenData(areasId, regionsId, provinceId, brandBusinessP, brandBusiness); //筛选的条件接口
                    dropDownMenu.closeMenu();
                });
            }
        });

    }

    /**
     * 获取品牌筛选条件接口
     * 品牌仓库的列表数据接口
     */
    private void getData() {
        // Both requests go out together and their replies arrive separately; case 1 of response()
        // casts its reply to BrandFilterEntity and builds the menus from it.
        mIBrandManageAPresenter.getBrandFilter();
        // Uses pageNum, which initEvent has just set to 1, together with the brand_nature chosen
        // from the intent extra.
        mIBrandManageAPresenter.getBrandFirstDataList(cityId, pageSize, pageNum, topNum,brand_nature);

    }

    /**
     * 网络请求后得到的反馈
     * 更新的UI
     *
     * @param response
     * @param showId
     * @param <T>
     */
    @Override
    public <T> void response(T response, int showId) {
        // 3 is the adapter state for an empty result and stays the value when no rows arrive.
        int code = 3;
        // Cases 77, 2 and 44 replace list and rebuild the adapter through initViewDataBind. Cases
        // 78, 3 and 55 parse a JSON string of BrandListBean, append it and update the footer
        // state.
        switch (showId) {
            case 1: //品牌筛选条件的显示
                brandFilterEntity = (BrandFilterEntity) response;
                initView(brandFilterEntity);
                break;
            case 77: //第一加载的筛选数据
                brandManagerEntity = (BrandManagerEntity) response;
                list = brandManagerEntity.getBrandList();
                if (list != null) {
                    int size = list.size();
                    // With pageSize 10, a reply of 7 rows gives code 2 and leaves isLoading true,
                    // so no more pages are asked for. A reply of 10 rows gives code 1 and
                    // load-more stays open.
                    if (size < pageSize) {
                        isLoading = true;
                        code = 2;
                    } else {
                        isLoading = false;
                        code = 1;
                    }
                } else {
                    code = 3;
                }
                // An empty reply forces code 3 and shows the no-data view. Any rows hide it again,
                // which matters after a filter that returned nothing.
                if (list.size() == 0) { //没有数据
                    code = 3;
                    rl_app_no_data.setVisibility(View.VISIBLE);
                } else {
                    rl_app_no_data.setVisibility(View.GONE);
                }
                initViewDataBind(list, code);
                break;
            case 78: //第一加载的筛选数据 加载更多
                // Load-more replies arrive as a JSON array string rather than an entity and are
                // parsed with fastjson.
                List<BrandManagerEntity.BrandListBean> lists = JSONArray.parseArray((String) response, BrandManagerEntity.BrandListBean.class);
                list.addAll(lists);
                //判断是否正在加载
                if (lists.size() < pageSize) {
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(1);
                    isLoading = false;
                }
                break;
            // Same handling as case 77, except that the no-data view is null-checked before use.
            case 2:
                brandManagerEntity = (BrandManagerEntity) response;
                list = brandManagerEntity.getBrandList();
                if (list != null) {
                    int size = list.size();
                    if (size < pageSize) {
                        isLoading = true;
                        code = 2;
                    } else {
                        isLoading = false;
                        code = 1;
                    }
                } else {
                    code = 3;
                }
                if (list.size() == 0) { //没有数据
                    code = 3;
                    if (rl_app_no_data != null) {
                        rl_app_no_data.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (rl_app_no_data != null) {
                        rl_app_no_data.setVisibility(View.GONE);
                    }
                }
                initViewDataBind(list, code);
                break;
            // Appends the next page from a JSON string; pageSize decides, as in case 78, whether
            // more may follow.
            case 3: //加载更多
                String data = (String) response;
                List<BrandManagerEntity.BrandListBean> data1 = JSONArray.parseArray(data, BrandManagerEntity.BrandListBean.class);
                list.addAll(data1);
                //判断是否正在加载
                if (data1.size() < pageSize) {
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(1);
                    isLoading = false;
                }
                break;
            // Search results come as a JSON string and replace list completely, so search paging
            // starts again from this set.
            case 44: //搜索获取数据 刷新界面
                String response2 = (String) response;
                list = JSONArray.parseArray(response2, BrandManagerEntity.BrandListBean.class);
                if (list != null) {
                    int size = list.size();
                    if (size < pageSize) {
                        isLoading = true;
                        code = 2;
                    } else {
                        isLoading = false;
                        code = 1;
                    }
                } else {
                    code = 3;
                }
                if (list.size() == 0) { //没有数据
                    code = 3;
                    rl_app_no_data.setVisibility(View.VISIBLE);
                } else {
                    rl_app_no_data.setVisibility(View.GONE);
                }
                initViewDataBind(list, code);
                break;
            // Appends further search pages; searchNum has already been advanced by the scroll
            // listener before this reply arrives.
            case 55://搜索获取数据 加载更多
                //加载数据箱
                String response3 = (String) response;
                List<BrandManagerEntity.BrandListBean> list2 = JSONArray.parseArray(response3, BrandManagerEntity.BrandListBean.class);
                //更新数据源
                list.addAll(list2);
                //更改状态
                if (list2.size() < pageSize) {
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(1);
                    isLoading = false;
                }
                break;
        }

    }

    /**
     * 初始化上拉加载更多
     * 得到数据后数据的绑定
     * @param list
     */
    private void initViewDataBind(List<BrandManagerEntity.BrandListBean> list,int code) {
        // Each first page gets a new adapter and layout manager. isLoading follows code here, so
        // only state 1 lets the next scroll to the bottom ask for more.
        isLoading = code != 1;
        adapter = new RvBrandManagerAdapter(this, list);
        // Uses the same state numbers that the load-more cases pass to changeState: 1 after a full
        // page, 2 after a short one, 3 when there are no rows.
        switch (code){
            case 1:adapter.changeState(1);
                break;
            case 2:adapter.changeState(2);
                break;
            case 3:adapter.changeState(3);
                break;
        }
        adapter.notifyItemRemoved(adapter.getItemCount());
        // A new layout manager is attached on each bind. onScrolled reads this field, so it must
        // be the one the RecyclerView uses.
        layoutManager = new LinearLayoutManager(this);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            // Stops the spinner and turns off pull-to-refresh; screenData and screenLoadData are
            // the only places that turn it back on.
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(false);
            }
        }
        // Listeners are attached again after every first-page bind so they use the new adapter.
        initSwipeRefreshLayout();
    }


    /**
     * 下拉刷新跟上拉加载的监听放到这里
     */
    private void initSwipeRefreshLayout() {
        //上拉加载更多跟下拉刷新的监听
        if (recyclerView != null) {
            //动态获取更多的产品
            recyclerView.clearOnScrollListeners();
            // clearOnScrollListeners just above leaves only one scroll listener, so each bind does
            // not stack a further load-more trigger.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Fires only when scrolling stops with the last position showing.
                    // lastVisibleItem is zero-based, so with getItemCount 11 it must be 10.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == adapter.getItemCount()) {
                        if (!isLoading) {
                            Log.e("loadmore", "onScrollStateChanged: 进来了");
                            // Set before the delayed request so that further idle events in the
                            // one-second wait cannot start a second request.
                            isLoading = true;
                            //改变了状态
                            adapter.changeState(1);
                            if (type.equals("all")) { // 所有品牌的加载更多数据
                                Log.e("loadmore", "type: true");
                                // The page counter is raised inside the delayed runnable, so page
                                // 2 is requested about 1000 ms after the scroll stops.
                                new Handler().postDelayed(() -> {
                                    pageNum = pageNum + 1;
                                    mIBrandManageAPresenter.loadSaleData(cityId, pageSize, pageNum, topNum,brand_nature);
                                }, 1000);
                            } else if (type.equals("shaixuan")) {  //筛选的加载更多数据
                                Log.e("loadmore", "type: false");
                                new Handler().postDelayed(() -> {
                                    screenNum = screenNum + 1;
                                    //加载数据接口
                                    screenLoadData(areasId, regionsId, provinceId, brandBusinessP, brandBusiness,brand_nature);
                                }, 1000);
                            } else if (type.equals("search")) {  //搜索加载更多
                                Log.e("loadmore", "type: search");
                                new Handler().postDelayed(() -> {
                                    searchNum = searchNum + 1;
                                    Log.e("loadmore", "type: search");
                                    //加载数据源接口
                                    mIBrandManageAPresenter.loadSearchSaleData(cityId, pageSize, searchNum, topNum, search,brand_nature);
                                }, 1000);
                            }
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Recorded on every scroll so onScrollStateChanged can compare it when
                    // scrolling stops.
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                }
            });
        }
        //刷新监听
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A refresh repeats the first-page request for the current query type, so the
                    // list is rebuilt instead of appended to.
                    if (type.equals("all")) {  //全部数据的刷新
                        pageNum = 1;
                        mIBrandManageAPresenter.getBrandFirstDataList(cityId, pageSize, pageNum, topNum,brand_nature);
                    } else if (type.equals("shaixuan")) { //筛选后的数据
                        screenNum = 1;
                        // screenData sets screenNum back to 1 itself and switches refresh on again
                        // for the reply.
                        screenData(areasId, regionsId, provinceId, brandBusinessP, brandBusiness);
                    } else if (type.equals("search")) { //搜索后的数据
                        searchNum = 1;
                        mIBrandManageAPresenter.getSaleSearchProList(cityId, pageSize, searchNum, topNum, search,brand_nature);
                    }

                }
            });
        }
    }


    /**
     * 筛选条件加载数据接口
     */
    private void screenLoadData(String areasId, String regionsId, String provinceId, String brandBusinessP, String brandBusiness, String brand_nature) {
        // Keeps screenNum as it is, because the scroll listener has already raised it to the page
        // wanted. The brand_nature parameter hides the field of the same name.
        type = "shaixuan"; //更改data的数据类型
        swipeRefreshLayout.setEnabled(true);
        Log.e("BrandManagerActivity", "加载筛选条件：" + "areasId:" + areasId + "->regionsId:" + regionsId + "->provinceId:" + provinceId + "->brandBusinessP:" + brandBusinessP + "->brandBusiness:" + brandBusiness);
        mIBrandManageAPresenter.screenLoadBrandList(cityId, pageSize, screenNum, topNum, areasId, regionsId, provinceId, brandBusinessP, brandBusiness ,brand_nature);

    }


    /**
     * 搜索的回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the search screen opened with request code 1 that ends with result code 3 counts;
        // any other result leaves the list as it was.
        if (requestCode == 1 && resultCode == 3) {
            // The "search" extra becomes the query, and paging and the type flag switch to search
            // before the first search page is requested.
            search = data.getStringExtra("search");
            searchNum = 1;
            Log.e("laiyuan", "-----------品牌---------search:" + search);
            //获取搜索后的数据接口
            type = "search";
            mIBrandManageAPresenter.getSaleSearchProList(cityId, pageSize, searchNum, topNum, search,brand_nature);
        }
    }

    @Override
    public <T> T request(int showId) {
        // Always returns null; this view supplies nothing to the presenter through this method.
        return null;
    }
}
