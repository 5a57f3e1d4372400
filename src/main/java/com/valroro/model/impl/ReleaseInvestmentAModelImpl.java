/*
 * Implements IReleaseInvestmentAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IReleaseInvestmentAModel;

public class ReleaseInvestmentAModelImpl implements IReleaseInvestmentAModel {
}
