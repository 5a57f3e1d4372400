/*
 * Implements IMemberOrderAllFModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IMemberOrderAllFModel;

public class MemberOrderAllFModelImpl implements IMemberOrderAllFModel {
}
