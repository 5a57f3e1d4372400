/*
 * Declares orderStatusCount and updateTab, each taking only a userId.
 */
package com.valroro.presenter.inter;

public interface IBusinessManagerAPresenter
{
    void orderStatusCount(String userId);

    void updateTab(String userId);

}
