/*
 * Declares getHomeTopData by type, plus two calls taking a userId.
 */
package com.valroro.presenter.inter;

public interface IHomeFPresenter
{
    void getHomeTopData(String type);

    void getCreateTeamUserType(String userId);

    void equalsAddress(String userId);
}
