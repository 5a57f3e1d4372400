/*
 * Implements ICompanyAuthenticationAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.ICompanyAuthenticationAModel;

public class CompanyAuthenticationAModelImpl implements ICompanyAuthenticationAModel {
}
