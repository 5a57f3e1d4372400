/*
 * Implements IInvestmentBusinessDetailsAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IInvestmentBusinessDetailsAModel;

public class InvestmentBusinessDetailsAModelImpl implements IInvestmentBusinessDetailsAModel {
}
