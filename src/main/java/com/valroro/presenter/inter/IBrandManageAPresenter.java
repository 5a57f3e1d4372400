/*
 * Declares seven void brand list calls; all but getBrandFilter take userId, pageNumber, pageSize
 * and an int type.
 */
package com.valroro.presenter.inter;

public interface IBrandManageAPresenter
{

    /**
     * Shares its exact parameter list with getSaleSearchProList, so an implementation can tell
     * them apart only by the method called.
     */
    void loadSearchSaleData(String userId, int pageNumber, int pageSize, int type, String sort, String keyword);

    void getSaleSearchProList(String userId, int pageNumber, int pageSize, int type, String sort, String keyword);

    void loadSaleData(String userId, int pageNumber, int pageSize, int type, String sort);

    void getBrandFirstDataList(String userId, int pageNumber, int pageSize, int type, String sort);

    void getBrandFilter();

    /**
     * Takes the same ten parameters as screenLoadBrandList; every filter value travels as a
     * string.
     */
    void screenBrandList(String userId, int pageNumber, int pageSize, int type, String area, String industry, String consumption, String size, String status, String keyword);

    void screenLoadBrandList(String userId, int pageNumber, int pageSize, int type, String area, String industry, String consumption, String size, String status, String keyword);
}
