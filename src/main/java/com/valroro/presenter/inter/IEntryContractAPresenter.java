package com.valroro.presenter.inter;

/**
 * Presenter contract for entering a deal's contract.
 */
public interface IEntryContractAPresenter
{
    void entryContractCommit(String contractNo, String signType, String phoneReleation, String idCard, String phone, String address, String area, String startTime, String endTime, String remark, String orderId);
}
