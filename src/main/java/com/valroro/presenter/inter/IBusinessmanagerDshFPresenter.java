/*
 * Declares orderList and loadData, which share the same four parameters.
 */
package com.valroro.presenter.inter;

public interface IBusinessmanagerDshFPresenter
{
    void orderList(String userId, String text, int pageNumber, int pageSize);

    void loadData(String userId, String text, int pageNumber, int pageSize);
}
