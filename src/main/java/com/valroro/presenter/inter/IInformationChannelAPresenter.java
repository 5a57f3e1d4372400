/*
 * Declares loadSaleData and getInfomationList with the same paged parameters.
 */
package com.valroro.presenter.inter;

public interface IInformationChannelAPresenter
{

    void loadSaleData(String userId, int pageNumber, int pageSize);

    void getInfomationList(String userId, int pageNumber, int pageSize);
}
