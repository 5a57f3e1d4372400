package com.valroro.presenter.inter;

/**
 * Presenter contract for searching the member's orders, first page and next pages.
 */
public interface IMyBusinesSearchAPresenter
{
    void searchOrderList(String orderNo, String startTime, int currentPage, int pageSize, String nickName);

    void loadData(String orderNo, String startTime, int currentPage, int pageSize, String nickName);
}
