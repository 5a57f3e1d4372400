/*
 * Declares six void payment calls in three pairs, one taking an orderId and one an orderNo, each
 * led by a tag string.
 */
package com.valroro.presenter.inter;

public interface IGoPayAPresenter
{
    void getAppZfbChatPayById(String tag, String orderId);

    void getAppWxChatPayById(String tag, String orderId);

    void getPriceById(String tag, String orderId);

    void getAppZfbChatPayByOrderNo(String tag, String orderNo);

    void getAppWxChatPayByOrderNo(String tag, String orderNo);

    void getPriceByorderNo(String tag, String orderNo);
}
