package com.valroro.presenter.inter;

/**
 * Presenter contract for stopping a deal: the reasons, then the stop.
 */
public interface IStopTransactionAPresenter
{
    void getStopData();

    void stopTransactionCommit(String uid, String token, String pro_buy_record_id, String remark, String remark_cause);
}
