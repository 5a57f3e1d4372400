/*
 * Implements ICustomerPreparationTwoAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.ICustomerPreparationTwoAModel;

public class CustomerPreparationTwoAModelImpl implements ICustomerPreparationTwoAModel {
}
