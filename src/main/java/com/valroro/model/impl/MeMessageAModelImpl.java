/*
 * Implements IMeMessageAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IMeMessageAModel;

public class MeMessageAModelImpl implements IMeMessageAModel {
}
