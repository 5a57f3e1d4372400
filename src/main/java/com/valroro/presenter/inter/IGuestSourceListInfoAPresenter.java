/*
 * Declares getProjectOrderTrackList, which takes a customerId and a projectOrderId.
 */
package com.valroro.presenter.inter;

public interface IGuestSourceListInfoAPresenter
{
    void getProjectOrderTrackList(String customerId, String projectOrderId);

}
