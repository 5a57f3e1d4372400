/*
 * Declares four void calls: three take a userId, and getWdMsg takes none.
 */
package com.valroro.presenter.inter;

public interface IMeFPresenter
{
    void getUserInfo2(String userId);

    void getCreateTeamUserType(String userId);

    void getUserInfo(String userId);

    void getWdMsg();
}
