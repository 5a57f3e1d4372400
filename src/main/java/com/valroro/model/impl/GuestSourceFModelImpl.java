/*
 * Implements IGuestSourceFModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IGuestSourceFModel;

public class GuestSourceFModelImpl implements IGuestSourceFModel {
}
