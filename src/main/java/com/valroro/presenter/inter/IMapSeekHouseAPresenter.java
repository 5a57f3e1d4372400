/*
 * Declares two project data lookups, each by projectId and an int mapType.
 */
package com.valroro.presenter.inter;

public interface IMapSeekHouseAPresenter
{
    void getSaleProjectData(String projectId, int mapType);

    void getInvestProjectData(String projectId, int mapType);

}
