/*
 * Declares one void call, getYemxData, which takes no arguments.
 */
package com.valroro.presenter.inter;

public interface IBalanceYemxAPresenter
{
    void getYemxData();
}
