/*
 * Declares findPage and loadFfindPage, which take identical page and userId parameters.
 */
package com.valroro.presenter.inter;

public interface IBrowsingTracesAPresenter {

    void findPage(int pageNumber, int pageSize, String userId);

    void loadFfindPage(int pageNumber, int pageSize, String userId);

}
