/*
 * Declares seven void investment list calls; all but getSaleProFilter start with userId, an int
 * keyword, pageNumber and pageSize.
 */
package com.valroro.presenter.inter;

public interface IInvestmentAPresenter
{
    /**
     * Takes the same parameters as getSaleSearchProList, so only the method chosen tells them
     * apart.
     */
    void loadSearchSaleData(String userId, int keyword, int pageNumber, int pageSize, String projectName);

    void getSaleSearchProList(String userId, int keyword, int pageNumber, int pageSize, String projectName);

    /**
     * Matches screenSaleList exactly; every filter after pageSize is a string.
     */
    void screenLoadSaleList(String userId, int keyword, int pageNumber, int pageSize, String area, String typeIds, String registrationStrings, String minInvestPriceS, String isSign);

    void screenSaleList(String userId, int keyword, int pageNumber, int pageSize, String area, String typeIds, String registrationStrings, String minInvestPriceS, String isSign);

    void getSaleProFilter(String s, int keyword);

    void loadSaleData(String userId, int keyword, int pageNumber, int pageSize);

    void getSaleProList(String userId, int keyword, int pageNumber, int pageSize);

}
