/*
 * Declares getUserList with no arguments and getSearchUserList by searchContent.
 */
package com.valroro.presenter.inter;

public interface ICustomerPreparationOneAPresenter
{
    void getUserList();

    void getSearchUserList(String searchContent);
}
