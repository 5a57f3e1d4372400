/*
 * Implements ISaleBusinessDetailsAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.ISaleBusinessDetailsAModel;

public class SaleBusinessDetailsAModelImpl implements ISaleBusinessDetailsAModel {
}
