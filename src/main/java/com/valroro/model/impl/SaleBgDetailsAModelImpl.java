/*
 * Implements ISaleBgDetailsAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.ISaleBgDetailsAModel;

public class SaleBgDetailsAModelImpl implements ISaleBgDetailsAModel {
}
