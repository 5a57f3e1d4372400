/*
 * Declares addBrandUser with seven strings and a no-argument brandReleasedPage.
 */
package com.valroro.presenter.inter;

public interface IBrandAddUserAPresenter
{

    void addBrandUser(String brandId, String userId, String name, String phone, String remark, String girl, String wx);

    void brandReleasedPage();
}
