/*
 * Declares two voucher submissions; entryVoucherCommitLdf takes the same four strings plus liuyan
 * and list.
 */
package com.valroro.presenter.inter;

public interface IEntryVoucherAPresenter
{
    void entryVoucherCommit(String userId, String projectId, String voucherValue, String voucherType);

    void entryVoucherCommitLdf(String userId, String projectId, String voucherValue, String voucherType, String liuyan, String list);

}
