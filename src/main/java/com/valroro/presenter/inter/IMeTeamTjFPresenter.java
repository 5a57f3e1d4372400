/*
 * Declares one void teamRelation call taking a userId and teamId.
 */
package com.valroro.presenter.inter;

public interface IMeTeamTjFPresenter
{
    void teamRelation(String userId, String teamId);
}
