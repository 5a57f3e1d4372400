/*
 * Declares getPushList, plus updatePushStatus and delPush keyed by pushId.
 */
package com.valroro.presenter.inter;

public interface IMeMessageAPresenter
{
    void updatePushStatus(String pushId);

    void getPushList();

    void delPush(String pushId);
}
