/*
 * Implements IGuestSourceListAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IGuestSourceListAModel;

public class GuestSourceListAModelImpl implements IGuestSourceListAModel {
}
