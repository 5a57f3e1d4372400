/*
 * Declares updateBrandUser with eight strings, showContactError by brandContactId, and a
 * no-argument brandReleasedPage.
 */
package com.valroro.presenter.inter;

public interface IBrandErrorAPresenter
{
    void updateBrandUser(String brandContactId, String brandId, String name, String phone, String remark, String girl, String wx, String userId);

    void showContactError(String brandContactId);

    void brandReleasedPage();
}
