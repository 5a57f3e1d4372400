package com.valroro.presenter.inter;

/**
 * Presenter contract for a signed contract's details.
 */
public interface IQyInfoDetailsAPresenter
{
    void findManyUser(String userId);
}
