package com.valroro.presenter.inter;

/**
 * Presenter contract for the members of a second-level team.
 */
public interface ITwoTeamUserListAPresenter
{
    void teamRelation(String uid, String id);
}
