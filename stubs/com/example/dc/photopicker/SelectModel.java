// Stand-in for the dc photopicker's SelectModel: whether the picker takes one photo or several.
package com.example.dc.photopicker;

public enum SelectModel {
    SINGLE, MULTI
}
