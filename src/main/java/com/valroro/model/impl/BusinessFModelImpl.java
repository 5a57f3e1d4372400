/*
 * Implements IBusinessFModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IBusinessFModel;

public class BusinessFModelImpl implements IBusinessFModel {
}
