/*
 * Declares teamRelation by userId and teamId, and isDisband by teamId.
 */
package com.valroro.presenter.inter;

public interface IMeTeamTdThereFPresenter
{
    void teamRelation(String userId, String teamId);

    void isDisband(String teamId);
}
