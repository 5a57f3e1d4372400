/*
 * Implements IGuestSourceListInfoAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IGuestSourceListInfoAModel;

public class GuestSourceListInfoAModelImpl implements IGuestSourceListInfoAModel {
}
