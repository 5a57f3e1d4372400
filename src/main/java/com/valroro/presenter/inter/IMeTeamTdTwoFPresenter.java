/*
 * Declares teamRelation, isDisband by teamId and isDisbandUser by userId.
 */
package com.valroro.presenter.inter;

public interface IMeTeamTdTwoFPresenter
{
    void teamRelation(String userId, String teamId);

    void isDisband(String teamId);

    void isDisbandUser(String userId);
}
