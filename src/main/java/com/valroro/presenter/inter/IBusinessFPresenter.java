/*
 * Declares four void calls; the two search calls put an int keyword where the others put
 * pageNumber.
 */
package com.valroro.presenter.inter;

public interface IBusinessFPresenter
{
    void loadSearchSaleData(int keyword, int pageSize, String businessName);

    void getSearchBusinessList(int keyword, int pageSize, String businessName);

    void getProjectList(int pageNumber, int pageSize);

    void loadSaleData(int pageNumber, int pageSize);
}
