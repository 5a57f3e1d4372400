/*
 * Implements IBusinessManagerAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IBusinessManagerAModel;

public class BusinessManagerAModelImpl implements IBusinessManagerAModel {
}
