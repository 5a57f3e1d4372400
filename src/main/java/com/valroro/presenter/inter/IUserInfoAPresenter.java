package com.valroro.presenter.inter;

/**
 * Presenter contract for reading and changing the member's details.
 */
public interface IUserInfoAPresenter
{
    void getUserInfo(String userId);

    void updateUserInfo(String userId, String realName, String nickName, String phone, String teamName, String customerAdd, String addressAdd);
}
