/*
 * Shows a paged list of listings for the user's city. It offers four drop-down filters, a keyword
 * search, pull-to-refresh and loading of the next page when the user scrolls to the end. initEvent
 * wires the clicks and, after a short delay, asks the presenter for either a search result or the
 * first plain page, plus the filter options. The presenter replies through response, keyed by
 * code: it parses JSON into MeFollowEntity.FavoriteListBean lists and either rebuilds the adapter
 * or appends to the list. The field type records which kind of query produced the current list,
 * and the scroll and refresh listeners read it to choose the presenter call and the page counter
 * to advance or reset.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valroro.R;
import com.valroro.adapter.ListDropDownAdapter;
import com.valroro.adapter.ListDropDownAdapter2;
import com.valroro.adapter.ListDropDownAdapter3;
import com.valroro.adapter.ListDropDownAdapter4;
import com.valroro.adapter.RvSaleProAdapter;
import com.valroro.base.BaseActivity;
import com.valroro.model.entity.MeFollowEntity;
import com.valroro.model.entity.SaleFilterEntity;
import com.valroro.model.entity.UserTokenInfoEntity;
import com.valroro.presenter.impl.InvestmentAPresenterImpl;
import com.valroro.presenter.inter.IInvestmentAPresenter;
import com.valroro.util.Tool;
import com.valroro.view.diy.dropdownmenu.DropDownMenu;
import com.valroro.view.inter.IInvestmentAView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 投资页面
 */
public class InvestmentActivity extends BaseActivity implements View.OnClickListener, IInvestmentAView {

    public static int j;

    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;                  // 标题

    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;                //返回

    @BindView(R.id.rl_app_title_right)
    RelativeLayout rl_app_title_right;                  //搜索

    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;                   //列表

    @BindView(R.id.type_item_swipfreshlayout)
    SmartRefreshLayout SwipeRefreshLayout;

    @BindView(R.id.rl_app_no_data)
    LinearLayout rl_app_no_data;                //没有数据

    @BindView(R.id.btn_activity_investment_fbzs)
    Button btn_activity_investment_fbzs;

    /**
     * Tab titles for the four drop-downs, in the order district, type, price, area; the order must
     * match popupViews, and each title comes back on its tab when the first entry of that
     * drop-down is picked.
     */
    private String headers[] = {"区域", "类型", "价格", "面积"};
    /**
     * Filled by initView in the same order as headers, because setDropDownMenu pairs titles and
     * views by index.
     */
    private List<View> popupViews = new ArrayList<>();
    ListDropDownAdapter ageAdapter;
    ListDropDownAdapter2 ageAdapter2;
    ListDropDownAdapter3 ageAdapter3;
    ListDropDownAdapter4 ageAdapter4;

