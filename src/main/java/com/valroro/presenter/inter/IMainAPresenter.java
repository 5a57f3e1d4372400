/*
 * Declares getWdMsg, ifLocked and getAppUpdate by type, all void.
 */
package com.valroro.presenter.inter;

public interface IMainAPresenter
{
    void getWdMsg();

    void ifLocked();

    void getAppUpdate(String type);
}
