/*
 * Shows a paged list of projects in a RecyclerView, in one of three modes held in type: "all" for
 * the plain list, "shaixuan" for the four drop-down filters, and "search" for a search text from
 * the intent or from SearchAll. initEvent sets up the title bar and presenter, then after a short
 * delay asks for the first page and for the filter lists; the presenter answers through response,
 * whose code decides whether the list is replaced, extended, or the filter menu built. Every
 * replacing answer rebuilds the adapter and calls initSwipeRefreshLayout, which wires
 * scroll-to-end paging and pull-to-refresh to the current mode. Each mode keeps its own page
 * counter, so paging in one mode leaves the others untouched.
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
import com.valroro.presenter.impl.SaleAPresenterImpl;
import com.valroro.presenter.inter.ISaleAPresenter;
import com.valroro.util.Tool;
import com.valroro.view.diy.dropdownmenu.DropDownMenu;
import com.valroro.view.inter.ISaleAView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 销售页面: the twin of InvestmentActivity for the projects on sale (projectType 1). Its views are
 * bound by SaleActivity_ViewBinding; HomeFragment2 starts it plainly, SaleAndBusinessSearchActivity
 * with searchType "sale" and the search text; SearchAll answers its search with result code 1.
 */
public class SaleActivity extends BaseActivity implements View.OnClickListener, ISaleAView {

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
    SmartRefreshLayout swipeRefreshLayout;

    @BindView(R.id.rl_app_no_data)
    LinearLayout rl_app_no_data;                //没有数据

    /**
     * Tab titles, in the same order as the four popup lists added in initView; an item click at
     * position 0 puts the matching title back on its tab.
     */
    private String headers[] = {"区域", "类型", "价格", "面积"};
    /**
     * Filled by initView with one ListView per header; DropDownMenu requires it to hold exactly as
     * many entries as headers.
     */
    private List<View> popupViews = new ArrayList<>();
    ListDropDownAdapter ageAdapter;
    ListDropDownAdapter2 ageAdapter2;
    ListDropDownAdapter3 ageAdapter3;
    ListDropDownAdapter4 ageAdapter4;

