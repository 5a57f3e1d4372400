/*
 * Implements IMeFModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IMeFModel;

public class MeFModelImpl implements IMeFModel {
}
