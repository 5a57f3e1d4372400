/*
 * Implements IManageSparePartAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IManageSparePartAModel;

public class ManageSparePartAModelImpl implements IManageSparePartAModel {
}
