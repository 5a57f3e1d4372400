/*
 * Wraps a single public name string given to its only constructor.
 */
package com.valroro.view.activity;

class MyMessageEvent {

    public String name = "";


    public MyMessageEvent(String name) {
        this.name = name;
    }
}
