package com.valroro.presenter.inter;

/**
 * Presenter contract for publishing a sale project.
 */
public interface IReleaseSaleAPresenter
{
    void saveSaleInfo(String title, String type, String county, String city, String image, String person, String phone, String address, String content, String num);
}
