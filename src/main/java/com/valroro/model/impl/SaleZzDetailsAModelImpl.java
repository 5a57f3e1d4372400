/*
 * Implements ISaleZzDetailsAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.ISaleZzDetailsAModel;

public class SaleZzDetailsAModelImpl implements ISaleZzDetailsAModel {
}
