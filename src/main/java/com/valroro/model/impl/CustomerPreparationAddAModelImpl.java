/*
 * Implements ICustomerPreparationAddAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.ICustomerPreparationAddAModel;

public class CustomerPreparationAddAModelImpl implements ICustomerPreparationAddAModel {
}
