/*
 * Declares one void getPicManager call taking a user_id.
 */
package com.valroro.presenter.inter;

public interface IManageSparePartAPresenter
{
    void getPicManager(String user_id);
}
