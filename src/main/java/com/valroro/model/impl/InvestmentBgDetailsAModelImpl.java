/*
 * Implements IInvestmentBgDetailsAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IInvestmentBgDetailsAModel;

public class InvestmentBgDetailsAModelImpl implements IInvestmentBgDetailsAModel {
}
