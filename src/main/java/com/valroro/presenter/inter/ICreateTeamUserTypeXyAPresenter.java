/*
 * Declares one void createTeam call taking userId and teamName.
 */
package com.valroro.presenter.inter;

public interface ICreateTeamUserTypeXyAPresenter
{
    void createTeam(String userId, String teamName);
}
