/*
 * Declares one void descr call taking name, phone, source and cc.
 */
package com.valroro.presenter.inter;

public interface IDescrAPresenterlmpl
{
    void descr(String name, String phone, String source, String cc);
}
