/*
 * Implements IInvestmentAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IInvestmentAModel;

public class InvestmentAModelImpl implements IInvestmentAModel {
}
