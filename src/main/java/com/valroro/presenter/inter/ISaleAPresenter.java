/*
 * Declares seven void methods that all begin with keyword and lodMore. All but getSaleProFilter
 * also take pageNo and saleNum; the screen pair adds five filter strings, and the search pair adds
 * mKeyword after them.
 */
package com.valroro.presenter.inter;

/**
 * Presenter contract for the sale project list: filters, pages, filtered and searched pages.
 */
public interface ISaleAPresenter
{
    void getSaleProList(String keyword, int lodMore, int pageNo, int saleNum);

    void getSaleProFilter(String keyword, int lodMore);

    void loadSaleData(String keyword, int lodMore, int pageNo, int saleNum);

    void screenSaleList(String keyword, int lodMore, int pageNo, int saleNum, String industryType, String region, String moneyMin, String moneyMax, String sort);

    void screenLoadSaleList(String keyword, int lodMore, int pageNo, int saleNum, String industryType, String region, String moneyMin, String moneyMax, String sort);

    void getSaleSearchProList(String keyword, int lodMore, int pageNo, int saleNum, String mKeyword);

    void loadSearchSaleData(String keyword, int lodMore, int pageNo, int saleNum, String mKeyword);
}
