package com.valroro.presenter.inter;

/**
 * Presenter contract for one team member's details.
 */
public interface ITeamUserInfoAPresenter
{
    void getTeamUserInfo(String uid, String id);
}
