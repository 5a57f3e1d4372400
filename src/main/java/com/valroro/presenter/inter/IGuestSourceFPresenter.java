/*
 * Declares getUserList by text and getSearchUserList by searchContent.
 */
package com.valroro.presenter.inter;

public interface IGuestSourceFPresenter
{
    void getUserList(String text);

    void getSearchUserList(String searchContent);
}
