package com.valroro.presenter.inter;

/**
 * Presenter contract for publishing a brand: the form's choices, then the brand.
 */
public interface IReleaseBrandAPresenter
{
    void brandReleasedPage();

    void brandReleased(String brandName, String brandType, String introduction, String brandIntroduction, String minInvest, String maxInvest, String areas, String stores, String details, String source, String invitesName, String invitesPhone, String invitesAddress, String invitesDeposit, String invitesCode, String brandJmxz);
}
