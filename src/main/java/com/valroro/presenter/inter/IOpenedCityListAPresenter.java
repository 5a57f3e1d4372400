package com.valroro.presenter.inter;

/**
 * Presenter contract for the list of opened cities.
 */
public interface IOpenedCityListAPresenter
{
    void getOpenedCityList();
}
