/*
 * Implements IOpenedCityListAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IOpenedCityListAModel;

public class OpenedCityListAModelImpl implements IOpenedCityListAModel {
}
