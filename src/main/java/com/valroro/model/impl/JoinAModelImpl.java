/*
 * Implements JoinAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.JoinAModel;

public class JoinAModelImpl implements JoinAModel {
}
