/*
 * Declares one void descr call taking name, phone and customers.
 */
package com.valroro.presenter.inter;

public interface IJoinPresenterlmpl
{
    void descr(String name, String phone, String customers);
}
