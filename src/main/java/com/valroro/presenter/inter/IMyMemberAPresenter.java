package com.valroro.presenter.inter;

/**
 * Presenter contract for the member's membership.
 */
public interface IMyMemberAPresenter
{
    void getUserMemberInfo();
}
