/*
 * Declares one void getUserDetails call taking a text string.
 */
package com.valroro.presenter.inter;

public interface IGuestSourceListAPresenter
{
    void getUserDetails(String text);

}
