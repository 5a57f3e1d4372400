/*
 * Implements IMeFollowZsFModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IMeFollowZsFModel;

public class MeFollowZsFModelImpl implements IMeFollowZsFModel {
}
