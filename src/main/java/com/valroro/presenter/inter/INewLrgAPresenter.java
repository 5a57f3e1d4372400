package com.valroro.presenter.inter;

/**
 * Presenter contract for the signing screens: the order's details and the two kinds of signing.
 */
public interface INewLrgAPresenter
{
    void approve(String signNo, String imgUrl, String sigSource, String userMobile, String userName, String identityNo, String repairMobile, String repairUserName, String repairIdentityNo, String orderId, String mobile, String parentName, String phone, String address, String idno);

    void findOrderEntity(String orderId);

    void approveLqy(String invoiceOrderId, String signNo, String imgUrl, String sigSource, String userMobile, String userName, String identityNo, String repairMobile, String repairUserName, String repairIdentityNo, String mobile, String parentName, String phone);
}
