package com.valroro.presenter.inter;

/**
 * Presenter contract for the team screen, which asks for the member's team level.
 */
public interface IMyTeamAPresenter
{
    void selectTeamLevel(String mobile);
}