    private Handler handler = new Handler();
    private IInvestmentAPresenter mIInvestmentAPresenter;
    UserTokenInfoEntity userTokenInfoEntity;
    /**
     * Only a starting value; initEvent replaces it with the city stored by Tool.getUserAddress
     * before any request is sent.
     */
    String cityId = "110100";      //默认城市
    /**
     * Also serves as the end-of-data test: a page with fewer than pageSize items is treated as the
     * last, e.g. 7 items returned gives footer state 2 and blocks further scroll loading.
     */
    int pageSize = 10;             //一页显示多少条数据
    /**
     * Page counter for the unfiltered list, reset to 1 on refresh and advanced by the scroll
     * listener.
     */
    int pageNum = 1;             //根据页码查询项目列表
    /**
     * Page counter for filtered queries, kept apart from pageNum so switching mode does not carry
     * over a page number.
     */
    int screenNum = 1;             //根据页码查询项目列表
    /**
     * Passed unchanged to every presenter call, so all list, search and filter requests use the
     * same project type.
     */
    int projectType = 2;
    /**
     * An empty string stands for no restriction; each drop-down click overwrites only its own
     * field, so earlier choices stay in force, e.g. choosing a price keeps the district already
     * chosen.
     */
    String projectDistrictId = "";        // 根据区域id 搜索
    String houseType = "";        // 根据类型id 搜索
    String beginPrice = "";        // 根据price id 搜索
    String endPrice = "";        // 根据price id 搜索
    String acreageRangeValue = "";        // 根据acreage id 搜索
    SaleFilterEntity saleFilterEntity;
    /**
     * One of "all", "shaixuan" or "search"; it decides which request the scroll and refresh
     * listeners send.
     */
    String type = "all";
    String search = "";        //搜索
    /**
     * Page counter for keyword search results, reset to 1 whenever a new search term arrives.
     */
    int searchNum = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_investment;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Resets both list counters before anything is requested, so reopening starts from page one.
     */
    @Override
    protected void initEvent() {
        pageNum = 1;
        screenNum = 1;
        cityId = Tool.getUserAddress(this).getCityId();
        tv_activity_title.setText("招租招商");
        rl_app_return.setOnClickListener(this);
        rl_app_title_right.setVisibility(View.VISIBLE);
        rl_app_title_right.setOnClickListener(this);
        btn_activity_investment_fbzs.setOnClickListener(this);
        userTokenInfoEntity = Tool.getUser(this);
        mIInvestmentAPresenter = new InvestmentAPresenterImpl(this);

        SwipeRefreshLayout.setEnableLoadMore(true);
        // Runs after 200 ms on the refresh layout's queue; the filter options are requested in
        // both branches, so the drop-down menu is built whichever list is shown first.
        SwipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // When the launching intent carries searchType "investment", the screen starts in
                // search mode with the intent's search term and searchNum, instead of the plain
                // first page.
                if (getIntent().getStringExtra("searchType") != null && getIntent().getStringExtra("searchType").equals("investment")) {
                    search = getIntent().getStringExtra("search");
                    type = "search";
                    mIInvestmentAPresenter.getSaleSearchProList(cityId, pageSize, searchNum, projectType, search);
                } else {
                    getData();
                }
                // 获取项目筛选列表
                mIInvestmentAPresenter.getSaleProFilter(cityId, projectType);
            }
        }, 200);

    }

    /**
     * Called when response receives code 2; builds one ListView per filter, each backed by an
     * adapter over the matching list from the filter entity, and hands them to the drop-down menu.
     */
    private void initView(SaleFilterEntity saleFilterEntity) {
        //init dropdownview
        final ListView districtListView = new ListView(this);
        districtListView.setBackgroundColor(getResources().getColor(R.color.white));
        districtListView.setDividerHeight(0);

        final ListView houseTypeListView = new ListView(this);
        houseTypeListView.setBackgroundColor(getResources().getColor(R.color.white));
        houseTypeListView.setDividerHeight(0);

        final ListView priceListView = new ListView(this);
        priceListView.setBackgroundColor(getResources().getColor(R.color.white));
        priceListView.setDividerHeight(0);

        final ListView acreageListView = new ListView(this);
        acreageListView.setBackgroundColor(getResources().getColor(R.color.white));
        acreageListView.setDividerHeight(0);

        ageAdapter = new ListDropDownAdapter(this, saleFilterEntity.getDistrictList());
        ageAdapter2 = new ListDropDownAdapter2(this, saleFilterEntity.getHouseTypeList());
        ageAdapter3 = new ListDropDownAdapter3(this, saleFilterEntity.getPriceRangeList());
        ageAdapter4 = new ListDropDownAdapter4(this, saleFilterEntity.getAcreageList());

        districtListView.setAdapter(ageAdapter);
        houseTypeListView.setAdapter(ageAdapter2);
        priceListView.setAdapter(ageAdapter3);
        acreageListView.setAdapter(ageAdapter4);

        popupViews.add(districtListView);
        popupViews.add(houseTypeListView);
        popupViews.add(priceListView);
        popupViews.add(acreageListView);

        // Position 0 puts the header text back on the tab, but its id is still stored as the
        // filter value; screenNum goes back to 1 so the new filter starts from its first page.
        districtListView.setOnItemClickListener((parent, view, position, id) -> {
            ageAdapter.setCheckItem(position);
            dropDownMenu.setTabText(position == 0 ? headers[0] : saleFilterEntity.getDistrictList().get(position).getArea_name());
            projectDistrictId = saleFilterEntity.getDistrictList().get(position).getId();
            screenNum = 1;
            screenData(projectDistrictId, houseType, beginPrice, endPrice, acreageRangeValue);
            dropDownMenu.closeMenu();
        });

        houseTypeListView.setOnItemClickListener((parent, view, position, id) -> {
            ageAdapter2.setCheckItem(position);
            dropDownMenu.setTabText(position == 0 ? headers[1] : saleFilterEntity.getHouseTypeList().get(position).getType_name());
            houseType = saleFilterEntity.getHouseTypeList().get(position).getType_id();
            screenNum = 1;
            screenData(projectDistrictId, houseType, beginPrice, endPrice, acreageRangeValue);
            dropDownMenu.closeMenu();

        });

        // A price entry sets both bounds at once, so a range always replaces the previous pair
        // completely.
        priceListView.setOnItemClickListener((parent, view, position, id) -> {
            ageAdapter3.setCheckItem(position);
            dropDownMenu.setTabText(position == 0 ? headers[2] : saleFilterEntity.getPriceRangeList().get(position).getDescription());
            beginPrice = saleFilterEntity.getPriceRangeList().get(position).getBeginPrice();
            endPrice = saleFilterEntity.getPriceRangeList().get(position).getEndPrice();
            screenNum = 1;
            screenData(projectDistrictId, houseType, beginPrice, endPrice, acreageRangeValue);
            dropDownMenu.closeMenu();

        });

        acreageListView.setOnItemClickListener((parent, view, position, id) -> {
            ageAdapter4.setCheckItem(position);
            dropDownMenu.setTabText(position == 0 ? headers[3] : saleFilterEntity.getAcreageList().get(position).getD_name());
            acreageRangeValue = saleFilterEntity.getAcreageList().get(position).getD_value();
            screenNum = 1;
            screenData(projectDistrictId, houseType, beginPrice, endPrice, acreageRangeValue);
            dropDownMenu.closeMenu();

        });

        // Must come after all four views are added to popupViews, since the menu takes titles and
        // views as parallel lists.
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews);
    }

    /**
     * Switches the screen to filter mode and requests page screenNum with all five current filter
     * values; the reply comes back through response.
     */
    private void screenData(String projectDistrictId, String houseType, String beginPrice, String endPrice, String acreageRangeValue) {
        type = "shaixuan";
        SwipeRefreshLayout.setEnabled(true);
        Log.e("InvestmentScreen", "筛选条件：" + "projectDistrictId:" + projectDistrictId + "->" + "houseType:" + houseType
                + "->" + "beginPrice:" + beginPrice + "->" + "endPrice:" + endPrice + "->" + "acreageRangeValue:"
                + acreageRangeValue);
        mIInvestmentAPresenter.screenSaleList(cityId, pageSize, screenNum, projectType, projectDistrictId, houseType,
                beginPrice, endPrice, acreageRangeValue);
    }

    /**
     * Same as screenData, but uses the presenter's load call, which the scroll listener uses after
     * it has advanced screenNum.
     */
    private void screenLoadData(String projectDistrictId, String houseType, String beginPrice, String endPrice,
                                String acreageRangeValue) {
        type = "shaixuan";
        SwipeRefreshLayout.setEnabled(true);
        Log.e("InvestmentScreen", "筛选条件：" + "projectDistrictId:" + projectDistrictId + "->" + "houseType:" + houseType
                + "->" + "beginPrice:" + beginPrice + "->" + "endPrice:" + endPrice + "->" + "acreageRangeValue:"
                + acreageRangeValue);
        mIInvestmentAPresenter.screenLoadSaleList(cityId, pageSize, screenNum, projectType, projectDistrictId, houseType,
                beginPrice, endPrice, acreageRangeValue);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_app_return://返回
                finish();
                break;
            case R.id.rl_app_title_right://搜索
                // Opens the search screen with request code 1; onActivityResult reacts only to
                // that code paired with result code 2.
                Intent searchIntent = new Intent(InvestmentActivity.this, SearchAll.class);
                searchIntent.putExtra("laiyuan", "investmentActivity");
                startActivityForResult(searchIntent, 1);

                break;
            case R.id.btn_activity_investment_fbzs://发布招商
                // Publishing needs a signed-in user; without one, the login screen opens instead.
                if (Tool.getUser(this) != null) {
                    startActivity(new Intent(this, ReleaseInvestmentActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }

                break;
        }
    }

    /**
     * Requests page pageNum of the unfiltered list; initEvent has already set pageNum to 1.
     */
    private void getData() {
        // 获取项目列表
        mIInvestmentAPresenter.getSaleProList(cityId, pageSize, pageNum, projectType);
    }


    /**
     * Codes 1, 77 and 44 replace the list and rebuild the adapter through initViewDataBind. Codes
     * 3, 78 and 55 append a further page and only change the footer state. Code 2 carries the
     * filter entity. setFooter ends up 1 when a full page arrived, 2 when a short page arrived,
     * and 3 when the list is empty.
     */
    @Override
    public <T> void response(T response, int code) {
        int setFooter = 2;
        switch (code) {
            case 1:
                String json = (String) response;
                list = com.alibaba.fastjson.JSONArray.parseArray(json, MeFollowEntity.FavoriteListBean.class);
                if (list != null) {
                    if (list.size() < pageSize) {
                        isLoading = true;
                        setFooter = 2;
                    } else {
                        isLoading = false;
                        setFooter = 1;
                    }
                } else {
                    setFooter = 3;
                }
                initViewDataBind(list, setFooter);
                break;
            case 77:
                String jsona = (String) response;
                // Empties the old list before replacing it, then shows the no-data view when the
                // new list has no items.
                if (list != null) {
                    list.clear();
                }
                list = com.alibaba.fastjson.JSONArray.parseArray(jsona, MeFollowEntity.FavoriteListBean.class);
                if (list == null) {
                    list = new ArrayList<>();
                }
                if (list != null) {
                    if (list.size() < pageSize) {
                        isLoading = true;
                        setFooter = 2;
                    } else {
                        isLoading = false;
                        setFooter = 1;
                    }
                } else {
                    setFooter = 3;
                }
                if (list.size() == 0) {
                    rl_app_no_data.setVisibility(View.VISIBLE);
                    setFooter = 3;
                } else {
                    rl_app_no_data.setVisibility(View.GONE);
                }
                initViewDataBind(list, setFooter);
                break;
            case 3:
                String listJson = (String) response;
                List<MeFollowEntity.FavoriteListBean> list1 = com.alibaba.fastjson.JSONArray.parseArray(listJson, MeFollowEntity.FavoriteListBean.class);
                // Only the size of the new page decides the footer: with pageSize 10, a page of 10
                // gives state 1 and clears isLoading so the next scroll can load again; a page of
                // 4 gives state 2 and keeps isLoading set so the scroll listener stops asking.
                list.addAll(list1);
                int setFooter1 = 2;

                if (list1.size() < pageSize) {
                    setFooter1 = 2;
                    adapter.changeState(setFooter1);
                    isLoading = true;

                } else {
                    setFooter1 = 1;
                    adapter.changeState(setFooter1);
                    isLoading = false;
                }
                break;
            case 78:
                String listJsonA = (String) response;
                List<MeFollowEntity.FavoriteListBean> list2 = com.alibaba.fastjson.JSONArray.parseArray(listJsonA, MeFollowEntity.FavoriteListBean.class);
                list.addAll(list2);
                int setFooter2 = 2;

                if (list2.size() < pageSize) {
                    setFooter2 = 2;
                    adapter.changeState(setFooter2);
                    isLoading = true;
                } else {
                    setFooter2 = 1;
                    adapter.changeState(setFooter2);
                    isLoading = false;
                }
                break;
            case 2:
                // Unlike the other codes, this response is already a filter entity rather than a
                // JSON string.
                saleFilterEntity = (SaleFilterEntity) response;
                initView(saleFilterEntity);
                break;
            // Like code 77, but it does not clear the previous list first.
            case 44:
                String json1 = (String) response;
                list = com.alibaba.fastjson.JSONArray.parseArray(json1, MeFollowEntity.FavoriteListBean.class);
                if (list == null) {
                    list = new ArrayList<>();
                }
                Log.e("investmentActivity", "-------444444444---------->:" + list.size());
                if (list != null) {
                    if (list.size() < pageSize) {
                        isLoading = true;
                        setFooter = 2;
                    } else {
                        isLoading = false;
                        setFooter = 1;
                    }
                } else {
                    setFooter = 3;
                }
                if (list.size() == 0) {
                    rl_app_no_data.setVisibility(View.VISIBLE);
                    setFooter = 3;
                } else {
                    rl_app_no_data.setVisibility(View.GONE);
                }
                initViewDataBind(list, setFooter);
                break;
            case 55:
                String jsons = (String) response;
                List<MeFollowEntity.FavoriteListBean> listseach = com.alibaba.fastjson.JSONArray.parseArray(jsons, MeFollowEntity.FavoriteListBean.class);
                // Appends search results; a short page keeps isLoading set, which stops further
                // search loads.
                list.addAll(listseach);

                if (listseach.size() < pageSize) {
                    adapter.changeState(2);
                    isLoading = true;

                } else {
                    adapter.changeState(1);
                    isLoading = false;
                }
                break;

            default:
                break;
        }
    }

    @Override
    public <T> T request(int code) {
        return null;
    }

    /**
     * The list currently shown: replacing codes assign a new one, appending codes extend it.
     */
    private List<MeFollowEntity.FavoriteListBean> list;

    /**
     * Sets isLoading for a short page, builds a fresh adapter over the given list, applies the footer state,
     * attaches a new layout manager, and then reattaches the scroll and refresh listeners.
     * SmartRefreshLayout's own load-more is switched off because paging is driven by the scroll
     * listener.
     */
    private void initViewDataBind(List<MeFollowEntity.FavoriteListBean> list, int setFooter) {
        isLoading = setFooter == 2;
        adapter = new RvSaleProAdapter(this, list, "2");

        switch (setFooter) {
            case 1:
                adapter.changeState(1);
                break;
            case 2:
                adapter.changeState(2);
                break;
            case 3:
                adapter.changeState(3);
                break;
            default:
                break;
        }
        if (SwipeRefreshLayout != null) {
            SwipeRefreshLayout.setEnableLoadMore(false);
        }
        adapter.notifyItemRemoved(adapter.getItemCount());
        layoutManager = new LinearLayoutManager(this);
        if (recyclerView != null) {
            //设置RecyclerView 布局
            recyclerView.setLayoutManager(layoutManager);
        }
        recyclerView.setAdapter(adapter);
        initSwipeRefreshLayout();
    }

    RvSaleProAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Set as soon as a next-page load starts and cleared by the response, so a second idle scroll
     * event cannot start another load while one is pending.
     */
    boolean isLoading = false;   //是否正在加载中
    //最后一个可见条目的索引
    int lastVisibleItem;

    private RecyclerView.OnScrollListener scrollListener;

    private void initSwipeRefreshLayout() {

        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // True when the last adapter position is visible, e.g. 11 items with
                    // lastVisibleItem 10 gives 10 + 1 == 11.
                    if (lastVisibleItem + 1 == adapter.getItemCount()) {
                        if (!isLoading) { //没有在加载
                            Log.e("duanlian", "onScrollStateChanged: 进来了");
                            // Set before the delayed request is posted, so idle events during the
                            // one-second wait do not post more requests.
                            isLoading = true;
                            adapter.changeState(1);
                            if (type.equals("all")) {
                                Log.e("duanlian", "type: true");
                                //设置新的数据
                                new Handler().postDelayed(() -> {
                                    pageNum = pageNum + 1;
                                    mIInvestmentAPresenter.loadSaleData(cityId, pageSize, pageNum, projectType);
                                }, 1000);
                            } else if (type.equals("shaixuan")) {
                                Log.e("duanlian", "type: false");
                                //设置新的数据
                                new Handler().postDelayed(() -> {
                                    screenNum = screenNum + 1;
                                    screenLoadData(projectDistrictId, houseType, beginPrice, endPrice, acreageRangeValue);
                                }, 1000);
                            } else if (type.equals("search")) {
                                Log.e("duanlian", "type: search");
                                //设置新的数据
                                new Handler().postDelayed(() -> {
                                    searchNum = searchNum + 1;
                                    Log.e("duanlian", "type: search");
                                    mIInvestmentAPresenter.loadSearchSaleData(cityId, pageSize, searchNum, projectType, search);
                                }, 1000);
                            }

                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Kept in a field because onScrollStateChanged needs it and has no scroll offsets
                // of its own.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        // A pull restarts the current mode from page 1 and keeps the current filters or search
        // term.
        SwipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                if (type.equals("all")) {
                    pageNum = 1;
                    mIInvestmentAPresenter.getSaleProList(cityId, pageSize, pageNum, projectType);
                } else if (type.equals("shaixuan")) {
                    screenNum = 1;
                    screenData(projectDistrictId, houseType, beginPrice, endPrice, acreageRangeValue);
                } else if (type.equals("search")) {
                    searchNum = 1;
                    mIInvestmentAPresenter.getSaleSearchProList(cityId, pageSize, searchNum, projectType, search);
                }

            }
        });

        // Ends any running refresh animation, since this method runs after fresh data has been
        // bound.
        SwipeRefreshLayout.finishRefresh();
    }

    private Intent intent;

    /**
     * Only the search screen's answer, request code 1 with result code 2, is handled; it switches
     * to search mode and requests the first page for the returned term.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2 && requestCode == 1) {
            search = data.getStringExtra("search");
            searchNum = 1;
            Log.e("laiyuan", "-----------招商---------search:" + search);
            type = "search";
            mIInvestmentAPresenter.getSaleSearchProList(cityId, pageSize, searchNum, projectType, search);
        }
    }
}