    /**
     * Created in initEvent; every list and filter request goes through it, and its answers come
     * back through response.
     */
    private ISaleAPresenter mISaleAPresenter;
    /**
     * Overwritten in initEvent with the city id from Tool.getUserAddress(this) before any request
     * is made.
     */
    String cityId = "110100";      //默认城市
    /**
     * Page size for every mode; an answer shorter than this is taken as the last page.
     */
    int pageSize = 10;             //一页显示多少条数据
    /**
     * Page counter for mode "all"; screenNum and searchNum play the same role for "shaixuan" and
     * "search", and each goes back to 1 whenever its first page is requested again.
     */
    int pageNum = 1;             //根据页码查询项目列表
    int screenNum = 1;             //根据页码查询项目列表
    int projectType = 1;
    /**
     * These filter values start empty and are replaced by ids or bounds taken from the
     * SaleFilterEntity lists when an item is clicked; all four are always sent together, so picks
     * made on different tabs combine.
     */
    String projectDistrictId = "";        // 根据区域id 搜索
    String houseType = "";        // 根据类型id 搜索
    String beginPrice = "";        // 根据price id 搜索
    String endPrice = "";        // 根据price id 搜索
    String acreageRangeValue = "";        // 根据acreage id 搜索
    SaleFilterEntity saleFilterEntity;
    /**
     * Mode switch read by the scroll and refresh listeners: it stays "all" until a filter item is
     * clicked ("shaixuan") or a search starts ("search").
     */
    String type = "all";
    String search = "";        //搜索
    /**
     * Page counter for search mode; it starts at 1 and onActivityResult resets it to 1 for each
     * new search text.
     */
    int searchNum = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_sale;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initEvent() {
        pageNum = 1;
        screenNum = 1;
        cityId = Tool.getUserAddress(this).getCityId();
        tv_activity_title.setText("新房销售");
        rl_app_return.setOnClickListener(this);
        rl_app_title_right.setVisibility(View.VISIBLE);
        rl_app_title_right.setOnClickListener(this);
        // The presenter is given this view so it can call response with its results; it must exist
        // before the delayed task below runs.
        mISaleAPresenter = new SaleAPresenterImpl(this);

        swipeRefreshLayout.setEnableLoadMore(true);
        // The first requests run 200 ms later on the main thread, posted through the refresh
        // layout; an intent extra searchType equal to "sale" starts search mode with the extra
        // search text, while any other value or no extra loads the plain list, and the filter
        // lists are requested in both cases.
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getIntent().getStringExtra("searchType") != null && getIntent().getStringExtra("searchType").equals("sale")) {
                    search = getIntent().getStringExtra("search");
                    type = "search";
                    mISaleAPresenter.getSaleSearchProList(cityId, pageSize, searchNum, projectType, search);
                } else {
                    getData();
                }
                // 获取项目筛选列表
                mISaleAPresenter.getSaleProFilter(cityId, projectType);
            }
        }, 200);

    }

    /**
     * Builds one ListView per filter tab from the lists in saleFilterEntity and hands them to
     * dropDownMenu together with headers. Each click marks the item in its adapter, writes its
     * label on the open tab, stores its value, restarts filter paging at screenNum 1 and reloads.
     * The label is set before closeMenu because setTabText only changes a tab that is still open.
     */
    private void initView(SaleFilterEntity saleFilterEntity) {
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

        // Adapter order matches headers: district, house type, price range, acreage.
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

        // Position 0 shows the header text again instead of an item name, but its value is still
        // read from entry 0 of the list, so that entry's id is what the next request sends.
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

        // A price row carries both bounds, so beginPrice and endPrice always change together and
        // come from the same entry.
        priceListView.setOnItemClickListener((parent, view, position, id) -> {
            ageAdapter3.setCheckItem(position);
            dropDownMenu.setTabText(position == 0 ? headers[2] : saleFilterEntity.getPriceRangeList().get(position).getDescription());
            beginPrice = saleFilterEntity.getPriceRangeList().get(position).getBeginPrice();
            endPrice = saleFilterEntity.getPriceRangeList().get(position).getEndPrice();
            screenNum = 1;
            screenData(projectDistrictId, houseType, beginPrice, endPrice, acreageRangeValue);
            dropDownMenu.closeMenu();

        });

        // An acreage row supplies a single value string, sent as acreageRangeValue alongside the
        // other three current filters.
        acreageListView.setOnItemClickListener((parent, view, position, id) -> {
            ageAdapter4.setCheckItem(position);
            dropDownMenu.setTabText(position == 0 ? headers[3] : saleFilterEntity.getAcreageList().get(position).getD_name());
            acreageRangeValue = saleFilterEntity.getAcreageList().get(position).getD_value();
            screenNum = 1;
            screenData(projectDistrictId, houseType, beginPrice, endPrice, acreageRangeValue);
            dropDownMenu.closeMenu();

        });

        // Passing popupViews binds each list to the header at the same index; a size mismatch
        // makes DropDownMenu throw.
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews);
    }

    /**
     * Switches to filter mode and asks for page screenNum with all four current filter values;
     * every caller sets screenNum to 1 first, so this loads a fresh first page whose answer
     * replaces the list.
     */
    private void screenData(String projectDistrictId, String houseType, String beginPrice, String endPrice, String acreageRangeValue) {
        type = "shaixuan";
        swipeRefreshLayout.setEnabled(true);
        Log.e("SaleScreen", "筛选条件：" + "projectDistrictId:" + projectDistrictId + "->" + "houseType:" + houseType
                + "->" + "beginPrice:" + beginPrice + "->" + "endPrice:" + endPrice + "->" + "acreageRangeValue:"
                + acreageRangeValue);
        mISaleAPresenter.screenSaleList(cityId, pageSize, screenNum, projectType, projectDistrictId, houseType,
                beginPrice, endPrice, acreageRangeValue);
    }

    /**
     * Same logging and mode switch as screenData but through screenLoadSaleList; the scroll
     * listener calls it after raising screenNum, so it fetches the next page of the current
     * filters.
     */
    private void screenLoadData(String projectDistrictId, String houseType, String beginPrice, String endPrice,
                                String acreageRangeValue) {
        type = "shaixuan";
        swipeRefreshLayout.setEnabled(true);
        Log.e("SaleScreen", "筛选条件：" + "projectDistrictId:" + projectDistrictId + "->" + "houseType:" + houseType
                + "->" + "beginPrice:" + beginPrice + "->" + "endPrice:" + endPrice + "->" + "acreageRangeValue:"
                + acreageRangeValue);
        mISaleAPresenter.screenLoadSaleList(cityId, pageSize, screenNum, projectType, projectDistrictId, houseType,
                beginPrice, endPrice, acreageRangeValue);
    }


    /**
     * Back closes the screen; the search area opens SearchAll with request code 1, and
     * onActivityResult only acts on that request code.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_app_return://返回
                finish();
                break;
            case R.id.rl_app_title_right://搜索
                Intent searchIntent = new Intent(SaleActivity.this, SearchAll.class);
                // The only data passed to SearchAll is the extra laiyuan with the value
                // saleActivity.
                searchIntent.putExtra("laiyuan", "saleActivity");
                startActivityForResult(searchIntent, 1);

                break;
        }
    }

    /**
     * Loads page pageNum of the plain list without changing type; at start-up pageNum is 1.
     */
    private void getData() {
        // 获取项目列表
        mISaleAPresenter.getSaleProList(cityId, pageSize, pageNum, projectType);
    }


    /**
     * Dispatches presenter results by code. Codes 1, 77 and 44 carry a JSON array that replaces
     * list and rebuilds the adapter; 3, 78 and 55 carry a further page that is appended; 2 carries
     * the SaleFilterEntity that builds the filter menu; other codes are ignored. Footer state is 1
     * when a full page arrived, 2 when fewer than pageSize items did, and 3 when nothing usable
     * came back.
     */
    @Override
    public <T> void response(T response, int code) {
        // Default footer state; every branch that uses it overwrites it first.
        int setFooter = 2;
        switch (code) {
            case 1:
                String json = (String) response;
                list = com.alibaba.fastjson.JSONArray.parseArray(json, MeFollowEntity.FavoriteListBean.class);
                if (list != null) {
                    // With pageSize 10: 7 items give isLoading true and footer 2, so the scroll
                    // listener stops asking for pages; 10 items give isLoading false and footer 1,
                    // so reaching the end loads the next page.
                    if (list.size() < pageSize) {
                        isLoading = true;
                        setFooter = 2;
                    } else {
                        isLoading = false;
                        setFooter = 1;
                    }
                } else {
                    // A body that parses to null yields footer 3; unlike codes 77 and 44, this
                    // branch neither swaps in an empty list nor toggles the no-data view.
                    setFooter = 3;
                }
                initViewDataBind(list, setFooter);
                break;
            case 77:
                String jsona = (String) response;
                if (list != null) {
                    list.clear();
                }
                list = com.alibaba.fastjson.JSONArray.parseArray(jsona, MeFollowEntity.FavoriteListBean.class);
                // A null parse result becomes an empty list, so the size checks below and the new
                // adapter get a non-null list.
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
                // An empty result shows the no-data view and forces footer 3, even though the size
                // check above chose 2.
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
                // The new page is appended to list and only the footer state changes here; the
                // adapter is not rebuilt.
                list.addAll(list1);
                int setFooter1 = 2;

                // After a short page isLoading stays true, which keeps the scroll listener from
                // asking again; a full page clears it so the next scroll to the end loads more.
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
                // Same handling as code 3: append, then set the footer and isLoading from the size
                // of the new page alone.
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
                // Builds the drop-down menu from the received filter lists.
                saleFilterEntity = (SaleFilterEntity) response;
                initView(saleFilterEntity);
                break;
            case 44:
                String json1 = (String) response;
                // Same steps as code 77, except that the previous list is not cleared before being
                // replaced.
                list = com.alibaba.fastjson.JSONArray.parseArray(json1, MeFollowEntity.FavoriteListBean.class);
                if (list == null) {
                    list = new ArrayList<>();
                }
                Log.e("saleActivity", "-------444444444---------->:" + list.size());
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
                // Appends a further page as code 3 does, passing the footer state to the adapter
                // directly.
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

    /**
     * No data is supplied back to the presenter through this method.
     */
    @Override
    public <T> T request(int code) {
        return null;
    }

    /**
     * The rows currently shown: replaced by codes 1, 77 and 44 and extended by codes 3, 78 and 55.
     */
    private List<MeFollowEntity.FavoriteListBean> list;

    /**
     * Rebuilds the list display from scratch: a new RvSaleProAdapter over list with footer state
     * setFooter, a new LinearLayoutManager, then fresh listeners through initSwipeRefreshLayout.
     * Load-more on the refresh layout is switched off because paging is driven by the scroll
     * listener instead.
     */
    private void initViewDataBind(List<MeFollowEntity.FavoriteListBean> list, int setFooter) {
        // A full page (footer 1) means more rows may follow, so paging is re-armed.
        if (setFooter == 1) isLoading = false;
        adapter = new RvSaleProAdapter(this, list, "1");

        // Values 1 to 3 are passed on unchanged; any other value leaves the new adapter's footer
        // at its default.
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
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnableLoadMore(false);
        }
        adapter.notifyItemRemoved(adapter.getItemCount());
        // A new layout manager per rebuild; the scroll listener reads this field, so it always
        // measures positions through the current one.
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
     * Guards paging: set true when a page request starts or when the last answer was short, and
     * set false when a full page arrives.
     */
    boolean isLoading = false;   //是否正在加载中
    //最后一个可见条目的索引
    int lastVisibleItem;

    /**
     * Kept so the next rebuild can remove it before adding a new one; without that each rebuild
     * would add another listener, and one scroll would trigger several loads.
     */
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * Wires scroll-to-end paging and pull-to-refresh to whatever type holds when they fire; it
     * runs after every rebuild of the adapter.
     */
    private void initSwipeRefreshLayout() {

        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        recyclerView.addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loading starts only when scrolling stops with the last item in view and no load
                // is pending; e.g. with getItemCount() 11, a last visible index of 10 satisfies 10
                // + 1 == 11.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (lastVisibleItem + 1 == adapter.getItemCount()) {
                        if (!isLoading) { //没有在加载
                            Log.e("duanlian", "onScrollStateChanged: 进来了");
                            // isLoading is set before the delayed request, so further idle events
                            // during the 1000 ms wait do not queue extra loads; the append answer
                            // then decides whether it is cleared again.
                            isLoading = true;
                            adapter.changeState(1);
                            if (type.equals("all")) {
                                Log.e("duanlian", "type: true");
                                //设置新的数据
                                new Handler().postDelayed(() -> {
                                    // The counter is raised only when the delayed task runs, and
                                    // then the next page of the plain list is requested.
                                    pageNum = pageNum + 1;
                                    mISaleAPresenter.loadSaleData(cityId, pageSize, pageNum, projectType);
                                }, 1000);
                            } else if (type.equals("shaixuan")) {
                                Log.e("duanlian", "type: false");
                                //设置新的数据
                                new Handler().postDelayed(() -> {
                                    // Next filter page with the current filter values; its answer
                                    // is appended, not used to replace the list.
                                    screenNum = screenNum + 1;
                                    screenLoadData(projectDistrictId, houseType, beginPrice, endPrice, acreageRangeValue);
                                }, 1000);
                            } else if (type.equals("search")) {
                                Log.e("duanlian", "type: search");
                                //设置新的数据
                                new Handler().postDelayed(() -> {
                                    searchNum = searchNum + 1;
                                    Log.e("duanlian", "type: search");
                                    mISaleAPresenter.loadSearchSaleData(cityId, pageSize, searchNum, projectType, search);
                                }, 1000);
                            }

                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updated on every scroll so the idle check above compares against the latest
                // position.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
        // Pull-to-refresh resets the active mode's counter and reloads its page 1; that answer
        // rebuilds the adapter, which in turn runs this method again.
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                if (type.equals("all")) {
                    pageNum = 1;
                    mISaleAPresenter.getSaleProList(cityId, pageSize, pageNum, projectType);
                } else if (type.equals("shaixuan")) {
                    screenNum = 1;
                    screenData(projectDistrictId, houseType, beginPrice, endPrice, acreageRangeValue);
                } else if (type.equals("search")) {
                    searchNum = 1;
                    mISaleAPresenter.getSaleSearchProList(cityId, pageSize, searchNum, projectType, search);
                }

            }
        });

        // Ends any running refresh animation whenever a list has just been rebuilt.
        swipeRefreshLayout.finishRefresh();
    }

    private Intent intent;

    /**
     * A result with code 1 for request 1 switches to search mode with the returned search text and
     * loads its first page; any other combination is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1 && requestCode == 1) {
            search = data.getStringExtra("search");
            searchNum = 1;
            Log.e("laiyuan", "-----------销售---------search:" + search);
            type = "search";
            mISaleAPresenter.getSaleSearchProList(cityId, pageSize, searchNum, projectType, search);
        }
    }
}
